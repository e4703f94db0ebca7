/*
 * Connects GoodsHomeActivity's view fields to the views in a layout and routes five of them to its
 * onClick. The constructor looks up each id in source, casts the view to the field's type and
 * stores it in the target. Where the activity handles clicks, it attaches a debouncing listener
 * and keeps that view so unbind can later detach the listener. unbind nulls every field and
 * listener and then the target, so it may run only once; a second call throws.
 */
package com.braderex.app.serviceshop.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.PagerSlidingTabStrip;
import com.braderex.app.view.SquareImageView;

public class GoodsHomeActivity_ViewBinding<T extends GoodsHomeActivity> implements Unbinder {
  /**
   * Kept only so unbind can clear the click listeners; views without a handler need no such
   * reference.
   */
  private View ivSearchBackView;
  private View ivSearchMessageView;
  private View tvInfoTitleView;
  private View collectionBtnView;
  private View tvServiceView;

  @UiThread
  public GoodsHomeActivity_ViewBinding(final T target, View source) {
    // Stored first; unbind uses it both to reach the fields and to detect a repeated call.
    this.target = target;

    View view;
    // The inner assignment keeps the uncast view for the listener and the saved reference. The
    // description string names the field and method in the error Butter Knife raises when the id
    // is missing from source or the type does not match.
    target.ivSearchBack = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'ivSearchBack' and method 'onClick'"), R.id.iv_search_back, "field 'ivSearchBack'", ImageView.class);
    ivSearchBackView = view;
    // The debouncing listener ignores repeat clicks that arrive before the previous one has been
    // handled, then forwards to the activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields without a click handler are looked up and cast in one step.
    target.goodsDetailsPic2 = Utils.findRequiredViewAsType(source, R.id.goods_details_pic2, "field 'goodsDetailsPic2'", SquareImageView.class);
    target.goodsHomeName = Utils.findRequiredViewAsType(source, R.id.goods_home_name, "field 'goodsHomeName'", TextView.class);
    target.goodsHomeGradePic = Utils.findRequiredViewAsType(source, R.id.goods_home_grade_pic, "field 'goodsHomeGradePic'", ImageView.class);
    target.salesVolumeTv = Utils.findRequiredViewAsType(source, R.id.sales_volume_tv, "field 'salesVolumeTv'", TextView.class);
    target.goodsNumberTv = Utils.findRequiredViewAsType(source, R.id.goods_number_tv, "field 'goodsNumberTv'", TextView.class);
    target.pstsTabs = Utils.findRequiredViewAsType(source, R.id.psts_tabs, "field 'pstsTabs'", PagerSlidingTabStrip.class);
    target.goodsHomeVp = Utils.findRequiredViewAsType(source, R.id.goods_home_vp, "field 'goodsHomeVp'", ViewPager.class);
    target.ivSearchMessage = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_search_message, "field 'ivSearchMessage' and method 'onClick'"), R.id.iv_search_message, "field 'ivSearchMessage'", ImageView.class);
    ivSearchMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSearchPost = Utils.findRequiredViewAsType(source, R.id.iv_search_post, "field 'ivSearchPost'", ImageView.class);
    target.ivSearchShare = Utils.findRequiredViewAsType(source, R.id.iv_search_share, "field 'ivSearchShare'", ImageView.class);
    target.ivSearchRight = Utils.findRequiredViewAsType(source, R.id.iv_search_right, "field 'ivSearchRight'", ImageView.class);
    target.tvInfoTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_titlebar_title, "field 'tvInfoTitlebarTitle'", TextView.class);
    target.tvInfoTitle = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_info_title, "field 'tvInfoTitle' and method 'onClick'"), R.id.tv_info_title, "field 'tvInfoTitle'", EditText.class);
    tvInfoTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llView is declared as a plain View, so no cast is needed.
    target.llView = Utils.findRequiredView(source, R.id.ll_view, "field 'llView'");
    target.salesVolume = Utils.findRequiredViewAsType(source, R.id.sales_volume, "field 'salesVolume'", TextView.class);
    target.textGong = Utils.findRequiredViewAsType(source, R.id.text_gong, "field 'textGong'", TextView.class);
    target.textGoods = Utils.findRequiredViewAsType(source, R.id.text_goods, "field 'textGoods'", TextView.class);
    target.collectionBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.collection_btn, "field 'collectionBtn' and method 'onClick'"), R.id.collection_btn, "field 'collectionBtn'", TextView.class);
    collectionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pllPersonIcons = Utils.findRequiredViewAsType(source, R.id.pll_person_icons, "field 'pllPersonIcons'", LinearLayout.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", ImageView.class);
    target.tvService = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'"), R.id.tv_service, "field 'tvService'", TextView.class);
    tvServiceView = view;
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
    // target is nulled at the end of unbind, so a second call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to the bound views.
    target.ivSearchBack = null;
    target.goodsDetailsPic2 = null;
    target.goodsHomeName = null;
    target.goodsHomeGradePic = null;
    target.salesVolumeTv = null;
    target.goodsNumberTv = null;
    target.pstsTabs = null;
    target.goodsHomeVp = null;
    target.ivSearchMessage = null;
    target.ivSearchPost = null;
    target.ivSearchShare = null;
    target.ivSearchRight = null;
    target.tvInfoTitlebarTitle = null;
    target.tvInfoTitle = null;
    target.llView = null;
    target.salesVolume = null;
    target.textGong = null;
    target.textGoods = null;
    target.collectionBtn = null;
    target.pllPersonIcons = null;
    target.top = null;
    target.tvService = null;

    // Each listener captured the target, so removing it stops the views from reaching the activity
    // after unbind.
    ivSearchBackView.setOnClickListener(null);
    ivSearchBackView = null;
    ivSearchMessageView.setOnClickListener(null);
    ivSearchMessageView = null;
    tvInfoTitleView.setOnClickListener(null);
    tvInfoTitleView = null;
    collectionBtnView.setOnClickListener(null);
    collectionBtnView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;

    this.target = null;
  }

  /**
   * Set in the constructor and cleared by unbind; null means the bindings are gone.
   */
  protected T target;
}
