/*
 * Binds DataQuestionnaireActivity's questionnaire list and no-data layout fields to their views
 * and nulls both on unbind.
 */
package com.lansano.leader.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import leader.zidian.com.leaderandroid.R;

public class DataQuestionnaireActivity$$ViewBinder<T extends DataQuestionnaireActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails with the quoted field name if its view is absent; the found view is
   * then cast to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.questionnaire_list_rv, "field 'questionnaireListRv'");
    target.questionnaireListRv = finder.castView(view, R.id.questionnaire_list_rv, "field 'questionnaireListRv'");
    view = finder.findRequiredView(source, R.id.no_data_view_ll, "field 'noDataViewLl'");
    target.noDataViewLl = finder.castView(view, R.id.no_data_view_ll, "field 'noDataViewLl'");
  }

  @Override public void unbind(T target) {
    target.questionnaireListRv = null;
    target.noDataViewLl = null;
  }
}
