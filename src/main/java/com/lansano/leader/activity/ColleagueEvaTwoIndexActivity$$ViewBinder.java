/*
 * Binds ColleagueEvaTwoIndexActivity's score text, bar chart and tag list fields to their views in
 * the layout on bind, and clears them on unbind, so the activity can use the fields directly
 * between those two calls.
 */
package com.lansano.leader.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;

import leader.zidian.com.leaderandroid.R;

public class ColleagueEvaTwoIndexActivity$$ViewBinder<T extends ColleagueEvaTwoIndexActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id as required and then cast to the field's type; if a view is
   * absent, the lookup fails with the quoted field name in its message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.index_score_tv, "field 'indexScoreTv'");
    target.indexScoreTv = finder.castView(view, R.id.index_score_tv, "field 'indexScoreTv'");
    view = finder.findRequiredView(source, R.id.colleague_two_index_bar_chart, "field 'colleagueTwoIndexBarChart'");
    target.colleagueTwoIndexBarChart = finder.castView(view, R.id.colleague_two_index_bar_chart, "field 'colleagueTwoIndexBarChart'");
    view = finder.findRequiredView(source, R.id.eva_tag_rv, "field 'evaTagRv'");
    target.evaTagRv = finder.castView(view, R.id.eva_tag_rv, "field 'evaTagRv'");
  }

  /**
   * Nulling the fields drops the target's references to the views.
   */
  @Override public void unbind(T target) {
    target.indexScoreTv = null;
    target.colleagueTwoIndexBarChart = null;
    target.evaTagRv = null;
  }
}
