/*
 * Binds HomeFragment's view fields to views found in the inflated layout and routes taps on the
 * search text and the service view to HomeFragment.onClick. The constructor looks up every field
 * by id, and ButterKnife's Utils throws if a required view is missing or has the wrong type.
 * unbind reverses this by clearing the fields and the two click listeners, and it may run only
 * once per binding.
 */
package com.braderex.app.module.main.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.braderex.app.module.main.R;
import com.braderex.common.ui.layout.ObservableScrollView;
import com.braderex.common.ui.widget.AutoChangeViewPager;
import com.braderex.common.ui.widget.MultipleStatusView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the click listeners installed on these two views.
   */
  private View searchClickView;
  private View hjServiceClickView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error ButterKnife raises when the id is missing or the
    // view is not a ViewStub.
    target.mRecommandServiceStub = Utils.findRequiredViewAsType(source, R.id.vs_recommandservice, "field 'mRecommandServiceStub'", ViewStub.class);
    target.mRecommandShopStub = Utils.findRequiredViewAsType(source, R.id.vs_recommandshop, "field 'mRecommandShopStub'", ViewStub.class);
    target.mHomeChannelStub = Utils.findRequiredViewAsType(source, R.id.vs_homechannel, "field 'mHomeChannelStub'", ViewStub.class);
    target.mHomeAdFourStub = Utils.findRequiredViewAsType(source, R.id.vs_ad_four, "field 'mHomeAdFourStub'", ViewStub.class);
    target.mHomeMenuStub = Utils.findRequiredViewAsType(source, R.id.vs_home_menu, "field 'mHomeMenuStub'", ViewStub.class);
    target.ivFloatingBtn = Utils.findRequiredViewAsType(source, R.id.iv_floating_btn, "field 'ivFloatingBtn'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.llSearchView = Utils.findRequiredViewAsType(source, R.id.ll_search_view, "field 'llSearchView'", LinearLayout.class);
    // Found as a plain View first because the same view also gets a click listener; castView then
    // checks that it is a TextView before the field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    searchClickView = view;
    // DebouncingOnClickListener ignores a tap that follows another one too quickly, so a double
    // tap does not open search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hj_service, "field 'llHjService' and method 'onClick'");
    target.llHjService = Utils.castView(view, R.id.ll_hj_service, "field 'llHjService'", TextView.class);
    hjServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
    target.acvp = Utils.findRequiredViewAsType(source, R.id.acvp, "field 'acvp'", AutoChangeViewPager.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.rl_statusview, "field 'statusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer refers to the fragment even while the fields below
    // are being reset.
    this.target = null;

    target.mRecommandServiceStub = null;
    target.mRecommandShopStub = null;
    target.mHomeChannelStub = null;
    target.mHomeAdFourStub = null;
    target.mHomeMenuStub = null;
    target.ivFloatingBtn = null;
    target.scrollView = null;
    target.llSearchView = null;
    target.tvSearch = null;
    target.llHjService = null;
    target.rlRefresh = null;
    target.acvp = null;
    target.statusView = null;

    // Removing the listeners stops these views from calling the fragment's onClick after
    // unbinding.
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    hjServiceClickView.setOnClickListener(null);
    hjServiceClickView = null;
  }
}
