/*
 * Looks up NewOrderListActivity's empty-state views, its login button, its tab strip and its pager
 * by id, and stores them in its fields. There are no click bindings, so the activity wires its own
 * listeners, and unbind only nulls the seven fields and the stored target.
 */
package com.braderex.app.servicemall.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.PagerSlidingTabStrip;

/**
 * Binds the views and click handlers of NewOrderListActivity onto the target, and clears them again in unbind.
 */
public class NewOrderListActivity_ViewBinding<T extends NewOrderListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NewOrderListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
    target.myreleaseLogin = Utils.findRequiredViewAsType(source, R.id.myrelease_login, "field 'myreleaseLogin'", Button.class);
    target.noLogin = Utils.findRequiredViewAsType(source, R.id.no_login, "field 'noLogin'", LinearLayout.class);
    // The tab strip must be the kdlibrary PagerSlidingTabStrip class or a subclass, or this lookup
    // throws.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PagerSlidingTabStrip.class);
    // The pager is found under vp_content and must be a support-library ViewPager or a subclass.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mViewPager'", ViewPager.class);
    target.myReleaseData = Utils.findRequiredViewAsType(source, R.id.my_release_data, "field 'myReleaseData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivNull = null;
    target.tvNoContent = null;
    target.myreleaseLogin = null;
    target.noLogin = null;
    target.tab = null;
    target.mViewPager = null;
    target.myReleaseData = null;

    this.target = null;
  }
}
