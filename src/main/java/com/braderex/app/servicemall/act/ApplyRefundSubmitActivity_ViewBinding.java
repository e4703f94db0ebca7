/*
 * Binds ApplyRefundSubmitActivity's annotated fields to views found under the given root view and
 * routes the back and submit clicks to the activity's onClick. The constructor looks up each view
 * by id, and ButterKnife's Utils throws if a required view is missing or has the wrong type. It
 * keeps the two clickable views so that unbind can clear their listeners. unbind nulls every bound
 * field and listener and can run only once.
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
import com.braderex.app.demandcentre.view.ContainNoEmojiEditText;
import com.braderex.kdlibrary.View.NoScrollListView;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class ApplyRefundSubmitActivity_ViewBinding<T extends ApplyRefundSubmitActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  private View tvHeadInforView;

  @UiThread
  public ApplyRefundSubmitActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession after one it has just
    // handled, then forwards the click to the activity's single onClick, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_head_infor, "field 'tvHeadInfor' and method 'onClick'");
    target.tvHeadInfor = Utils.castView(view, R.id.tv_head_infor, "field 'tvHeadInfor'", TextView.class);
    tvHeadInforView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", PercentRelativeLayout.class);
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.tvSumRefund = Utils.findRequiredViewAsType(source, R.id.tv_sum_refund, "field 'tvSumRefund'", TextView.class);
    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'tvSerialNumber'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvPayCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_complete_time, "field 'tvPayCompleteTime'", TextView.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'etDescription'", ContainNoEmojiEditText.class);
    target.refund_listview = Utils.findRequiredViewAsType(source, R.id.refund_listview, "field 'refund_listview'", NoScrollListView.class);
    target.tvCharNum = Utils.findRequiredViewAsType(source, R.id.tv_char_num, "field 'tvCharNum'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvHeadTitle = null;
    target.tvHeadInfor = null;
    target.llTitle = null;
    target.titleLine = null;
    target.tvSumRefund = null;
    target.tvSerialNumber = null;
    target.tvOrderNumber = null;
    target.tvPayCompleteTime = null;
    target.etDescription = null;
    target.refund_listview = null;
    target.tvCharNum = null;

    // Listeners are removed from the kept views so they no longer hold the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvHeadInforView.setOnClickListener(null);
    tvHeadInforView = null;

    this.target = null;
  }
}
