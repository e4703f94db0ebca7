/*
 * Binds wallet transaction records to rows of mine_transaction_record_item. It turns the numeric
 * type, status and addOrSub codes into a title, a state label and a signed amount.
 */
package member.minewallet.mvp.ui.adapter;

import android.support.annotation.Nullable;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.common.module.mine.bean.WalletTransactionRecordBean;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * description：钱包交易记录Adapter
 *
 *
 */

public class WalletTransactionRecordAdapter extends BaseQuickAdapter<WalletTransactionRecordBean,BaseViewHolder> {
    public WalletTransactionRecordAdapter(@Nullable List<WalletTransactionRecordBean> data) {
        super(R.layout.mine_transaction_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletTransactionRecordBean item, int position) {
        // 5-知商结算
        if (item.getType() == 5){
            // Type 5 uses settlement wording: status 0, 1 and 2 map to settled, pending and
            // terminated, and any other status sets no state text here.
            helper.setText(R.id.tv_tr_type_name,"知商结算");
            if (item.getStatus() == 0){
                helper.setText(R.id.tv_tr_state,"状态：已结算");
            } else if (item.getStatus() == 1){
                helper.setText(R.id.tv_tr_state,"状态：待结算");
            } else if (item.getStatus() == 2){
                helper.setText(R.id.tv_tr_state,"状态：终止结算");
            }
        } else {
            // Other types show the record's own name, with null shown as empty. Status 0, 1 and 2
            // map to success, in progress and failed, and any other value, such as 3, gets the
            // payment-timeout label.
            helper.setText(R.id.tv_tr_type_name,item.getName()==null?"":item.getName());
            if (item.getStatus() == 0){
                helper.setText(R.id.tv_tr_state,"状态：交易成功");
            } else if (item.getStatus() == 1){
                helper.setText(R.id.tv_tr_state,"状态：进行中");
            } else if (item.getStatus() == 2){
                helper.setText(R.id.tv_tr_state,"状态：交易失败");
            } else {
                helper.setText(R.id.tv_tr_state,"状态：支付超时");
            }

        }
        // addOrSub 0 puts "-" in front of getSum()'s text and any other value puts "+", so a sum
        // of 20 with addOrSub 0 shows "-20".
        if (item.getAddOrSub() == 0){
            helper.setText(R.id.tv_tr_amt,"-"+item.getSum());
        } else {
            helper.setText(R.id.tv_tr_amt,"+"+item.getSum());
        }
        helper.setText(R.id.tv_tr_time,"创建时间："+ item.getCreateTime());

    }
}
