/*
 * Lets the signed-in teacher change their password. The confirm button triggers submit, which
 * validates the three trimmed inputs and shows the first failing check on its TextInputLayout.
 * When every check passes, changePassword calls the API on the io scheduler, turns any non-200
 * code into an ApiException and handles the outcome on the main thread. Success shows the server
 * message, logs out, calls ActivityCollector.finishAll and opens LoginActivity; failure shows a
 * Snackbar. The activity is its own TextWatcher, so editing any field clears the errors.
 */
package com.lansano.leader.activity;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.lansano.leader.api.ApiException;
import com.lansano.leader.api.LeaderApi;
import com.lansano.leader.common.activity.ActivityCollector;
import com.lansano.leader.common.activity.BaseActivity;
import com.lansano.leader.common.session.UserPrefs;
import com.lansano.leader.entity.NoDataResult;

import leader.zidian.com.leaderandroid.R;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 修改密码页面
 *
 */
public class ChangePasswordActivity extends BaseActivity implements TextWatcher {

    @Bind(R.id.old_password_et)
    EditText oldPasswordEt;

    @Bind(R.id.old_til)
    TextInputLayout oldTil;

    @Bind(R.id.new_password_et)
    EditText newPasswordEt;

    @Bind(R.id.new_til)
    TextInputLayout newTil;

    @Bind(R.id.confirm_password_et)
    EditText confirmPasswordEt;

    @Bind(R.id.confirm_til)
    TextInputLayout confirmTil;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets the finishAll call made after a successful change reach this
        // screen as well.
        ActivityCollector.getInstance().addActivity(this);
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    private void initViews() {
        actionBar.setTitle(R.string.change_password);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp);
    }

    @OnClick(R.id.confirm_btn)
    public void onConfirmBtnClick() {
        submit();
    }

    @OnClick(R.id.cancel_btn)
    public void onCancelBtnClick() {
        onBackPressed();
    }

    private void submit() {
        // Values are trimmed, so whitespace-only input counts as empty and surrounding spaces are
        // not sent.
        String oldPassword = oldPasswordEt.getText().toString().trim();
        String newPassword = newPasswordEt.getText().toString().trim();
        String confirmPassword = confirmPasswordEt.getText().toString().trim();

        // The watchers are attached only when submit runs, so typing clears errors only after
        // validation has happened.
        oldPasswordEt.addTextChangedListener(this);
        newPasswordEt.addTextChangedListener(this);
        confirmPasswordEt.addTextChangedListener(this);

        // validation
        if (oldPassword.length() == 0) {
            // Checks run in order and only the first failure is shown. For example, old "a", new
            // "" and confirm "b" report only the new-password error.
            oldTil.setErrorEnabled(true);
            oldTil.setError(getString(R.string.please_input_old_password));
        } else if (newPassword.length() == 0) {
            newTil.setErrorEnabled(true);
            newTil.setError(getString(R.string.please_input_new_password));
        } else if (!newPassword.equals(confirmPassword)) {
            confirmTil.setErrorEnabled(true);
            confirmTil.setError(getString(R.string.entered_password_diff));
        }
        // validation pass
        else {
            // Reaching here means old and new are non-empty and confirm equals new, so all three
            // values are non-empty.
            changePassword(oldPassword, newPassword, confirmPassword);
        }
    }

    private void changePassword(String oldPass, String newPass, String confirmPass) {
        // The request sends the teacher id from UserPrefs with the three passwords and is stored
        // in the inherited subscription field.
        subscription = LeaderApi.getInstance().changePassword(UserPrefs.getTeacherId(), oldPass, newPass, confirmPass)
                // api异常检测
                .map(new Func1<NoDataResult, NoDataResult>() {
                    @Override
                    public NoDataResult call(NoDataResult result) {
                        // A response with any code other than 200 becomes an ApiException carrying
                        // the server message, so it ends in onError instead of onNext.
                        if (result.getCode() != 200) {
                            // 服务器返回错误
                            throw new ApiException(result.getMessage());
                        }
                        return result;
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NoDataResult>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs on the subscribing thread, here the main thread handling
                        // the click, before the io work begins.
                        progressDialog.show();
                    }

                    @Override
                    public void onCompleted() {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Handles both network failures and ApiException. The dialog is dismissed
                        // here because onCompleted does not run after an error.
                        Snackbar.make(newPasswordEt, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onNext(NoDataResult result) {
                        showResult(result);
                    }

                    public void showResult(NoDataResult result) {
                        // onNext runs before onCompleted, so these steps happen while the progress
                        // dialog is still showing.
                        Toast.makeText(ChangePasswordActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                        // 退出账户
                        UserPrefs.logout();
                        ActivityCollector.getInstance().finishAll();
                        ChangePasswordActivity.this.openActivity(LoginActivity.class);
                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit in any of the three fields hides all three errors, not only the one being
        // edited.
        oldTil.setErrorEnabled(false);
        newTil.setErrorEnabled(false);
        confirmTil.setErrorEnabled(false);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
