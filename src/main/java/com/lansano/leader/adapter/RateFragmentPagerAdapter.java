/*
 * Serves a two-page pager: attendance rate first, then evaluation completion rate, with fixed
 * Chinese titles.
 */
package com.lansano.leader.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lansano.leader.fragment.AttendanceRateFragment;
import com.lansano.leader.fragment.EvaluateRateFragment;

public class RateFragmentPagerAdapter extends FragmentPagerAdapter {

    public RateFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Creates a new fragment on each call. FragmentPagerAdapter only calls this when no
        // fragment for that position is attached yet. Any position other than 0 gives the
        // evaluation page.
        return position == 0 ? AttendanceRateFragment.newInstance() : EvaluateRateFragment.newInstance();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Title order matches getItem: 0 is attendance, anything else evaluation.
        return position == 0 ? "课程出勤率" : "评教完成率";
    }
}
