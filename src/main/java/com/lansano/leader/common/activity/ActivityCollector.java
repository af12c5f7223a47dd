/*
 * A single shared registry, reached through getInstance, of activities that must close together.
 * Callers register with addActivity. finishAll finishes every one still running and then empties
 * the list, so the next group starts fresh.
 */
package com.lansano.leader.common.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects activities that must close together, e.g. after logging in or changing the password.
 */
public class ActivityCollector {

    private static final ActivityCollector instance = new ActivityCollector();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityCollector getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Finishes every collected activity and forgets them.
     */
    public void finishAll() {
        for (Activity activity : activities) {
            // Skips activities already finishing, so finish is asked only once for each.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
