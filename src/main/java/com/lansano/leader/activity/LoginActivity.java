/*
 * Login screen. The user enters a username and password, picks a school through
 * ChooseSchoolActivity, and taps commit. onClick checks the three inputs, shows a progress dialog,
 * and 2000 ms later calls LeaderApi.login. On success, the credentials, token, role, colleges,
 * names and ids are saved to UserPrefs, the activities registered with ActivityCollector are
 * closed, and Main2Activity opens. The school arrives through onActivityResult, and onClick
 * rejects a login while the school label is empty.
 */
package com.lansano.leader.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.orhanobut.logger.Logger;
import com.lansano.leader.api.LeaderApi;
import com.lansano.leader.common.activity.ActivityCollector;
import com.lansano.leader.common.activity.BaseActivity;
import com.lansano.leader.common.session.StringUtil;
import com.lansano.leader.common.session.UserPrefs;
import com.lansano.leader.common.view.ClearEditText;
import com.lansano.leader.entity.LoginResult;
import com.lansano.leader.entity.School;

import java.util.concurrent.TimeUnit;

import leader.zidian.com.leaderandroid.R;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

/**
 * 登录Activity
 */
public class LoginActivity extends BaseActivity {
    @Bind(R.id.username_et)
    ClearEditText usernameEt;
    @Bind(R.id.password_et)
    ClearEditText passwordEt;
    @Bind(R.id.commit_bt)
    Button commitBt;
    @Bind(R.id.tv_school)
    TextView tvSchool;
    @Bind(R.id.ll_select_school)
    LinearLayout llSelectSchool;

    /**
     * Stays 0 until the school picker returns; onActivityResult sets it together with schoolName
     * and tvSchool's text.
     */
    private int schoolId = 0;
    private String schoolName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so the success path's finishAll also closes this screen.
        ActivityCollector.getInstance().addActivity(this);
        initViews();
    }

    private void initViews() {
        usernameEt.setText(UserPrefs.getUsername());
        // throttleFirst passes the first click and drops any that follow within 2000 ms.
        Subscription commitSubscription = RxView.clicks(commitBt).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe(
                new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onClick();
                    }
                }
        );
        Subscription schoolSubscription = RxView.clicks(llSelectSchool).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe(
                new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getSchools();
                    }
                }
        );
        addSubscription(commitSubscription);
        addSubscription(schoolSubscription);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在登录...");
        usernameEt.setText(UserPrefs.getUsername());
    }

    @OnClick(R.id.tv_forget_password)
    public void forgetPassword() {
        startActivity(new Intent(this, ForgetPasswordActivity.class));
    }



    @OnClick(R.id.ll_select_school)
    public void getSchools() {
        Intent intent = new Intent(this, ChooseSchoolActivity.class);
        // Request code 1 is what onActivityResult checks to recognise the picker's reply.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data leaves any earlier school choice unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // The picker returns a School.SchoolBean under the "school" extra. Its name fills both
            // the label and schoolName, and its id is what login sends.
            School.SchoolBean school = (School.SchoolBean) data.getSerializableExtra("school");
            tvSchool.setText(school.getSchoolName());
            schoolName = school.getSchoolName();
            schoolId = school.getSchoolId();
        }
    }

    /**
     * 登录事件
     */
    @OnClick(R.id.commit_bt)
    public void onClick() {

        // Both values are trimmed, so surrounding spaces are never sent to the API or saved.
        final String username = usernameEt.getText().toString().trim();
        final String password = passwordEt.getText().toString().trim();
        if (!StringUtil.isValid(username)) {
            Snackbar.make(usernameEt, "请输入用户名", Snackbar.LENGTH_SHORT).show();
            return;
        }
        if (!StringUtil.isValid(password)) {
            Snackbar.make(usernameEt, "请输入密码", Snackbar.LENGTH_SHORT).show();
            return;
        }

        // The school check reads the label, which is filled only from the picker result, rather
        // than schoolId.
        if (TextUtils.isEmpty(tvSchool.getText())) {
            Snackbar.make(toolbar, "请选择学校", Snackbar.LENGTH_SHORT).show();
            return;
        }

        progressDialog.show();

        // The API call starts 2000 ms after the dialog appears. The Handler is created here on the
        // click's thread, the main thread, so run executes there too.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                subscription = LeaderApi.getInstance()
                        .login(username, password, schoolId
                        ).subscribe(new Subscriber<LoginResult>() {
                            @Override
                            public void onStart() {
                                super.onStart();
                            }

                            @Override
                            public void onCompleted() {
                                // The dialog is dismissed in onCompleted after a success and in
                                // onError after a failure, so each path closes it.
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onNext(final LoginResult s) {
                                handleLoginResult(s);
                            }

                            private void handleLoginResult(LoginResult loginResult) {

                                // These are the trimmed values captured when commit was tapped.
                                // schoolId is stored as text, for example 12 becomes "12".
                                UserPrefs.setUsername(username);
                                UserPrefs.setPassword(password);
                                UserPrefs.setRoleId(loginResult.getTeacherType());
                                UserPrefs.setToken(loginResult.getToken());
                                UserPrefs.setColleges(loginResult.getData());
                                UserPrefs.setLogin(true);
                                UserPrefs.setLeadName(loginResult.getTeacherName());
                                UserPrefs.setSchoolName(schoolName);
                                UserPrefs.setTeacherId(loginResult.getTeacherId());
                                UserPrefs.setSchoolId(String.valueOf(schoolId));
                                // Closes the activities registered with ActivityCollector, this
                                // one included, and then opens Main2Activity.
                                ActivityCollector.getInstance().finishAll();
                                overridePendingTransition(
                                        android.R.anim.fade_in, android.R.anim.fade_out);
                                openActivity(Main2Activity.class);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.e(e.toString());
                                // The username is saved even on failure, so initViews prefills it
                                // on the next visit; the password is not saved on this path.
                                UserPrefs.setUsername(username);
                                // The exception's own message is shown to the user as is.
                                Snackbar.make(usernameEt, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                                progressDialog.dismiss();
                            }
                        });
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
