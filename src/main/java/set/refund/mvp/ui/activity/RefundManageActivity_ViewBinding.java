/*
 * Binds the refund-management activity's views to its fields from a root view, and sends clicks on
 * the filter button, the search button and the shade overlay to onViewClicked. The one-argument
 * constructor uses the window's decor view as that root. Each lookup throws, naming the field, if
 * the id is missing or the view has the wrong type. unbind undoes all of this and may run only
 * once.
 */
package set.refund.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.braderex.common.ui.widget.CommonTitleBar;

import set.view.ClearableEditText;

public class RefundManageActivity_ViewBinding implements Unbinder {
  private RefundManageActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View screenContentView2131494374;

  private View searchContentView2131494377;

  private View shadeView2131493507;

  @UiThread
  public RefundManageActivity_ViewBinding(RefundManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundManageActivity_ViewBinding(final RefundManageActivity target, View source) {
    this.target = target;

    View view;
    target.barCommon = Utils.findRequiredViewAsType(source, R.id.bar_common, "field 'barCommon'", CommonTitleBar.class);
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", ClearableEditText.class);
    // The untyped view is kept for wiring and later removing the listener, while the field
    // receives the cast, typed reference.
    view = Utils.findRequiredView(source, R.id.tv_screen_content, "field 'tvScreenContent' and method 'onViewClicked'");
    target.tvScreenContent = Utils.castView(view, R.id.tv_screen_content, "field 'tvScreenContent'", TextView.class);
    screenContentView2131494374 = view;
    // ButterKnife's debouncing listener ignores further clicks until a posted re-enable runs on
    // the main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_content, "field 'tvSearchContent' and method 'onViewClicked'");
    target.tvSearchContent = Utils.castView(view, R.id.tv_search_content, "field 'tvSearchContent'", TextView.class);
    searchContentView2131494377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSearchContent = Utils.findRequiredViewAsType(source, R.id.ll_search_content, "field 'llSearchContent'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.lvContractManage = Utils.findRequiredViewAsType(source, R.id.lv_contract_manage, "field 'lvContractManage'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_shade, "field 'llShade' and method 'onViewClicked'");
    target.llShade = Utils.castView(view, R.id.ll_shade, "field 'llShade'", LinearLayout.class);
    shadeView2131493507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundManageActivity target = this.target;
    // Clearing target before anything else makes a second call fail at this check instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barCommon = null;
    target.etSearchContent = null;
    target.tvScreenContent = null;
    target.tvSearchContent = null;
    target.llSearchContent = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.lvContractManage = null;
    target.refreshLayout = null;
    target.llShade = null;

    // Removing the listeners stops these views from reaching the activity through their click
    // handlers.
    screenContentView2131494374.setOnClickListener(null);
    screenContentView2131494374 = null;
    searchContentView2131494377.setOnClickListener(null);
    searchContentView2131494377 = null;
    shadeView2131493507.setOnClickListener(null);
    shadeView2131493507 = null;
  }
}
