/*
 * Serves three evaluation pages to a view pager, each paired with a title from string resources.
 * The fragment array is built once per adapter, so getItem returns the same fragment objects on
 * every call. getPageTitle turns each position into its title through the Context passed to the
 * constructor.
 */
package com.lansano.leader.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lansano.leader.fragment.ColleagueEvaFragment;
import com.lansano.leader.fragment.StudentEvaFragment;

import leader.zidian.com.leaderandroid.R;

import me.yokeyword.fragmentation.SupportFragment;

public class EvaluationPagerAdapter extends FragmentPagerAdapter {


    /**
     * Fragments are created once with the adapter and then reused. Their order must match the
     * titles in getPageTitle: argument 3 for supervisor, 2 for colleague, then student.
     */
    private SupportFragment[] fragments = {
            ColleagueEvaFragment.newInstance(3),
            ColleagueEvaFragment.newInstance(2),
            StudentEvaFragment.newInstance()
    };

    /**
     * Used only by getPageTitle to resolve title strings, so it must be non-null before any title
     * is requested.
     */
    private Context context;

    public EvaluationPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // There is no bounds check: a position outside 0..2 throws ArrayIndexOutOfBoundsException.
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String  title;
        switch (position) {
            case 0:
                title = context.getString(R.string.supervisor_evaluation);
                break;
            case 1:
                title = context.getString(R.string.colleague_evaluation);
                break;
            case 2:
                title = context.getString(R.string.student_evaluation);
                break;
            // An unknown position gets the supervisor title instead of failing, unlike getItem.
            default:
                title = context.getString(R.string.supervisor_evaluation);
                break;
        }
        return title;
    }
}
