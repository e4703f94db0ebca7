/*
 * Connects HomeFragment's annotated fields and its onClick handler to views in the inflated
 * layout. The constructor looks up each required view by id, casts it and stores it on the target.
 * For the three clickable icons it also keeps the view and attaches a listener that forwards to
 * target.onClick. unbind reverses all of this and may run only once.
 */
package com.braderex.app.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.PagerSlidingTabStrip;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  protected T target;

  /**
   * Kept so unbind can detach the click listener that the constructor attached to this view.
   */
  private View view2131691465;

  private View view2131691466;

  private View view2131690736;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field, if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.iv_home_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_home_search, "field 'ivSearch'", ImageView.class);
    view2131691465 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, then hands the view to the fragment's switch on id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_message, "field 'ivMessage' and method 'onClick'");
    target.ivMessage = Utils.castView(view, R.id.iv_home_message, "field 'ivMessage'", ImageView.class);
    view2131691466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_home_content, "field 'vpContent'", ViewPager.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.psts_tabs, "field 'mTabs'", PagerSlidingTabStrip.class);
    view = Utils.findRequiredView(source, R.id.shopcart, "field 'shopcart' and method 'onClick'");
    target.shopcart = Utils.castView(view, R.id.shopcart, "field 'shopcart'", ImageView.class);
    view2131690736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSearch = null;
    target.ivMessage = null;
    target.vpContent = null;
    target.mTabs = null;
    target.shopcart = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    view2131691465.setOnClickListener(null);
    view2131691465 = null;
    view2131691466.setOnClickListener(null);
    view2131691466 = null;
    view2131690736.setOnClickListener(null);
    view2131690736 = null;

    this.target = null;
  }
}
