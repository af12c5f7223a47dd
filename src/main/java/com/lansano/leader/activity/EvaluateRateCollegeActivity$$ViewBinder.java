/*
 * Binds EvaluateRateCollegeActivity's recyclerView field to the view with id recycler_view,
 * failing with the field name if that view is absent, and nulls the field on unbind.
 */
package com.lansano.leader.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import leader.zidian.com.leaderandroid.R;

public class EvaluateRateCollegeActivity$$ViewBinder<T extends EvaluateRateCollegeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
