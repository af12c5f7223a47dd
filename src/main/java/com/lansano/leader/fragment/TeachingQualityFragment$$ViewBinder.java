/*
 * Binds the teaching quality fragment's tab strip and pager from its layout into colleagueEvaTl
 * and colleagueEvaVp; unbind nulls both fields.
 */
package com.lansano.leader.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import leader.zidian.com.leaderandroid.R;

public class TeachingQualityFragment$$ViewBinder<T extends TeachingQualityFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required lookup throws if its id is missing from source, and the message names the
        // field.
        view = finder.findRequiredView(source, R.id.tl_custom_service, "field 'colleagueEvaTl'");
        target.colleagueEvaTl = finder.castView(view, R.id.tl_custom_service, "field 'colleagueEvaTl'");
        view = finder.findRequiredView(source, R.id.vp_custom_service, "field 'colleagueEvaVp'");
        target.colleagueEvaVp = finder.castView(view, R.id.vp_custom_service, "field 'colleagueEvaVp'");
    }

    @Override
    public void unbind(T target) {
        target.colleagueEvaTl = null;
        target.colleagueEvaVp = null;
    }
}
