/*
 * Binds EmploymentQualityActivity's list and no-data layout fields to their views and nulls both
 * on unbind.
 */
package com.lansano.leader.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import leader.zidian.com.leaderandroid.R;

public class EmploymentQualityActivity$$ViewBinder<T extends EmploymentQualityActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required: a missing one makes the lookup fail with the quoted field name, and a
   * found one is cast to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.employment_eva_list_rv, "field 'employmentEvaListRv'");
    target.employmentEvaListRv = finder.castView(view, R.id.employment_eva_list_rv, "field 'employmentEvaListRv'");
    view = finder.findRequiredView(source, R.id.no_data_view_ll, "field 'noDataViewLl'");
    target.noDataViewLl = finder.castView(view, R.id.no_data_view_ll, "field 'noDataViewLl'");
  }

  @Override public void unbind(T target) {
    target.employmentEvaListRv = null;
    target.noDataViewLl = null;
  }
}
