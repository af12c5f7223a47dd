/*
 * Shows a fixed about text and the installed version name under an action bar with a back arrow.
 * initViews runs after super.onCreate because it uses the inherited actionBar and the bound text
 * views.
 */
package com.lansano.leader.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.lansano.leader.common.activity.BaseActivity;

import leader.zidian.com.leaderandroid.R;

/**
 * 关于页面
 *
 */
public class AboutActivity extends BaseActivity {

    @Bind(R.id.about_tv)
    TextView aboutTv;
    @Bind(R.id.version_code_tv)
    TextView versionCodeTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    private void initViews() {
        actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp);
        actionBar.setTitle(R.string.about);
        // 获取版本号
        try {
            // Flag 0 asks for no extra package details; only versionName is read and formatted
            // into the version string resource.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionCodeTv.setText(getString(R.string.version, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the version text keeps whatever the layout set, and the about
            // text below is still filled in.
            e.printStackTrace();
        }
        aboutTv.setText(R.string.about_lansano);
    }
}
