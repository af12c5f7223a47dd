/*
 * Binds LoginActivity's five view fields to their layout ids and attaches three click handlers.
 * The commit button calls onClick, the school row calls getSchools, and the forgot-password text
 * calls forgetPassword. Each handler is a DebouncingOnClickListener, which drops rapid repeat
 * clicks. unbind nulls only the fields; the listeners stay attached to the views.
 */
package com.lansano.leader.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansano.leader.common.view.ClearEditText;

import leader.zidian.com.leaderandroid.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.usernameEt = finder.castView(finder.findRequiredView(source, R.id.username_et, "field 'usernameEt'"), R.id.username_et, "field 'usernameEt'");
    target.passwordEt = finder.castView(finder.findRequiredView(source, R.id.password_et, "field 'passwordEt'"), R.id.password_et, "field 'passwordEt'");
    View view;
    // One required lookup serves both the field and its click listener, so the description names
    // both and a missing view is reported for both uses.
    view = finder.findRequiredView(source, R.id.commit_bt, "field 'commitBt' and method 'onClick'");
    target.commitBt = finder.castView(view, R.id.commit_bt, "field 'commitBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvSchool = finder.castView(finder.findRequiredView(source, R.id.tv_school, "field 'tvSchool'"), R.id.tv_school, "field 'tvSchool'");
    view = finder.findRequiredView(source, R.id.ll_select_school, "field 'llSelectSchool' and method 'getSchools'");
    target.llSelectSchool = finder.castView(view, R.id.ll_select_school, "field 'llSelectSchool'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSchools();
      }
    });
    // tv_forget_password is looked up only to attach its listener. No field keeps it, which is why
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_forget_password, "method 'forgetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPassword();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.usernameEt = null;
    target.passwordEt = null;
    target.commitBt = null;
    target.tvSchool = null;
    target.llSelectSchool = null;
  }
}
