/*
 * Binds the pie chart row holder's three views from its row view: the title text, the pie chart
 * and the option list, each found by id with findRequiredView, which fails if the view is absent,
 * then cast to the field's type.
 */
package com.lansano.leader.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import leader.zidian.com.leaderandroid.R;

public class QuestionnaireChartListAdapter$PieChartViewHolder$$ViewBinder<T extends QuestionnaireChartListAdapter.PieChartViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.questionnaire_title_tv, "field 'questionnaireTitleTv'");
    target.questionnaireTitleTv = finder.castView(view, R.id.questionnaire_title_tv, "field 'questionnaireTitleTv'");
    view = finder.findRequiredView(source, R.id.questionnaire_chart_pc, "field 'questionnaireChartPc'");
    target.questionnaireChartPc = finder.castView(view, R.id.questionnaire_chart_pc, "field 'questionnaireChartPc'");
    view = finder.findRequiredView(source, R.id.option_list_rv, "field 'optionListRv'");
    target.optionListRv = finder.castView(view, R.id.option_list_rv, "field 'optionListRv'");
  }

  /**
   * Clears all three fields so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.questionnaireTitleTv = null;
    target.questionnaireChartPc = null;
    target.optionListRv = null;
  }
}
