/*
 * Connects DomainListActivity's annotated fields to views found under the given root, and its two
 * colour fields to resources resolved with the theme, then routes clicks back to the activity. Six
 * clickable views get a debouncing listener that calls onClick(View), and the root itself gets one
 * that calls the empty onClick(). Each of these seven views is kept in a field so unbind can
 * remove its listener. unbind nulls all eighteen view fields on the activity, detaches the
 * listeners and clears target, so a binding can be cleared only once.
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

public class DomainListActivity_ViewBinding<T extends DomainListActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is caught.
   */
  protected T target;

  /**
   * Views that received a click listener, kept so unbind can detach it; the constructor fills each
   * one.
   */
  private View view2131692651;

  private View view2131690611;

  private View view2131690610;

  private View view2131690629;

  private View view2131690631;

  private View view2131690628;

  /**
   * The root view passed in, which holds the listener for the no-argument onClick.
   */
  private View viewSource;

  /**
   * Needs a root that contains every id below. findRequiredView and its typed variants fail on a
   * missing id, and the quoted text names the field in that failure.
   */
  @UiThread
  public DomainListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: found untyped, cast to the field's type, stored for unbind,
    // then given a listener.
    View view;
    // Views with no click binding are found and cast in a single call.
    target.tvInfoTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_titlebar_title, "field 'tvInfoTitlebarTitle'", TextView.class);
    target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvInfoTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_comprehensive_ranking, "field 'tvComprehensiveRanking' and method 'onClick'");
    target.tvComprehensiveRanking = Utils.castView(view, R.id.tv_comprehensive_ranking, "field 'tvComprehensiveRanking'", TextView.class);
    view2131690629 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one is released, then
    // passes the clicked view to onClick, whose id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'ivSearchBack' and method 'onClick'");
    target.ivSearchBack = Utils.castView(view, R.id.iv_search_back, "field 'ivSearchBack'", ImageView.class);
    view2131692651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_right, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search_right, "field 'ivSearch'", ImageView.class);
    view2131690611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_message, "field 'ivSearchMessage' and method 'onClick'");
    target.ivSearchMessage = Utils.castView(view, R.id.iv_search_message, "field 'ivSearchMessage'", ImageView.class);
    view2131690610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSearchPost = Utils.findRequiredViewAsType(source, R.id.iv_search_post, "field 'ivSearchPost'", ImageView.class);
    target.ivSearchShare = Utils.findRequiredViewAsType(source, R.id.iv_search_share, "field 'ivSearchShare'", ImageView.class);
    target.vpDomainListContent = Utils.findRequiredViewAsType(source, R.id.vp_domain_list_content, "field 'vpDomainListContent'", NoScrollViewPager.class);
    target.llView = Utils.findRequiredView(source, R.id.ll_view, "field 'llView'");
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
    // The root gets its own listener for the empty onClick(); clicks taken by a child that has its
    // own listener do not reach it.
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Colours are resolved with the context's theme. As plain ints, unbind leaves them alone.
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
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInfoTitlebarTitle = null;
    target.tvInfoTitle = null;
    target.tvComprehensiveRanking = null;
    target.viewLineComprehensive = null;
    target.tvPriceRanking = null;
    target.sortUp = null;
    target.sortLess = null;
    target.viewLinePriceRanking = null;
    target.priceRankingRl = null;
    target.ivSearchBack = null;
    target.ivSearch = null;
    target.ivSearchMessage = null;
    target.ivSearchPost = null;
    target.ivSearchShare = null;
    target.vpDomainListContent = null;
    target.llView = null;
    target.etGoodsSearch = null;
    target.ivGoodsSearchDelete = null;

    // Each listener captures the activity, so the listeners are removed as well as the fields
    // nulled, leaving nothing that points back to it.
    view2131690629.setOnClickListener(null);
    view2131690629 = null;
    view2131690631.setOnClickListener(null);
    view2131690631 = null;
    view2131692651.setOnClickListener(null);
    view2131692651 = null;
    view2131690611.setOnClickListener(null);
    view2131690611 = null;
    view2131690610.setOnClickListener(null);
    view2131690610 = null;
    view2131690628.setOnClickListener(null);
    view2131690628 = null;
    viewSource.setOnClickListener(null);
    viewSource = null;

    // Cleared last, so the check above rejects any later call.
    this.target = null;
  }
}
