/*
 * Shows the user's account balance, with recharge and withdraw entries that open their own
 * screens. init sets the title, the right icon and the title line, and hides both entries. The
 * balance is read from UserInfo each time the screen resumes.
 */
package com.braderex.app.mine.act;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.utils.StringUtils;
import com.braderex.app.utils.UserInfo;

public class AccountBalanceActivity extends BaseActivity {

    /**
     * Bound by ButterKnife in onCreate.
     */
    @BindView(R.id.tv_account_balance)
    TextView tvBalance;
    @BindView(R.id.tv_account_balance_recharge)
    TextView tvAccountBalanceRecharge;
    @BindView(R.id.tv_account_balance_extract)
    TextView tvAccountBalanceExtract;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_balance;
    }


    @Override
    protected void init() {
        setNavTitle(R.string.account_balance);
        setRightIcon(R.mipmap.search_news);
        isShowTitleLine(true);
        // Both entries are hidden, so their click cases run only if the views are made visible
        // again.
        tvAccountBalanceRecharge.setVisibility(View.GONE);
        tvAccountBalanceExtract.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the balance in onResume lets changes made on other screens show on return. The
        // stored value must be a numeric string for Double.valueOf, and StringUtils.getPrice
        // formats the result.
        tvBalance.setText(StringUtils.getPrice(Double.valueOf(UserInfo.getUserInfo(AccountBalanceActivity.this).getAccountBanlance())));
    }

    /**
     * Dispatches on the clicked view's id to the recharge or withdraw screen.
     */
    @OnClick({R.id.tv_account_balance_recharge, R.id.tv_account_balance_extract})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_account_balance_recharge:
                gotoActivity(AccountRechargeActivity.class);
                break;
            case R.id.tv_account_balance_extract:
                gotoActivity(ExtractCashActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click method to this activity's views.
        ButterKnife.bind(this);
    }
}
