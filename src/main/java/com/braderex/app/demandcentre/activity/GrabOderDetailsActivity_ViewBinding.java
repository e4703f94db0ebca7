/*
 * Wires the views of the grab-order details screen into the fields of a GrabOderDetailsActivity
 * and releases them again. The constructor looks up each view in source by resource id and stores
 * it on the target. For tv_graborder, tv_letter and tv_grab it also attaches a click listener that
 * forwards to the target's onViewClicked. Those three views are also kept in private fields so
 * unbind can detach their listeners after clearing the target's fields, and unbind works only
 * once.
 */
package com.braderex.app.demandcentre.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.braderex.app.R;
import com.braderex.app.view.RoundImageView;
import com.braderex.kdlibrary.View.NoScrollListView;

public class GrabOderDetailsActivity_ViewBinding<T extends GrabOderDetailsActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings have already been
   * released.
   */
  protected T target;

  /**
   * Private copies of the clickable views, needed because unbind clears the target's own fields
   * before it removes the listeners.
   */
  private View tvGrabOrderView;
  private View tvLetterView;
  private View tvGrabView;


  @UiThread
  public GrabOderDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class; the quoted text names the field in that error message.
    target.rivGraborderDetail = Utils.findRequiredViewAsType(source, R.id.riv_graborder_detail, "field 'rivGraborderDetail'", RoundImageView.class);
    target.tvNikename = Utils.findRequiredViewAsType(source, R.id.tv_nikename, "field 'tvNikename'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The WebView for wbContent comes from the id tv_content.
    target.wbContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'wbContent'", WebView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.ptrs_graborder_detail, "field 'pullToRefresh'", PullToRefreshScrollView.class);
    target.lvGraborderPic = Utils.findRequiredViewAsType(source, R.id.lv_graborder_pic, "field 'lvGraborderPic'", NoScrollListView.class);
    target.lvGraborderHot = Utils.findRequiredViewAsType(source, R.id.lv_graborder_hot, "field 'lvGraborderHot'", ListView.class);
    target.llNoEnter = Utils.findRequiredViewAsType(source, R.id.ll_no_enter, "field 'llNoEnter'", LinearLayout.class);
    target.llYesEnter = Utils.findRequiredViewAsType(source, R.id.ll_yes_enter, "field 'llYesEnter'", LinearLayout.class);
    target.llPrivateLetter = Utils.findRequiredViewAsType(source, R.id.ll_private_letter, "field 'llPrivateLetter'", LinearLayout.class);
    target.llGraborderCollect = Utils.findRequiredViewAsType(source, R.id.ll_graborder_collect, "field 'llGraborderCollect'", LinearLayout.class);
    target.llGraborderPhone = Utils.findRequiredViewAsType(source, R.id.ll_graborder_phone, "field 'llGraborderPhone'", LinearLayout.class);
    target.llHasEnter = Utils.findRequiredViewAsType(source, R.id.ll_has_enter, "field 'llHasEnter'", LinearLayout.class);
    target.rlBottomGraborder = Utils.findRequiredViewAsType(source, R.id.rl_bottom_graborder, "field 'rlBottomGraborder'", RelativeLayout.class);
    View view;
    // Clickable views are found and cast in two steps because the uncast view is also saved for
    // unbind and given the listener; the description names the method too, since a missing view
    // would break both.
    view = Utils.findRequiredView(source, R.id.tv_graborder, "field 'tvGrabOrder' and method 'onViewClicked'");
    target.tvGrabOrder = Utils.castView(view, R.id.tv_graborder, "field 'tvGrabOrder'", TextView.class);
    tvGrabOrderView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after a
    // handled click, so a quick double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons share onViewClicked, so the activity must tell them apart by the view
        // it receives, such as by its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTextcontent = Utils.findRequiredViewAsType(source, R.id.tv_textcontent, "field 'tvTextcontent'", TextView.class);
    target.noHotDemand = Utils.findRequiredViewAsType(source, R.id.no_hotdemand, "field 'noHotDemand'", LinearLayout.class);
    target.detailDemandTitle = Utils.findRequiredViewAsType(source, R.id.detail_demand_title, "field 'detailDemandTitle'", RelativeLayout.class);
    // detailLine needs no cast, so it is stored as a plain View.
    target.detailLine = Utils.findRequiredView(source, R.id.detail_line, "field 'detailLine'");
    view = Utils.findRequiredView(source, R.id.tv_letter, "field 'tvLetter' and method 'onViewClicked'");
    target.tvLetter = Utils.castView(view, R.id.tv_letter, "field 'tvLetter'", TextView.class);
    tvLetterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_grab, "field 'tvGrab' and method 'onViewClicked'");
    target.tvGrab = Utils.castView(view, R.id.tv_grab, "field 'tvGrab'", TextView.class);
    tvGrabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Calling unbind a second time throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the activity drop its references to the view hierarchy.
    target.rivGraborderDetail = null;
    target.tvNikename = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.wbContent = null;
    target.pullToRefresh = null;
    target.lvGraborderPic = null;
    target.lvGraborderHot = null;
    target.llNoEnter = null;
    target.llYesEnter = null;
    target.llPrivateLetter = null;
    target.llGraborderCollect = null;
    target.llGraborderPhone = null;
    target.llHasEnter = null;
    target.rlBottomGraborder = null;
    target.tvGrabOrder = null;
    target.tvTitle = null;
    target.tvTextcontent = null;
    target.noHotDemand = null;
    target.detailDemandTitle = null;
    target.detailLine = null;
    target.tvLetter = null;
    target.tvGrab = null;

    // Listeners are removed through the saved views, since the target fields were set to null
    // above.
    tvGrabOrderView.setOnClickListener(null);
    tvGrabOrderView = null;
    tvLetterView.setOnClickListener(null);
    tvLetterView = null;
    tvGrabView.setOnClickListener(null);
    tvGrabView = null;

    // Nulling target last is what the guard at the start of unbind checks on a repeated call.
    this.target = null;
  }
}
