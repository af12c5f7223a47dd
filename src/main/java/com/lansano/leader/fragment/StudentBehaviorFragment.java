/*
 * Student statistics screen that sets the toolbar title and fills a view pager with pages from
 * RateFragmentPagerAdapter, with a tab row that follows the pager.
 */
package com.lansano.leader.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.lansano.leader.adapter.RateFragmentPagerAdapter;
import com.lansano.leader.common.fragment.BaseFragment;

import leader.zidian.com.leaderandroid.R;

/**
 * 学生数据统计Fragment
 */
public class StudentBehaviorFragment extends BaseFragment {
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.student_statistics_tl) TabLayout studentStatisticsTl;
    @Bind(R.id.student_statistics_vp) ViewPager studentStatisticsVp;

    public StudentBehaviorFragment() {

    }

    public static StudentBehaviorFragment newInstance() {
        Bundle args = new Bundle();
        StudentBehaviorFragment fragment = new StudentBehaviorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_student_behavior;
    }

    @Override
    protected void initViews() {
        toolbar.setTitle(R.string.student_statistics);
        // The child fragment manager ties the page fragments to this fragment rather than to the
        // host activity, so they are saved and removed along with it.
        RateFragmentPagerAdapter pagerAdapter = new RateFragmentPagerAdapter(getChildFragmentManager());
        studentStatisticsVp.setAdapter(pagerAdapter);
        // With the adapter already set, setupWithViewPager creates one tab per page, titled from
        // the adapter's page titles, and keeps tab and page selection in step.
        studentStatisticsTl.setupWithViewPager(studentStatisticsVp);
    }
}
