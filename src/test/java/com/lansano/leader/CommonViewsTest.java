/*
 * Tests the shared list control and the swipe-back screen in bare activities, without logging in.
 * listControl wraps a three-item TextAdapter in an AdvancedRecyclerView and wires listeners that
 * append to events. The tests tap rows and compare that log in order, then check the layout
 * manager, the decorations and the span sizes. The swipe test sends raw touch events to the
 * window's decor view and watches whether the screen finishes.
 */
package com.lansano.leader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansano.leader.common.activity.MySwipeBackActivity;
import com.lansano.leader.common.adapter.LoadMoreAdapter;
import com.lansano.leader.common.adapter.LoadMoreViewHolder;
import com.lansano.leader.common.listener.OnItemClickListener;
import com.lansano.leader.common.listener.OnItemLongClickListener;
import com.lansano.leader.common.listener.OnLoadMoreListener;
import com.lansano.leader.common.view.AdvancedRecyclerView;
import com.lansano.leader.common.view.GridItemDecoration;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import leader.zidian.com.leaderandroid.R;

/**
 * Jobs 17 and 18: the list control and swipe back.
 */
public class CommonViewsTest extends AppTestSupport {

    /** A screen's list adapter: its own item rows, and LoadMoreAdapter's load-more row. */
    static class TextAdapter extends LoadMoreAdapter<String> {
        /**
         * View type 1 is handed to LoadMoreAdapter's own holder, which shows the load-more row.
         * Every other type gets a bare TextView holder carrying the adapter's click, load-more and
         * long-click listeners, so taps on item rows reach events.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 1) {
                return super.onCreateViewHolder(parent, viewType);
            }
            return new LoadMoreViewHolder(new TextView(parent.getContext()), 0, getClickListener(),
                    getLoadMoreListener(), getLongClickListener());
        }
    }

    /**
     * The smallest concrete swipe-back screen. It borrows the forgotten-password layout so that it
     * has content to find.
     */
    public static class SwipeScreen extends MySwipeBackActivity {
        @Override
        protected int getLayoutId() {
            return R.layout.activity_forget_password;
        }
    }

    /**
     * Listener calls in the order they happen. JUnit makes a new test instance per test, so each
     * test starts with an empty log.
     */
    private final List<String> events = new ArrayList<>();

    private AdvancedRecyclerView<String> listControl(Activity activity, AttributeSet attrs) {
        AdvancedRecyclerView<String> control = new AdvancedRecyclerView<>(activity, attrs);
        TextAdapter adapter = new TextAdapter();
        // The adapter's context is assigned before setItems and before setAdapter, so the adapter
        // has it by the time rows are created.
        adapter.context = activity;
        adapter.setItems(Arrays.asList("a", "b", "c"));
        // The casts fix each lambda's listener type. The order is long click, load more, item
        // click, and each listener records its position as in "click 1".
        control.setAdapter(adapter,
                (OnItemLongClickListener) (position, view) -> events.add("long " + position),
                (OnLoadMoreListener) () -> events.add("more"),
                (OnItemClickListener) (position, view) -> events.add("click " + position));
        activity.setContentView(control);
        return control;
    }

    /**
     * Depth first, returning the first RecyclerView found. A matching subtree is searched twice:
     * once to test for a match and once to return it.
     */
    private static RecyclerView list(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            } else if (child instanceof ViewGroup && list((ViewGroup) child) != null) {
                return list((ViewGroup) child);
            }
        }
        return null;
    }

    @Test
    public void linearListInARefreshLayoutHasDividersItemClicksAndALoadMoreRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdvancedRecyclerView<String> control = listControl(activity, Robolectric.buildAttributeSet().build());
        // Adds the one decoration that the count check below expects.
        control.setItemDividerColor(Color.LTGRAY, 2);
        RecyclerView list = list(control);
        assertTrue(list.getParent() instanceof SwipeRefreshLayout);
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(1, list.getItemDecorationCount());

        List<View> rows = rows(list);
        // Three items plus the load-more row gives 4 rows, with the load-more row last at index 3.
        assertEquals(4, rows.size());
        assertEquals("加载中...", text(rows.get(3), R.id.recyclerViewLoadMoreTextView));
        // Row 1 logs "click 1", a long press on row 2 logs "long 2", and a tap on the load-more
        // row logs "more", in that order.
        rows.get(1).performClick();
        rows.get(2).performLongClick();
        rows.get(3).performClick();
        assertEquals("[click 1, long 2, more]", events.toString());

        // The load-more row shows the load state; an adapter set before its items has no rows.
        ((TextAdapter) list.getAdapter()).setLoadState(1);
        // After setLoadState(1), a fresh layout shows the load-more row's text for that state.
        assertEquals("已加载全部", text(rows(list).get(3), R.id.recyclerViewLoadMoreTextView));
        // A fresh adapter with no items and null listeners lays out no rows at all, not even the
        // load-more row.
        control.setAdapter(new TextAdapter(), null, null, null);
        assertEquals(0, rows(list).size());
    }

    @Test
    public void gridListGivesTheLoadMoreRowTheWholeWidth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Attributes are given as strings, as in XML. With refreshEnabled false the list is not
        // wrapped in a SwipeRefreshLayout, so it sits directly in the control, as checked below.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.recyclerLayoutType, "grid")
                .addAttribute(R.attr.recyclerSpanCount, "3")
                .addAttribute(R.attr.refreshEnabled, "false")
                .build();
        AdvancedRecyclerView<String> control = listControl(activity, attrs);
        control.setGridItemDividerColor(Color.LTGRAY, 2);
        RecyclerView list = list(control);
        assertSame(control, list.getParent());
        GridLayoutManager grid = (GridLayoutManager) list.getLayoutManager();
        assertEquals(3, grid.getSpanCount());
        // Item positions take one span each, while position 3, the load-more row, takes all 3
        // spans and so fills a line of its own.
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(3, grid.getSpanSizeLookup().getSpanSize(3));
        // setGridItemDividerColor installs a GridItemDecoration at index 0.
        assertTrue(list.getItemDecorationAt(0) instanceof GridItemDecoration);
    }

    private static void swipe(View decor, float toX) {
        long t = SystemClock.uptimeMillis();
        // Down at x=5, at the left edge, then a move to toX and an up there, 50 ms apart, all at
        // y=200.
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 200, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, 200, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 200, 0));
    }

    @Test
    public void swipeFromTheLeftEdgePastAThirdClosesTheScreen() {
        SwipeScreen screen = Robolectric.buildActivity(SwipeScreen.class).setup().get();
        View decor = screen.getWindow().getDecorView();
        assertNotNull(screen.findViewById(R.id.forget_password_tv));
        // A drag to a quarter of the width leaves the screen open; one to half the width finishes
        // it.
        swipe(decor, decor.getWidth() / 4f);
        assertFalse(screen.isFinishing());
        swipe(decor, decor.getWidth() / 2f);
        assertTrue(screen.isFinishing());
    }
}
