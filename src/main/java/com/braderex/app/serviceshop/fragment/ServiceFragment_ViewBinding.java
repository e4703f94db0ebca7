/*
 * Attaches a ServiceFragment to the views of its inflated layout and later detaches it again. The
 * constructor looks up each view under source by id, casts it to the declared widget type and
 * stores it in a field of the target. Ten of those views also get a click listener that forwards
 * to the target's single onClick method. unbind reverses all of this: it nulls every target field,
 * removes each listener and drops its own reference to the target. It must run once, after the
 * constructor, and the binding is not usable afterwards.
 */
package com.braderex.app.serviceshop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.braderex.app.R;
import com.braderex.kdlibrary.View.NoScrollGridView;
import com.braderex.kdlibrary.View.NoScrollListView;
import com.braderex.app.view.SquareImageView;

/**
 * T lets this binding assign fields of ServiceFragment or of a subclass. Every field it writes
 * must therefore be visible from this class, which rules out private fields.
 */
public class ServiceFragment_ViewBinding<T extends ServiceFragment> implements Unbinder {
  /**
   * The fragment being bound. It becomes null once unbind has run, and that null is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * Each viewNNNN field keeps one clickable view found in the constructor, only so that unbind can
   * clear its click listener. The target's own fields are nulled separately, so these are kept
   * even though they point at the same views.
   */
  private View view2131691668;

  private View view2131691426;

  private View view2131692846;

  private View view2131692847;

  private View view2131692848;

  private View view2131692849;

  private View view2131692850;

  private View view2131692851;

  private View view2131692852;

  private View view2131692853;

