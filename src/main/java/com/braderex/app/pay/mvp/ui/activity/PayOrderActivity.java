/*
 * Shows the amount to pay for one order and lets the user pick WeChat, Alipay, offline transfer or
 * bank card, then starts the matching flow when the pay button is tapped. Order id, amount,
 * quick-order flag and third-party flag are read from intent extras in onBindViewBefore, before
 * the widgets are set up. The bank card list goes to a chooser fragment whose current selection
 * drives the card label and card payments. Bank card steps on other screens report back as
 * BankCardPaymentEvent posts, and WeChat results arrive as WXPayResultEvent; both paths can end in
 * showPayResult.
 */
package com.braderex.app.pay.mvp.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.main.router.MainModuleManager;
import com.braderex.app.lib.common.module.mine.provider.MineProviderManager;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.common.module.pay.bean.BankCardBean;
import com.braderex.app.lib.common.module.pay.event.BankCardPaymentEvent;
import com.braderex.app.lib.common.module.pay.router.PayModuleManager;
import com.braderex.app.lib.pub.utils.PriceUtil;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.app.pay.R;
import com.braderex.app.pay.R2;
import com.braderex.app.pay.di.component.DaggerPayOrderComponent;
import com.braderex.app.pay.di.module.PayOrderModule;
import com.braderex.app.pay.event.WXPayResultEvent;
import com.braderex.app.pay.mvp.contract.PayOrderContract;
import com.braderex.app.pay.mvp.presenter.PayOrderPresenter;
import com.braderex.app.pay.mvp.ui.fragment.PaymentChooseFragment;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.ui.dialog.CommonAlertDialog;
import com.braderex.common.ui.dialog.LoadingDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under this route path so other modules can open the screen by path.
 */
@Route(path = "/pay/PayOrderActivity")
public class PayOrderActivity extends BaseMvpActivity<PayOrderPresenter> implements PayOrderContract.View {
    @BindView(R2.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R2.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R2.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R2.id.iv_offline)
    ImageView ivOffline;
    @BindView(R2.id.tv_to_pay)
    TextView tvToPay;
    @BindView(R2.id.iv_bankcard)
    ImageView ivBankCard;
    @BindView(R2.id.tv_bank_choose)
    TextView tvBankChoose;
    @BindView(R2.id.rl_payment_bankcard)
    LinearLayout llOnlinePayment;

    public static final int ALIPAY_TYPE = 1;
    public static final int WECHAT_TYPE = 2;
    private int payType = 3; //1:支付宝  2:微信  3:线下  4:银行卡 默认线下
    private int quickOrderFlag = 0;  //快速订单支付标志， 0 普通订单   1 快速订单
    private String orderId;
    private double payAmount;
    private boolean hasThirdPartGood = false; //是否含有第三方商品
    /**
     * The chooser dialog is created once in initWidget and reused; card payments read its card
     * list and current selection.
     */
    private PaymentChooseFragment bankChooseFragment;
    private LoadingDialog loadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPayOrderComponent.builder()
                .appComponent(appComponent)
                .payOrderModule(new PayOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.pay_activity_order;
    }

