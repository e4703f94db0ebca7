/*
 * Shows the result of a recharge or a withdrawal. init reads the "recharge" extra and fills one
 * set of views for one of four cases: recharge success or failure, from payResult and amount, or
 * withdrawal submitted or failed, from cash_result, card_name and cash_money as sent by
 * ExtractCashActivity. The notes view at the bottom ends the flow. After a recharge it closes this
 * screen and opens AccountBalanceActivity; after a withdrawal it opens RechargeNotesActivity with
 * notes_type 1.
 */
package com.braderex.app.mine.act;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.utils.StringUtils;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ExtractCashDetailActivity extends BaseActivity {
    @BindView(R.id.iv_extract_cash_detail_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_extract_cash_detail_type)
    TextView tvExtractCashDetailType;
    @BindView(R.id.tv_extract_cash_detail_status)
    TextView tvStatus;
    @BindView(R.id.tv_extract_cash_detail_amount)
    TextView tvAmount;
    @BindView(R.id.tv_extract_cash_detail_card_name)
    TextView tvCardName;
    @BindView(R.id.tv_extract_cash_detail_notes)
    TextView tvExtractCashDetailNotes;
    @BindView(R.id.extract_cash_ll)
    PercentLinearLayout extractCashLl;
    @BindView(R.id.ll_extract_cash_detail_type)
    PercentLinearLayout llExtractCashDetailType;
    /**
     * Set from the extra in init; onClick reads it again to choose where the notes view leads.
     */
    private boolean type = false;//false : 提现   true :充值
    /**
     * Defaults to 100, and only 0 counts as success, so a missing payResult shows the failure
     * case.
     */
    private int result = 100;
    private double amount = 0.00;
    private int cashResult = 1;

    @Override
    protected void init() {
        // getExtras() must be non-null here, because every case reads from it.
        type = getIntent().getExtras().getBoolean("recharge");
        if (type) {
            setNavTitle(R.string.extract_recharge_detail);
            extractCashLl.setVisibility(View.GONE);
            tvExtractCashDetailNotes.setText("完成");

            // Missing extras fall back to the defaults, for example an amount of 0.00.
            result = getIntent().getIntExtra("payResult", 100);
            amount = getIntent().getDoubleExtra("amount", 0.00);
            tvExtractCashDetailType.setText("充值金额");
            if (result == 0) {
                tvStatus.setText("充值成功");
                tvAmount.setText(StringUtils.getPrice(amount));
                llExtractCashDetailType.setVisibility(View.VISIBLE);
                ivIcon.setImageResource(R.mipmap.recharge_success);
            } else {
                tvStatus.setText("充值失败");
                llExtractCashDetailType.setVisibility(View.GONE);
                ivIcon.setImageResource(R.mipmap.recharge_fail);
            }
        } else {
            // Bundle.getInt gives 0 for a missing key, which shows the submitted case.
            cashResult = getIntent().getExtras().getInt("cash_result");
            if (cashResult == 0) {
                extractCashLl.setVisibility(View.VISIBLE);
                setNavTitle(R.string.extract_cash_detail);
                tvExtractCashDetailNotes.setText(R.string.extract_cash_notes);
                tvStatus.setText("提现申请已提交");
                tvExtractCashDetailType.setText("提现金额");
                tvCardName.setText(getIntent().getExtras().getString("card_name"));
                // Shows the text as it was typed on the withdrawal screen, not formatted as a
                // price.
                tvAmount.setText(getIntent().getExtras().getString("cash_money"));
                ivIcon.setImageResource(R.mipmap.extract_cash_apply_submit);
            } else {
                // Failure hides the detail rows and the notes view, so onClick cannot be reached
                // in this case.
                ivIcon.setImageResource(R.mipmap.recharge_fail2);
                tvStatus.setText("提现申请失败");
                tvExtractCashDetailType.setVisibility(View.GONE);
                extractCashLl.setVisibility(View.GONE);
                llExtractCashDetailType.setVisibility(View.GONE);
                tvExtractCashDetailNotes.setVisibility(View.GONE);
            }
        }
        isShowTitleLine(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_extract_cash_detail;
    }

    @OnClick(R.id.tv_extract_cash_detail_notes)
    public void onClick() {
        if (type) {
            // finish runs before the balance screen opens, so this screen leaves the back stack.
            finish();
            gotoActivity(AccountBalanceActivity.class);
        } else {
            Intent mIntent = new Intent(ExtractCashDetailActivity.this, RechargeNotesActivity.class);
            mIntent.putExtra("notes_type", 1);
            startActivity(mIntent);
        }
    }
}
