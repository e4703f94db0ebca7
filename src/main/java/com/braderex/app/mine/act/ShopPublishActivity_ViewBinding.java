/*
 * Binds a ShopPublishActivity's widgets to its fields and click handler, and later undoes that
 * binding. The constructor looks up each required view in the source tree, casts it to the field's
 * type and stores it on the target. Eight rows and buttons also get a debouncing click listener
 * that forwards to target.onClick, and each of those views is kept in a field here so unbind can
 * detach its listener. unbind clears every target field, removes those listeners and drops the
 * target, so it can run only once. Build it on the UI thread after the layout exists, and call
 * unbind once when the views are no longer needed.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.NoScrollGridView;

public class ShopPublishActivity_ViewBinding<T extends ShopPublishActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind. When it is null, the bindings have already been
   * cleared.
   */
  protected T target;

  /**
   * This field and the seven view fields after it each keep one clickable view, so unbind can
   * remove its listener. The names are used as they stand.
   */
  private View view2131691216;

  private View view2131691222;

  private View view2131691231;

  private View view2131690731;

  private View view2131690732;

  private View view2131691236;

  private View view2131691239;

  private View view2131691219;

  @UiThread
  public ShopPublishActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shop_publish_type_rl, "field 'shopPublishTypeRl' and method 'onClick'");
    target.shopPublishTypeRl = Utils.castView(view, R.id.shop_publish_type_rl, "field 'shopPublishTypeRl'", RelativeLayout.class);
    view2131691216 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // re-enabled on the main thread. A quick double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same target.onClick, so the activity must tell the views
        // apart by the id of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_publish_price_rl, "field 'shopPublishPriceRl' and method 'onClick'");
    target.shopPublishPriceRl = Utils.castView(view, R.id.shop_publish_price_rl, "field 'shopPublishPriceRl'", RelativeLayout.class);
    view2131691222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_publish_trademark_type_rl, "field 'shopPublishTrademarkTypeRl' and method 'onClick'");
    target.shopPublishTrademarkTypeRl = Utils.castView(view, R.id.shop_publish_trademark_type_rl, "field 'shopPublishTrademarkTypeRl'", RelativeLayout.class);
    view2131691231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.preview_btn, "field 'previewBtn' and method 'onClick'");
    target.previewBtn = Utils.castView(view, R.id.preview_btn, "field 'previewBtn'", TextView.class);
    view2131690731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    view2131690732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_publish_patent_rl, "field 'shopPublishPatentRl' and method 'onClick'");
    target.shopPublishPatentRl = Utils.castView(view, R.id.shop_publish_patent_rl, "field 'shopPublishPatentRl'", RelativeLayout.class);
    view2131691236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only looked up, not made clickable, so no field keeps them here. unbind only
    // nulls them on the target.
    target.tvPatentTime = Utils.findRequiredViewAsType(source, R.id.patent_time, "field 'tvPatentTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_publish_patent_rl2, "field 'shopPublishPatentRl2' and method 'onClick'");
    target.shopPublishPatentRl2 = Utils.castView(view, R.id.shop_publish_patent_rl2, "field 'shopPublishPatentRl2'", RelativeLayout.class);
    view2131691239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShopPublishType = Utils.findRequiredViewAsType(source, R.id.tv_shop_publish_type, "field 'tvShopPublishType'", TextView.class);
    target.tvShopPublishIndustry = Utils.findRequiredViewAsType(source, R.id.tv_shop_publish_industry, "field 'tvShopPublishIndustry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_publish_industry_rl, "field 'shopPublishIndustryRl' and method 'onClick'");
    target.shopPublishIndustryRl = Utils.castView(view, R.id.shop_publish_industry_rl, "field 'shopPublishIndustryRl'", RelativeLayout.class);
    view2131691219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShopPublishPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_publish_price, "field 'tvShopPublishPrice'", TextView.class);
    target.etShopPublishName = Utils.findRequiredViewAsType(source, R.id.et_shop_publish_name, "field 'etShopPublishName'", EditText.class);
    target.etShopPublishKeyword = Utils.findRequiredViewAsType(source, R.id.et_shop_publish_keyword, "field 'etShopPublishKeyword'", EditText.class);
    target.shopDescEt = Utils.findRequiredViewAsType(source, R.id.shop_desc_et, "field 'shopDescEt'", EditText.class);
    target.tvCombination = Utils.findRequiredViewAsType(source, R.id.tv_combination, "field 'tvCombination'", TextView.class);
    // The grid is cast to NoScrollGridView, so the layout element under this id must be that class
    // or a subclass.
    target.shopPublishGv = Utils.findRequiredViewAsType(source, R.id.shop_publish_gv, "field 'shopPublishGv'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopPublishTypeRl = null;
    target.shopPublishPriceRl = null;
    target.shopPublishTrademarkTypeRl = null;
    target.previewBtn = null;
    target.confirmBtn = null;
    target.shopPublishPatentRl = null;
    target.tvPatentTime = null;
    target.shopPublishPatentRl2 = null;
    target.tvShopPublishType = null;
    target.tvShopPublishIndustry = null;
    target.shopPublishIndustryRl = null;
    target.tvShopPublishPrice = null;
    target.etShopPublishName = null;
    target.etShopPublishKeyword = null;
    target.shopDescEt = null;
    target.tvCombination = null;
    target.shopPublishGv = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable after unbind.
    view2131691216.setOnClickListener(null);
    view2131691216 = null;
    view2131691222.setOnClickListener(null);
    view2131691222 = null;
    view2131691231.setOnClickListener(null);
    view2131691231 = null;
    view2131690731.setOnClickListener(null);
    view2131690731 = null;
    view2131690732.setOnClickListener(null);
    view2131690732 = null;
    view2131691236.setOnClickListener(null);
    view2131691236 = null;
    view2131691239.setOnClickListener(null);
    view2131691239 = null;
    view2131691219.setOnClickListener(null);
    view2131691219 = null;

    this.target = null;
  }
}
