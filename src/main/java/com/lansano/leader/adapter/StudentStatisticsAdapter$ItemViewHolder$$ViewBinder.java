/*
 * Fills the three view fields of StudentStatisticsAdapter.ItemViewHolder from a row layout. bind
 * looks up each id in the source, requires that it exist and casts it to the field's type. unbind
 * clears the same fields so the holder stops referencing the views.
 */
package com.lansano.leader.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import leader.zidian.com.leaderandroid.R;

public class StudentStatisticsAdapter$ItemViewHolder$$ViewBinder<T extends StudentStatisticsAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and castView fails on a type
    // mismatch. The quoted field text only names the field in those errors.
    view = finder.findRequiredView(source, R.id.college_name_tv, "field 'collegeNameTv'");
    target.collegeNameTv = finder.castView(view, R.id.college_name_tv, "field 'collegeNameTv'");
    view = finder.findRequiredView(source, R.id.attendance_rate_tv, "field 'attendanceRateTv'");
    target.attendanceRateTv = finder.castView(view, R.id.attendance_rate_tv, "field 'attendanceRateTv'");
    view = finder.findRequiredView(source, R.id.attendance_rate_pb, "field 'attendanceRatePb'");
    target.attendanceRatePb = finder.castView(view, R.id.attendance_rate_pb, "field 'attendanceRatePb'");
  }

  @Override public void unbind(T target) {
    // Clears exactly the three fields that bind set.
    target.collegeNameTv = null;
    target.attendanceRateTv = null;
    target.attendanceRatePb = null;
  }
}
