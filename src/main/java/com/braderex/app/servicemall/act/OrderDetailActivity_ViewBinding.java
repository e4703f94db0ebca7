/*
 * Looks up OrderDetailActivity's 22 views by id and stores them in its fields: order number and
 * times, the status-step texts, icons and lines, payment, contact and subject details, and the
 * item list. Nothing is bound for clicks, so unbind only nulls these fields and then the target. A
 * missing id or a view of the wrong class throws in the constructor, and the quoted description
 * names the field.
 */
package com.braderex.app.servicemall.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.braderex.app.R;
import com.braderex.app.act.custom.MyListView;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread, because it reads the view tree passed as source.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvPaySuccess = Utils.findRequiredViewAsType(source, R.id.tv_pay_success, "field 'tvPaySuccess'", TextView.class);
    target.tvPayCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_complete_time, "field 'tvPayCompleteTime'", TextView.class);
    target.ivPaySuccess = Utils.findRequiredViewAsType(source, R.id.iv_pay_success, "field 'ivPaySuccess'", ImageView.class);
    // Asking for View.class accepts any view class here, so only a missing id can fail this
    // lookup; the same holds for vOngoing.
    target.vPaySuccess = Utils.findRequiredViewAsType(source, R.id.v_pay_success, "field 'vPaySuccess'", View.class);
    target.tvOngoing = Utils.findRequiredViewAsType(source, R.id.tv_ongoing, "field 'tvOngoing'", TextView.class);
    target.ivOngoing = Utils.findRequiredViewAsType(source, R.id.iv_ongoing, "field 'ivOngoing'", ImageView.class);
    target.vOngoing = Utils.findRequiredViewAsType(source, R.id.v_ongoing, "field 'vOngoing'", View.class);
    // llOngoing must be a LinearLayout; an id held by any other container class throws.
    target.llOngoing = Utils.findRequiredViewAsType(source, R.id.ll_ongoing, "field 'llOngoing'", LinearLayout.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.ivComplete = Utils.findRequiredViewAsType(source, R.id.iv_complete, "field 'ivComplete'", ImageView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvContractPreview = Utils.findRequiredViewAsType(source, R.id.tv_contract_preview, "field 'tvContractPreview'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvSubjectCategory = Utils.findRequiredViewAsType(source, R.id.tv_subject_category, "field 'tvSubjectCategory'", TextView.class);
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tvSubjectName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    // The view at mlv_order_detail must be the app's MyListView or a subclass, or castView throws.
    target.mlvOrderDetail = Utils.findRequiredViewAsType(source, R.id.mlv_order_detail, "field 'mlvOrderDetail'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderid = null;
    target.tvCreateTime = null;
    target.tvPaySuccess = null;
    target.tvPayCompleteTime = null;
    target.ivPaySuccess = null;
    target.vPaySuccess = null;
    target.tvOngoing = null;
    target.ivOngoing = null;
    target.vOngoing = null;
    target.llOngoing = null;
    target.tvComplete = null;
    target.ivComplete = null;
    target.tvPayType = null;
    target.tvPrice = null;
    target.tvContractPreview = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvSubjectCategory = null;
    target.tvSubjectName = null;
    target.tvAddress = null;
    target.tvEmail = null;
    target.mlvOrderDetail = null;


    // Nulled last, so the check above rejects any further unbind.
    this.target = null;
  }
}
