/*
 * Binds the views of a MemTwoFragment layout to the fragment's fields, and routes taps on the
 * search and message icons to the fragment's onClick. The constructor looks up each view in the
 * source tree, casts it and assigns it. It also keeps the two clickable views in view2131691465
 * and view2131691466 so that unbind can later detach their listeners. unbind clears every field
 * and the target, and a second call throws.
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
import com.zhy.android.percent.support.PercentRelativeLayout;

public class MemTwoFragment_ViewBinding<T extends MemTwoFragment> implements Unbinder {
  protected T target;

  private View view2131691465;

  private View view2131691466;

  @UiThread
  public MemTwoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source and puts the quoted description in
    // the message, so a layout without this icon fails at bind time instead of later.
    view = Utils.findRequiredView(source, R.id.iv_home_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_home_search, "field 'ivSearch'", ImageView.class);
    view2131691465 = view;
    // The debouncing wrapper filters rapid repeat taps before they reach target.onClick. That
    // method gets the tapped view, so it can tell the two icons apart by id.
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
    target.titleMem = Utils.findRequiredViewAsType(source, R.id.title_mem, "field 'titleMem'", PercentRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSearch = null;
    target.ivMessage = null;
    target.vpContent = null;
    target.mTabs = null;
    target.titleMem = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // fragment through the anonymous listeners.
    view2131691465.setOnClickListener(null);
    view2131691465 = null;
    view2131691466.setOnClickListener(null);
    view2131691466 = null;

    this.target = null;
  }
}
