/*
 * Binds MemberListActivity's first tab label, four other labels and the list pager. Only tvFirst
 * is clickable, and its clicks go to the no-argument onViewClicked(). unbind nulls the six fields,
 * detaches that single listener and then clears the target, so it can be called only once.
 */
package com.braderex.app.membercentre.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;

/**
 * Binds one MemberListActivity on the UI thread.
 */
public class MemberListActivity_ViewBinding<T extends MemberListActivity> implements Unbinder {
  protected T target;

  /**
   * The first label is kept here so its listener can still be removed after the activity's field
   * is nulled.
   */
  private View viewTvFirst;

  @UiThread
  public MemberListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws IllegalStateException if tv_first is missing or is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_first, "field 'tvFirst' and method 'onViewClicked'");
    target.tvFirst = Utils.castView(view, R.id.tv_first, "field 'tvFirst'", TextView.class);
    viewTvFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not forwarded, because onViewClicked takes no parameters. Repeat
        // clicks in quick succession are dropped.
        target.onViewClicked();
      }
    });
    // The other labels and the pager get no listeners here, so any click or page handling for them
    // must be set up elsewhere.
    target.tvPreference = Utils.findRequiredViewAsType(source, R.id.tv_preference, "field 'tvPreference'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.tvPrivilege = Utils.findRequiredViewAsType(source, R.id.tv_privilege, "field 'tvPrivilege'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.vpList = Utils.findRequiredViewAsType(source, R.id.vp_list, "field 'vpList'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFirst = null;
    target.tvPreference = null;
    target.tvIdentity = null;
    target.tvPrivilege = null;
    target.tvDiscount = null;
    target.vpList = null;

    // Detaching the listener releases the anonymous instance that captures the activity.
    viewTvFirst.setOnClickListener(null);
    viewTvFirst = null;

    this.target = null;
  }
}
