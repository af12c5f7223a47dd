/*
 * Binds ChangePasswordActivity's three password fields and their TextInputLayouts by id. It also
 * attaches click handlers so the confirm button calls onConfirmBtnClick and the cancel button
 * calls onCancelBtnClick. Each required view that is missing fails with the quoted name.
 */
package com.lansano.leader.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import leader.zidian.com.leaderandroid.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.oldPasswordEt = finder.castView((View) finder.findRequiredView(source, R.id.old_password_et, "field 'oldPasswordEt'"), R.id.old_password_et, "field 'oldPasswordEt'");
    target.oldTil = finder.castView((View) finder.findRequiredView(source, R.id.old_til, "field 'oldTil'"), R.id.old_til, "field 'oldTil'");
    target.newPasswordEt = finder.castView((View) finder.findRequiredView(source, R.id.new_password_et, "field 'newPasswordEt'"), R.id.new_password_et, "field 'newPasswordEt'");
    target.newTil = finder.castView((View) finder.findRequiredView(source, R.id.new_til, "field 'newTil'"), R.id.new_til, "field 'newTil'");
    target.confirmPasswordEt = finder.castView((View) finder.findRequiredView(source, R.id.confirm_password_et, "field 'confirmPasswordEt'"), R.id.confirm_password_et, "field 'confirmPasswordEt'");
    target.confirmTil = finder.castView((View) finder.findRequiredView(source, R.id.confirm_til, "field 'confirmTil'"), R.id.confirm_til, "field 'confirmTil'");
    // One local is reused for both buttons; their listeners are not kept in fields.
    View view;
    view = finder.findRequiredView(source, R.id.confirm_btn, "method 'onConfirmBtnClick'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap on confirm submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onConfirmBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_btn, "method 'onCancelBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onCancelBtnClick();
      }
    });
  }

  /**
   * Only the six fields are cleared; the click listeners set in bind stay on the button views.
   */
  @Override public void unbind(T target) {
    target.oldPasswordEt = null;
    target.oldTil = null;
    target.newPasswordEt = null;
    target.newTil = null;
    target.confirmPasswordEt = null;
    target.confirmTil = null;
  }
}
