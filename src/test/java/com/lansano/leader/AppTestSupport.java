/*
 * Starts LeaderBackend once, when the class is loaded, and points the app at it, then gives the
 * tests helpers that drive screens under Robolectric's paused main looper. Nothing runs on the
 * main thread until a helper idles the looper for a span of clock time: click idles briefly, and
 * await keeps idling while server answers arrive from other threads. Started activities are taken
 * from the shadow's queue of started intents, which next and nextName both consume. loginAs chains
 * submitLogin, a long idle, await and next to bring a test to the main screen; the finder helpers
 * then read fragments, list rows, texts, charts and snackbars from what is shown.
 */
package com.lansano.leader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
import com.lansano.leader.activity.LoginActivity;
import com.lansano.leader.activity.Main2Activity;
import com.lansano.leader.entity.School;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.LeaderBackend;
import leader.zidian.com.leaderandroid.R;

/**
 * Runs the app under Robolectric against the backend stand-in, started once on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    static {
        // This sits in a static initializer of the base class so the property is set before any
        // test class creates app code that reads it. The value returned by start(0) becomes the
        // port, and the base URL ends in /rest/.
        System.setProperty("leader.baseUrl", "http://127.0.0.1:" + LeaderBackend.start(0) + "/rest/");
    }

    protected static void idle(long millis) {
        // Advances the paused main looper's clock by millis and runs every task due within that
        // span, so a task posted with a 2000 ms delay runs only once at least 2000 ms have been
        // idled in total.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps a view; ButterKnife takes the next tap only after the looper has run. */
    protected static void click(View view) {
        view.performClick();
        // Idling 10 ms runs whatever the click posted to the looper before the test's next step.
        idle(10);
    }

    /** Idles the main looper until the condition holds: server answers arrive from other threads. */
    protected static void await(Callable<Boolean> condition) throws Exception {
        // Each round idles 10 ms and sleeps 10 ms, so 500 rounds give about 5 s of looper time and
        // at least 5 s of real time before the test fails. The condition is checked after idling,
        // so callbacks that were already posted run first.
        for (int i = 0; i < 500; i++) {
            idle(10);
            if (condition.call()) {
                return;
            }
            // Real sleep gives the network threads time to deliver answers, which the next idle
            // then runs.
            Thread.sleep(10);
        }
        fail("timed out");
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        // setup() takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** The activity that `from` started last, built and shown. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) throws Exception {
        // Consumes the next started intent, so a second call yields the one after it. If from
        // started nothing, intent is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class is looked up from the intent's component, so the unchecked cast fails at the
        // caller's assignment if the screen started is not the type that caller expects.
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static String nextName(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Keeps only what follows the last dot, so "com.lansano.leader.activity.LoginActivity"
        // gives "LoginActivity". Like next, it consumes the intent, and it returns null once
        // nothing more was started.
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** Fills in the login screen for a school (none for 0) and taps 登录, as a leader does. */
    protected static LoginActivity submitLogin(String username, String password, int schoolId) {
        LoginActivity login = start(LoginActivity.class);
        if (schoolId != 0) {
            // Tapping the school row starts the chooser for a result. The chooser is never run
            // here; a result is built and returned to login instead.
            click(login.findViewById(R.id.ll_select_school));
            // For schoolId 3 this parses {schoolId:3,schoolName:'学校3'}. Gson's lenient reading
            // accepts the unquoted keys and the single quotes.
            School.SchoolBean school = new Gson().fromJson(
                    "{schoolId:" + schoolId + ",schoolName:'学校" + schoolId + "'}", School.SchoolBean.class);
            // The request intent is taken from the queue so that it pairs with the result and no
            // longer sits in front of the login's next start.
            shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().putExtra("school", school));
        }
        ((TextView) login.findViewById(R.id.username_et)).setText(username);
        ((TextView) login.findViewById(R.id.password_et)).setText(password);
        // Returns at once. Callers must idle or await before the answer to the login request is
        // handled.
        click(login.findViewById(R.id.commit_bt));
        return login;
    }

    protected static Main2Activity loginAs(String username, String password, int schoolId) throws Exception {
        final LoginActivity login = submitLogin(username, password, schoolId);
        // Advances the looper's clock by 2000 ms before polling, so that tasks posted with a delay
        // have run. Then await waits until login finishes, and next opens whatever login started
        // last.
        idle(2000);
        await(() -> login.isFinishing());
        return next(login);
    }

    /** The first fragment of that class in the activity or in any fragment's children. */
    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> cls) {
        // Searches breadth first. Each fragment's child manager is appended while the list is
        // being walked, so nested fragments, such as pages inside a pager fragment, are searched
        // after the level above them. An index loop is used because the list grows during the
        // walk. Returns null when no fragment matches.
        List<FragmentManager> managers = new ArrayList<>();
        managers.add(activity.getSupportFragmentManager());
        for (int i = 0; i < managers.size(); i++) {
            for (Fragment f : managers.get(i).getFragments()) {
                if (cls.isInstance(f)) {
                    return (F) f;
                }
                managers.add(f.getChildFragmentManager());
            }
        }
        return null;
    }

    /** Lays a list out tall enough for all its rows, and returns them. */
    protected static List<View> rows(RecyclerView list) {
        // RecyclerView creates children only for the area it is given, so a 20000 px height makes
        // every row a child. Rows lying below 20000 px would still be missing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        // Children come in layout order, which for a vertical list is adapter order; item
        // decorations are not children.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The text of the view with that id in each row that has one. */
    protected static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            // Rows without that id, such as a load-more row, are skipped, so the list holds only
            // item texts.
            if (row.findViewById(id) != null) {
                texts.add(text(row, id));
            }
        }
        return texts;
    }

    protected static String text(View root, int id) {
        // The view must exist under root and be a TextView, or this line throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The toolbar's navigation button (back arrow or menu). */
    protected static View navigationButton(Activity activity) {
        // Returns the first ImageButton child of the toolbar, or null. The toolbar id must be
        // present in the activity's layout.
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        return null;
    }

    /** The y values of a chart's first data set. */
    protected static String values(Chart<?> chart) {
        List<Float> values = new ArrayList<>();
        // Only the first data set is read. The result is a list string of floats, such as "[0.0,
        // 12.5]".
        for (Entry entry : chart.getData().getDataSets().get(0).getEntries()) {
            values.add(entry.getY());
        }
        return values.toString();
    }

    /** The text of the Snackbar shown in the activity's window, or null. */
    protected static String snackbar(Activity activity) {
        // Idles first so that a Snackbar whose show was posted is attached before the search.
        idle(10);
        // Searches the whole decor view and takes the first snackbar text view found, so it
        // returns the Snackbar shown there even if several have been shown.
        TextView text = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    protected static void assertVisible(boolean visible, View view) {
        // Not visible means GONE exactly; an INVISIBLE view fails the check.
        assertEquals(visible ? View.VISIBLE : View.GONE, view.getVisibility());
    }
}