    @Override
    public void onBindViewBefore() {
        // Missing extras fall back to a null id, an amount of 0, a normal order and no third-party
        // goods.
        orderId = getIntent().getStringExtra("orderId");
        quickOrderFlag = getIntent().getIntExtra("isQuickOrder", 0);
        payAmount = getIntent().getDoubleExtra("payAmount", 0);
        hasThirdPartGood = getIntent().getBooleanExtra("hasThirdPartGood", false);
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        MineProviderManager.getProvider().refreshData();
        tvPayPrice.setText(PriceUtil.formatYuan(payAmount));
        tvToPay.setText("支付" + PriceUtil.formatYuan(payAmount) + "元");
        bankChooseFragment = new PaymentChooseFragment();
        loadingDialog = new LoadingDialog(this);
        // Orders with third-party goods hide the bank card row, which leaves WeChat, Alipay and
        // offline; offline stays the default choice.
        if (hasThirdPartGood) {
            llOnlinePayment.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mPresenter.loadPageData();
    }

    @Override
    public void showBankCards(List<BankCardBean> bankCards, boolean enabledBalance) {
        // The card list and balance flag go to the fragment first so that the label reads the
        // fragment's selection; later selections update the label through the listener.
        bankChooseFragment.setBankCards(bankCards);
        bankChooseFragment.setBalanceEnabled(enabledBalance);
        showBankChooseText(bankChooseFragment.getSelectedBankCard());
        bankChooseFragment.setOnBankSelectedListener(this::refreshBankChoose);
    }

    /**
     * The new position is not used; the label always reads the fragment's current selection.
     */
    private void refreshBankChoose(int newPosition) {
        showBankChooseText(bankChooseFragment.getSelectedBankCard());
    }

    private void showBankChooseText(BankCardBean bankCard) {
        // With no selected card, the label invites the user to add one.
        if (bankCard == null) {
            tvBankChoose.setText("添加银行卡支付  >");
            return;
        }
        String tailNum = bankCard.getAcctNo();
        if (!TextUtils.isEmpty(tailNum)) {
            int start = tailNum.length();
            // The label is bank name, account type name and the last four characters of the
            // account number in full-width parentheses. For example, an account ending in 1234
            // shows the bank and type followed by （1234）.
            String str = String.format("%s%s（%s）", bankCard.getBankName(), bankCard.getAccTypeName(), tailNum.substring(start - 4, start));
            tvBankChoose.setText(str + " >");
        } else {
            tvBankChoose.setText(String.format("%s%s  >", bankCard.getBankName(), bankCard.getAccTypeName()));
        }
    }

    @Override
    public void showPayLoading() {
        // Opens the verification code screen for the selected card, passing its mobile, this order
        // id and the card's account id.
        BankCardBean bankCard = bankChooseFragment.getSelectedBankCard();
        PayModuleManager.openVerificationCode(this, bankCard.getMobile(), orderId, bankCard.getAcctNoId());
    }

    @Override
    public void onPaySuccess() {
        // The isShowing guard keeps a repeated call from showing the dialog again.
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    @Override
    public void onPayFailure() {
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @OnClick({R2.id.rl_payment_wechat, R2.id.rl_payment_alipay, R2.id.rl_payment_offline,
            R2.id.rl_payment_bankcard, R2.id.tv_bank_choose, R2.id.tv_to_pay})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Each payment row sets payType, marks its own icon as selected and clears the other
        // three, so the icons always match payType.
        if (id == R.id.rl_payment_wechat) {
            payType = WECHAT_TYPE;
            ivWechat.setImageResource(R.drawable.order_pay_select);
            ivAlipay.setImageResource(R.drawable.order_pay_unselect);
            ivOffline.setImageResource(R.drawable.order_pay_unselect);
            ivBankCard.setImageResource(R.drawable.order_pay_unselect);
        } else if (id == R.id.rl_payment_alipay) {
            payType = ALIPAY_TYPE;
            ivWechat.setImageResource(R.drawable.order_pay_unselect);
            ivAlipay.setImageResource(R.drawable.order_pay_select);
            ivOffline.setImageResource(R.drawable.order_pay_unselect);
            ivBankCard.setImageResource(R.drawable.order_pay_unselect);
        } else if (id == R.id.rl_payment_bankcard) {
            payType = 4;
            ivWechat.setImageResource(R.drawable.order_pay_unselect);
            ivAlipay.setImageResource(R.drawable.order_pay_unselect);
            ivOffline.setImageResource(R.drawable.order_pay_unselect);
            ivBankCard.setImageResource(R.drawable.order_pay_select);
        } else if (id == R.id.rl_payment_offline) {
            payType = 3;
            ivWechat.setImageResource(R.drawable.order_pay_unselect);
            ivAlipay.setImageResource(R.drawable.order_pay_unselect);
            ivOffline.setImageResource(R.drawable.order_pay_select);
            ivBankCard.setImageResource(R.drawable.order_pay_unselect);
        } else if (id == R.id.tv_to_pay) {
            // Only the pay button starts a payment, using whatever payType the rows last set.
            submitPayment();
        } else if (id == R.id.tv_bank_choose) {
            bankChooseFragment.show(getSupportFragmentManager(), "ChooseDialog");
        }
    }

    private void submitPayment() {
        // WeChat and Alipay go through the presenter, offline opens the offline pay screen for
        // this order, and bank card first needs a card.
        switch (payType) {
            case ALIPAY_TYPE:
            case WECHAT_TYPE:
                mPresenter.pay(orderId, payType);
                break;
            case 3:
                PayModuleManager.openOfflinePay(PayOrderActivity.this, orderId);
                break;
            case 4:
                int bankCount = bankChooseFragment.getBankCount();
                // With no cards saved, the chooser opens instead so the user can add one.
                if (bankCount == 0) {
                    bankChooseFragment.show(getSupportFragmentManager(), "ChooseDialog");
                } else {
                    // A valid selected card leads to the quick pay password screen; otherwise a
                    // toast reports bad card data and nothing opens.
                    if (mPresenter.isCardValid(bankChooseFragment.getSelectedBankCard()))
                        PayModuleManager.openQuickPayPassword(this, 2);
                    else
                        SimpleToast.showToast("选择的银行卡信息有误");
                }
                break;
        }
    }

    @Override
    public void showPayResult(String title, int status) {
        // Status 0 or a normal order shows a non-cancelable dialog that leads to the order list or
        // home. Only a quick order with a nonzero status opens the quick pay success page. For
        // example, status 1 with quickOrderFlag 0 shows the dialog, and status 1 with flag 1 opens
        // the success page.
        if (status == 0 || quickOrderFlag == 0) {
            CommonAlertDialog.showDialog(this, CommonAlertDialog.builder()
                    .setDialogTitle(title)
                    .setPositive("我的订单", this::goToMyOrders)
                    .setNegative("首页", this::goToHome)
                    .setCancelable(false));
        } else {
            MineModuleManager.openQuickPaySuccess(this, orderId);
            finish();
        }
    }

    /**
     * Both dialog buttons finish this screen after navigating, which removes it from the back
     * stack.
     */
    private void goToMyOrders(DialogInterface dialog, int which) {
        MineModuleManager.openOrderList(this, 1);
        finish();
    }

    private void goToHome(DialogInterface dialog, int which) {
        MainModuleManager.openMainActivity(this);
        finish();
    }

    /**
     * Delivered on the main thread so the handler can show dialogs directly. The WeChat error code
     * is used as the status, so code 0 always takes the dialog path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayResult(WXPayResultEvent result) {
        showPayResult(result.errStr, result.errCode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bankCardPayEvent(BankCardPaymentEvent event) {
        int type = event.getType();
        // Event types: 3 reloads the cards; 2 turns on balance in both the fragment and the
        // presenter, then opens the add-card form; 1 pays this order with the selected card for
        // the full amount; 4 reports success with status 1. Other types are ignored.
        if (type == 3) {
            mPresenter.refreshBankCards();
        } else if (type == 2) {
            bankChooseFragment.setBalanceEnabled(true);
            mPresenter.setBalanceEnabled(true);
            PayModuleManager.openBankCardForm(this);
        } else if (type == 1) {
            BankCardBean bankCard = bankChooseFragment.getSelectedBankCard();
            mPresenter.payByBankCard(orderId, bankCard.getAcctNoId(), payAmount);
        } else if (type == 4) {
            showPayResult("支付成功", 1);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
