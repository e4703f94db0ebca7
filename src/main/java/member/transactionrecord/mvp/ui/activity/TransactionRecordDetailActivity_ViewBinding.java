/*
 * Binds the transaction detail activity's view fields to views in its layout, and releases them
 * again. The one-argument constructor searches the activity's window, and the two-argument
 * constructor does the same lookups under any given root. Apart from the title bar, status and
 * time, the fields come in pairs that share an id stem: a TextView and an ll_ LinearLayout. unbind
 * nulls every field and clears the stored target, so each binding can be released only once.
 */
package member.transactionrecord.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.ui.widget.CommonTitleBar;

/**
 * Holds the activity from construction until unbind, so the caller can release all views through
 * the single Unbinder call without knowing the field list.
 */
public class TransactionRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null here as a sign that it already ran.
   */
  private TransactionRecordDetailActivity target;

  @UiThread
  public TransactionRecordDetailActivity_ViewBinding(TransactionRecordDetailActivity target) {
    // Searches from the window's decor view, so every id below is looked up across the whole
    // activity window; the window must already exist because getDecorView is called on it
    // directly.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws at once, with a message that includes the quoted field description, if the
   * id is missing under source or the view is not of the stated class; a layout that drops any of
   * these ids therefore fails at bind time.
   */
  @UiThread
  public TransactionRecordDetailActivity_ViewBinding(TransactionRecordDetailActivity target,
      View source) {
    // Stored before any lookup, so if a lookup throws, the target is kept and the fields after the
    // failing one stay unassigned.
    this.target = target;

    // Looked up as CommonTitleBar rather than a plain View, so the layout must use that widget
    // type for this id.
    target.ctbTrDetailTitle = Utils.findRequiredViewAsType(source, R.id.ctb_tr_detail_title, "field 'ctbTrDetailTitle'", CommonTitleBar.class);
    target.tvTrDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_tr_detail_status, "field 'tvTrDetailStatus'", TextView.class);
    target.tvTrDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_tr_detail_time, "field 'tvTrDetailTime'", TextView.class);
    // From here the fields come in pairs: the value TextView, then a LinearLayout under the
    // matching ll_ id, which must be a LinearLayout or a subclass of it.
    target.tvTrRefundGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_tr_refund_goods_name, "field 'tvTrRefundGoodsName'", TextView.class);
    target.llTrRefundGoodsName = Utils.findRequiredViewAsType(source, R.id.ll_tr_refund_goods_name, "field 'llTrRefundGoodsName'", LinearLayout.class);
    target.tvTrRefundNum = Utils.findRequiredViewAsType(source, R.id.tv_tr_refund_num, "field 'tvTrRefundNum'", TextView.class);
    target.llTrRefundNum = Utils.findRequiredViewAsType(source, R.id.ll_tr_refund_num, "field 'llTrRefundNum'", LinearLayout.class);
    target.tvTrRechargeNum = Utils.findRequiredViewAsType(source, R.id.tv_tr_recharge_num, "field 'tvTrRechargeNum'", TextView.class);
    target.llTrRechargeNum = Utils.findRequiredViewAsType(source, R.id.ll_tr_recharge_num, "field 'llTrRechargeNum'", LinearLayout.class);
    target.tvTrSettlementNum = Utils.findRequiredViewAsType(source, R.id.tv_tr_settlement_num, "field 'tvTrSettlementNum'", TextView.class);
    target.llTrSettlementNum = Utils.findRequiredViewAsType(source, R.id.ll_tr_settlement_num, "field 'llTrSettlementNum'", LinearLayout.class);
    target.tvTrCashNum = Utils.findRequiredViewAsType(source, R.id.tv_tr_cash_num, "field 'tvTrCashNum'", TextView.class);
    target.llTrCashNum = Utils.findRequiredViewAsType(source, R.id.ll_tr_cash_num, "field 'llTrCashNum'", LinearLayout.class);
    target.tvTrTrNum = Utils.findRequiredViewAsType(source, R.id.tv_tr_tr_num, "field 'tvTrTrNum'", TextView.class);
    target.llTrTrNum = Utils.findRequiredViewAsType(source, R.id.ll_tr_tr_num, "field 'llTrTrNum'", LinearLayout.class);
    target.tvTrShopNum = Utils.findRequiredViewAsType(source, R.id.tv_tr_shop_num, "field 'tvTrShopNum'", TextView.class);
    target.llTrShopNum = Utils.findRequiredViewAsType(source, R.id.ll_tr_shop_num, "field 'llTrShopNum'", LinearLayout.class);
    target.tvTrTrAmt = Utils.findRequiredViewAsType(source, R.id.tv_tr_tr_amt, "field 'tvTrTrAmt'", TextView.class);
    target.llTrTrAmt = Utils.findRequiredViewAsType(source, R.id.ll_tr_tr_amt, "field 'llTrTrAmt'", LinearLayout.class);
    target.tvTrCashAmt = Utils.findRequiredViewAsType(source, R.id.tv_tr_cash_amt, "field 'tvTrCashAmt'", TextView.class);
    target.llTrCashAmt = Utils.findRequiredViewAsType(source, R.id.ll_tr_cash_amt, "field 'llTrCashAmt'", LinearLayout.class);
    target.tvTrSettlementAmt = Utils.findRequiredViewAsType(source, R.id.tv_tr_settlement_amt, "field 'tvTrSettlementAmt'", TextView.class);
    target.llTrSettlementAmt = Utils.findRequiredViewAsType(source, R.id.ll_tr_settlement_amt, "field 'llTrSettlementAmt'", LinearLayout.class);
    target.tvTrRechargeAmt = Utils.findRequiredViewAsType(source, R.id.tv_tr_recharge_amt, "field 'tvTrRechargeAmt'", TextView.class);
    target.llTrRechargeAmt = Utils.findRequiredViewAsType(source, R.id.ll_tr_recharge_amt, "field 'llTrRechargeAmt'", LinearLayout.class);
    target.tvTrSettlementWhereabouts = Utils.findRequiredViewAsType(source, R.id.tv_tr_settlement_whereabouts, "field 'tvTrSettlementWhereabouts'", TextView.class);
    target.llTrSettlementWhereabouts = Utils.findRequiredViewAsType(source, R.id.ll_tr_settlement_whereabouts, "field 'llTrSettlementWhereabouts'", LinearLayout.class);
    target.tvTrRechargeWhereabouts = Utils.findRequiredViewAsType(source, R.id.tv_tr_recharge_whereabouts, "field 'tvTrRechargeWhereabouts'", TextView.class);
    target.llTrRechargeWhereabouts = Utils.findRequiredViewAsType(source, R.id.ll_tr_recharge_whereabouts, "field 'llTrRechargeWhereabouts'", LinearLayout.class);
    target.tvTrWithdrawAmt = Utils.findRequiredViewAsType(source, R.id.tv_tr_withdraw_amt, "field 'tvTrWithdrawAmt'", TextView.class);
    target.llTrWithdrawAmt = Utils.findRequiredViewAsType(source, R.id.ll_tr_withdraw_amt, "field 'llTrWithdrawAmt'", LinearLayout.class);
    target.tvTrRefundAmt = Utils.findRequiredViewAsType(source, R.id.tv_tr_refund_amt, "field 'tvTrRefundAmt'", TextView.class);
    target.llTrRefundAmt = Utils.findRequiredViewAsType(source, R.id.ll_tr_refund_amt, "field 'llTrRefundAmt'", LinearLayout.class);
    target.tvTrRefundWhereabouts = Utils.findRequiredViewAsType(source, R.id.tv_tr_refund_whereabouts, "field 'tvTrRefundWhereabouts'", TextView.class);
    target.llTrRefundWhereabouts = Utils.findRequiredViewAsType(source, R.id.ll_tr_refund_whereabouts, "field 'llTrRefundWhereabouts'", LinearLayout.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version; otherwise the
   * activity's fields would keep pointing at views.
   */
  @Override
  @CallSuper
  public void unbind() {
    TransactionRecordDetailActivity target = this.target;
    // A second unbind on the same binding throws instead of doing nothing, because the first call
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops referencing the activity while the local
    // copy finishes the work.
    this.target = null;

    // Nulling each field lets the old views be collected; after this, activity code that reads
    // these fields gets null.
    target.ctbTrDetailTitle = null;
    target.tvTrDetailStatus = null;
    target.tvTrDetailTime = null;
    target.tvTrRefundGoodsName = null;
    target.llTrRefundGoodsName = null;
    target.tvTrRefundNum = null;
    target.llTrRefundNum = null;
    target.tvTrRechargeNum = null;
    target.llTrRechargeNum = null;
    target.tvTrSettlementNum = null;
    target.llTrSettlementNum = null;
    target.tvTrCashNum = null;
    target.llTrCashNum = null;
    target.tvTrTrNum = null;
    target.llTrTrNum = null;
    target.tvTrShopNum = null;
    target.llTrShopNum = null;
    target.tvTrTrAmt = null;
    target.llTrTrAmt = null;
    target.tvTrCashAmt = null;
    target.llTrCashAmt = null;
    target.tvTrSettlementAmt = null;
    target.llTrSettlementAmt = null;
    target.tvTrRechargeAmt = null;
    target.llTrRechargeAmt = null;
    target.tvTrSettlementWhereabouts = null;
    target.llTrSettlementWhereabouts = null;
    target.tvTrRechargeWhereabouts = null;
    target.llTrRechargeWhereabouts = null;
    target.tvTrWithdrawAmt = null;
    target.llTrWithdrawAmt = null;
    target.tvTrRefundAmt = null;
    target.llTrRefundAmt = null;
    target.tvTrRefundWhereabouts = null;
    target.llTrRefundWhereabouts = null;
  }
}
