/*
 * Connects an InfoTwoFragment to the views under one root view and later removes that link. The
 * constructor looks up eight views by id and stores each in a field of the target. Three of them
 * (search, send, message) get a debounced listener that forwards to target.onClick. Those three
 * are also kept here so their listeners can be removed later. unbind runs at most once, after
 * construction, on the UI thread; it clears the target's fields and the listeners so the views no
 * longer hold the fragment.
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

/**
 * Written by hand in the form ButterKnife generates (no generated copy in the tree): wires
 * InfoTwoFragment's annotated fields and click handler to the views of one root view.
 */
public class InfoTwoFragment_ViewBinding<T extends InfoTwoFragment> implements Unbinder {
  protected T target;

  private View viewIvHomeSearch;

  private View viewIvSend;

  private View viewIvHomeMessage;

  @UiThread
  public InfoTwoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and castView throws if the view is
    // not an ImageView; the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_home_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_home_search, "field 'ivSearch'", ImageView.class);
    viewIvHomeSearch = view;
    // Every handler calls the same target.onClick with the clicked view, so one method serves all
    // three buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send, "field 'ivSend' and method 'onClick'");
    target.ivSend = Utils.castView(view, R.id.iv_send, "field 'ivSend'", ImageView.class);
    viewIvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_message, "field 'ivMessage' and method 'onClick'");
    target.ivMessage = Utils.castView(view, R.id.iv_home_message, "field 'ivMessage'", ImageView.class);
    viewIvHomeMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_home_content, "field 'vpContent'", ViewPager.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.psts_tabs, "field 'mTabs'", PagerSlidingTabStrip.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.titleMem = Utils.findRequiredViewAsType(source, R.id.title_mem, "field 'titleMem'", PercentRelativeLayout.class);
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSearch = null;
    target.ivSend = null;
    target.ivMessage = null;
    target.vpContent = null;
    target.mTabs = null;
    target.viewLine = null;
    target.titleMem = null;
    target.viewLine1 = null;

    viewIvHomeSearch.setOnClickListener(null);
    viewIvHomeSearch = null;
    viewIvSend.setOnClickListener(null);
    viewIvSend = null;
    viewIvHomeMessage.setOnClickListener(null);
    viewIvHomeMessage = null;

    this.target = null;
  }
}
