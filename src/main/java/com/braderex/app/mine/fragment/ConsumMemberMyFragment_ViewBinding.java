/*
 * Binds six views of ConsumMemberMyFragment by id from a source view and sets them to null on
 * unbind, so the fragment holds no view references afterwards.
 */
package com.braderex.app.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.NoScrollListView;

public class ConsumMemberMyFragment_ViewBinding<T extends ConsumMemberMyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ConsumMemberMyFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has the wrong type. Construction
    // therefore stops at the first missing view, and the fields after it stay unset.
    target.ivOrange = Utils.findRequiredViewAsType(source, R.id.iv_cmember_my_orange, "field 'ivOrange'", ImageView.class);
    target.ivIpv1 = Utils.findRequiredViewAsType(source, R.id.iv_cmember_my_ipv1, "field 'ivIpv1'", ImageView.class);
    target.ivIpv2 = Utils.findRequiredViewAsType(source, R.id.iv_cmember_my_ipv2, "field 'ivIpv2'", ImageView.class);
    target.tvMyEquity = Utils.findRequiredViewAsType(source, R.id.tv_cmember_my_equity, "field 'tvMyEquity'", TextView.class);
    target.lvMy = Utils.findRequiredViewAsType(source, R.id.lv_cmember_my, "field 'lvMy'", NoScrollListView.class);
    target.svCmemberMy = Utils.findRequiredViewAsType(source, R.id.sv_cmember_my, "field 'svCmemberMy'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivOrange = null;
    target.ivIpv1 = null;
    target.ivIpv2 = null;
    target.tvMyEquity = null;
    target.lvMy = null;
    target.svCmemberMy = null;

    // Clearing target last is what lets the null check above guard against repeated unbinds.
    this.target = null;
  }
}
