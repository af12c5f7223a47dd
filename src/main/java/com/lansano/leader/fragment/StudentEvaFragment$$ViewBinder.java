/*
 * Wires the student evaluation fragment's layout views into its fields and hooks the school
 * selector's click to onSchoolSelect. bind looks each view up by id in source, casts it to the
 * field's declared type and stores it on target. unbind clears the same five fields so the
 * fragment keeps no references to views after its layout is gone.
 */
package com.lansano.leader.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import leader.zidian.com.leaderandroid.R;

public class StudentEvaFragment$$ViewBinder<T extends StudentEvaFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source, and the quoted text names the
        // field in that error.
        view = finder.findRequiredView(source, R.id.select_ll, "field 'selectLl'");
        target.selectLl = finder.castView(view, R.id.select_ll, "field 'selectLl'");
        view = finder.findRequiredView(source, R.id.school_select_tv, "field 'schoolSelectTv' and method 'onSchoolSelect'");
        target.schoolSelectTv = finder.castView(view, R.id.school_select_tv, "field 'schoolSelectTv'");
        // The debouncing listener drops a click that arrives right after another, so a quick
        // double tap calls onSchoolSelect once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSchoolSelect();
            }
        });
        view = finder.findRequiredView(source, R.id.college_select_sp, "field 'collegeSelectSp'");
        target.collegeSelectSp = finder.castView(view, R.id.college_select_sp, "field 'collegeSelectSp'");
        view = finder.findRequiredView(source, R.id.student_eva_rv, "field 'studentEvaRv'");
        target.studentEvaRv = finder.castView(view, R.id.student_eva_rv, "field 'studentEvaRv'");
        view = finder.findRequiredView(source, R.id.no_data_view_ll, "field 'noDataView'");
        target.noDataView = finder.castView(view, R.id.no_data_view_ll, "field 'noDataView'");
    }

    @Override
    public void unbind(T target) {
        target.selectLl = null;
        target.schoolSelectTv = null;
        target.collegeSelectSp = null;
        target.studentEvaRv = null;
        target.noDataView = null;
    }
}
