/*
 * Binds the activity's line chart field to the view with id student_two_index_line_chart, failing
 * when that view is missing or is not a LineChart. unbind sets the field back to null so the
 * activity no longer refers to the view.
 */
package com.lansano.leader.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;

import leader.zidian.com.leaderandroid.R;

public class StudentEvaTwoIndexActivity$$ViewBinder<T extends StudentEvaTwoIndexActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.student_two_index_line_chart, "field 'studentTwoIndexLineChart'");
    target.studentTwoIndexLineChart = (LineChart) finder.castView(view, R.id.student_two_index_line_chart, "field 'studentTwoIndexLineChart'");
  }

  @Override public void unbind(T target) {
    target.studentTwoIndexLineChart = null;
  }
}
