/*
 * Connects NewHomeFragment's view fields to the views of an inflated layout, and later disconnects
 * them. The constructor looks up each view by id in `source` and stores it in the matching field
 * of `target`. The search layout and the top search text also get click listeners that forward to
 * `target.onClick`. `unbind` reverses this: it nulls every field and removes both listeners. It
 * may run only once per binding, because a second call throws IllegalStateException.
 */
package com.braderex.app.module.main.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.braderex.app.module.main.R;
import com.braderex.common.ui.layout.ObservableScrollView;
import com.braderex.common.ui.widget.AutoChangeViewPager;
import com.braderex.common.ui.widget.MultipleStatusView;

public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Stays set until `unbind` runs. A null value here is what marks the bindings as already
   * cleared.
   */
  private NewHomeFragment target;

  /**
   * Kept only so that `unbind` can remove the click listener after the fragment's own field has
   * been nulled.
   */
  private View viewLayoutHomeSearch;

  /**
   * Kept for the same reason as viewLayoutHomeSearch: `unbind` needs it to detach the listener on
   * the top search text.
   */
  private View viewTextSearchTop;

  /**
   * Must run on the UI thread. Each Butter Knife lookup throws if the id is missing from `source`
   * or the view has an unexpected type. The quoted description names the field in that error
   * message.
   */
  @UiThread
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    // Temporary holder for the two views that need both a typed field and a click listener.
    View view;
    target.statusView = Utils.findRequiredViewAsType(source, R.id.rl_statusview, "field 'statusView'", MultipleStatusView.class);
    target.acvp = Utils.findRequiredViewAsType(source, R.id.acvp, "field 'acvp'", AutoChangeViewPager.class);
    target.vsHomeFunction = Utils.findRequiredViewAsType(source, R.id.vs_home_function, "field 'vsHomeFunction'", ViewStub.class);
    target.rbHomeSearchIcon = Utils.findRequiredViewAsType(source, R.id.rb_home_search_icon, "field 'rbHomeSearchIcon'", RadioButton.class);
    target.rbHomeSearchPatent = Utils.findRequiredViewAsType(source, R.id.rb_home_search_patent, "field 'rbHomeSearchPatent'", RadioButton.class);
    target.rbHomeSearchCopyright = Utils.findRequiredViewAsType(source, R.id.rb_home_search_copyright, "field 'rbHomeSearchCopyright'", RadioButton.class);
    target.rbHomeSearchPolicy = Utils.findRequiredViewAsType(source, R.id.rb_home_search_policy, "field 'rbHomeSearchPolicy'", RadioButton.class);
    target.rbHomeSearchInspect = Utils.findRequiredViewAsType(source, R.id.rb_home_search_inspect, "field 'rbHomeSearchInspect'", RadioButton.class);
    target.rbHomeSearchService = Utils.findRequiredViewAsType(source, R.id.rb_home_search_service, "field 'rbHomeSearchService'", RadioButton.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.textHomeSearchBt = Utils.findRequiredViewAsType(source, R.id.text_home_search_bt, "field 'textHomeSearchBt'", TextView.class);
    // The untyped lookup and the cast are separate steps so the raw View can take the listener.
    // The description names both the field and the method, so an error says what required the
    // view.
    view = Utils.findRequiredView(source, R.id.layout_home_search, "field 'layoutHomeSearch' and method 'onClick'");
    target.layoutHomeSearch = Utils.castView(view, R.id.layout_home_search, "field 'layoutHomeSearch'", LinearLayout.class);
    viewLayoutHomeSearch = view;
    // Butter Knife's debouncing listener drops a tap that arrives before the main thread
    // re-enables clicks. Rapid taps on either bound view therefore reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself to the fragment's single onClick handler.
        target.onClick(v);
      }
    });
    target.vsHomeMenu1 = Utils.findRequiredViewAsType(source, R.id.vs_home_menu1, "field 'vsHomeMenu1'", ViewStub.class);
    target.vsHomeScience = Utils.findRequiredViewAsType(source, R.id.vs_home_science, "field 'vsHomeScience'", ViewStub.class);
    target.vsHomeDeal = Utils.findRequiredViewAsType(source, R.id.vs_home_deal, "field 'vsHomeDeal'", ViewStub.class);
    target.vsHomeCompany = Utils.findRequiredViewAsType(source, R.id.vs_home_company, "field 'vsHomeCompany'", ViewStub.class);
    target.vsHomeTool = Utils.findRequiredViewAsType(source, R.id.vs_home_tool, "field 'vsHomeTool'", ViewStub.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
    target.ivFloatingBtn = Utils.findRequiredViewAsType(source, R.id.iv_floating_btn, "field 'ivFloatingBtn'", ImageView.class);
    target.llSearchView = Utils.findRequiredViewAsType(source, R.id.ll_search_view, "field 'llSearchView'", LinearLayout.class);
    // This is cast to LinearLayout, not ViewStub, so the layout must hold a LinearLayout at this
    // id.
    target.vsHomeSearchCenter = Utils.findRequiredViewAsType(source, R.id.vs_home_search_center, "field 'vsHomeSearchCenter'", LinearLayout.class);
    target.rgHomeSearch = Utils.findRequiredViewAsType(source, R.id.rg_home_search, "field 'rgHomeSearch'", RadioGroup.class);
    // The second view that is both a field and a click source. It is wired the same way as
    // layoutHomeSearch.
    view = Utils.findRequiredView(source, R.id.text_search_top, "field 'textSearchTop' and method 'onClick'");
    target.textSearchTop = Utils.castView(view, R.id.text_search_top, "field 'textSearchTop'", TextView.class);
    viewTextSearchTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vsAdHotservicerecommend = Utils.findRequiredViewAsType(source, R.id.vs_ad_hotservicerecommend, "field 'vsAdHotservicerecommend'", ViewStub.class);
    target.vsAdAllLifecycleServiceRecommend = Utils.findRequiredViewAsType(source, R.id.vs_ad_all_lifecycle_service_recommend, "field 'vsAdAllLifecycleServiceRecommend'", ViewStub.class);
    target.vsAdServicecase = Utils.findRequiredViewAsType(source, R.id.vs_ad_servicecase, "field 'vsAdServicecase'", ViewStub.class);
    target.vsAdBetterServiceRecommend = Utils.findRequiredViewAsType(source, R.id.vs_ad_better_service_recommend, "field 'vsAdBetterServiceRecommend'", ViewStub.class);
    target.vsHomeCustomized = Utils.findRequiredViewAsType(source, R.id.vs_home_customized, "field 'vsHomeCustomized'", ViewStub.class);
    target.vsHomeServiceProvider = Utils.findRequiredViewAsType(source, R.id.vs_home_service_provider, "field 'vsHomeServiceProvider'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeFragment target = this.target;
    // Guards against a second unbind. The first call cleared target, so a repeated call fails here
    // instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the views, so they can be collected
    // once the view hierarchy is destroyed.
    target.statusView = null;
    target.acvp = null;
    target.vsHomeFunction = null;
    target.rbHomeSearchIcon = null;
    target.rbHomeSearchPatent = null;
    target.rbHomeSearchCopyright = null;
    target.rbHomeSearchPolicy = null;
    target.rbHomeSearchInspect = null;
    target.rbHomeSearchService = null;
    target.tvSearch = null;
    target.textHomeSearchBt = null;
    target.layoutHomeSearch = null;
    target.vsHomeMenu1 = null;
    target.vsHomeScience = null;
    target.vsHomeDeal = null;
    target.vsHomeCompany = null;
    target.vsHomeTool = null;
    target.scrollView = null;
    target.rlRefresh = null;
    target.ivFloatingBtn = null;
    target.llSearchView = null;
    target.vsHomeSearchCenter = null;
    target.rgHomeSearch = null;
    target.textSearchTop = null;
    target.vsAdHotservicerecommend = null;
    target.vsAdAllLifecycleServiceRecommend = null;
    target.vsAdServicecase = null;
    target.vsAdBetterServiceRecommend = null;
    target.vsHomeCustomized = null;
    target.vsHomeServiceProvider = null;

    // Removing the listeners breaks the views' links to the anonymous listeners, which still
    // capture target.
    viewLayoutHomeSearch.setOnClickListener(null);
    viewLayoutHomeSearch = null;
    viewTextSearchTop.setOnClickListener(null);
    viewTextSearchTop = null;
  }
}
