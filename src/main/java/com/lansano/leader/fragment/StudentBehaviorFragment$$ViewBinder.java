/*
 * Connects a StudentBehaviorFragment's toolbar, tab layout and view pager to its fields through
 * required lookups, which fail at bind time if any of the ids is missing from the layout. Unbind
 * sets all three fields to null so the fragment drops the view references.
 */
package com.lansano.leader.fragment;

import android.view.View;

import butterknife.ButterKnife;

import leader.zidian.com.leaderandroid.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class StudentBehaviorFragment$$ViewBinder<T extends com.lansano.leader.fragment.StudentBehaviorFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.student_statistics_tl, "field 'studentStatisticsTl'");
    target.studentStatisticsTl = finder.castView(view, R.id.student_statistics_tl, "field 'studentStatisticsTl'");
    view = finder.findRequiredView(source, R.id.student_statistics_vp, "field 'studentStatisticsVp'");
    target.studentStatisticsVp = finder.castView(view, R.id.student_statistics_vp, "field 'studentStatisticsVp'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.studentStatisticsTl = null;
    target.studentStatisticsVp = null;
  }
}
