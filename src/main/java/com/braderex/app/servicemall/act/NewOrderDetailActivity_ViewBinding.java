/*
 * Binds NewOrderDetailActivity's view fields and click handlers to views found inside a source
 * view, and clears them again in unbind. The constructor looks up each id with
 * findRequiredViewAsType, which throws if a view is missing or has the wrong type. Clicks on
 * tv_look_body and tv_look_service go through DebouncingOnClickListener to target.onClick. Those
 * two clickable views are kept so that unbind can remove their listeners.
 */
package com.braderex.app.servicemall.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.app.act.custom.PullToRefreshLayout;
import com.braderex.kdlibrary.View.NoScrollListView;

public class NewOrderDetailActivity_ViewBinding<T extends NewOrderDetailActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind, which is what makes a second unbind call throw.
   */
  protected T target;

  /**
   * Held only so that unbind can detach the listener; the target's tvLookBody field is cleared
   * separately.
   */
  private View lookBodyView;

  private View lookServiceView;

  @UiThread
  public NewOrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.llShopPrice = Utils.findRequiredViewAsType(source, R.id.ll_shop_price, "field 'llShopPrice'", RelativeLayout.class);
    target.getShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'getShopPrice'", TextView.class);
    target.tvTruePriceName = Utils.findRequiredViewAsType(source, R.id.tv_true_price_name, "field 'tvTruePriceName'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", NoScrollListView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvMemberCoupon = Utils.findRequiredViewAsType(source, R.id.tv_member_coupon, "field 'tvMemberCoupon'", TextView.class);
    target.tvActionCoupon = Utils.findRequiredViewAsType(source, R.id.tv_action_coupon, "field 'tvActionCoupon'", TextView.class);
    target.tvTruePrice = Utils.findRequiredViewAsType(source, R.id.tv_true_price, "field 'tvTruePrice'", TextView.class);
    target.lvContract = Utils.findRequiredViewAsType(source, R.id.lv_contract, "field 'lvContract'", NoScrollListView.class);
    target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_complete_time, "field 'tvPayCompleteTime'", TextView.class);
    target.tvFirstChar = Utils.findRequiredViewAsType(source, R.id.tv_first_char, "field 'tvFirstChar'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.llOrderNum = Utils.findRequiredViewAsType(source, R.id.ll_order_num, "field 'llOrderNum'", LinearLayout.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.llLook = Utils.findRequiredViewAsType(source, R.id.ll_look, "field 'llLook'", LinearLayout.class);
    // tv_look_body is both a field and a click source, so it is found once as a plain View, cast
    // for the field, and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_look_body, "field 'tvLookBody' and method 'onClick'");
    target.tvLookBody = Utils.castView(view, R.id.tv_look_body, "field 'tvLookBody'", TextView.class);
    lookBodyView = view;
    // Both listeners call the same onClick, which tells the two views apart by id; the debouncing
    // wrapper filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_look_service has no field, so it is looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.tv_look_service, "method 'onClick'");
    lookServiceView = view;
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
    // Rejects a second unbind, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshView = null;
    target.llShopPrice = null;
    target.getShopPrice = null;
    target.tvTruePriceName = null;
    target.mListView = null;
    target.tvCoupon = null;
    target.tvMemberCoupon = null;
    target.tvActionCoupon = null;
    target.tvTruePrice = null;
    target.lvContract = null;
    target.tvOrderid = null;
    target.tvCreateTime = null;
    target.tvPayType = null;
    target.tvPayCompleteTime = null;
    target.tvFirstChar = null;
    target.tvSource = null;
    target.tvStatus = null;
    target.ivMore = null;
    target.llCoupon = null;
    target.llOrderNum = null;
    target.llGoods = null;
    target.llLook = null;
    target.tvLookBody = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    lookBodyView.setOnClickListener(null);
    lookBodyView = null;
    lookServiceView.setOnClickListener(null);
    lookServiceView = null;

    this.target = null;
  }
}
