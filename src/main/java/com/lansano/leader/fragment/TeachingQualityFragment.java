/*
 * Hosts a tabbed pager of evaluation pages. initViews fills the ViewPager from an
 * EvaluationPagerAdapter built on the child fragment manager, then links the TabLayout to that
 * pager.
 */
package com.lansano.leader.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.lansano.leader.adapter.EvaluationPagerAdapter;
import com.lansano.leader.common.fragment.BaseFragment;

import leader.zidian.com.leaderandroid.R;

public class TeachingQualityFragment extends BaseFragment {


    @Bind(R.id.tl_custom_service)
    TabLayout colleagueEvaTl;
    @Bind(R.id.vp_custom_service)
    ViewPager colleagueEvaVp;

    public static TeachingQualityFragment newInstance() {
        Bundle args = new Bundle();
        TeachingQualityFragment fragment = new TeachingQualityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teaching_quanlity;
    }

    @Override
    protected void initViews() {
        EvaluationPagerAdapter evaluationPagerAdapter = new EvaluationPagerAdapter(getChildFragmentManager(), getActivity());
        colleagueEvaVp.setAdapter(evaluationPagerAdapter);
        // Keeps up to two pages on each side of the current one alive instead of rebuilding them
        // on each swipe.
        colleagueEvaVp.setOffscreenPageLimit(2);
        // This runs after setAdapter, so the tabs are built from the adapter's page titles and
        // then follow page changes.
        colleagueEvaTl.setupWithViewPager(colleagueEvaVp);

    }
}
