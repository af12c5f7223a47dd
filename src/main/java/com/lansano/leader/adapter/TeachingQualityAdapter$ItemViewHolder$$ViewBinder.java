/*
 * Fills the title, bar chart and option list fields of TeachingQualityAdapter.ItemViewHolder from
 * the chart row layout. bind requires each id to be present and casts it to the field's type.
 * unbind nulls the same three fields so the holder drops them.
 */
package com.lansano.leader.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import leader.zidian.com.leaderandroid.R;

public class TeachingQualityAdapter$ItemViewHolder$$ViewBinder<T extends TeachingQualityAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Fails at bind time if the layout lacks this id or the view is not the field's type.
    view = finder.findRequiredView(source, R.id.student_eva_title_tv, "field 'studentEvaTitleTv'");
    target.studentEvaTitleTv = finder.castView(view, R.id.student_eva_title_tv, "field 'studentEvaTitleTv'");
    view = finder.findRequiredView(source, R.id.student_eva_chart_bc, "field 'studentEvaChartBc'");
    target.studentEvaChartBc = finder.castView(view, R.id.student_eva_chart_bc, "field 'studentEvaChartBc'");
    view = finder.findRequiredView(source, R.id.option_list_rv, "field 'optionListRv'");
    target.optionListRv = finder.castView(view, R.id.option_list_rv, "field 'optionListRv'");
  }

  @Override public void unbind(T target) {
    // Clears exactly the three fields that bind set.
    target.studentEvaTitleTv = null;
    target.studentEvaChartBc = null;
    target.optionListRv = null;
  }
}
