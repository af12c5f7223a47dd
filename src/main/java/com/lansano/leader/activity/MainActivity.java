/*
 * Drawer-based home screen. The toolbar's navigation button toggles the drawer, the drawer header
 * shows the leader's name and school from UserPrefs, and a three-column grid from
 * MainItemTypeAdapter opens a screen for each title. Three titles open their own activities; every
 * other title opens IntroductionActivity with the title as an extra. The drawer menu leads to
 * password change, about, or a full-screen logout confirmation, and leaving with Back takes two
 * presses within 2000 ms. adapter is created in initViews and unsubscribed in onDestroy.
 */
package com.lansano.leader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.lansano.leader.adapter.MainItemTypeAdapter;
import com.lansano.leader.common.activity.BaseActivity;
import com.lansano.leader.common.session.UserPrefs;

import java.util.Timer;
import java.util.TimerTask;

import leader.zidian.com.leaderandroid.R;

/**
 * 主Activity
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    @Bind(R.id.nav_view)
    NavigationView navView;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.main_menu_rv)
    RecyclerView mainMenuRv;

    private MainItemTypeAdapter adapter;

    private PopupWindow logoutPopup;
    /**
     * Set by the first Back press and reset by a timer 2000 ms later. A second press while it is
     * true exits.
     */
    private boolean exitHintShown = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adapter is non-null here because onCreate always creates it through initViews.
        adapter.unsubscribe();
    }

    private void initViews() {
        actionBar.setTitle(R.string.main_title);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.START);
                }
            }
        });

        navView.setNavigationItemSelectedListener(this);
        // Only header 0 is used. Its two TextViews show the leader name and school name that were
        // saved at login.
        View header = navView.getHeaderView(0);
        TextView schoolNameTV = (TextView) header.findViewById(R.id.nav_title_tv);
        TextView usernameTV = (TextView) header.findViewById(R.id.nav_name_tv);
        usernameTV.setText(UserPrefs.getLeadName());
        schoolNameTV.setText(UserPrefs.getSchoolName());
        adapter = new MainItemTypeAdapter();
        // Three columns, so items fill the grid three per row.
        mainMenuRv.setLayoutManager(new GridLayoutManager(this, 3));
        mainMenuRv.setAdapter(adapter);
        adapter.setItemClickListener(new MainItemTypeAdapter.OnItemTypeClickListener() {
            @Override
            public void onTypeSelected(String title) {
                // Titles are matched by exact string equality. The three checked here skip
                // IntroductionActivity. Any other title, for example "排行榜", is passed to
                // IntroductionActivity as the "title" extra, and it must also be a key in
                // IntroductionActivity's titleResMap.
                if ("入学适应性".equals(title)) {
                    openActivity(EnrolAdaptationActivity.class);
                    return;
                }
                if ("就业质量".equals(title)) {
                    openActivity(EmploymentQualityActivity.class);
                    return;
                }
                if ("教育数据分析师培训".equals(title)) {
                    openActivity(DataQuestionnaireActivity.class);
                    return;
                }
                Intent intent = new Intent(MainActivity.this, IntroductionActivity.class);
                intent.putExtra("title", title);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem menuItem) {
        // The drawer starts closing at once, and the chosen action runs 250 ms later, after the
        // close has begun.
        drawerLayout.closeDrawer(Gravity.START);
        drawerLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                int itemId = menuItem.getItemId();
                if (itemId == R.id.nav_password) {
                    openActivity(ChangePasswordActivity.class);
                } else if (itemId == R.id.nav_exit) {
                    showLogoutPopup();
                } else if (itemId == R.id.nav_about) {
                    openActivity(AboutActivity.class);
                }
            }
        }, 250);

        // Returning true tells NavigationView the item was handled and should show as selected.
        return true;
    }


    private void showLogoutPopup() {
        // The popup and its listeners are built once, on the first logout request, and reused
        // afterwards.
        if (logoutPopup == null) {
            View popupView = LayoutInflater.from(this)
                    .inflate(R.layout.logout_popupwindow, null, false);
            TextView sureTV = (TextView) popupView.findViewById(R.id.drawerLayoutPopupWindowSureTV);
            popupView.findViewById(R.id.drawerLayoutPopupWindowCanCelTV)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            logoutPopup.dismiss();
                        }
                    });
            sureTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming closes the popup and this activity, opens LoginActivity, and
                    // clears the login state through UserPrefs.logout.
                    logoutPopup.dismiss();
                    finish();
                    openActivity(LoginActivity.class);
                    UserPrefs.logout();
                }
            });
            // Full-screen size with focusable true, so the popup takes touches and key presses
            // until it is dismissed.
            logoutPopup = new PopupWindow(popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }
        logoutPopup.showAtLocation(drawerLayout, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onBackPressedSupport() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            // Example: a first press at t=0 shows the hint. A second press before the timer fires
            // at t=2000 ms calls super and exits. A press after that shows the hint again.
            if (!exitHintShown) {
                exitHintShown = true;
                Snackbar.make(drawerLayout, "再按一次退出程序", Snackbar.LENGTH_SHORT).show();
                final Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        exitHintShown = false;
                        // Each hint creates a new Timer, and cancelling it here ends that Timer's
                        // thread once its single task has run.
                        timer.cancel();
                    }
                };
                timer.schedule(task, 2000);
            } else {
                super.onBackPressedSupport();
            }
        }
    }


}
