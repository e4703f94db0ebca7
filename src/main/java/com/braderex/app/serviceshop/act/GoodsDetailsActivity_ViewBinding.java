/*
 * Connects a GoodsDetailsActivity's layout to the activity by filling its view fields by resource
 * id. It wires thirteen views to forward clicks to the activity, then reverses both steps in
 * unbind. Views that are only clicked, such as confirm_btn, shopcart or phone, get a listener but
 * no activity field. Views that are both fields and click sources are looked up once and then
 * cast. Every clickable view is also held in a private field here so unbind can remove its
 * listener, and unbind must follow the constructor once, since a second call throws after target
 * is cleared.
 */
package com.braderex.app.serviceshop.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.app.view.SquareImageView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class GoodsDetailsActivity_ViewBinding<T extends GoodsDetailsActivity> implements Unbinder {
  /**
   * The activity receiving the bindings. It is null after unbind, and unbind uses that to reject a
   * repeated call.
   */
  protected T target;

  /**
   * One holder per clicked id, including the five ids with no activity field. Without these fields
   * unbind could not reach those views to clear their listeners.
   */
  private View ivSearchBackView;

  private View ivSearchMessageView;

  private View ivSearchShareView;

  private View tvMapDetailBottomAddCartView;

  private View tvCollectView;

  private View tvShopCollectView;

  private View tvExpertCollectView;

  private View confirmBtnView;

  private View tvMapDetailBottomBuyNowView;

  private View shopcartView;

  private View tvMapDetailBottomCustomerServiceView;

  private View tvExpertOnlineView;

  private View phoneView;

  @UiThread
  public GoodsDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one call. A missing id or a view of another class
    // makes it throw, with the field named in the message.
    target.sl_goods_details = Utils.findRequiredViewAsType(source, R.id.sl_goods_details, "field 'sl_goods_details'", ScrollView.class);
    target.goodsDetailsGv = Utils.findRequiredViewAsType(source, R.id.goods_details_gv, "field 'goodsDetailsGv'", GridView.class);
    // Looked up as a plain View first because the same view is both stored in the field and given
    // a listener. The cast happens on the next line.
    view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'ivSearchBack' and method 'onClick'");
    target.ivSearchBack = Utils.castView(view, R.id.iv_search_back, "field 'ivSearchBack'", ImageView.class);
    ivSearchBackView = view;
    // Every listener passes the clicked view to the one onClick(View) method, so the activity must
    // switch on the view's id to tell the thirteen sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivSearch is filled from the id iv_search_right and gets no listener here, so clicks on it
    // are not routed to the activity.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search_right, "field 'ivSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_search_message, "field 'ivSearchMessage' and method 'onClick'");
    target.ivSearchMessage = Utils.castView(view, R.id.iv_search_message, "field 'ivSearchMessage'", ImageView.class);
    ivSearchMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_share, "field 'ivSearchShare' and method 'onClick'");
    target.ivSearchShare = Utils.castView(view, R.id.iv_search_share, "field 'ivSearchShare'", ImageView.class);
    ivSearchShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInfoTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_titlebar_title, "field 'tvInfoTitlebarTitle'", TextView.class);
    target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvInfoTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_map_detail_bottom_add_cart, "field 'tvMapDetailBottomAddCart' and method 'onClick'");
    target.tvMapDetailBottomAddCart = Utils.castView(view, R.id.tv_map_detail_bottom_add_cart, "field 'tvMapDetailBottomAddCart'", TextView.class);
    tvMapDetailBottomAddCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This run of product detail fields, including the key/value pairs one to six and the price
    // pair, is display-only: each is bound and cast with no listener attached.
    target.include1Pic = Utils.findRequiredViewAsType(source, R.id.include1_pic, "field 'include1Pic'", SquareImageView.class);
    target.propertyRightName = Utils.findRequiredViewAsType(source, R.id.property_right_name, "field 'propertyRightName'", TextView.class);
    target.goodsCreditGrade = Utils.findRequiredViewAsType(source, R.id.goods_credit_grade, "field 'goodsCreditGrade'", TextView.class);
    target.creditGradePic = Utils.findRequiredViewAsType(source, R.id.credit_grade_pic, "field 'creditGradePic'", TextView.class);
    target.goodsMemberGrade = Utils.findRequiredViewAsType(source, R.id.goods_member_grade, "field 'goodsMemberGrade'", TextView.class);
    target.memberGradePic = Utils.findRequiredViewAsType(source, R.id.member_grade_pic, "field 'memberGradePic'", SquareImageView.class);
    target.goodsDetailsDesc = Utils.findRequiredViewAsType(source, R.id.goods_details_desc, "field 'goodsDetailsDesc'", TextView.class);
    target.goodsDetailsPic2 = Utils.findRequiredViewAsType(source, R.id.goods_details_pic2, "field 'goodsDetailsPic2'", SquareImageView.class);
    target.include1Name = Utils.findRequiredViewAsType(source, R.id.include1_name, "field 'include1Name'", TextView.class);
    target.goodsDetailsInclude1Key1 = Utils.findRequiredViewAsType(source, R.id.goods_details_include1_key1, "field 'goodsDetailsInclude1Key1'", TextView.class);
    target.goodsDetailsInclude1Value1 = Utils.findRequiredViewAsType(source, R.id.goods_details_include1_value1, "field 'goodsDetailsInclude1Value1'", TextView.class);
    target.goodsDetailsInclude1Key2 = Utils.findRequiredViewAsType(source, R.id.goods_details_include1_key2, "field 'goodsDetailsInclude1Key2'", TextView.class);
    target.goodsDetailsInclude1Value2 = Utils.findRequiredViewAsType(source, R.id.goods_details_include1_value2, "field 'goodsDetailsInclude1Value2'", TextView.class);
    target.goodsDetailsInclude1Key3 = Utils.findRequiredViewAsType(source, R.id.goods_details_include1_key3, "field 'goodsDetailsInclude1Key3'", TextView.class);
    target.goodsDetailsInclude1Value3 = Utils.findRequiredViewAsType(source, R.id.goods_details_include1_value3, "field 'goodsDetailsInclude1Value3'", TextView.class);
    target.goodsDetailsInclude1Key4 = Utils.findRequiredViewAsType(source, R.id.goods_details_include1_key4, "field 'goodsDetailsInclude1Key4'", TextView.class);
    target.goodsDetailsInclude1Value4 = Utils.findRequiredViewAsType(source, R.id.goods_details_include1_value4, "field 'goodsDetailsInclude1Value4'", TextView.class);
    target.goodsDetailsInclude1KeyPrice = Utils.findRequiredViewAsType(source, R.id.goods_details_include1_key_price, "field 'goodsDetailsInclude1KeyPrice'", TextView.class);
    target.goodsDetailsInclude1ValuePrice = Utils.findRequiredViewAsType(source, R.id.goods_details_include1_value_price, "field 'goodsDetailsInclude1ValuePrice'", TextView.class);
    target.goodsDetailsInclude1Key5 = Utils.findRequiredViewAsType(source, R.id.goods_details_include1_key5, "field 'goodsDetailsInclude1Key5'", TextView.class);
    target.goodsDetailsInclude1Value5 = Utils.findRequiredViewAsType(source, R.id.goods_details_include1_value5, "field 'goodsDetailsInclude1Value5'", TextView.class);
    target.goodsDetailsInclude1Key6 = Utils.findRequiredViewAsType(source, R.id.goods_details_include1_key6, "field 'goodsDetailsInclude1Key6'", TextView.class);
    target.goodsDetailsInclude1Value6 = Utils.findRequiredViewAsType(source, R.id.goods_details_include1_value6, "field 'goodsDetailsInclude1Value6'", TextView.class);
    // The field name does not match the id: tvCollect comes from
    // tv_map_detail_bottom_customer_star. Renaming that id in the layout requires changing this
    // lookup, not the field.
    view = Utils.findRequiredView(source, R.id.tv_map_detail_bottom_customer_star, "field 'tvCollect' and method 'onClick'");
    target.tvCollect = Utils.castView(view, R.id.tv_map_detail_bottom_customer_star, "field 'tvCollect'", TextView.class);
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvShopCollect is likewise read from the id preview_btn, so the field name gives no hint of
    // which view it holds.
    view = Utils.findRequiredView(source, R.id.preview_btn, "field 'tvShopCollect' and method 'onClick'");
    target.tvShopCollect = Utils.castView(view, R.id.preview_btn, "field 'tvShopCollect'", TextView.class);
    tvShopCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These containers are cast to the percent-layout class. A layout that used a different
    // container class would make the cast throw here.
    target.include1Ll = Utils.findRequiredViewAsType(source, R.id.include1_ll, "field 'include1Ll'", PercentLinearLayout.class);
    target.include1Ll2 = Utils.findRequiredViewAsType(source, R.id.include1_ll2, "field 'include1Ll2'", PercentLinearLayout.class);
    target.llExpertDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_expert_detail_bottom, "field 'llExpertDetailBottom'", PercentLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_expert_collect, "field 'tvExpertCollect' and method 'onClick'");
    target.tvExpertCollect = Utils.castView(view, R.id.tv_expert_collect, "field 'tvExpertCollect'", TextView.class);
    tvExpertCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pllPersonIcons = Utils.findRequiredViewAsType(source, R.id.pll_person_icons, "field 'pllPersonIcons'", LinearLayout.class);
    // The description names only the method, because this id has no activity field. The view is
    // kept solely so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onClick'");
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_map_detail_bottom_buy_now, "method 'onClick'");
    tvMapDetailBottomBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopcart, "method 'onClick'");
    shopcartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_map_detail_bottom_customer_service, "method 'onClick'");
    tvMapDetailBottomCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id drives two handlers in one debounced click. onClick(View) runs first and then the
    // no-argument onClick(), so reordering the calls changes the sequence the activity sees.
    view = Utils.findRequiredView(source, R.id.tv_expert_online, "method 'onClick' and method 'onClick'");
    tvExpertOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "method 'onClick'");
    phoneView = view;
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
    // Rejects a second unbind, because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the activity's fields are nulled in this block. The ids bound solely for clicks have no
    // field, so they appear only in the listener cleanup below.
    target.sl_goods_details = null;
    target.goodsDetailsGv = null;
    target.ivSearchBack = null;
    target.ivSearch = null;
    target.ivSearchMessage = null;
    target.ivSearchShare = null;
    target.tvInfoTitlebarTitle = null;
    target.tvInfoTitle = null;
    target.tvMapDetailBottomAddCart = null;
    target.include1Pic = null;
    target.propertyRightName = null;
    target.goodsCreditGrade = null;
    target.creditGradePic = null;
    target.goodsMemberGrade = null;
    target.memberGradePic = null;
    target.goodsDetailsDesc = null;
    target.goodsDetailsPic2 = null;
    target.include1Name = null;
    target.goodsDetailsInclude1Key1 = null;
    target.goodsDetailsInclude1Value1 = null;
    target.goodsDetailsInclude1Key2 = null;
    target.goodsDetailsInclude1Value2 = null;
    target.goodsDetailsInclude1Key3 = null;
    target.goodsDetailsInclude1Value3 = null;
    target.goodsDetailsInclude1Key4 = null;
    target.goodsDetailsInclude1Value4 = null;
    target.goodsDetailsInclude1KeyPrice = null;
    target.goodsDetailsInclude1ValuePrice = null;
    target.goodsDetailsInclude1Key5 = null;
    target.goodsDetailsInclude1Value5 = null;
    target.goodsDetailsInclude1Key6 = null;
    target.goodsDetailsInclude1Value6 = null;
    target.tvCollect = null;
    target.tvShopCollect = null;
    target.include1Ll = null;
    target.include1Ll2 = null;
    target.llExpertDetailBottom = null;
    target.tvExpertCollect = null;
    target.pllPersonIcons = null;

    // Clears all thirteen listeners, including those on confirm, buy now, shopcart, customer
    // service, expert online and phone. Each listener captures target, so leaving one would keep
    // the activity reachable from its view.
    ivSearchBackView.setOnClickListener(null);
    ivSearchBackView = null;
    ivSearchMessageView.setOnClickListener(null);
    ivSearchMessageView = null;
    ivSearchShareView.setOnClickListener(null);
    ivSearchShareView = null;
    tvMapDetailBottomAddCartView.setOnClickListener(null);
    tvMapDetailBottomAddCartView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    tvShopCollectView.setOnClickListener(null);
    tvShopCollectView = null;
    tvExpertCollectView.setOnClickListener(null);
    tvExpertCollectView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    tvMapDetailBottomBuyNowView.setOnClickListener(null);
    tvMapDetailBottomBuyNowView = null;
    shopcartView.setOnClickListener(null);
    shopcartView = null;
    tvMapDetailBottomCustomerServiceView.setOnClickListener(null);
    tvMapDetailBottomCustomerServiceView = null;
    tvExpertOnlineView.setOnClickListener(null);
    tvExpertOnlineView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;

    // Set last so that any later unbind stops at the guard above.
    this.target = null;
  }
}
