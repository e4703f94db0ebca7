/*
 * Wires the trademark service detail screen: the constructor looks up each required child of the
 * root view by id, casts it and stores it into the target activity's fields, then attaches click
 * handlers to six views that all forward to the activity's single onClick. The clickable views are
 * also kept in this binding's own fields so that unbind, which must run once after the
 * constructor, can clear the activity's fields and detach every listener.
 */
package com.braderex.app.map.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.NoScrollGridView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class TrademarkServicesDetailActivity_ViewBinding<T extends TrademarkServicesDetailActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Keeps the see-more button; this and the five fields below hold every view given a click
   * listener, so unbind can remove those listeners later.
   */
  private View view2131691266;

  private View view2131692100;

  private View view2131692101;

  private View view2131692102;

  private View view2131692103;

  private View view2131690736;

  @UiThread
  public TrademarkServicesDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws, quoting the given description, if the id is absent
    // from source or the view is not of the requested class, so a layout change surfaces here
    // rather than as a later null field.
    target.gvCommodity = Utils.findRequiredViewAsType(source, R.id.ngv_trademark_services, "field 'gvCommodity'", NoScrollGridView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_trademark_services_detail, "field 'mScrollView'", ScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_commodity_info_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_commodity_info_content, "field 'tvContent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_commodity_info_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_commodity_info_count, "field 'tvCount'", TextView.class);
    target.goodImagesBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner_goods, "field 'goodImagesBanner'", ImageView.class);
    target.wvIntroduce = Utils.findRequiredViewAsType(source, R.id.wv_trademark_detail_introduce, "field 'wvIntroduce'", WebView.class);
    target.llTradeMarkSortBlock = Utils.findRequiredViewAsType(source, R.id.ll_trademark_sort_block, "field 'llTradeMarkSortBlock'", LinearLayout.class);
    target.lvComment = Utils.findRequiredViewAsType(source, R.id.nlv_expert_comment, "field 'lvComment'", ListView.class);
    // Looked up once as a plain View so the same instance can be cast into btMore, remembered for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.bt_expert_comment_see_more, "field 'btMore' and method 'onClick'");
    target.btMore = Utils.castView(view, R.id.bt_expert_comment_see_more, "field 'btMore'", Button.class);
    view2131691266 = view;
    // All six listeners call the same target.onClick, so the activity must tell them apart by the
    // clicked view's id; DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNoCommentData = Utils.findRequiredViewAsType(source, R.id.tv_comment_nodata, "field 'tvNoCommentData'", TextView.class);
    target.llCommentBlock = Utils.findRequiredViewAsType(source, R.id.ll_comment_block, "field 'llCommentBlock'", PercentLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_map_detail_bottom_customer_star, "field 'tvCollect' and method 'onClick'");
    target.tvCollect = Utils.castView(view, R.id.tv_map_detail_bottom_customer_star, "field 'tvCollect'", TextView.class);
    view2131692100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The customer service, add-to-cart, buy-now and cart views have no activity field; only their
    // listeners are bound and kept here.
    view = Utils.findRequiredView(source, R.id.tv_map_detail_bottom_customer_service, "method 'onClick'");
    view2131692101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_map_detail_bottom_add_cart, "method 'onClick'");
    view2131692102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_map_detail_bottom_buy_now, "method 'onClick'");
    view2131692103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopcart, "method 'onClick'");
    view2131690736 = view;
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
    // A null target means unbind already ran, and the exception stops a double release.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity drop its references to the view tree.
    target.gvCommodity = null;
    target.mScrollView = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.goodImagesBanner = null;
    target.wvIntroduce = null;
    target.llTradeMarkSortBlock = null;
    target.lvComment = null;
    target.btMore = null;
    target.tvNoCommentData = null;
    target.llCommentBlock = null;
    target.tvCollect = null;

    // Each anonymous listener holds the target, so the listeners are removed to keep the activity
    // from staying reachable through the views.
    view2131691266.setOnClickListener(null);
    view2131691266 = null;
    view2131692100.setOnClickListener(null);
    view2131692100 = null;
    view2131692101.setOnClickListener(null);
    view2131692101 = null;
    view2131692102.setOnClickListener(null);
    view2131692102 = null;
    view2131692103.setOnClickListener(null);
    view2131692103 = null;
    view2131690736.setOnClickListener(null);
    view2131690736 = null;

    this.target = null;
  }
}
