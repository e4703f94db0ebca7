/*
 * Binds the SubmitMainBodyActivity layout's views to the activity's fields and sends clicks on
 * four of them to the activity's single onClick. The constructor looks up each required view in
 * the source view, casts it to the field's type and stores it on the target. For the four
 * clickable views it also keeps the view in a private field and attaches a
 * DebouncingOnClickListener that forwards to target.onClick. unbind undoes all of this and drops
 * the target, so it is valid only once after construction.
 */
package com.braderex.app.servicemall.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class SubmitMainBodyActivity_ViewBinding<T extends SubmitMainBodyActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind; a null value marks the bindings as cleared
   * and is the state unbind checks first.
   */
  protected T target;

  /**
   * This and the next three fields keep the clickable views only so unbind can remove their
   * listeners. Two of these views are also target fields, but two have no target field at all.
   */
  private View view2131364063;

  private View view2131362769;

  private View view2131364067;

  private View view2131362818;

  @UiThread
  public SubmitMainBodyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source view. The quoted text names
    // both the field and the onClick method so the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131364063 = view;
    // The listener is an anonymous class that captures target. It filters rapid repeat clicks
    // before calling doClick, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so the activity's one onClick must tell
        // the four clickable views apart by the view it receives.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. It throws if the view is
    // absent or is not a TextView, so a layout change surfaces when binding runs.
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_head_infor, "field 'tvHeadInfor' and method 'onClick'");
    target.tvHeadInfor = Utils.castView(view, R.id.tv_head_infor, "field 'tvHeadInfor'", TextView.class);
    view2131362769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContractName = Utils.findRequiredViewAsType(source, R.id.tv_contract_name, "field 'tvContractName'", TextView.class);
    target.tvContractType = Utils.findRequiredViewAsType(source, R.id.tv_contract_type, "field 'tvContractType'", TextView.class);
    target.tvContractPhone = Utils.findRequiredViewAsType(source, R.id.tv_contract_phone, "field 'tvContractPhone'", TextView.class);
    target.tvContractCompany = Utils.findRequiredViewAsType(source, R.id.tv_contract_company, "field 'tvContractCompany'", TextView.class);
    target.tvContractEmail = Utils.findRequiredViewAsType(source, R.id.tv_contract_email, "field 'tvContractEmail'", TextView.class);
    target.tvReceiveUsername = Utils.findRequiredViewAsType(source, R.id.tv_receive_username, "field 'tvReceiveUsername'", TextView.class);
    target.tvReceiveUsermoblie = Utils.findRequiredViewAsType(source, R.id.tv_receive_usermoblie, "field 'tvReceiveUsermoblie'", TextView.class);
    target.tvReceiveUseraddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_useraddress, "field 'tvReceiveUseraddress'", TextView.class);
    target.tvServiceNum = Utils.findRequiredViewAsType(source, R.id.tv_service_num, "field 'tvServiceNum'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivProductIcon = Utils.findRequiredViewAsType(source, R.id.iv_product_icon, "field 'ivProductIcon'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvOriginalCost = Utils.findRequiredViewAsType(source, R.id.tv_original_cost, "field 'tvOriginalCost'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvMainBody = Utils.findRequiredViewAsType(source, R.id.tv_main_body, "field 'tvMainBody'", TextView.class);
    target.llBodyInfo = Utils.findRequiredViewAsType(source, R.id.ll_parent_body_info, "field 'llBodyInfo'", LinearLayout.class);
    target.llAddressInfo = Utils.findRequiredViewAsType(source, R.id.ll_parent_address_infor, "field 'llAddressInfo'", LinearLayout.class);
    target.ll_tag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'll_tag'", LinearLayout.class);
    target.ll_giveaway = Utils.findRequiredViewAsType(source, R.id.ll_giveaway, "field 'll_giveaway'", LinearLayout.class);
    // This view gets only a click binding and no target field. The private field below is its only
    // reference, and unbind needs it to detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_parent_add_body, "method 'onClick'");
    view2131364067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_parent_add_address, "method 'onClick'");
    view2131362818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind, or a call after the target was cleared, fails here before any field
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvHeadTitle = null;
    target.tvHeadInfor = null;
    target.tvContractName = null;
    target.tvContractType = null;
    target.tvContractPhone = null;
    target.tvContractCompany = null;
    target.tvContractEmail = null;
    target.tvReceiveUsername = null;
    target.tvReceiveUsermoblie = null;
    target.tvReceiveUseraddress = null;
    target.tvServiceNum = null;
    target.tvStatus = null;
    target.ivProductIcon = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.tvOriginalCost = null;
    target.tvOrderNum = null;
    target.tvOrderid = null;
    target.tvOrderMoney = null;
    target.tvMainBody = null;
    target.llBodyInfo = null;
    target.llAddressInfo = null;
    target.ll_tag = null;
    target.ll_giveaway = null;

    // Removing the listeners breaks the link from the views back to the activity, which each
    // captured target holds. Each private view field is then nulled.
    view2131364063.setOnClickListener(null);
    view2131364063 = null;
    view2131362769.setOnClickListener(null);
    view2131362769 = null;
    view2131364067.setOnClickListener(null);
    view2131364067 = null;
    view2131362818.setOnClickListener(null);
    view2131362818 = null;

    // Clearing the target last is what makes any later unbind call throw.
    this.target = null;
  }
}
