/*
 * Binds transaction records to rows showing the order name, a formatted time, a signed amount and
 * a status label. The sign of the amount comes from the type alone. The status text is looked up
 * from both the pay status and the type.
 */
package com.braderex.app.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.mine.bean.TransactionRecordBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

import java.text.SimpleDateFormat;

public class TransactionRecordAdapter extends CommonAdapter<TransactionRecordBean> {
    public TransactionRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_transaction_record_item;
    }

    @Override
    public void convert(ViewHolder holder, TransactionRecordBean transactionRecordBean, int position) {
        holder.setText(R.id.tv_transaction_record_item_title, transactionRecordBean.getOrderName());
        holder.setText(R.id.tv_transaction_record_item_time, getTime(transactionRecordBean.getTime()));
        TextView tvStauts = (TextView) holder.getView(R.id.tv_transaction_record_item_status);
        // The amount view is filled from the type and amount, and then the status view from the
        // status and type. The two helpers write to separate views, so their order has no effect.
        processType((TextView) holder.getView(R.id.tv_transaction_record_item_amount), transactionRecordBean.getType(), transactionRecordBean.getAmount());
        processStatus(tvStauts, transactionRecordBean.getStatus(), transactionRecordBean.getType());
    }

    private void processType(TextView tvAmount, int type, String amount) {
        // Only type 2 counts as income. For example, type 2 with amount "50" shows +¥50, while
        // type 0 or 1 with the same amount shows -¥50.
        if (type == 2) {
            // 收入
            tvAmount.setText("+¥" + amount);
        } else {
            tvAmount.setText("-¥" + amount);
        }
    }

    // Status text depends on both the pay status and the transaction type
    private void processStatus(TextView tvStauts, int payStatus, int type) {
        // Example: payStatus 2 gives 已支付 with type 1 and 充值成功 with type 2. A pay status outside
        // 0–3, or a type outside 0–2, sets no text, so the view keeps whatever it already held.
        switch (payStatus) {
            case 0:
                if (type == 0) {
                    tvStauts.setText("提现中");
                } else if (type == 1) {
                    tvStauts.setText("初始化");
                } else if (type == 2) {
                    tvStauts.setText("初始化");
                }
                break;
            case 1:
                if (type == 0) {
                    tvStauts.setText("提现成功");
                } else if (type == 1) {
                    tvStauts.setText("发起支付");
                } else if (type == 2) {
                    tvStauts.setText("发起充值");
                }
                break;
            case 2:
                if (type == 0) {
                    tvStauts.setText("提现失败");
                } else if (type == 1) {
                    tvStauts.setText("已支付");
                } else if (type == 2) {
                    tvStauts.setText("充值成功");
                }
                break;
            case 3:
                if (type == 0) {
                    // This pair explicitly clears the text instead of leaving it unchanged.
                    tvStauts.setText("");
                } else if (type == 1) {
                    tvStauts.setText("支付失败");
                } else if (type == 2) {
                    tvStauts.setText("充值失败");
                }
                break;
            default:
                break;
        }
    }

    private String getTime(long time) {
        // The long is read as epoch milliseconds and shown as month-day hour:minute, with no year,
        // in the default time zone and locale. A new formatter is built on every call.
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");
        return formatter.format(time);
    }
}
