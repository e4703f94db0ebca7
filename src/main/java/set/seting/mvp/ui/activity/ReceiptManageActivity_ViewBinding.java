/*
 * Binds the receipt screen's views into ReceiptManageActivity and links taps on the search text
 * view to onViewClicked. The constructor looks up each required id under the root, which is the
 * decor view by default. unbind() nulls the fields, removes the click listener and can run once
 * per binding.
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

public class ReceiptManageActivity_ViewBinding implements Unbinder {
  private ReceiptManageActivity target;

  /**
   * Kept so that unbind() can remove the click listener it attached; the anonymous listener holds
   * a reference to target.
   */
  private View searchContentView;

  @UiThread
  public ReceiptManageActivity_ViewBinding(ReceiptManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptManageActivity_ViewBinding(final ReceiptManageActivity target, View source) {
    this.target = target;

    View view;
    target.barCommon = Utils.findRequiredViewAsType(source, R.id.bar_common, "field 'barCommon'", CommonTitleBar.class);
    target.vSpTop = Utils.findRequiredView(source, R.id.v_sp_top, "field 'vSpTop'");
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", ContainNoEmojiEditText.class);
    // This lookup's description names both the field and the method, so an error for a missing
    // view mentions both.
    view = Utils.findRequiredView(source, R.id.tv_search_content, "field 'tvSearchContent' and method 'onViewClicked'");
    target.tvSearchContent = Utils.castView(view, R.id.tv_search_content, "field 'tvSearchContent'", TextView.class);
    searchContentView = view;
    // The debouncing listener ignores further clicks until the main thread runs its posted
    // re-enable, so a quick double tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
    ReceiptManageActivity target = this.target;
    // A second unbind() finds target already null and throws.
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

    // Removing the listener drops the last reference from the view back to the activity; the view
    // field is then cleared.
    searchContentView.setOnClickListener(null);
    searchContentView = null;
  }
}
