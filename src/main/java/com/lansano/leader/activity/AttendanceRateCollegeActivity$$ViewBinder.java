/*
 * Binds the single RecyclerView of AttendanceRateCollegeActivity by id, failing with the field
 * name if it is missing, and nulls it on unbind.
 */
package com.lansano.leader.activity;

import android.view.View;

import butterknife.ButterKnife;

import leader.zidian.com.leaderandroid.R;

public class AttendanceRateCollegeActivity$$ViewBinder<T extends AttendanceRateCollegeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
