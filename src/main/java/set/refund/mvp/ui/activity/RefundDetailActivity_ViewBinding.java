/*
 * Connects RefundDetailActivity to its layout through ButterKnife. The constructor finds each view
 * by id under a root view, checks its class, and assigns it to the activity's field. It attaches
 * debounced click listeners to five of those views, all calling onViewClicked. unbind reverses
 * this once: it nulls the fields, removes the five listeners through saved references, and refuses
 * a second call.
 */
package set.refund.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.common.ui.widget.CommonTitleBar;

public class RefundDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. A null value means the binding is already released, and another unbind
   * throws.
   */
  private RefundDetailActivity target;

  /**
   * Raw references to the five clickable views. unbind needs them to detach listeners once the
   * activity fields no longer point to those views.
   */
  private View tvRefundAccountDetailView;
  private View tvCancelRefundView;
  private View tvAcceptRefundView;
  private View tvDisacceptRefundView;
  private View tvApplyOfficeRefundView;

  /**
   * Uses the window's decor view as the search root, so the content view must be set before this
   * runs. Otherwise the first required lookup throws IllegalStateException.
   */
  @UiThread
  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The order of lookups does not matter for the result, but the first id missing from the layout
   * stops construction, leaving later fields unassigned.
   */
  @UiThread
  public RefundDetailActivity_ViewBinding(final RefundDetailActivity target, View source) {
    this.target = target;

    // The quoted string is used only in the exception message when the view is missing or has the
    // wrong class.
    target.ctTitle = Utils.findRequiredViewAsType(source, R.id.ct_title, "field 'ctTitle'", CommonTitleBar.class);
    target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tvRefundStatus'", TextView.class);
    target.tvRefundStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_refund_status_desc, "field 'tvRefundStatusDesc'", TextView.class);
    target.llRefundStatus = Utils.findRequiredViewAsType(source, R.id.ll_refund_status, "field 'llRefundStatus'", LinearLayout.class);
    target.tvAddressKey = Utils.findRequiredViewAsType(source, R.id.tv_address_key, "field 'tvAddressKey'", TextView.class);
    target.tvRefundRecycleAddress = Utils.findRequiredViewAsType(source, R.id.tv_refund_recycle_address, "field 'tvRefundRecycleAddress'", TextView.class);
    target.llRefundAddress = Utils.findRequiredViewAsType(source, R.id.ll_refund_address, "field 'llRefundAddress'", LinearLayout.class);
    // vSuccess and vAddress are bound as plain Views, so no class check applies to them.
    target.vSuccess = Utils.findRequiredView(source, R.id.v_success, "field 'vSuccess'");
    target.tvRefundDone = Utils.findRequiredViewAsType(source, R.id.tv_refund_done, "field 'tvRefundDone'", TextView.class);
    target.tvRefundDoneDesc = Utils.findRequiredViewAsType(source, R.id.tv_refund_done_desc, "field 'tvRefundDoneDesc'", TextView.class);
    target.llRefundDone = Utils.findRequiredViewAsType(source, R.id.ll_refund_done, "field 'llRefundDone'", LinearLayout.class);
    target.vAddress = Utils.findRequiredView(source, R.id.v_address, "field 'vAddress'");
    target.tvRefundAccount = Utils.findRequiredViewAsType(source, R.id.tv_refund_account, "field 'tvRefundAccount'", TextView.class);
    // One local reused for each clickable view. It is found, cast into the field, saved for
    // unbind, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_refund_account_detail, "field 'tvRefundAccountDetail' and method 'onViewClicked'");
    target.tvRefundAccountDetail = Utils.castView(view, R.id.tv_refund_account_detail, "field 'tvRefundAccountDetail'", TextView.class);
    tvRefundAccountDetailView = view;
    // The debouncing listener drops clicks until its re-enable step, posted to the main thread,
    // has run. A fast double tap therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRefundAccountDesc = Utils.findRequiredViewAsType(source, R.id.tv_refund_account_desc, "field 'tvRefundAccountDesc'", TextView.class);
    // Like the other clickable views, this one passes itself to onViewClicked. The handler can
    // tell the five apart only by that argument.
    view = Utils.findRequiredView(source, R.id.tv_cancel_refund, "field 'tvCancelRefund' and method 'onViewClicked'");
    target.tvCancelRefund = Utils.castView(view, R.id.tv_cancel_refund, "field 'tvCancelRefund'", TextView.class);
    tvCancelRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accept_refund, "field 'tvAcceptRefund' and method 'onViewClicked'");
    target.tvAcceptRefund = Utils.castView(view, R.id.tv_accept_refund, "field 'tvAcceptRefund'", TextView.class);
    tvAcceptRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The error message names the field rlRefundmoney while the id is rl_refund_money. Renaming
    // either must keep the field and the id in step.
    target.rlRefundmoney = Utils.findRequiredViewAsType(source, R.id.rl_refund_money, "field 'rlRefundmoney'", RelativeLayout.class);
    target.flChildContent = Utils.findRequiredViewAsType(source, R.id.fl_child_content, "field 'flChildContent'", FrameLayout.class);
    target.llGoodsContent = Utils.findRequiredViewAsType(source, R.id.ll_goods_content, "field 'llGoodsContent'", LinearLayout.class);
    target.tvVoucherSeller = Utils.findRequiredViewAsType(source, R.id.tv_voucher_seller, "field 'tvVoucherSeller'", TextView.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    // The fourth and fifth clickable views are bound after the non-clickable ones above. Their
    // listeners follow the same find, cast, save and attach order.
    view = Utils.findRequiredView(source, R.id.tv_disaccept_refund, "field 'tvDisacceptRefund' and method 'onViewClicked'");
    target.tvDisacceptRefund = Utils.castView(view, R.id.tv_disaccept_refund, "field 'tvDisacceptRefund'", TextView.class);
    tvDisacceptRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_office_refund, "field 'tvApplyOfficeRefund' and method 'onViewClicked'");
    target.tvApplyOfficeRefund = Utils.castView(view, R.id.tv_apply_office_refund, "field 'tvApplyOfficeRefund'", TextView.class);
    tvApplyOfficeRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Takes the target into a local and nulls the field first. A repeated call then throws
   * IllegalStateException before any view is touched.
   */
  @Override
  @CallSuper
  public void unbind() {
    RefundDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these assignments run, every bound field on the activity reads null. Code in the
    // activity that runs after unbind must not use them.
    target.ctTitle = null;
    target.tvRefundStatus = null;
    target.tvRefundStatusDesc = null;
    target.llRefundStatus = null;
    target.tvAddressKey = null;
    target.tvRefundRecycleAddress = null;
    target.llRefundAddress = null;
    target.vSuccess = null;
    target.tvRefundDone = null;
    target.tvRefundDoneDesc = null;
    target.llRefundDone = null;
    target.vAddress = null;
    target.tvRefundAccount = null;
    target.tvRefundAccountDetail = null;
    target.tvRefundAccountDesc = null;
    target.tvCancelRefund = null;
    target.tvAcceptRefund = null;
    target.rlRefundmoney = null;
    target.flChildContent = null;
    target.llGoodsContent = null;
    target.tvVoucherSeller = null;
    target.rvPic = null;
    target.tvDisacceptRefund = null;
    target.tvApplyOfficeRefund = null;

    // Detaches each listener through its saved view and drops that reference. Each anonymous
    // listener holds the activity, so one left in place would keep the activity reachable from its
    // view.
    tvRefundAccountDetailView.setOnClickListener(null);
    tvRefundAccountDetailView = null;
    tvCancelRefundView.setOnClickListener(null);
    tvCancelRefundView = null;
    tvAcceptRefundView.setOnClickListener(null);
    tvAcceptRefundView = null;
    tvDisacceptRefundView.setOnClickListener(null);
    tvDisacceptRefundView = null;
    tvApplyOfficeRefundView.setOnClickListener(null);
    tvApplyOfficeRefundView = null;
  }
}
