/*
 * Binds the five views of a ColleagueEvaFragment by id and sends clicks on the school text to
 * onSchoolSelect; unbind nulls every field but leaves the click listener on the view.
 */
package com.lansano.leader.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import leader.zidian.com.leaderandroid.R;

public class ColleagueEvaFragment$$ViewBinder<T extends ColleagueEvaFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.teacher_eva_detail_list_rv, "field 'teacherEvaDetailListRv'");
    target.teacherEvaDetailListRv = finder.castView(view, R.id.teacher_eva_detail_list_rv, "field 'teacherEvaDetailListRv'");
    view = finder.findRequiredView(source, R.id.select_ll, "field 'selectLl'");
    target.selectLl = finder.castView(view, R.id.select_ll, "field 'selectLl'");
    // The description names both the field and the method, because a missing school_select_tv
    // breaks both bindings.
    view = finder.findRequiredView(source, R.id.school_select_tv, "field 'schoolSelectTv' and method 'onSchoolSelect'");
    target.schoolSelectTv = finder.castView(view, R.id.school_select_tv, "field 'schoolSelectTv'");
    // DebouncingOnClickListener drops further clicks until the main thread has processed the
    // current one, so a fast double tap calls onSchoolSelect only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSchoolSelect();
      }
    });
    view = finder.findRequiredView(source, R.id.college_select_sp, "field 'collegeSelectSp'");
    target.collegeSelectSp = finder.castView(view, R.id.college_select_sp, "field 'collegeSelectSp'");
    view = finder.findRequiredView(source, R.id.no_data_view_ll, "field 'noDataView'");
    target.noDataView = finder.castView(view, R.id.no_data_view_ll, "field 'noDataView'");
  }

  @Override
  public void unbind(T target) {
    target.teacherEvaDetailListRv = null;
    target.selectLl = null;
    target.schoolSelectTv = null;
    target.collegeSelectSp = null;
    target.noDataView = null;
  }
}
