/*
 * Binds the header's bar chart field to the view with id colleague_bar_chart, failing when that
 * view is missing or is not a BarChart. unbind sets the field back to null.
 */
package com.lansano.leader.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;

import leader.zidian.com.leaderandroid.R;

public class ColleagueEvaAdapter$TopViewHolder$$ViewBinder<T extends ColleagueEvaAdapter.TopViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.colleague_bar_chart, "field 'colleagueBarChart'");
    target.colleagueBarChart = (BarChart) finder.castView(view, R.id.colleague_bar_chart, "field 'colleagueBarChart'");
  }

  @Override public void unbind(T target) {
    target.colleagueBarChart = null;
  }
}
