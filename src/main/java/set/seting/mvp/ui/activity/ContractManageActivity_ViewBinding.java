/*
 * Binds the views of a ContractManageActivity layout to the activity's fields in ButterKnife's
 * Unbinder style. The constructor finds each view by id under the given root and throws, naming
 * the field, if a view is missing or has the wrong type. It also sends clicks on the search text
 * to the activity's onViewClicked. unbind later nulls those fields and removes the click listener,
 * and it may run only once for each binding.
 */
package set.seting.mvp.ui.activity;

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

import set.view.ContainNoEmojiEditText;

public class ContractManageActivity_ViewBinding implements Unbinder {
  private ContractManageActivity target;

  /**
   * Kept only so that unbind can remove the click listener installed on this view.
   */
  private View searchContentView;

  @UiThread
  public ContractManageActivity_ViewBinding(ContractManageActivity target) {
    // With no root given, the lookup starts at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractManageActivity_ViewBinding(final ContractManageActivity target, View source) {
    this.target = target;

    View view;
    target.barCommon = Utils.findRequiredViewAsType(source, R.id.bar_common, "field 'barCommon'", CommonTitleBar.class);
    target.vSpTop = Utils.findRequiredView(source, R.id.v_sp_top, "field 'vSpTop'");
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", ContainNoEmojiEditText.class);
    // One lookup serves both the field and the click handler, and the message names both uses so
    // either failure reports clearly.
    view = Utils.findRequiredView(source, R.id.tv_search_content, "field 'tvSearchContent' and method 'onViewClicked'");
    target.tvSearchContent = Utils.castView(view, R.id.tv_search_content, "field 'tvSearchContent'", TextView.class);
    searchContentView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled and the next main-loop pass re-enables it. A quick double tap therefore calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llSearchContent = Utils.findRequiredViewAsType(source, R.id.ll_search_content, "field 'llSearchContent'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.lvContractManage = Utils.findRequiredViewAsType(source, R.id.lv_contract_manage, "field 'lvContractManage'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractManageActivity target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barCommon = null;
    target.vSpTop = null;
    target.etSearchContent = null;
    target.tvSearchContent = null;
    target.llSearchContent = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.lvContractManage = null;
    target.refreshLayout = null;

    // Removing the listener drops its reference to the activity, which the anonymous class
    // captured through the final target parameter.
    searchContentView.setOnClickListener(null);
    searchContentView = null;
  }
}
