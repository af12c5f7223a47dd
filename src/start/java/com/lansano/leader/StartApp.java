/*
 * Boots the app end to end in one JUnit test under Robolectric. A static block starts
 * LeaderBackend and points the system property leader.baseUrl at the port it returns. The test
 * then builds LoadActivity and idles the main looper two seconds so its delayed start can fire.
 * Next it builds whichever activity that start's Intent names, and prints every visible text of
 * that screen by walking its view tree.
 */
package com.lansano.leader;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansano.leader.activity.LoadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

import backend.LeaderBackend;

/**
 * The start (see README): the backend stand-in on this machine, then the app under Robolectric
 * through its manifest: MyApplication, the launcher LoadActivity, and the screen it leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    static {
        // Set in the static initializer, so the URL is in place before the test method builds any
        // activity.
        System.setProperty("leader.baseUrl", "http://127.0.0.1:" + LeaderBackend.start(0) + "/rest/");
    }

    @Test
    public void start() {
        System.out.println("Backend stand-in: " + System.getProperty("leader.baseUrl"));
        Activity launcher = Robolectric.buildActivity(LoadActivity.class).setup().get();
        // Advances the main looper's clock by two seconds, so messages posted with a delay up to
        // that long run.
        Shadows.shadowOf(launcher.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = Shadows.shadowOf(launcher).getNextStartedActivity();
        // Passing the Intent gives the next screen the same extras LoadActivity sent.
        Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
        System.out.println("LoadActivity leads to " + screen.getClass().getSimpleName() + ", which shows:");
        print(screen.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> activityClass(Intent intent) {
        try {
            // The component names the class LoadActivity asked for. If that class cannot be found,
            // the error is rethrown unchecked so the test fails.
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view) {
        // A hidden view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint in brackets. A field with neither text nor hint
            // yields "[null]", which the next check drops.
            String shown = text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]";
            if (!shown.equals("[null]")) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
