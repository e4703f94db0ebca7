/*
 * Fills each row of a transaction list from a RowsBean according to a record kind stored on the
 * adapter, so one item layout serves the cash, settlement, zhi_settlement, withdraw, recharge,
 * refund and payRecord lists. The caller sets the kind with setRecordType, and convert then picks
 * a branch by that string for every row. Each branch writes the type label, status, creation time
 * and a signed amount, and only zhi_settlement shows the cycle line.
 */
package member.transactionrecord.mvp.ui.adapter;

import android.support.annotation.Nullable;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.common.module.mine.bean.TransactionRecordBean;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.recyclerview.BaseViewHolder;

import java.util.List;

/*
 * 交易记录 adapter
 */
public class TransactionRecordAdapter extends BaseQuickAdapter<TransactionRecordBean.RowsBean, BaseViewHolder> {
    /**
     * Selects the branch in convert and must be set before any row is bound, because a switch on a
     * null String throws NullPointerException.
     */
    private String recordType;

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    /**
     * Every row uses the single mine_transaction_record_item layout, and the annotation allows
     * data to be null.
     */
    public TransactionRecordAdapter(@Nullable List<TransactionRecordBean.RowsBean> data) {
        super(R.layout.mine_transaction_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionRecordBean.RowsBean item, int position) {
        // A kind that matches none of the cases writes nothing, so a recycled row keeps the text
        // and cycle visibility from its previous bind.
        switch (recordType) {
            case "cash":
                // Only acctItemId 1 and 4 get their own labels; any other id, for example 2, gets
                // the generic label.
                if (item.getAcctItemId() == 1) {
                    helper.setText(R.id.tv_tr_type_name, "基本账本-余额提现");
                } else if (item.getAcctItemId() == 4) {
                    helper.setText(R.id.tv_tr_type_name, "结算账本-余额提现");
                } else {
                    helper.setText(R.id.tv_tr_type_name, "余额提现");
                }
                helper.setText(R.id.tv_tr_state, "状态：" + item.getStatusText(recordType));
                helper.setText(R.id.tv_tr_time, "创建时间：" + item.getCreateTime());
                // Prefixed with a minus sign, so an amt of 50 renders as -50.
                helper.setText(R.id.tv_tr_amt, "-" + item.getAmt());
                // Every branch except zhi_settlement hides this view explicitly, because a
                // recycled row may have been made visible by an earlier zhi_settlement row.
                helper.setVisible(R.id.tv_tr_cycle, false);
                break;
            case "settlement":
                if (item.getType() == 0) {
                    helper.setText(R.id.tv_tr_type_name, item.getGoodsName() + "-商品结算");
                } else {
                    helper.setText(R.id.tv_tr_type_name, "知商结算");
                }
                helper.setText(R.id.tv_tr_state, "状态：" + item.getStatusText(recordType));
                helper.setText(R.id.tv_tr_time, "创建时间：" + item.getCreateTime());
                helper.setText(R.id.tv_tr_amt, "-" + item.getAmt());
                helper.setVisible(R.id.tv_tr_cycle, false);
                break;
            // Uses the same label rule as settlement, but the amount sign and the cycle line are
            // handled differently below.
            case "zhi_settlement":
                if (item.getType() == 0) {
                    helper.setText(R.id.tv_tr_type_name, item.getGoodsName() + "-商品结算");
                } else {
                    helper.setText(R.id.tv_tr_type_name, "知商结算");
                }
                helper.setText(R.id.tv_tr_state, "状态：" + item.getStatusText(recordType));
                helper.setText(R.id.tv_tr_time, "创建时间：" + item.getCreateTime());
                // Status 3 gets a minus sign, and every other status gets a plus.
                if (item.getStatus() == 3) {
                    helper.setText(R.id.tv_tr_amt, "-" + item.getAmt());
                } else {
                    helper.setText(R.id.tv_tr_amt, "+" + item.getAmt());
                }
                helper.setVisible(R.id.tv_tr_cycle, true);
                // The settle cycle follows T+, so a cycle of 1 renders as T+1.
                helper.setText(R.id.tv_tr_cycle, "周期：T+" + item.getSettleCycle());
                break;
            case "withdraw":
                if (item.getType() == 0) {
                    helper.setText(R.id.tv_tr_type_name, item.getGoodsName() + "-商品结算");
                } else {
                    helper.setText(R.id.tv_tr_type_name, "知商结算");
                }
                helper.setText(R.id.tv_tr_state, "状态：" + item.getStatusText(recordType));
                helper.setText(R.id.tv_tr_time, "创建时间：" + item.getCreateTime());
                helper.setText(R.id.tv_tr_amt, "-" + item.getAmt());
                helper.setVisible(R.id.tv_tr_cycle, false);
                break;
            case "recharge":
                helper.setText(R.id.tv_tr_type_name, "余额充值");
                // Recharge rows take their status from getChargeStatusText and their amount from
                // chgAmt, not from the record-kind status text and amt.
                helper.setText(R.id.tv_tr_state, "状态：" + item.getChargeStatusText());
                helper.setText(R.id.tv_tr_time, "创建时间：" + item.getCreateTime());
                helper.setText(R.id.tv_tr_amt, "+" + item.getChgAmt());
                helper.setVisible(R.id.tv_tr_cycle, false);
                break;
            case "refund":
                helper.setText(R.id.tv_tr_type_name, item.getItemName() + "-商品退款");
                helper.setText(R.id.tv_tr_state, "状态：" + item.getStatusText(recordType));
                helper.setText(R.id.tv_tr_time, "创建时间：" + item.getCreateTime());
                // Prefers the refund amount, falls back to the applied amount, and leaves the
                // field empty when both are null.
                if (item.getRefundAmount() != null) {
                    helper.setText(R.id.tv_tr_amt, "+" + item.getRefundAmount());
                } else if (item.getApplyAmount() != null) {
                    helper.setText(R.id.tv_tr_amt, "+" + item.getApplyAmount());
                } else {
                    helper.setText(R.id.tv_tr_amt, "");
                }
                helper.setVisible(R.id.tv_tr_cycle, false);
                break;
            case "payRecord":
                // The label comes from the pay type text, and the amount shown is payAmount with a
                // minus sign.
                helper.setText(R.id.tv_tr_type_name, item.getPayTypeText() + "-订单支付");
                helper.setText(R.id.tv_tr_state, "状态：" + item.getPayStatusText());
                helper.setText(R.id.tv_tr_time, "创建时间：" + item.getCreateTime());
                helper.setText(R.id.tv_tr_amt, "-" + item.getPayAmount());
                helper.setVisible(R.id.tv_tr_cycle, false);
                break;
        }
    }
}
