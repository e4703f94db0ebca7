/*
 * Wires the views of ReleaseListDetailActivity's layout into the activity's fields and later
 * clears them. The constructor looks up each required view in the given root once. unbind nulls
 * the same fields and drops the target, so each instance binds once and can be unbound once. A
 * second call to unbind throws instead of clearing again.
 */
package com.braderex.app.demandcentre.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.braderex.app.R;
import com.braderex.app.view.RoundImageView;
import com.braderex.kdlibrary.View.NoScrollListView;

public class ReleaseListDetailActivity_ViewBinding<T extends ReleaseListDetailActivity> implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Must run on the UI thread with a source view that already contains every id below.
   * Utils.findRequiredViewAsType fails with an error naming the field if an id is missing or holds
   * another view type.
   */
  @UiThread
  public ReleaseListDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rivGraborderDetail = Utils.findRequiredViewAsType(source, R.id.riv_graborder_detail, "field 'rivGraborderDetail'", RoundImageView.class);
    target.tvNikename = Utils.findRequiredViewAsType(source, R.id.tv_nikename, "field 'tvNikename'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The field is a WebView even though its layout id is tv_content, so the view under that id in
    // the layout must be a WebView.
    target.wbContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'wbContent'", WebView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.ptrs_graborder_detail, "field 'pullToRefresh'", PullToRefreshScrollView.class);
    target.lvGraborderPic = Utils.findRequiredViewAsType(source, R.id.lv_graborder_pic, "field 'lvGraborderPic'", NoScrollListView.class);
    target.lvGraborderHot = Utils.findRequiredViewAsType(source, R.id.lv_graborder_hot, "field 'lvGraborderHot'", NoScrollListView.class);
    target.tvTextcontent = Utils.findRequiredViewAsType(source, R.id.tv_textcontent, "field 'tvTextcontent'", TextView.class);
    target.llPrivateLetter = Utils.findRequiredViewAsType(source, R.id.ll_private_letter, "field 'llPrivateLetter'", LinearLayout.class);
    target.llGraborderCollect = Utils.findRequiredViewAsType(source, R.id.ll_graborder_collect, "field 'llGraborderCollect'", LinearLayout.class);
    target.llGraborderPhone = Utils.findRequiredViewAsType(source, R.id.ll_graborder_phone, "field 'llGraborderPhone'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listdetail_one = Utils.findRequiredViewAsType(source, R.id.listdetail_one, "field 'listdetail_one'", LinearLayout.class);
    target.ll_three = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'll_three'", LinearLayout.class);
    target.tv_release = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tv_release'", TextView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.detailDemand = Utils.findRequiredViewAsType(source, R.id.detail_demand, "field 'detailDemand'", LinearLayout.class);
    // detailLine is fetched as a plain View, so any view type is accepted for this id.
    target.detailLine = Utils.findRequiredView(source, R.id.detail_line, "field 'detailLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so that the null check and the clearing below use one value.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rivGraborderDetail = null;
    target.tvNikename = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.wbContent = null;
    target.pullToRefresh = null;
    target.lvGraborderPic = null;
    target.lvGraborderHot = null;
    target.tvTextcontent = null;
    target.llPrivateLetter = null;
    target.llGraborderCollect = null;
    target.llGraborderPhone = null;
    target.tvTitle = null;
    target.listdetail_one = null;
    target.ll_three = null;
    target.tv_release = null;
    target.rl_title = null;
    target.detailDemand = null;
    target.detailLine = null;

    // Cleared last, so a second unbind hits the check above and throws.
    this.target = null;
  }
}