  /**
   * Must run on the main thread, as the annotation states, because it touches views and sets
   * listeners. findRequiredViewAsType and findRequiredView throw when the id is absent from source
   * or the view has another type, and the quoted text names the field in the message. A layout
   * lacking any of these ids therefore fails here rather than later with a null field.
   */
  @UiThread
  public ServiceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.fragmentServiceLv = Utils.findRequiredViewAsType(source, R.id.fragment_service_lv, "field 'fragmentServiceLv'", NoScrollListView.class);
    target.fragmentServiceGv = Utils.findRequiredViewAsType(source, R.id.fragment_service_recommend_gv, "field 'fragmentServiceGv'", NoScrollGridView.class);
    target.innovateServiceRL = Utils.findRequiredViewAsType(source, R.id.innovate_service_include, "field 'innovateServiceRL'", RelativeLayout.class);
    target.businessServiceRL = Utils.findRequiredViewAsType(source, R.id.business_service_include, "field 'businessServiceRL'", RelativeLayout.class);
    target.industryRecommendationRL = Utils.findRequiredViewAsType(source, R.id.industry_recommendation_include, "field 'industryRecommendationRL'", RelativeLayout.class);
    target.newsRL = Utils.findRequiredViewAsType(source, R.id.news_include, "field 'newsRL'", RelativeLayout.class);
    target.recommendRL = Utils.findRequiredViewAsType(source, R.id.recommend_include, "field 'recommendRL'", RelativeLayout.class);
    target.innovateThreeRL = Utils.findRequiredViewAsType(source, R.id.innovate_service_three, "field 'innovateThreeRL'", RelativeLayout.class);
    target.businessTwoRL = Utils.findRequiredViewAsType(source, R.id.business_service_two, "field 'businessTwoRL'", LinearLayout.class);
    target.industryThreeRL = Utils.findRequiredViewAsType(source, R.id.industry_service_three, "field 'industryThreeRL'", RelativeLayout.class);
    target.svInfo = Utils.findRequiredViewAsType(source, R.id.sv_info, "field 'svInfo'", PullToRefreshScrollView.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    // One local is reused for every clickable view: it is found, cast into the target field, kept
    // in its viewNNNN field and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.want_innovate, "field 'wantinnovate' and method 'onClick'");
    target.wantinnovate = Utils.castView(view, R.id.want_innovate, "field 'wantinnovate'", ImageView.class);
    view2131691668 = view;
    // Every listener forwards to the same target.onClick, so the fragment has to tell the views
    // apart through the View it receives. DebouncingOnClickListener drops repeated clicks that
    // arrive before it has been re-enabled on the main thread. The anonymous class captures
    // target, so this view holds a reference to the fragment until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.want_business, "field 'wantBusiness' and method 'onClick'");
    target.wantBusiness = Utils.castView(view, R.id.want_business, "field 'wantBusiness'", ImageView.class);
    view2131691426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two goods grids are plain lookups with no listener and no viewNNNN field, so unbind only
    // nulls them on the target.
    target.fragmentServiceGoodsGv = Utils.findRequiredViewAsType(source, R.id.fragment_service_goods_gv, "field 'fragmentServiceGoodsGv'", NoScrollGridView.class);
    target.fragmentServiceGoodsGv2 = Utils.findRequiredViewAsType(source, R.id.fragment_service_goods_gv2, "field 'fragmentServiceGoodsGv2'", NoScrollGridView.class);
    // serviceHomeTwoOne1 to serviceHomeTwoOne8 all follow the same pattern. Each is cast to
    // SquareImageView, kept in view2131692846 through view2131692853 in that order, and routed to
    // onClick.
    view = Utils.findRequiredView(source, R.id.service_home_two_one_1, "field 'serviceHomeTwoOne1' and method 'onClick'");
    target.serviceHomeTwoOne1 = Utils.castView(view, R.id.service_home_two_one_1, "field 'serviceHomeTwoOne1'", SquareImageView.class);
    view2131692846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_home_two_one_2, "field 'serviceHomeTwoOne2' and method 'onClick'");
    target.serviceHomeTwoOne2 = Utils.castView(view, R.id.service_home_two_one_2, "field 'serviceHomeTwoOne2'", SquareImageView.class);
    view2131692847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_home_two_one_3, "field 'serviceHomeTwoOne3' and method 'onClick'");
    target.serviceHomeTwoOne3 = Utils.castView(view, R.id.service_home_two_one_3, "field 'serviceHomeTwoOne3'", SquareImageView.class);
    view2131692848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_home_two_one_4, "field 'serviceHomeTwoOne4' and method 'onClick'");
    target.serviceHomeTwoOne4 = Utils.castView(view, R.id.service_home_two_one_4, "field 'serviceHomeTwoOne4'", SquareImageView.class);
    view2131692849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_home_two_one_5, "field 'serviceHomeTwoOne5' and method 'onClick'");
    target.serviceHomeTwoOne5 = Utils.castView(view, R.id.service_home_two_one_5, "field 'serviceHomeTwoOne5'", SquareImageView.class);
    view2131692850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_home_two_one_6, "field 'serviceHomeTwoOne6' and method 'onClick'");
    target.serviceHomeTwoOne6 = Utils.castView(view, R.id.service_home_two_one_6, "field 'serviceHomeTwoOne6'", SquareImageView.class);
    view2131692851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_home_two_one_7, "field 'serviceHomeTwoOne7' and method 'onClick'");
    target.serviceHomeTwoOne7 = Utils.castView(view, R.id.service_home_two_one_7, "field 'serviceHomeTwoOne7'", SquareImageView.class);
    view2131692852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_home_two_one_8, "field 'serviceHomeTwoOne8' and method 'onClick'");
    target.serviceHomeTwoOne8 = Utils.castView(view, R.id.service_home_two_one_8, "field 'serviceHomeTwoOne8'", SquareImageView.class);
    view2131692853 = view;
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
    // After the first call this.target is null, so a second call throws instead of nulling fields
    // twice or dereferencing the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's view fields lets the fragment outlive its view hierarchy without
    // keeping those views reachable.
    target.fragmentServiceLv = null;
    target.fragmentServiceGv = null;
    target.innovateServiceRL = null;
    target.businessServiceRL = null;
    target.industryRecommendationRL = null;
    target.newsRL = null;
    target.recommendRL = null;
    target.innovateThreeRL = null;
    target.businessTwoRL = null;
    target.industryThreeRL = null;
    target.svInfo = null;
    target.convenientBanner = null;
    target.wantinnovate = null;
    target.wantBusiness = null;
    target.fragmentServiceGoodsGv = null;
    target.fragmentServiceGoodsGv2 = null;
    target.serviceHomeTwoOne1 = null;
    target.serviceHomeTwoOne2 = null;
    target.serviceHomeTwoOne3 = null;
    target.serviceHomeTwoOne4 = null;
    target.serviceHomeTwoOne5 = null;
    target.serviceHomeTwoOne6 = null;
    target.serviceHomeTwoOne7 = null;
    target.serviceHomeTwoOne8 = null;

    // Removing each listener drops the view's captured reference to the target. Nulling the field
    // then releases the view from this binding.
    view2131691668.setOnClickListener(null);
    view2131691668 = null;
    view2131691426.setOnClickListener(null);
    view2131691426 = null;
    view2131692846.setOnClickListener(null);
    view2131692846 = null;
    view2131692847.setOnClickListener(null);
    view2131692847 = null;
    view2131692848.setOnClickListener(null);
    view2131692848 = null;
    view2131692849.setOnClickListener(null);
    view2131692849 = null;
    view2131692850.setOnClickListener(null);
    view2131692850 = null;
    view2131692851.setOnClickListener(null);
    view2131692851 = null;
    view2131692852.setOnClickListener(null);
    view2131692852 = null;
    view2131692853.setOnClickListener(null);
    view2131692853 = null;

    // This is cleared last, so any later unbind call hits the guard above.
    this.target = null;
  }
}
