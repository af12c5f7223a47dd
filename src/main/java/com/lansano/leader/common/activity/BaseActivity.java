/*
 * Base for the app's screens: onCreate locks portrait, inflates the layout the subclass names,
 * binds views, creates a loading dialog and, when the layout has a toolbar, installs it as the
 * action bar with an up arrow. Rx subscriptions kept in the single field or added through
 * addSubscription are all unsubscribed in onDestroy, so subclasses can start requests without
 * cancelling them by hand.
 */
package com.lansano.leader.common.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.lansano.leader.activity.MainActivity;

import leader.zidian.com.leaderandroid.R;

import me.yokeyword.fragmentation.SupportActivity;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends SupportActivity {

    /**
     * Read once in onCreate before binding, so every view bound here or found by id must live in
     * this layout.
     */
    protected abstract int getLayoutId();

    protected Toolbar toolbar;
    protected ProgressDialog progressDialog;
    protected ActionBar actionBar;
    protected Subscription subscription;
    protected CompositeSubscription subscriptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Null when the layout has no view with the toolbar id; everything in the block below is
        // then skipped.
        toolbar = ButterKnife.findById(this, R.id.toolbar);
        initProgressDialog();
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
            // MainActivity keeps the default navigation behaviour; every other screen treats a tap
            // on the navigation icon as a back press.
            if (!(this instanceof MainActivity)){
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
            }

        }
    }

    private void initProgressDialog() {
        // The dialog is only created and given the loading text here; showing and dismissing it is
        // left to subclasses.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
    }

    /**
     * The composite is created on first use, and everything added to it is cancelled together in
     * onDestroy.
     */
    protected void addSubscription(Subscription subscription) {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // The single subscription field is handled apart from the composite; both are null-checked
        // because a screen may use neither.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    protected void openActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

}
