package com.lansano.leader.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.q;
import android.support.v4.app.t;

import com.lansano.leader.fragment.AttendanceRateFragment;
import com.lansano.leader.fragment.EvaluateRateFragment;

public class RateFragmentPagerAdapter extends t{

    public RateFragmentPagerAdapter(q fm) {
        super(fm);
    }

    @Override
    public Fragment a(int position) {
        // Builds a new fragment on each call. Every position other than 0 yields
        // EvaluateRateFragment.
        return position == 0 ? AttendanceRateFragment.newInstance() : EvaluateRateFragment.newInstance();
    }

    @Override
    public int b() {
        return 2;
    }

    @Override
    public CharSequence c(int position) {
        // Title order matches a: 0 is attendance, anything else evaluation.
        String  title = position == 0 ? "课程出勤率" : "评教完成率";
        return title;
    }
}
