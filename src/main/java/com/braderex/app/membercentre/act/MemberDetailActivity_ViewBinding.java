/*
 * Connects the member detail activity to its layout. The constructor looks up each view in source
 * and stores it in the matching field of target. For four clickable views it also installs a
 * debouncing click listener that forwards to target.onViewClicked with the clicked view. unbind
 * reverses this: it nulls every view field, removes the four listeners and clears target, so each
 * binding can be unbound once. Both methods run on the UI thread, and the constructor needs source
 * to already hold every id bound here.
 */
package com.braderex.app.membercentre.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.braderex.app.R;
import com.braderex.kdlibrary.View.HorizontalListView;

/**
 * The type parameter lets any subclass of MemberDetailActivity be bound through the same fields.
 */
public class MemberDetailActivity_ViewBinding<T extends MemberDetailActivity> implements Unbinder {
  /**
   * Becomes null after unbind, which is how unbind detects a second call.
   */
  protected T target;

  /**
   * Each of the four View fields keeps one clickable view only so unbind can detach its listener;
   * they are set in the constructor and nulled in unbind.
   */
  private View view2131690619;

  private View view2131691240;

  private View view2131691239;

  private View view2131691238;

  @UiThread
  public MemberDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // An untyped holder reused for each clickable view, so the same reference can be cast into its
    // field and also kept for unbind.
    View view;
    // findRequiredViewAsType throws, naming the description string, if the id is missing or the
    // view has another type, so the layout must contain every id bound here.
    target.cbMemberDetail = Utils.findRequiredViewAsType(source, R.id.cb_member_detail, "field 'cbMemberDetail'", ConvenientBanner.class);
    target.tvMemberTitle = Utils.findRequiredViewAsType(source, R.id.tv_member_title, "field 'tvMemberTitle'", TextView.class);
    target.tvSecondTitle = Utils.findRequiredViewAsType(source, R.id.tv_second_title, "field 'tvSecondTitle'", TextView.class);
    target.tvPriceTag = Utils.findRequiredViewAsType(source, R.id.tv_price_tag, "field 'tvPriceTag'", TextView.class);
    target.tvMemberDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_price, "field 'tvMemberDetailPrice'", TextView.class);
    target.tvOriginalCost = Utils.findRequiredViewAsType(source, R.id.tv_original_cost, "field 'tvOriginalCost'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvCouponTag1 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_tag1, "field 'tvCouponTag1'", TextView.class);
    target.tvCouponTag2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_tag2, "field 'tvCouponTag2'", TextView.class);
    target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tv_promotion, "field 'tvPromotion'", TextView.class);
    target.tvPromotionTag1 = Utils.findRequiredViewAsType(source, R.id.tv_promotion_tag1, "field 'tvPromotionTag1'", TextView.class);
    target.tvPromotionTag2 = Utils.findRequiredViewAsType(source, R.id.tv_promotion_tag2, "field 'tvPromotionTag2'", TextView.class);
    target.hlvMemberMore = Utils.findRequiredViewAsType(source, R.id.hlv_member_more, "field 'hlvMemberMore'", HorizontalListView.class);
    target.wbProduct = Utils.findRequiredViewAsType(source, R.id.wb_product, "field 'wbProduct'", WebView.class);
    // For clickable views the lookup and the cast are split, because the plain View is also needed
    // for the listener and for unbind; the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.rb_member_protocol, "field 'rbMemberProtocol' and method 'onViewClicked'");
    target.rbMemberProtocol = Utils.castView(view, R.id.rb_member_protocol, "field 'rbMemberProtocol'", RadioButton.class);
    view2131691238 = view;
    // The debouncing listener suppresses rapid repeat clicks. All four listeners call the same
    // onViewClicked, so the activity must tell them apart from the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_protocol, "field 'tvMemberProtocol' and method 'onViewClicked'");
    target.tvMemberProtocol = Utils.castView(view, R.id.tv_member_protocol, "field 'tvMemberProtocol'", TextView.class);
    view2131691239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online, "field 'tvOnline' and method 'onViewClicked'");
    target.tvOnline = Utils.castView(view, R.id.tv_online, "field 'tvOnline'", TextView.class);
    view2131691240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This price view gets no listener, so only four views are kept for unbind.
    target.tvBuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_buy_price, "field 'tvBuyPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onViewClicked'");
    target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
    view2131690619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because target was set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding on to the views after unbind.
    target.cbMemberDetail = null;
    target.tvMemberTitle = null;
    target.tvSecondTitle = null;
    target.tvPriceTag = null;
    target.tvMemberDetailPrice = null;
    target.tvOriginalCost = null;
    target.tvCoupon = null;
    target.tvCouponTag1 = null;
    target.tvCouponTag2 = null;
    target.tvPromotion = null;
    target.tvPromotionTag1 = null;
    target.tvPromotionTag2 = null;
    target.hlvMemberMore = null;
    target.wbProduct = null;
    target.rbMemberProtocol = null;
    target.tvMemberProtocol = null;
    target.tvOnline = null;
    target.tvBuyPrice = null;
    target.tvBuyNow = null;

    // The listeners capture target, so clearing them and the stored views drops the references
    // this binding keeps to the activity.
    view2131691238.setOnClickListener(null);
    view2131691238 = null;
    view2131691239.setOnClickListener(null);
    view2131691239 = null;
    view2131691240.setOnClickListener(null);
    view2131691240 = null;
    view2131690619.setOnClickListener(null);
    view2131690619 = null;

    this.target = null;
  }
}
