/*
 * Looks up CollectionActivity's five views by id and stores them in its fields. The back and edit
 * views also get debounced listeners that pass each tap to onClick. Those two views are kept in
 * private fields so that unbind can detach their listeners after it nulls the activity's fields.
 */
package com.braderex.app.servicemall.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.app.servicemall.view.CustomViewPager;
import com.braderex.kdlibrary.View.PagerSlidingTabStrip;

/**
 * Binds the views and click handlers of CollectionActivity onto the target, and clears them again in unbind.
 */
public class CollectionActivity_ViewBinding<T extends CollectionActivity> implements Unbinder {
  protected T target;

  /**
   * Same object as target.ivBack, kept here so that unbind can still detach its listener after the
   * field is nulled.
   */
  private View ivBackView;

  private View tvEditView;

  @UiThread
  public CollectionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view is not an
    // ImageView. The quoted description names the field and the method in either error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A debounced listener ignores any later click on a debounced view until the main thread has
    // run its posted re-enable, so back and edit cannot both fire in one pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", CustomViewPager.class);
    // The view must be the kdlibrary PagerSlidingTabStrip class or a subclass, or this lookup
    // throws.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PagerSlidingTabStrip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tv_title = null;
    target.tvEdit = null;
    target.mViewPager = null;
    target.tab = null;

    // Removing the listeners stops a late tap from calling onClick on an activity whose bindings
    // are cleared.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;

    this.target = null;
  }
}
