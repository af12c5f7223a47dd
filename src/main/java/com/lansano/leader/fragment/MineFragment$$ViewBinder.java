/*
 * Wires a MineFragment's name and school text views to its fields. Clicks on the password, logout,
 * feedback and about rows all go to the fragment's single onClick, which tells them apart by view
 * id. Unbind clears only the two text fields, and the click listeners stay on their views.
 */
package com.lansano.leader.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import leader.zidian.com.leaderandroid.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class MineFragment$$ViewBinder<T extends com.lansano.leader.fragment.MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_school, "field 'tvSchool'");
    target.tvSchool = finder.castView(view, R.id.tv_school, "field 'tvSchool'");
    view = finder.findRequiredView(source, R.id.ll_password, "method 'onClick'");
    // DebouncingOnClickListener drops a click that follows another one too closely, so a fast
    // double tap cannot open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Calls the same target method as the password row; the clicked view's id decides the action.
    view = finder.findRequiredView(source, R.id.ll_logout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_feedback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_about, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvSchool = null;
  }
}
