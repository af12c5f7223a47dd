/*
 * Splash screen that locks portrait, shows its layout, and on every resume queues a 2000 ms
 * delayed message to LaunchHandler. When the message arrives, the user goes to Main2Activity if
 * UserPrefs reports a login and to LoginActivity otherwise, with a fade transition, and the splash
 * finishes itself. LaunchHandler is static and holds the activity only through a WeakReference. A
 * pending message therefore does not keep the activity alive, and it does nothing once the
 * activity has been collected.
 */
package com.lansano.leader.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;

import com.lansano.leader.common.session.UserPrefs;

import java.lang.ref.WeakReference;

import leader.zidian.com.leaderandroid.R;

import rx.Subscription;

/**
 * 加载Activity
 */
public class LoadActivity extends AppCompatActivity {
    private LaunchHandler handler = new LaunchHandler(this);
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_load);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Message code 1 is the only code LaunchHandler acts on. Since this runs on every
        // onResume, each resume queues another delayed message.
        handler.sendEmptyMessageDelayed(1, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    static class LaunchHandler extends Handler {
        WeakReference<LoadActivity> activityRef;

        LaunchHandler(LoadActivity activity) {
            this.activityRef = new WeakReference<LoadActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            LoadActivity activity = activityRef.get();
            super.handleMessage(msg);
            // A null reference means the activity has already been garbage-collected, so the
            // message is dropped without navigating.
            if (activity != null) {
                switch (msg.what) {
                    case 1:
                        if (UserPrefs.isLogin()) {//如果已经登录则直接跳转
                            activity.startActivity(new Intent(activity, Main2Activity.class));
                            activity.overridePendingTransition(
                                    android.R.anim.fade_in, android.R.anim.fade_out);
                        } else {
                            activity.startActivity(new Intent(activity, LoginActivity.class));
                            activity.overridePendingTransition(
                                    android.R.anim.fade_in, android.R.anim.fade_out);
                        }
                        // Finishing takes the splash off the back stack, so Back from the next
                        // screen does not return here.
                        activity.finish();
                        break;
                }
            }
        }
    }

}
