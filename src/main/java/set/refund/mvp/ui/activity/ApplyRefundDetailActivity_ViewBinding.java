/*
 * Connects ApplyRefundDetailActivity to its layout through ButterKnife. The constructor looks up
 * each view by resource id under a root view, casts it, stores it in the activity's field, and
 * wires three of those views to the activity's onViewClicked. A missing view or a view of the
 * wrong type makes the lookup throw, so construction either fills every field or fails. The
 * binding keeps the activity and the three clickable views until unbind, which nulls the fields
 * and detaches the listeners. unbind may run only once, after construction.
 */
package set.refund.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.common.ui.widget.CommonTitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

import set.view.ClearableEditText;

public class ApplyRefundDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null here is what marks the binding as already released.
   */
  private ApplyRefundDetailActivity target;

  /**
   * The three views that received click listeners are kept here so unbind can still remove those
   * listeners after the activity's own fields have been nulled.
   */
  private View tvIsRefundRepicetView;
  private View tvRefundReasonView;
  private View tvSubmitView;

  /**
   * Searches the window's decor view. The activity's content must already be set, or the required
   * lookups below throw.
   */
  @UiThread
  public ApplyRefundDetailActivity_ViewBinding(ApplyRefundDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view that contains these ids, not only the decor view. Runs on the UI thread
   * because it reads views and installs listeners.
   */
  @UiThread
  public ApplyRefundDetailActivity_ViewBinding(final ApplyRefundDetailActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws IllegalStateException naming the field when the id is
    // absent or the view has another class. A layout without one of these ids therefore fails
    // here, not later with a null field.
    target.ctTitle = Utils.findRequiredViewAsType(source, R.id.ct_title, "field 'ctTitle'", CommonTitleBar.class);
    target.tvGoodsAcount = Utils.findRequiredViewAsType(source, R.id.tv_goods_acount, "field 'tvGoodsAcount'", TextView.class);
    target.rvRefundGoods = Utils.findRequiredViewAsType(source, R.id.rv_refund_goods, "field 'rvRefundGoods'", RecyclerView.class);
    // vSp is bound as a plain View, so no class check is made for it.
    target.vSp = Utils.findRequiredView(source, R.id.v_sp, "field 'vSp'");
    target.tvRefundAccount = Utils.findRequiredViewAsType(source, R.id.tv_refund_account, "field 'tvRefundAccount'", TextView.class);
    // view is reused for each clickable item. It is found once, cast into the field, kept as a raw
    // reference for unbind, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_is_refund_repicet, "field 'tvIsRefundRepicet' and method 'onViewClicked'");
    target.tvIsRefundRepicet = Utils.castView(view, R.id.tv_is_refund_repicet, "field 'tvIsRefundRepicet'", TextView.class);
    tvIsRefundRepicetView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step posted to the main
    // thread has run. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlIsRefundRepicet = Utils.findRequiredViewAsType(source, R.id.rl_is_refund_repicet, "field 'rlIsRefundRepicet'", RelativeLayout.class);
    target.flRecepitNumber = Utils.findRequiredViewAsType(source, R.id.fl_recepit_number, "field 'flRecepitNumber'", TagFlowLayout.class);
    target.llRecepitNumber = Utils.findRequiredViewAsType(source, R.id.ll_recepit_number, "field 'llRecepitNumber'", LinearLayout.class);
    target.tvAddressKey = Utils.findRequiredViewAsType(source, R.id.tv_address_key, "field 'tvAddressKey'", TextView.class);
    target.tvRefundRecycleAddress = Utils.findRequiredViewAsType(source, R.id.tv_refund_recycle_address, "field 'tvRefundRecycleAddress'", TextView.class);
    target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);
    target.etExpress = Utils.findRequiredViewAsType(source, R.id.et_express, "field 'etExpress'", ClearableEditText.class);
    target.rlExpress = Utils.findRequiredViewAsType(source, R.id.rl_express, "field 'rlExpress'", RelativeLayout.class);
    // This view also routes to onViewClicked, so that method can tell the clickable views apart
    // only through the View it receives.
    view = Utils.findRequiredView(source, R.id.tv_refund_reason, "field 'tvRefundReason' and method 'onViewClicked'");
    target.tvRefundReason = Utils.castView(view, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    tvRefundReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlRefundReason = Utils.findRequiredViewAsType(source, R.id.rl_refund_reason, "field 'rlRefundReason'", RelativeLayout.class);
    target.llInvoiced = Utils.findRequiredViewAsType(source, R.id.ll_invoiced, "field 'llInvoiced'", LinearLayout.class);
    target.etRefundDesc = Utils.findRequiredViewAsType(source, R.id.et_refund_desc, "field 'etRefundDesc'", ClearableEditText.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    target.tvSuborderInfo1 = Utils.findRequiredViewAsType(source, R.id.tv_suborder_info1, "field 'tvSuborderInfo1'", TextView.class);
    target.tvSuborderInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_suborder_info2, "field 'tvSuborderInfo2'", TextView.class);
    target.tvSuborderInfo3 = Utils.findRequiredViewAsType(source, R.id.tv_suborder_info3, "field 'tvSuborderInfo3'", TextView.class);
    target.tvSuborderInfo4 = Utils.findRequiredViewAsType(source, R.id.tv_suborder_info4, "field 'tvSuborderInfo4'", TextView.class);
    target.tvSuborderInfo5 = Utils.findRequiredViewAsType(source, R.id.tv_suborder_info5, "field 'tvSuborderInfo5'", TextView.class);
    target.tvSuborderInfo6 = Utils.findRequiredViewAsType(source, R.id.tv_suborder_info6, "field 'tvSuborderInfo6'", TextView.class);
    target.tvSuborderInfo7 = Utils.findRequiredViewAsType(source, R.id.tv_suborder_info7, "field 'tvSuborderInfo7'", TextView.class);
    target.tvPointBottom = Utils.findRequiredViewAsType(source, R.id.tv_point_bottom, "field 'tvPointBottom'", TextView.class);
    // Third and last clickable view. All three share the single onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llGoodsContent = Utils.findRequiredViewAsType(source, R.id.ll_goods_content, "field 'llGoodsContent'", LinearLayout.class);
  }

  /**
   * Copies target to a local and nulls the field before clearing anything. A second call then
   * fails at once with IllegalStateException instead of touching the views again.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApplyRefundDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity sees null in every bound field, so any later access through
    // these fields must handle null.
    target.ctTitle = null;
    target.tvGoodsAcount = null;
    target.rvRefundGoods = null;
    target.vSp = null;
    target.tvRefundAccount = null;
    target.tvIsRefundRepicet = null;
    target.rlIsRefundRepicet = null;
    target.flRecepitNumber = null;
    target.llRecepitNumber = null;
    target.tvAddressKey = null;
    target.tvRefundRecycleAddress = null;
    target.tvExpress = null;
    target.etExpress = null;
    target.rlExpress = null;
    target.tvRefundReason = null;
    target.rlRefundReason = null;
    target.llInvoiced = null;
    target.etRefundDesc = null;
    target.rvPic = null;
    target.tvSuborderInfo1 = null;
    target.tvSuborderInfo2 = null;
    target.tvSuborderInfo3 = null;
    target.tvSuborderInfo4 = null;
    target.tvSuborderInfo5 = null;
    target.tvSuborderInfo6 = null;
    target.tvSuborderInfo7 = null;
    target.tvPointBottom = null;
    target.tvSubmit = null;
    target.llGoodsContent = null;

    // Listeners are removed through the saved views because the matching activity fields were
    // nulled just above. Each anonymous listener captures the activity, so a listener left
    // attached would keep the activity reachable from its view.
    tvIsRefundRepicetView.setOnClickListener(null);
    tvIsRefundRepicetView = null;
    tvRefundReasonView.setOnClickListener(null);
    tvRefundReasonView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
