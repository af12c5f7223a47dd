/*
 * A static screen: it sets the layout, titles the action bar and gives it a back arrow, with all
 * content coming from the layout.
 */
package com.lansano.leader.activity;

import android.os.Bundle;

import com.lansano.leader.common.activity.BaseActivity;

import leader.zidian.com.leaderandroid.R;

/**
 * 忘记密码页面：说明如何由学校管理员重置密码。
 */
public class ForgetPasswordActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.setTitle(R.string.forget_password);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp);
    }
}
