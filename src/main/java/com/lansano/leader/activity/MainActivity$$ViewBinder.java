/*
 * Wires MainActivity's drawerLayout, navView and mainMenuRv fields to the drawer_layout, nav_view
 * and main_menu_rv views in the source when bind runs. Every lookup is required, so a missing id
 * stops binding with an error naming the field. unbind nulls all three fields, leaving the
 * activity without references to those views.
 */
package com.lansano.leader.activity;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import leader.zidian.com.leaderandroid.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.drawerLayout = finder.castView(finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'"), R.id.drawer_layout, "field 'drawerLayout'");
    target.navView = finder.castView(finder.findRequiredView(source, R.id.nav_view, "field 'navView'"), R.id.nav_view, "field 'navView'");
    target.mainMenuRv = finder.castView(finder.findRequiredView(source, R.id.main_menu_rv, "field 'mainMenuRv'"), R.id.main_menu_rv, "field 'mainMenuRv'");
  }

  @Override
  public void unbind(T target) {
    target.drawerLayout = null;
    target.navView = null;
    target.mainMenuRv = null;
  }
}
