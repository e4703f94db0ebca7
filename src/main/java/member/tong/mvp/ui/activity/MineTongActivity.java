/*
 * Runs the wallet screen: after injection sets mPresenter, initData asks the presenter for the
 * user's books and payment records, and the presenter answers through the View contract by calling
 * showBooks and showPaymentDetails. showBooks fills the prepayment, gift and award balance texts
 * and decides whether the award section is visible. showPaymentDetails puts the payment records
 * into the list. Taps on the back icon, the three tip icons and the details link all go through
 * onViewClicked, where each tip icon opens a centered popup with its own text.
 */
package member.tong.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.bean.UserBooksInfoBean;
import com.braderex.app.lib.common.module.mine.bean.UserPaymentDetailsBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.DensityUtils;
import com.braderex.common.ui.dialog.CustomPopupWindow;
import com.braderex.common.ui.util.ThemeUtil;

import java.math.BigDecimal;
import java.util.List;

import member.tong.di.component.DaggerMineTongComponent;
import member.tong.di.module.MineTongModule;
import member.tong.mvp.contract.MineTongContract;
import member.tong.mvp.presenter.MineTongPresenter;
import member.tong.mvp.ui.adapter.AccountDetailsAdapter;

/**
 * 我的钱包
 */
@Route(path = "/mine/MineTongActivity")
public class MineTongActivity extends BaseMvpActivity<MineTongPresenter> implements MineTongContract.View {
    /**
     * Each bound field is assigned by MineTongActivity_ViewBinding's constructor and set back to
     * null by its unbind.
     */
    @BindView(R2.id.tv_prepayment_balance)
    TextView tvPrepaymentBalance;
    @BindView(R2.id.tv_gift_balance)
    TextView tvGiftBalance;
    @BindView(R2.id.tv_gift_due_soon_money)
    TextView tvGiftDueSoonMoney;
    @BindView(R2.id.tv_gift_past_due_money)
    TextView tvGiftPastDueMoney;
    @BindView(R2.id.tv_award_balance)
    TextView tvAwardBalance;
    @BindView(R2.id.tv_award_due_soon_money)
    TextView tvAwardDueSoonMoney;
    @BindView(R2.id.tv_award_past_due_money)
    TextView tvAwardPastDueMoney;
    /**
     * Section for the award book; showBooks shows or hides it on every call.
     */
    @BindView(R2.id.ll_award)
    LinearLayout llAward;
    /**
     * Gets a new layout manager and adapter on every showPaymentDetails call.
     */
    @BindView(R2.id.rv_account_details)
    RecyclerView rvAccountDetails;


    /**
     * Builds the component from the app-wide component and a module that receives this activity as
     * the View, then injects mPresenter; initData loads nothing unless this has run.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMineTongComponent.builder()
                .appComponent(appComponent)
                .mineTongModule(new MineTongModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.mine_activity_zhi_shang_tong;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        ThemeUtil.setImmersiveStausBar(this, false, true);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (mPresenter != null){
            mPresenter.loadBooksInfo();
            mPresenter.loadPayments();
        }

    }

    /**
     * The ids listed here must match the branches below, or a bound click reaches none of them and
     * does nothing.
     */
    @OnClick({R2.id.iv_wallet_back, R2.id.iv_prepayment_tip, R2.id.iv_gift_tip, R2.id.iv_award_tip, R2.id.tv_tong_details})
    public void onViewClicked(View view) {
        // An if chain is used rather than a switch because resource ids in a library module's R
        // are not compile-time constants.
        int id =view.getId();
        if (id == R.id.iv_wallet_back) {
            finish();
        } else if (id == R.id.iv_prepayment_tip) {
            showTipDialog("现金余额，可消费示例平台所有自营业务与代理费");
        } else if (id == R.id.iv_gift_tip) {
            showTipDialog("已激活礼金金额，可消费示例平台所有自营业务与代理费，不可支付官费与第三方费用");
        } else if (id == R.id.iv_award_tip) {
            showTipDialog("已激活奖励金金额，可消费示例平台所有自营业务与代理费，不可支付官费与第三方费用");
        } else if (id == R.id.tv_tong_details) {
            // Opens account details through the module router; this screen stays open underneath.
            MineModuleManager.openAccountDetails();
        }
    }

    /**
     * 提示自定义弹窗
     */
    private void showTipDialog(String text) {
        // The popup is 280 by 153 dp converted to pixels, centered, and built from the tips
        // layout; the create callback fills it once its views exist.
        CustomPopupWindow.builder(this)
                .height(DensityUtils.dip2px(153.0F))
                .width(DensityUtils.dip2px(280.0F))
                .gravity(CustomPopupWindow.POSITION_CENTER)
                .layout(R.layout.mine_tong_tips_dialog)
                .createListener((window, anchor) -> {
                    // The anchor holds the popup's content, since bindTipView finds the tip text
                    // and OK views inside it.
                    bindTipView(text, window, anchor);
                }).build().show();
    }

