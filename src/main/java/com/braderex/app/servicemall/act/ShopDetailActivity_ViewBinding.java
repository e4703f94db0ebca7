/*
 * Connects a ShopDetailActivity to the views under a given root view. The constructor looks up
 * each layout id, casts the view to the widget type its field expects and stores it on the
 * activity. It also routes clicks from sixteen of those views to the activity's single
 * onViewClicked method. Those sixteen views are kept in this object's own fields as well, so
 * unbind can later detach their listeners. The constructor runs first; unbind then clears
 * everything it set, and a second unbind call fails because the target reference is already gone.
 */
package com.braderex.app.servicemall.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.braderex.app.R;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

/**
 * Generic over T so the same binding serves subclasses of ShopDetailActivity too. Every write goes
 * straight to a field on target, so those fields cannot be private to the activity.
 */
public class ShopDetailActivity_ViewBinding<T extends ShopDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes; unbind relies on it turning null to detect a
   * repeated call.
   */
  protected T target;

  /**
   * Each View field below holds one clickable view found in the constructor. It exists only so
   * unbind can remove the listener attached to it; the widget-typed reference to the same view
   * lives on the target.
   */
  private View shopDetailEvaluateSelectMoreTextView;

  private View shopDetailStorePhoneView;

  private View shopDetailStoreCollectView;

  private View shopDetailStoreEnterView;

  private View shopDetailTitleBackView;

  private View shopDetailTitleShopView;

  private View shopDetailTitleDetailsView;

  private View shopDetailTitleEvaluateView;

  private View shopDetailTitleShopcarView;

  private View shopDetailTitleShareView;

  private View shopDetailBottomCollectView;

  private View shopDetailBottomServerView;

  private View shopDetailBottomShopcarView;

  private View shopDetailBottomBuyView;

  private View shopDetailBottomAbnormalCollectView;

  private View shopDetailBottomAbnormalShopView;

  /**
   * Must run on the UI thread once the layout exists under source. A missing id, or a view of a
   * different widget type, makes the lookup throw partway through, leaving every field assigned
   * before the failure already set on the target.
   */
  @UiThread
  public ShopDetailActivity_ViewBinding(final T target, View source) {
    // Stored before any lookup. The parameter itself is final because each anonymous listener
    // below captures it.
    this.target = target;

    // Reused scratch reference: each clickable view is first found as a plain View, so the same
    // object can be cast for the target field, saved for unbind and given a listener.
    View view;
    // Display-only fields use findRequiredViewAsType, which finds and casts in one step. The
    // quoted text only shows up in the exception message when the lookup fails.
    target.mShopDetailBanner = Utils.findRequiredViewAsType(source, R.id.shop_detail_banner, "field 'mShopDetailBanner'", ConvenientBanner.class);
    // The RecyclerView fields are only found and cast here. No adapter or layout manager is set in
    // this class, so they show nothing until one is supplied elsewhere.
    target.mShopDetailRecyclerSpecification = Utils.findRequiredViewAsType(source, R.id.shop_detail_recycler_specification, "field 'mShopDetailRecyclerSpecification'", RecyclerView.class);
    target.mShopDetailRecyclerCombo = Utils.findRequiredViewAsType(source, R.id.shop_detail_recycler_combo, "field 'mShopDetailRecyclerCombo'", RecyclerView.class);
    target.mShopDetailRecyclerEvaluate = Utils.findRequiredViewAsType(source, R.id.shop_detail_recycler_evaluate, "field 'mShopDetailRecyclerEvaluate'", RecyclerView.class);
    target.mShopDetailRecyclerRecommend = Utils.findRequiredViewAsType(source, R.id.shop_detail_recycler_recommend, "field 'mShopDetailRecyclerRecommend'", RecyclerView.class);
    // Clickable views take the two-step find-then-cast path. The description names both the field
    // and the handler, so a failure message says which binding broke.
    view = Utils.findRequiredView(source, R.id.shop_detail_evaluate_select_more_text, "field 'mShopDetailEvaluateSelectMoreText' and method 'onViewClicked'");
    target.mShopDetailEvaluateSelectMoreText = Utils.castView(view, R.id.shop_detail_evaluate_select_more_text, "field 'mShopDetailEvaluateSelectMoreText'", TextView.class);
    shopDetailEvaluateSelectMoreTextView = view;
    // A DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap calls the handler once. The flag is shared by all such
    // listeners, so a tap on one bound view also blocks taps on the others until then.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view calls this same handler with the clicked view, so the activity has
        // to tell the sources apart itself.
        target.onViewClicked(clickedView);
      }
    });
    // The id ends in _linear while the field is a PercentRelativeLayout. The cast follows the
    // field type, so the element under that id must be a PercentRelativeLayout or binding throws.
    target.mShopDetailEvaluateSelectMoreRelative = Utils.findRequiredViewAsType(source, R.id.shop_detail_evaluate_select_more_linear, "field 'mShopDetailEvaluateSelectMoreRelative'", PercentRelativeLayout.class);
    target.mShopDetailEvaluateTotal = Utils.findRequiredViewAsType(source, R.id.shop_detail_evaluate_total, "field 'mShopDetailEvaluateTotal'", TextView.class);
    target.mShopDetailNotEvaluate = Utils.findRequiredViewAsType(source, R.id.shop_detail_not_evaluate, "field 'mShopDetailNotEvaluate'", TextView.class);
    target.mShopDetailTemplate = Utils.findRequiredViewAsType(source, R.id.shop_detail_template, "field 'mShopDetailTemplate'", TextView.class);
    target.mShopDetailSubtitle = Utils.findRequiredViewAsType(source, R.id.shop_detail_subtitle, "field 'mShopDetailSubtitle'", TextView.class);
    // Store block: picture, name and introduction are display fields, while the phone, collect and
    // enter controls that follow are clickable.
    target.mShopDetailStorePic = Utils.findRequiredViewAsType(source, R.id.shop_detail_store_pic, "field 'mShopDetailStorePic'", ImageView.class);
    target.mShopDetailStoreName = Utils.findRequiredViewAsType(source, R.id.shop_detail_store_name, "field 'mShopDetailStoreName'", TextView.class);
    target.mShopDetailStoreIntroduce = Utils.findRequiredViewAsType(source, R.id.shop_detail_store_introduce, "field 'mShopDetailStoreIntroduce'", TextView.class);
    // The store phone icon is bound as an ImageView yet still gets a listener, following the same
    // find, cast, save, listen sequence as the text above.
    view = Utils.findRequiredView(source, R.id.shop_detail_store_phone, "field 'mShopDetailStorePhone' and method 'onViewClicked'");
    target.mShopDetailStorePhone = Utils.castView(view, R.id.shop_detail_store_phone, "field 'mShopDetailStorePhone'", ImageView.class);
    shopDetailStorePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Store collect is a TextView, unlike the CheckBox collect controls in the bottom bars, so a
    // click on it changes no checked state by itself.
    view = Utils.findRequiredView(source, R.id.shop_detail_store_collect, "field 'mShopDetailStoreCollect' and method 'onViewClicked'");
    target.mShopDetailStoreCollect = Utils.castView(view, R.id.shop_detail_store_collect, "field 'mShopDetailStoreCollect'", TextView.class);
    shopDetailStoreCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_detail_store_enter, "field 'mShopDetailStoreEnter' and method 'onViewClicked'");
    target.mShopDetailStoreEnter = Utils.castView(view, R.id.shop_detail_store_enter, "field 'mShopDetailStoreEnter'", TextView.class);
    shopDetailStoreEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Title bar entries follow: back, shop, details, evaluate, shopcar and share, each wired to
    // the same handler.
    view = Utils.findRequiredView(source, R.id.shop_detail_title_back, "field 'shopDetailTitleBack' and method 'onViewClicked'");
    target.shopDetailTitleBack = Utils.castView(view, R.id.shop_detail_title_back, "field 'shopDetailTitleBack'", ImageView.class);
    shopDetailTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_detail_title_shop, "field 'shopDetailTitleShop' and method 'onViewClicked'");
    target.shopDetailTitleShop = Utils.castView(view, R.id.shop_detail_title_shop, "field 'shopDetailTitleShop'", TextView.class);
    shopDetailTitleShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_detail_title_details, "field 'shopDetailTitleDetails' and method 'onViewClicked'");
    target.shopDetailTitleDetails = Utils.castView(view, R.id.shop_detail_title_details, "field 'shopDetailTitleDetails'", TextView.class);
    shopDetailTitleDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_detail_title_evaluate, "field 'shopDetailTitleEvaluate' and method 'onViewClicked'");
    target.shopDetailTitleEvaluate = Utils.castView(view, R.id.shop_detail_title_evaluate, "field 'shopDetailTitleEvaluate'", TextView.class);
    shopDetailTitleEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_detail_title_shopcar, "field 'shopDetailTitleShopcar' and method 'onViewClicked'");
    target.shopDetailTitleShopcar = Utils.castView(view, R.id.shop_detail_title_shopcar, "field 'shopDetailTitleShopcar'", ImageView.class);
    shopDetailTitleShopcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_detail_title_share, "field 'shopDetailTitleShare' and method 'onViewClicked'");
    target.shopDetailTitleShare = Utils.castView(view, R.id.shop_detail_title_share, "field 'shopDetailTitleShare'", ImageView.class);
    shopDetailTitleShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The three title line images are only looked up, not made clickable. They have no saved View
    // field, and unbind just nulls them on the target.
    target.shopDetailTitleLine = Utils.findRequiredViewAsType(source, R.id.shop_detail_title_line, "field 'shopDetailTitleLine'", ImageView.class);
    target.shopDetailTitleLine1 = Utils.findRequiredViewAsType(source, R.id.shop_detail_title_line1, "field 'shopDetailTitleLine1'", ImageView.class);
    target.shopDetailTitleLine2 = Utils.findRequiredViewAsType(source, R.id.shop_detail_title_line2, "field 'shopDetailTitleLine2'", ImageView.class);
    // The bottom collect control is a CheckBox. On a click the box toggles its checked state
    // before the listener runs, so the handler sees the already flipped state.
    view = Utils.findRequiredView(source, R.id.shop_detail_bottom_collect, "field 'shopDetailBottomCollect' and method 'onViewClicked'");
    target.shopDetailBottomCollect = Utils.castView(view, R.id.shop_detail_bottom_collect, "field 'shopDetailBottomCollect'", CheckBox.class);
    shopDetailBottomCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Server, shopcar and buy follow the collect box, each saved and wired exactly like the
    // others, bringing the count of listener-carrying views to sixteen.
    view = Utils.findRequiredView(source, R.id.shop_detail_bottom_server, "field 'shopDetailBottomServer' and method 'onViewClicked'");
    target.shopDetailBottomServer = Utils.castView(view, R.id.shop_detail_bottom_server, "field 'shopDetailBottomServer'", TextView.class);
    shopDetailBottomServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_detail_bottom_shopcar, "field 'shopDetailBottomShopcar' and method 'onViewClicked'");
    target.shopDetailBottomShopcar = Utils.castView(view, R.id.shop_detail_bottom_shopcar, "field 'shopDetailBottomShopcar'", TextView.class);
    shopDetailBottomShopcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_detail_bottom_buy, "field 'shopDetailBottomBuy' and method 'onViewClicked'");
    target.shopDetailBottomBuy = Utils.castView(view, R.id.shop_detail_bottom_buy, "field 'shopDetailBottomBuy'", TextView.class);
    shopDetailBottomBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.shopDetailPriceName = Utils.findRequiredViewAsType(source, R.id.shop_detail_price_name, "field 'shopDetailPriceName'", TextView.class);
    target.shopDetailBasePrice = Utils.findRequiredViewAsType(source, R.id.shop_detail_basePrice, "field 'shopDetailBasePrice'", TextView.class);
    target.shopSkuMobileDetails = Utils.findRequiredViewAsType(source, R.id.shop_sku_mobile_details, "field 'shopSkuMobileDetails'", WebView.class);
    target.shopDetailScroll = Utils.findRequiredViewAsType(source, R.id.shop_detail_scroll, "field 'shopDetailScroll'", ScrollView.class);
    target.shopDetailTitle = Utils.findRequiredViewAsType(source, R.id.shop_detail_title, "field 'shopDetailTitle'", PercentLinearLayout.class);
    target.shopDetailEvaluateRelative = Utils.findRequiredViewAsType(source, R.id.shop_detail_evaluate_relative, "field 'shopDetailEvaluateRelative'", PercentRelativeLayout.class);
    target.shopDetailShopdetail = Utils.findRequiredViewAsType(source, R.id.shop_detail_shopdetail, "field 'shopDetailShopdetail'", PercentLinearLayout.class);
    // Both bottom bar containers are bound here, but this class sets no visibility. Each shows
    // whatever the layout declares until the activity changes it.
    target.shopDetailBottomNormalLinear = Utils.findRequiredViewAsType(source, R.id.shop_detail_bottom_normal_linear, "field 'shopDetailBottomNormalLinear'", PercentLinearLayout.class);
    target.shopDetailBottomAbnormalLinear = Utils.findRequiredViewAsType(source, R.id.shop_detail_bottom_abnormal_linear, "field 'shopDetailBottomAbnormalLinear'", PercentLinearLayout.class);
    // The abnormal bottom bar has its own collect CheckBox and shop entry. These are separate
    // views from the normal bar's, each with its own listener and saved View field.
    view = Utils.findRequiredView(source, R.id.shop_detail_bottom_abnormal_collect, "field 'shopDetailBottomAbnormalCollect' and method 'onViewClicked'");
    target.shopDetailBottomAbnormalCollect = Utils.castView(view, R.id.shop_detail_bottom_abnormal_collect, "field 'shopDetailBottomAbnormalCollect'", CheckBox.class);
    shopDetailBottomAbnormalCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_detail_bottom_abnormal_shop, "field 'shopDetailBottomAbnormalShop' and method 'onViewClicked'");
    target.shopDetailBottomAbnormalShop = Utils.castView(view, R.id.shop_detail_bottom_abnormal_shop, "field 'shopDetailBottomAbnormalShop'", TextView.class);
    shopDetailBottomAbnormalShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining lookups are display-only: text, check boxes and containers that take no
    // listener from this binding.
    target.shopDetailCoupon = Utils.findRequiredViewAsType(source, R.id.shop_detail_coupon, "field 'shopDetailCoupon'", TextView.class);
    target.shopDetailPromotion = Utils.findRequiredViewAsType(source, R.id.shop_detail_promotion, "field 'shopDetailPromotion'", TextView.class);
    target.shopDetailEvaluate = Utils.findRequiredViewAsType(source, R.id.shop_detail_evaluate, "field 'shopDetailEvaluate'", TextView.class);
    target.shopDetailMemberRelative = Utils.findRequiredViewAsType(source, R.id.shop_detail_member_relative, "field 'shopDetailMemberRelative'", PercentRelativeLayout.class);
    target.shopDetailRecommendText = Utils.findRequiredViewAsType(source, R.id.shop_detail_recommend_text, "field 'shopDetailRecommendText'", TextView.class);
    target.shopDetailCouponName = Utils.findRequiredViewAsType(source, R.id.shop_detail_coupon_name, "field 'shopDetailCouponName'", TextView.class);
    target.shopDetailCouponName1 = Utils.findRequiredViewAsType(source, R.id.shop_detail_coupon_name1, "field 'shopDetailCouponName1'", TextView.class);
    target.shopDetailPromotionSales = Utils.findRequiredViewAsType(source, R.id.shop_detail_promotion_sales, "field 'shopDetailPromotionSales'", TextView.class);
    target.shopDetailPromotionSales1 = Utils.findRequiredViewAsType(source, R.id.shop_detail_promotion_sales1, "field 'shopDetailPromotionSales1'", TextView.class);
    // These check boxes get no listener here, so touching them only toggles their own checked
    // state and does not reach onViewClicked.
    target.shopDetailActivityChec = Utils.findRequiredViewAsType(source, R.id.shop_detail_activity_chec, "field 'shopDetailActivityChec'", CheckBox.class);
    target.shopDetailActivityChec1 = Utils.findRequiredViewAsType(source, R.id.shop_detail_activity_chec1, "field 'shopDetailActivityChec1'", CheckBox.class);
    target.shopDetailCouponh = Utils.findRequiredViewAsType(source, R.id.shop_detail_couponh, "field 'shopDetailCouponh'", PercentLinearLayout.class);
    target.shopDetailCouponhCuxiao = Utils.findRequiredViewAsType(source, R.id.shop_detail_couponh_cuxiao, "field 'shopDetailCouponhCuxiao'", PercentLinearLayout.class);
    target.shopDetailCouponhActivity = Utils.findRequiredViewAsType(source, R.id.shop_detail_couponh_activity, "field 'shopDetailCouponhActivity'", PercentLinearLayout.class);
    target.shopDetailStoreRecyLinearlayout = Utils.findRequiredViewAsType(source, R.id.shop_detail_store_recy_linearlayout, "field 'shopDetailStoreRecyLinearlayout'", PercentLinearLayout.class);
    target.shopDetailVipAlert = Utils.findRequiredViewAsType(source, R.id.shop_detail_vip_alert, "field 'shopDetailVipAlert'", TextView.class);
    target.shopDetailRecyclerSpecificationRelative = Utils.findRequiredViewAsType(source, R.id.shop_detail_recycler_specification_relative, "field 'shopDetailRecyclerSpecificationRelative'", PercentRelativeLayout.class);
    // This field is a RecyclerView, while the similarly named one two lines down is a
    // PercentRelativeLayout. Each id must match its own declared type.
    target.shopDetailRecyclerShuxin = Utils.findRequiredViewAsType(source, R.id.shop_detail_recycler_shuxin, "field 'shopDetailRecyclerShuxin'", RecyclerView.class);
    target.shopDetailRecyclerSpecificationShuxin = Utils.findRequiredViewAsType(source, R.id.shop_detail_recycler_specification_shuxin, "field 'shopDetailRecyclerSpecificationShuxin'", PercentRelativeLayout.class);
  }

  /**
   * CallSuper: a subclass overriding unbind must call this, or the target's fields and the view
   * listeners stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target reference is the only guard against reuse. After a full unbind it is null, and
    // any further call throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's fields stops the activity from keeping these views reachable. Code
    // that reads them after unbind gets null.
    target.mShopDetailBanner = null;
    target.mShopDetailRecyclerSpecification = null;
    target.mShopDetailRecyclerCombo = null;
    target.mShopDetailRecyclerEvaluate = null;
    target.mShopDetailRecyclerRecommend = null;
    target.mShopDetailEvaluateSelectMoreText = null;
    target.mShopDetailEvaluateSelectMoreRelative = null;
    target.mShopDetailEvaluateTotal = null;
    target.mShopDetailNotEvaluate = null;
    target.mShopDetailTemplate = null;
    target.mShopDetailSubtitle = null;
    target.mShopDetailStorePic = null;
    target.mShopDetailStoreName = null;
    target.mShopDetailStoreIntroduce = null;
    target.mShopDetailStorePhone = null;
    target.mShopDetailStoreCollect = null;
    target.mShopDetailStoreEnter = null;
    target.shopDetailTitleBack = null;
    target.shopDetailTitleShop = null;
    target.shopDetailTitleDetails = null;
    target.shopDetailTitleEvaluate = null;
    target.shopDetailTitleShopcar = null;
    target.shopDetailTitleShare = null;
    target.shopDetailTitleLine = null;
    target.shopDetailTitleLine1 = null;
    target.shopDetailTitleLine2 = null;
    target.shopDetailBottomCollect = null;
    target.shopDetailBottomServer = null;
    target.shopDetailBottomShopcar = null;
    target.shopDetailBottomBuy = null;
    target.shopDetailPriceName = null;
    target.shopDetailBasePrice = null;
    target.shopSkuMobileDetails = null;
    target.shopDetailScroll = null;
    target.shopDetailTitle = null;
    target.shopDetailEvaluateRelative = null;
    target.shopDetailShopdetail = null;
    target.shopDetailBottomNormalLinear = null;
    target.shopDetailBottomAbnormalLinear = null;
    target.shopDetailBottomAbnormalCollect = null;
    target.shopDetailBottomAbnormalShop = null;
    target.shopDetailCoupon = null;
    target.shopDetailPromotion = null;
    target.shopDetailEvaluate = null;
    target.shopDetailMemberRelative = null;
    target.shopDetailRecommendText = null;
    target.shopDetailCouponName = null;
    target.shopDetailCouponName1 = null;
    target.shopDetailPromotionSales = null;
    target.shopDetailPromotionSales1 = null;
    target.shopDetailActivityChec = null;
    target.shopDetailActivityChec1 = null;
    target.shopDetailCouponh = null;
    target.shopDetailCouponhCuxiao = null;
    target.shopDetailCouponhActivity = null;
    target.shopDetailStoreRecyLinearlayout = null;
    target.shopDetailVipAlert = null;
    target.shopDetailRecyclerSpecificationRelative = null;
    target.shopDetailRecyclerShuxin = null;
    target.shopDetailRecyclerSpecificationShuxin = null;

    // Listeners are removed before the saved references are dropped. Each anonymous listener holds
    // the target, so without this the views would keep the activity reachable and could still call
    // onViewClicked after unbind.
    shopDetailEvaluateSelectMoreTextView.setOnClickListener(null);
    shopDetailEvaluateSelectMoreTextView = null;
    shopDetailStorePhoneView.setOnClickListener(null);
    shopDetailStorePhoneView = null;
    shopDetailStoreCollectView.setOnClickListener(null);
    shopDetailStoreCollectView = null;
    shopDetailStoreEnterView.setOnClickListener(null);
    shopDetailStoreEnterView = null;
    shopDetailTitleBackView.setOnClickListener(null);
    shopDetailTitleBackView = null;
    shopDetailTitleShopView.setOnClickListener(null);
    shopDetailTitleShopView = null;
    shopDetailTitleDetailsView.setOnClickListener(null);
    shopDetailTitleDetailsView = null;
    shopDetailTitleEvaluateView.setOnClickListener(null);
    shopDetailTitleEvaluateView = null;
    shopDetailTitleShopcarView.setOnClickListener(null);
    shopDetailTitleShopcarView = null;
    shopDetailTitleShareView.setOnClickListener(null);
    shopDetailTitleShareView = null;
    shopDetailBottomCollectView.setOnClickListener(null);
    shopDetailBottomCollectView = null;
    shopDetailBottomServerView.setOnClickListener(null);
    shopDetailBottomServerView = null;
    shopDetailBottomShopcarView.setOnClickListener(null);
    shopDetailBottomShopcarView = null;
    shopDetailBottomBuyView.setOnClickListener(null);
    shopDetailBottomBuyView = null;
    shopDetailBottomAbnormalCollectView.setOnClickListener(null);
    shopDetailBottomAbnormalCollectView = null;
    shopDetailBottomAbnormalShopView.setOnClickListener(null);
    shopDetailBottomAbnormalShopView = null;

    // Nulled only after all cleanup has run, which is what makes a second call hit the check at
    // the top.
    this.target = null;
  }
}
