/*
 * Binds RefundDetailFragment's annotated view fields. The constructor looks up each required view
 * by id in the source view and assigns it to the matching field. unbind clears those fields and
 * drops the stored target.
 */
package set.refund.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RefundDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state marks the bindings as already cleared.
   */
  private RefundDetailFragment target;

  @UiThread
  public RefundDetailFragment_ViewBinding(RefundDetailFragment target, View source) {
    this.target = target;

    target.tvGoodsAcount = Utils.findRequiredViewAsType(source, R.id.tv_goods_acount, "field 'tvGoodsAcount'", TextView.class);
    target.rvRefundGoods = Utils.findRequiredViewAsType(source, R.id.rv_refund_goods, "field 'rvRefundGoods'", RecyclerView.class);
    target.tvSuborderInfo1 = Utils.findRequiredViewAsType(source, R.id.tv_suborder_info1, "field 'tvSuborderInfo1'", TextView.class);
    target.tvSuborderInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_suborder_info2, "field 'tvSuborderInfo2'", TextView.class);
    target.tvSuborderInfo3 = Utils.findRequiredViewAsType(source, R.id.tv_suborder_info3, "field 'tvSuborderInfo3'", TextView.class);
    target.tvSuborderInfo4 = Utils.findRequiredViewAsType(source, R.id.tv_suborder_info4, "field 'tvSuborderInfo4'", TextView.class);
    target.tvSuborderInfo5 = Utils.findRequiredViewAsType(source, R.id.tv_suborder_info5, "field 'tvSuborderInfo5'", TextView.class);
    target.tvSuborderInfo6 = Utils.findRequiredViewAsType(source, R.id.tv_suborder_info6, "field 'tvSuborderInfo6'", TextView.class);
    target.tvSuborderInfo7 = Utils.findRequiredViewAsType(source, R.id.tv_suborder_info7, "field 'tvSuborderInfo7'", TextView.class);
    target.tvSuborderVoucher = Utils.findRequiredViewAsType(source, R.id.tv_suborder_voucher, "field 'tvSuborderVoucher'", TextView.class);
    target.rvSuborderPic = Utils.findRequiredViewAsType(source, R.id.rv_suborder_pic, "field 'rvSuborderPic'", RecyclerView.class);
    target.rvRefundNotes = Utils.findRequiredViewAsType(source, R.id.rv_refund_notes, "field 'rvRefundNotes'", RecyclerView.class);
    target.llGoodsContent = Utils.findRequiredViewAsType(source, R.id.ll_goods_content, "field 'llGoodsContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDetailFragment target = this.target;
    // A second unbind throws IllegalStateException because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its view references; any later use of them before
    // rebinding would hit null.
    target.tvGoodsAcount = null;
    target.rvRefundGoods = null;
    target.tvSuborderInfo1 = null;
    target.tvSuborderInfo2 = null;
    target.tvSuborderInfo3 = null;
    target.tvSuborderInfo4 = null;
    target.tvSuborderInfo5 = null;
    target.tvSuborderInfo6 = null;
    target.tvSuborderInfo7 = null;
    target.tvSuborderVoucher = null;
    target.rvSuborderPic = null;
    target.rvRefundNotes = null;
    target.llGoodsContent = null;
  }
}