    /**
     * Puts the text into the popup and makes the OK view close it; a missing id in the tips layout
     * would throw here.
     */
    private static void bindTipView(String text, CustomPopupWindow window, View anchor) {
        TextView tvTitle = anchor.findViewById(R.id.tv_tong_tips_text);
        View tvOk = anchor.findViewById(R.id.tv_tong_tips_know);
        tvOk.setOnClickListener(v -> dismissTipDialog(window, v));
        tvTitle.setText(text);
    }

    private static void dismissTipDialog(CustomPopupWindow window, View v) {
        // Closes the popup; the clicked view is not used.
        window.dismiss();
    }

    /**
     * 账本信息
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showBooks(List<UserBooksInfoBean.UserBooksBean> beanList) {
        // With fewer than three books the award section starts hidden; an empty list hides it and
        // changes no text. The loop below can still override this: a subsidy book with a balance
        // of zero hides the section even in a list of three, and a non-zero one shows it even in a
        // list of two.
        if (beanList.size() <3){
            llAward.setVisibility(View.GONE);
        }else {
            llAward.setVisibility(View.VISIBLE);
        }
        // Books are matched by type string, and books of any other type are skipped. If two books
        // have the same type, the later one's values overwrite the earlier one's text.
        for (UserBooksInfoBean.UserBooksBean bean : beanList) {
            String T_ZST_PREPAYMENT = "T-ZST-PREPAYMENT"; //现金预存余额
            String T_ZST_CASHGIFT = "T-ZST-CASHGIFT";     //礼金余额
            String T_ZST_SUBSIDY = "T-ZST-SUBSIDY";       //奖励金账本金额


            if (T_ZST_PREPAYMENT.equals(bean.getBookType())) {
                // Rounds to two places half up before string concatenation, so 12.345 shows as
                // 12.35 and 7 shows as 7.00.
                tvPrepaymentBalance.setText("" + bean.getBalance().setScale(2, BigDecimal.ROUND_HALF_UP));
            } else if (T_ZST_CASHGIFT.equals(bean.getBookType())) {
                tvGiftBalance.setText("" + bean.getBalance().setScale(2, BigDecimal.ROUND_HALF_UP));
                // The expiring and expired amounts get a label in front and a currency unit after,
                // rounded the same way as the balance.
                tvGiftDueSoonMoney.setText("即将到期金额：" + bean.getAboutToExpireBalance().setScale(2, BigDecimal.ROUND_HALF_UP) + "元");
                tvGiftPastDueMoney.setText("已过期金额：" + bean.getExpiredBalance().setScale(2, BigDecimal.ROUND_HALF_UP) + "元");
            } else if (T_ZST_SUBSIDY.equals(bean.getBookType())) {
                // Only a balance exactly equal to zero, at any scale, hides the section. For
                // example, 0.99 keeps it visible.
                if(bean.getBalance().signum() == 0){
                    llAward.setVisibility(View.GONE);
                }else {
                    llAward.setVisibility(View.VISIBLE);
                }
                // The award texts are filled even when the section is hidden, so they are current
                // if a later call shows it.
                tvAwardBalance.setText("" + bean.getBalance().setScale(2, BigDecimal.ROUND_HALF_UP));
                tvAwardDueSoonMoney.setText("即将到期金额：" + bean.getAboutToExpireBalance().setScale(2, BigDecimal.ROUND_HALF_UP) + "元");
                tvAwardPastDueMoney.setText("已过期金额：" + bean.getExpiredBalance().setScale(2, BigDecimal.ROUND_HALF_UP) + "元");
            }
        }
    }

    /**
     * 账户明细
     */
    @Override
    public void showPaymentDetails(List<UserPaymentDetailsBean.UserPaymentDetailsList> detailsBeanList) {
        // Each call replaces any earlier adapter. When the list is empty, the adapter shows the
        // mine_empty_tong_list layout instead, inflated with the RecyclerView as its parent.
        AccountDetailsAdapter detailsAdapter = new AccountDetailsAdapter(detailsBeanList);
        rvAccountDetails.setLayoutManager(new LinearLayoutManager(this));
        detailsAdapter.setEmptyView(R.layout.mine_empty_tong_list,rvAccountDetails);
        rvAccountDetails.setAdapter(detailsAdapter);
    }
}
