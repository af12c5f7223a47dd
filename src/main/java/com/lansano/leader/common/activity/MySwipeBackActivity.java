/*
 * Adds swipe-to-go-back to BaseActivity: a SwipeBackActivityHelper is created after the base
 * onCreate has set the content view, is finished in onPostCreate, and view lookups fall back to
 * the helper when the activity's own tree lacks the id.
 */
package com.lansano.leader.common.activity;

import android.os.Bundle;
import android.view.View;

import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

public abstract class MySwipeBackActivity extends BaseActivity {

    private SwipeBackActivityHelper swipeBackHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackHelper = new SwipeBackActivityHelper(this);
        swipeBackHelper.onActivityCreate();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeBackHelper.onPostCreate();
    }

    @Override
    public View findViewById(int id) {
        View view = super.findViewById(id);
        // The helper is still null while BaseActivity.onCreate binds views, so lookups made then
        // use only the activity's own views.
        if (view == null && swipeBackHelper != null) {
            return swipeBackHelper.findViewById(id);
        } else {
            return view;
        }
    }
}
