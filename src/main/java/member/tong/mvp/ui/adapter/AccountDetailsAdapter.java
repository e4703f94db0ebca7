/*
 * Fills one row of the account details list for each entry. It shows the change type text, the
 * amount with a sign chosen from that text, the creation time to the minute, the serial and
 * contract numbers, and the balance after the change behind a yen sign.
 */
package member.tong.mvp.ui.adapter;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.common.module.mine.bean.UserPaymentDetailsBean;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.recyclerview.BaseViewHolder;
import com.braderex.app.lib.pub.utils.SimpleDateTime;

import java.math.BigDecimal;
import java.util.List;

public class AccountDetailsAdapter extends BaseQuickAdapter<UserPaymentDetailsBean.UserPaymentDetailsList, BaseViewHolder> {

    public AccountDetailsAdapter(List<UserPaymentDetailsBean.UserPaymentDetailsList> datas) {
        super(R.layout.mine_item_tong_account_details,datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPaymentDetailsBean.UserPaymentDetailsList item, int position) {
        helper.setText(R.id.tv_account_detail_type,item.getChangeTypeDesc());
        // Only an exact match on the income label "收入" gets "+", and only the expense label "支出"
        // gets "-". Any other description shows the amount with no sign.
        if ("收入".equals(item.getChangeTypeDesc())){
            // Amounts are rounded half-up to two places, so 12.345 becomes "+12.35" and 8 becomes
            // "+8.00"; the balance below is rounded the same way.
            helper.setText(R.id.tv_account_detail_money,"+"+item.getChangeAmt().setScale(2,BigDecimal.ROUND_HALF_UP));

        }else if ("支出".equals(item.getChangeTypeDesc())){
            helper.setText(R.id.tv_account_detail_money,"-"+item.getChangeAmt().setScale(2,BigDecimal.ROUND_HALF_UP));
        }else {
            helper.setText(R.id.tv_account_detail_money,""+item.getChangeAmt().setScale(2,BigDecimal.ROUND_HALF_UP));
        }
        helper.setText(R.id.tv_account_detail_time, SimpleDateTime.formatMinute(item.getCreateTime()));
        helper.setText(R.id.tv_account_detail_id,item.getBookSerialNo());
        helper.setText(R.id.tv_account_detail_contract_num,item.getConNumber());
        helper.setText(R.id.tv_account_detail_balance,"¥"+item.getAfterBalance().setScale(2,BigDecimal.ROUND_HALF_UP));
        helper.setText(R.id.tv_account_detail_consume_contract_num,item.getBizConNumber());
    }

}
