/*
 * Binds PictureListActivity's annotated view fields and its two colour fields from a source
 * hierarchy, and routes clicks on five views to the activity's onClick through debounced
 * listeners. The constructor finds each required id, casts it to the field's type and keeps each
 * clickable view in a private field. It then resolves the orange and gray colours against the
 * source context's theme. unbind reverses this once: it nulls every view field, detaches the five
 * listeners and drops the target, and a repeat call throws IllegalStateException.
 */
package com.braderex.app.serviceshop.act;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.NoScrollViewPager;

public class PictureListActivity_ViewBinding<T extends PictureListActivity> implements Unbinder {
  protected T target;

  /**
   * These fields exist only so unbind can remove the click listeners. The message icon is one of
   * them, although the activity has no field for it.
   */
  private View view2131690629;

  private View view2131690631;

  private View view2131692651;

  private View view2131690628;

  private View view2131690610;

  @UiThread
  public PictureListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvInfoTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_titlebar_title, "field 'tvInfoTitlebarTitle'", TextView.class);
    target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvInfoTitle'", EditText.class);
    // The lookup throws if the id is absent, and the description names the field and the method in
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_comprehensive_ranking, "field 'tvComprehensiveRanking' and method 'onClick'");
    target.tvComprehensiveRanking = Utils.castView(view, R.id.tv_comprehensive_ranking, "field 'tvComprehensiveRanking'", TextView.class);
    view2131690629 = view;
    // Each listener forwards the clicked view to onClick, which picks its action by view id. The
    // debouncing base ignores a second click that arrives before the first has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The underline views are plain View fields, so no cast is needed.
    target.viewLineComprehensive = Utils.findRequiredView(source, R.id.view_line_comprehensive, "field 'viewLineComprehensive'");
    target.tvPriceRanking = Utils.findRequiredViewAsType(source, R.id.tv_price_ranking, "field 'tvPriceRanking'", TextView.class);
    target.sortUp = Utils.findRequiredViewAsType(source, R.id.sort_up, "field 'sortUp'", ImageView.class);
    target.sortLess = Utils.findRequiredViewAsType(source, R.id.sort_less, "field 'sortLess'", ImageView.class);
    target.viewLinePriceRanking = Utils.findRequiredView(source, R.id.view_line_price_ranking, "field 'viewLinePriceRanking'");
    view = Utils.findRequiredView(source, R.id.price_ranking_rl, "field 'priceRankingRl' and method 'onClick'");
    target.priceRankingRl = Utils.castView(view, R.id.price_ranking_rl, "field 'priceRankingRl'", RelativeLayout.class);
    view2131690631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vpPictureListContent = Utils.findRequiredViewAsType(source, R.id.vp_picture_list_content, "field 'vpPictureListContent'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'ivSearchBack' and method 'onClick'");
    target.ivSearchBack = Utils.castView(view, R.id.iv_search_back, "field 'ivSearchBack'", ImageView.class);
    view2131692651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search_right, "field 'ivSearch'", ImageView.class);
    target.etGoodsSearch = Utils.findRequiredViewAsType(source, R.id.et_goods_search, "field 'etGoodsSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_goods_search_delete, "field 'ivGoodsSearchDelete' and method 'onClick'");
    target.ivGoodsSearchDelete = Utils.castView(view, R.id.iv_goods_search_delete, "field 'ivGoodsSearchDelete'", ImageView.class);
    view2131690628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound for clicks only. The activity declares no field for this id, so nothing
    // is assigned.
    view = Utils.findRequiredView(source, R.id.iv_search_message, "method 'onClick'");
    view2131690610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Colours are resolved with the context's theme and stored as ints in orange and gray, which
    // toggle uses for the tab text.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.orange = Utils.getColor(res, theme, R.color.orange);
    target.gray = Utils.getColor(res, theme, R.color.gray_66);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The colour fields are plain ints and are left unchanged; only the view references are
    // cleared.
    target.tvInfoTitlebarTitle = null;
    target.tvInfoTitle = null;
    target.tvComprehensiveRanking = null;
    target.viewLineComprehensive = null;
    target.tvPriceRanking = null;
    target.sortUp = null;
    target.sortLess = null;
    target.viewLinePriceRanking = null;
    target.priceRankingRl = null;
    target.vpPictureListContent = null;
    target.ivSearchBack = null;
    target.ivSearch = null;
    target.etGoodsSearch = null;
    target.ivGoodsSearchDelete = null;

    // Each listener is detached before its view is dropped, because each listener holds target.
    view2131690629.setOnClickListener(null);
    view2131690629 = null;
    view2131690631.setOnClickListener(null);
    view2131690631 = null;
    view2131692651.setOnClickListener(null);
    view2131692651 = null;
    view2131690628.setOnClickListener(null);
    view2131690628 = null;
    view2131690610.setOnClickListener(null);
    view2131690610 = null;

    this.target = null;
  }
}
