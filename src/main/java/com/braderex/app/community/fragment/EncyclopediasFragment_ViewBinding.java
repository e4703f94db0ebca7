/*
 * Binds the fragment's list and notify text view from a layout root and releases them again. The
 * constructor looks up each view by id and fails if one is missing or of another type. unbind
 * nulls both fields and drops the target, so a second unbind throws IllegalStateException.
 */
package com.braderex.app.community.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;

public class EncyclopediasFragment_ViewBinding<T extends EncyclopediasFragment> implements Unbinder {
  protected T target;

  @UiThread
  public EncyclopediasFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.lvEncyclopediasContent = Utils.findRequiredViewAsType(source, R.id.lv_encyclopedias_content, "field 'lvEncyclopediasContent'", PullToRefreshListView.class);
    target.itemInfoNotifyTv = Utils.findRequiredViewAsType(source, R.id.item_info_notify_tv, "field 'itemInfoNotifyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvEncyclopediasContent = null;
    target.itemInfoNotifyTv = null;
  }
}
