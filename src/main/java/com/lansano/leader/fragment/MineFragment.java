/*
 * Profile screen that shows the stored leader name and school and handles the row clicks routed
 * from its view binder: changing the password, opening the about screen, or confirming logout in a
 * full-screen popup. The popup is built on first use and reused after that. The first back press
 * is intercepted: it shows a prompt and starts a two-second window, and only a press inside that
 * window reaches the base handling.
 */
package com.lansano.leader.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lansano.leader.activity.AboutActivity;
import com.lansano.leader.activity.ChangePasswordActivity;
import com.lansano.leader.activity.LoginActivity;
import com.lansano.leader.common.fragment.BaseFragment;
import com.lansano.leader.common.session.UserPrefs;

import java.util.Timer;
import java.util.TimerTask;

import leader.zidian.com.leaderandroid.R;

/**
 * @description 个人中心Fragment
 */
public class MineFragment extends BaseFragment {
    @Bind(R.id.tv_name) TextView tvName;
    @Bind(R.id.tv_school) TextView tvSchool;
    /**
     * Created on the first logout tap and reused afterwards; the popup's button listeners read
     * this field to dismiss it.
     */
    private PopupWindow popupWindow;

    /**
     * True from the first back press until the timer thread resets it two seconds later.
     */
    private boolean exitPending = false;

    public MineFragment() {
    }

    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews() {
        tvName.setText(UserPrefs.getLeadName());
        tvSchool.setText(UserPrefs.getSchoolName());
    }

    /**
     * The feedback row matches a case but does nothing.
     */
    @OnClick({ R.id.ll_logout, R.id.ll_password, R.id.ll_about, R.id.ll_feedback }) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_password:
                startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
                break;
            case R.id.ll_logout:
                showLogoutPopup();
                break;
            case R.id.ll_feedback:
                break;
            case R.id.ll_about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
        }
    }

    private void showLogoutPopup() {
        if (popupWindow == null) {
            View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.logout_popupwindow, null, false);

            TextView cancelText = ((TextView) popupView.findViewById(R.id.drawerLayoutPopupWindowCanCelTV));
            TextView sureText = ((TextView) popupView.findViewById(R.id.drawerLayoutPopupWindowSureTV));
            cancelText.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });

            sureText.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    // Closes the popup, finishes the host activity and opens login before
                    // clearing the stored session.
                    popupWindow.dismiss();
                    getActivity().finish();
                    openActivity(LoginActivity.class);
                    UserPrefs.logout();
                }
            });

            // Focusable, so the popup takes touches and key input while it is shown; MATCH_PARENT
            // in both directions makes it cover the screen.
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
        }
        // tvName only supplies the window to attach to; the popup is centered in that window with
        // no offset.
        popupWindow.showAtLocation(tvName, Gravity.CENTER, 0, 0);
    }

    @Override
    public boolean onBackPressed() {
        if (!exitPending) {
            exitPending = true;
            Snackbar.make(tvName, "再按一次退出程序", Snackbar.LENGTH_SHORT).show();
            // A new Timer is made for each first press. Its task runs on the timer's own thread,
            // clears the flag after 2000 ms and cancels the timer so that thread ends.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    exitPending = false;
                    timer.cancel();
                }
            }, 2000);
            // The first press is handled here; the second is left to the host, which leaves.
            return true;
        }
        // A second press within the two seconds falls through to the base implementation.
        return super.onBackPressed();
    }
}
