/*
 * Connects GoodsListsActivity's annotated fields to the views of its layout and routes six views'
 * clicks to its onClick. The constructor looks each view up by id in source, casts it to the
 * field's type, and for clickable views also keeps a private reference and installs a debouncing
 * listener; it then resolves the two colours against the context's theme. unbind reverses this: it
 * clears the activity's view fields, detaches and drops the six listeners, and clears target, so a
 * second call throws.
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

public class GoodsListsActivity_ViewBinding<T extends GoodsListsActivity> implements Unbinder {
  /**
   * The activity being bound; null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * The six clickable views are kept here so unbind can still reach them to remove their listeners
   * after the activity's own fields are nulled.
   */
  private View tvComprehensiveRankingView;

  private View tvSalesIsPreferredView;

  private View priceRankingRlView;

  private View ivSearchBackView;

  private View ivSearchMessageView;

  private View ivGoodsSearchDeleteView;

  /**
   * Each lookup uses findRequiredView, which throws with the quoted description if an id is
   * missing from source, so every id bound here must exist in the inflated layout; castView
   * likewise fails if a view has a different type than its field.
   */
  @UiThread
  public GoodsListsActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_comprehensive_ranking, "field 'tvComprehensiveRanking' and method 'onClick'");
    target.tvComprehensiveRanking = Utils.castView(view, R.id.tv_comprehensive_ranking, "field 'tvComprehensiveRanking'", TextView.class);
    tvComprehensiveRankingView = view;
    // DebouncingOnClickListener drops clicks that arrive too close to the previous one, so a fast
    // double tap on the price tab flips the sort once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewLineComprehensive = Utils.findRequiredView(source, R.id.view_line_comprehensive, "field 'viewLineComprehensive'");
    view = Utils.findRequiredView(source, R.id.tv_sales_is_preferred, "field 'tvSalesIsPreferred' and method 'onClick'");
    target.tvSalesIsPreferred = Utils.castView(view, R.id.tv_sales_is_preferred, "field 'tvSalesIsPreferred'", TextView.class);
    tvSalesIsPreferredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewLineTvSales = Utils.findRequiredView(source, R.id.view_line_tv_sales, "field 'viewLineTvSales'");
    // The price label gets no listener; taps on the price tab are handled through price_ranking_rl
    // below.
    target.tvPriceRanking = Utils.findRequiredViewAsType(source, R.id.tv_price_ranking, "field 'tvPriceRanking'", TextView.class);
    target.viewLinePriceRanking = Utils.findRequiredView(source, R.id.view_line_price_ranking, "field 'viewLinePriceRanking'");
    view = Utils.findRequiredView(source, R.id.price_ranking_rl, "field 'priceRankingRl' and method 'onClick'");
    target.priceRankingRl = Utils.castView(view, R.id.price_ranking_rl, "field 'priceRankingRl'", RelativeLayout.class);
    priceRankingRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vpGoodsList2Content = Utils.findRequiredViewAsType(source, R.id.vp_goods_list2_content, "field 'vpGoodsList2Content'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'ivSearchBack' and method 'onClick'");
    target.ivSearchBack = Utils.castView(view, R.id.iv_search_back, "field 'ivSearchBack'", ImageView.class);
    ivSearchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_message, "field 'ivSearchMessage' and method 'onClick'");
    target.ivSearchMessage = Utils.castView(view, R.id.iv_search_message, "field 'ivSearchMessage'", ImageView.class);
    ivSearchMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInfoTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_titlebar_title, "field 'tvInfoTitlebarTitle'", TextView.class);
    target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvInfoTitle'", EditText.class);
    target.sortUp = Utils.findRequiredViewAsType(source, R.id.sort_up, "field 'sortUp'", ImageView.class);
    target.sortLess = Utils.findRequiredViewAsType(source, R.id.sort_less, "field 'sortLess'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search_right, "field 'ivSearch'", ImageView.class);
    target.etGoodsSearch = Utils.findRequiredViewAsType(source, R.id.et_goods_search, "field 'etGoodsSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_goods_search_delete, "field 'ivGoodsSearchDelete' and method 'onClick'");
    target.ivGoodsSearchDelete = Utils.castView(view, R.id.iv_goods_search_delete, "field 'ivGoodsSearchDelete'", ImageView.class);
    ivGoodsSearchDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Colours are resolved against the activity theme once, when binding, and stored as plain ints
    // in orange and gray for toggle to use.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.orange = Utils.getColor(res, theme, R.color.orange);
    target.gray = Utils.getColor(res, theme, R.color.gray_66);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a null here means bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvComprehensiveRanking = null;
    target.viewLineComprehensive = null;
    target.tvSalesIsPreferred = null;
    target.viewLineTvSales = null;
    target.tvPriceRanking = null;
    target.viewLinePriceRanking = null;
    target.priceRankingRl = null;
    target.vpGoodsList2Content = null;
    target.ivSearchBack = null;
    target.ivSearchMessage = null;
    target.tvInfoTitlebarTitle = null;
    target.tvInfoTitle = null;
    target.sortUp = null;
    target.sortLess = null;
    target.ivSearch = null;
    target.etGoodsSearch = null;
    target.ivGoodsSearchDelete = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks that reach the activity's onClick.
    tvComprehensiveRankingView.setOnClickListener(null);
    tvComprehensiveRankingView = null;
    tvSalesIsPreferredView.setOnClickListener(null);
    tvSalesIsPreferredView = null;
    priceRankingRlView.setOnClickListener(null);
    priceRankingRlView = null;
    ivSearchBackView.setOnClickListener(null);
    ivSearchBackView = null;
    ivSearchMessageView.setOnClickListener(null);
    ivSearchMessageView = null;
    ivGoodsSearchDeleteView.setOnClickListener(null);
    ivGoodsSearchDeleteView = null;

    // Done after every field is cleared; from here on unbind throws.
    this.target = null;
  }
}
