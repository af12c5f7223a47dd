/*
 * Main screen with four tabs. A BottomBar of four BottomBarTab items decides which of four
 * fragments in fl_container is visible. On a fresh start the fragments are created and loaded
 * together, with index 0 shown. After recreation, the restored instances are fetched by class
 * instead, so the array holds the fragments that are actually attached. Tab order in initViews
 * must match array order, because tab positions index the array directly.
 */
package com.lansano.leader.activity;

import android.os.Bundle;

import butterknife.Bind;

import com.lansano.leader.common.activity.BaseActivity;
import com.lansano.leader.common.view.BottomBar;
import com.lansano.leader.common.view.BottomBarTab;
import com.lansano.leader.fragment.CustomizedServiceFragment;
import com.lansano.leader.fragment.MineFragment;
import com.lansano.leader.fragment.StudentBehaviorFragment;
import com.lansano.leader.fragment.TeachingQualityFragment;

import leader.zidian.com.leaderandroid.R;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 主Activity
 */
public class Main2Activity extends BaseActivity {
    @Bind(R.id.bottom_bar)
    BottomBar bottomBar;

    /**
     * Index i holds the fragment for tab i: 0 StudentBehaviorFragment, 1 TeachingQualityFragment,
     * 2 CustomizedServiceFragment, 3 MineFragment.
     */
    private SupportFragment[] fragments = new SupportFragment[4];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            fragments[0] = StudentBehaviorFragment.newInstance();
            fragments[1] = TeachingQualityFragment.newInstance();
            fragments[2] = CustomizedServiceFragment.newInstance();
            fragments[3] = MineFragment.newInstance();

            // The 0 picks fragments[0] as the one shown first; the other three are added hidden.
            loadMultipleRootFragment(R.id.fl_container, 0, fragments[0], fragments[1], fragments[2], fragments[3]);
        } else {
            // 取回已恢复的Fragment
            fragments[0] = findFragment(StudentBehaviorFragment.class);
            fragments[1] = findFragment(TeachingQualityFragment.class);
            fragments[2] = findFragment(CustomizedServiceFragment.class);
            fragments[3] = findFragment(MineFragment.class);
        }
        initViews();

    }

    private void initViews() {
        bottomBar.addItem(new BottomBarTab(this, R.drawable.ic_student_behavior_24dp, "学生行为"))
                .addItem(new BottomBarTab(this, R.drawable.ic_teaching_quanlity_24dp, "教学质量"))
                .addItem(new BottomBarTab(this, R.drawable.ic_customized_service_24dp, "定制服务"))
                .addItem(new BottomBarTab(this, R.drawable.ic_me_24dp, "我的"));
        bottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // For example, selecting tab 2 while tab 0 is active shows fragments[2] and hides
                // fragments[0].
                showHideFragment(fragments[position], fragments[prePosition]);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }

}
