/*
 * Composite list widget: a RecyclerView, wrapped in a SwipeRefreshLayout unless the refreshEnabled
 * attribute is false, plus a centred empty-state TextView that starts hidden. XML attributes
 * choose a vertical linear or a grid layout before the views are built, and setAdapter then
 * connects the LoadMoreAdapter and its listeners. A scroll listener records the last visible
 * position on every scroll and, when scrolling stops on the final adapter position, asks the
 * adapter's load-more listener for more rows.
 */
package com.lansano.leader.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansano.leader.common.adapter.LoadMoreAdapter;
import com.lansano.leader.common.listener.OnItemClickListener;
import com.lansano.leader.common.listener.OnItemLongClickListener;
import com.lansano.leader.common.listener.OnLoadMoreListener;
import com.lansano.leader.common.session.StringUtil;

import leader.zidian.com.leaderandroid.R;

public class AdvancedRecyclerView<T> extends RelativeLayout {


    private RecyclerView recyclerView;
    private TextView emptyView;
    /**
     * Updated only in onScrolled, so the load-more check uses the position from the latest scroll
     * movement.
     */
    private int lastVisiblePosition;
    private LoadMoreAdapter<T> adapter;
    private ScrollListener scrollListener;
    private SwipeRefreshLayout swipeRefreshLayout;
    private String layoutType;
    private int spanCount;
    /**
     * While true, load-more requests are suppressed.
     */
    private boolean loading = false;
    private boolean refreshEnabled;

    public AdvancedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // All three attributes must be read before initView, which builds the layout manager and
        // refresh wrapper from them.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.advancedRecyclerView);
        this.refreshEnabled = ta.getBoolean(R.styleable.advancedRecyclerView_refreshEnabled, true);
        this.layoutType = ta.getString(R.styleable.advancedRecyclerView_recyclerLayoutType);
        // Defaults to 0; a grid layout needs this attribute set to at least 1, since
        // GridLayoutManager rejects a span count below 1.
        this.spanCount = ta.getInt(R.styleable.advancedRecyclerView_recyclerSpanCount, 0);
        // A missing or empty recyclerLayoutType falls back to "linear"; only the exact value
        // "grid" selects a grid.
        if (!StringUtil.isNotEmpty(this.layoutType)) {
            this.layoutType = "linear";
        }
        ta.recycle();
        initView();
    }

    /**
     * The span lookup and the scroll listener both read the adapter stored here, and the scroll
     * listener ignores events while it is null. The layout type string is handed to the adapter as
     * its keyword.
     */
    public void setAdapter(LoadMoreAdapter<T> adapter, OnItemLongClickListener longClickListener, OnLoadMoreListener loadMoreListener, OnItemClickListener clickListener) {
        this.adapter = adapter;
        adapter.setLongClickListener(longClickListener);
        adapter.setLoadMoreListener(loadMoreListener);
        adapter.setClickListener(clickListener);
        adapter.setKeyword(layoutType);
        this.recyclerView.setAdapter(adapter);

    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = null;
        GridLayoutManager gridLayoutManager = null;
        // Inflated without a parent; it is then placed either inside the refresh wrapper or
        // directly in this layout.
        recyclerView = (RecyclerView) LayoutInflater.from(getContext()).inflate(R.layout.recycle_view_layout, null);
        if ("grid".equals(layoutType)) {
            gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
            // With spanCount 3, rows of view type 0 sit three to a row, while any other row, such
            // as a footer, spans all 3 cells.
            GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {

                    // view type 0 takes one cell, every other type fills the whole row
                    switch (adapter.getItemViewType(position)) {
                        case 0:
                            return 1;
                    }
                    return spanCount;
                }
            };
            gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
            recyclerView.setLayoutManager(gridLayoutManager);
        } else {
            linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        // Exactly one of these is non-null; the final copies let the anonymous listener below pick
        // the matching manager.
        final LinearLayoutManager finalLinearLayoutManager = linearLayoutManager;
        final GridLayoutManager finalGridLayoutManager = gridLayoutManager;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Nothing happens without an adapter, with no data items, without a load-more
                // listener, or while a load is flagged.
                if (adapter == null || adapter.getItems() == null || adapter.getItems().size() <= 0 || adapter.getLoadMoreListener() == null || loading) {
                    return;
                }
                // Fires only when scrolling comes to rest with the last adapter position visible:
                // with 21 rows, lastVisiblePosition must be 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    adapter.getLoadMoreListener().onLoadMore();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (scrollListener != null) {
                    // The external listener is notified before lastVisiblePosition is updated for
                    // this movement.
                    scrollListener.onScrolled2(recyclerView, dx, dy);
                }
                if (finalLinearLayoutManager != null) {
                    lastVisiblePosition = finalLinearLayoutManager.findLastVisibleItemPosition();
                } else {
                    lastVisiblePosition = finalGridLayoutManager.findLastVisibleItemPosition();
                }
            }
        });

        if (refreshEnabled) {
            swipeRefreshLayout = new SwipeRefreshLayout(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            swipeRefreshLayout.setLayoutParams(params);
            // Called after swipeRefreshLayout is assigned; both setters do nothing while it is
            // null.
            setRefreshLayoutProgressSchemeColorRes(R.color.colorPrimary);
            setRefreshLayoutBGRes(R.color.colorPrimary);
            // The RecyclerView becomes the refresh layout's only child, so pull-to-refresh covers
            // the whole list.
            swipeRefreshLayout.addView(recyclerView);
            addView(swipeRefreshLayout);
        }else {
            addView(recyclerView);
        }
        // Added last, so it draws above the list; it starts GONE and no method here makes it
        // visible.
        emptyView = new TextView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        emptyView.setLayoutParams(params);
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        emptyView.setTextColor(getResources().getColor(R.color.material_textBlack_disable));
        emptyView.setVisibility(GONE);
        emptyView.setGravity(Gravity.CENTER);
        addView(emptyView);
    }

    /**
     * 设置 item 分切线大小 以及颜色
     *
     * @param color item 分切线的颜色
     * @param width item 分切线的大小
     */
    public void setItemDividerColor(int color, int width) {
        // Each call adds another decoration rather than replacing the previous one.
        recyclerView.addItemDecoration(new LinearItemDecoration(getContext(), color, width));
    }

    public void setGridItemDividerColor(int color, int width) {
        recyclerView.addItemDecoration(new GridItemDecoration(getContext(), color, width));
    }

    /**
     * 设置刷新事件
     *
     * @param onRefreshListener 刷新监听事件
     */
    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        // When refreshEnabled is false there is no wrapper and the listener is dropped.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        }
    }

    /**
     * 改变下拉刷新的 view 的背景颜色
     *
     * @param colorRes 颜色
     */
    public void setRefreshLayoutBGRes(int colorRes) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setProgressBackgroundColorSchemeResource(colorRes);
        }
    }


    /**
     * 设置下拉刷新进度条的颜色
     *
     * @param resId 颜色资源，可传多个
     */
    public void setRefreshLayoutProgressSchemeColorRes(int... resId) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(resId);
        }
    }

    /**
     * 设置滚动事件的监听器
     *
     * @param scrollListener 滚动事件的监听器
     */
    public void setScrollListener(ScrollListener scrollListener) {
        // Passing null clears the listener; onScrolled checks for null before each call.
        this.scrollListener = scrollListener;
    }

    /**
     * RecyclerView 的滚动事件的回调接口
     */
    public interface ScrollListener {
        /**
         * Called from onScrolled with the same arguments the RecyclerView reports.
         */
        void onScrolled2(RecyclerView recyclerView, int dx, int dy);
    }

}
