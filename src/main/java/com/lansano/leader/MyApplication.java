/*
 * Keeps a static reference to itself, then initializes user preferences, the "Leader" logger tag
 * and crash reporting when the application process starts.
 */
package com.lansano.leader;

import android.app.Application;

import com.orhanobut.logger.Logger;
import com.tencent.bugly.crashreport.CrashReport;
import com.lansano.leader.common.session.UserPrefs;

public class MyApplication extends Application {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        UserPrefs.init(this);
        Logger.init("Leader");

        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true);
    }

}
