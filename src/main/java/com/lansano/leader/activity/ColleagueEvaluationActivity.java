/*
 * Tabbed evaluation screen: onCreate reads the "collegeName" extra and calls initViews. initViews
 * hides the toolbar title, gives the pager an EvaluationPagerAdapter built from the support
 * fragment manager and this activity, and links the tab layout to the pager.
 */
package com.lansano.leader.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.lansano.leader.adapter.EvaluationPagerAdapter;
import com.lansano.leader.common.activity.BaseActivity;

import leader.zidian.com.leaderandroid.R;

public class ColleagueEvaluationActivity extends BaseActivity {

    @Bind(R.id.tl_custom_service)
    TabLayout colleagueEvaTl;
    @Bind(R.id.vp_custom_service)
    ViewPager colleagueEvaVp;

    private String collegeName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teaching_quanlity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        collegeName = getIntent().getStringExtra("collegeName");
        initViews();
    }

    private void initViews() {
        actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp);
        actionBar.setDisplayShowTitleEnabled(false);

        EvaluationPagerAdapter adapter = new EvaluationPagerAdapter(getSupportFragmentManager(), this);
        colleagueEvaVp.setAdapter(adapter);
        // Linking after setAdapter lets the tab layout build its tabs from the adapter's page
        // titles and keep the selected tab in step with the current page.
        colleagueEvaTl.setupWithViewPager(colleagueEvaVp);
    }
}
