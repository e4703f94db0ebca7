/*
 * A payment screen confirmed by SMS code. initData loads the routing extras, shows the formatted
 * amount and asks the presenter for an SMS token. Presenter callbacks then start or stop a
 * 60-second resend countdown and report the payment result. A successful payment opens a quick-pay
 * success page when fastOrderType is 1 or 3. Any other order type gets a dialog that leads to the
 * orders list or the home screen. The countdown timer is shared by the callbacks and is cancelled
 * and cleared on destroy.
 */
package com.braderex.app.mall.mvp.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.main.router.MainModuleManager;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.utils.PriceUtil;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.app.mall.R;
import com.braderex.app.mall.R2;
import com.braderex.app.mall.di.component.DaggerSmsPaymentActivityComponent;
import com.braderex.app.mall.di.module.SmsPaymentActivityModule;
import com.braderex.app.mall.mvp.contract.SmsPaymentContract;
import com.braderex.app.mall.mvp.presenter.SmsPaymentPresenter;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.ui.dialog.CommonAlertDialog;
import com.braderex.common.ui.dialog.LoadingDialog;
import com.braderex.common.ui.widget.CommonTitleBar;

@Route(path = "/mall/SmsPaymentActivity")
public class SmsPaymentActivity extends BaseMvpActivity<SmsPaymentPresenter> implements SmsPaymentContract.View {
    @BindView(R2.id.commontitle)
    CommonTitleBar mCommonTitle;
    @BindView(R2.id.et_verification_code)
    EditText mEtVerifyCode;
    @BindView(R2.id.tv_create_verification_code)
    TextView mSendVerifyCode;
    @BindView(R2.id.tv_amount)
    TextView mTvAmount;
    @BindView(R2.id.tv_mobile_phone)
    TextView mTvMobilePhone;
    @BindView(R2.id.tv_ok)
    TextView mTvOk;
    /**
     * These fields are written directly by the routing injector in the same package, so they
     * cannot be private. amount stays 0 if no extra is given.
     */
    @Autowired(name = "amount")
    double amount = 0;
    /**
     * The values 1 and 3 choose the quick-pay success page in onPaymentSuccess.
     */
    @Autowired(name = "fastOrderType")
    int fastOrderType;
    @Autowired(name = "orderNo")
    String orderNo;
    private LoadingDialog loadingDialog;
    /**
     * Runs for 60,000 ms and ticks every 1,000 ms. onTick keeps the resend view disabled and grey
     * with the seconds left, and onFinish restores the primary colour, shows the resend label and
     * enables it again.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            // Integer division rounds down. For example, 59,400 ms left shows 59.
            long seconds = l / 1000;
            mSendVerifyCode.setEnabled( false );
            mSendVerifyCode.setTextColor(getResources().getColor(R.color.gray_99));
            mSendVerifyCode.setText( String.format( "%s秒后重发", seconds ) );
        }

        @Override
        public void onFinish() {
            mSendVerifyCode.setTextColor( getResources().getColor( R.color.HJColorPrimary ) );
            mSendVerifyCode.setText( "重新发送" );
            mSendVerifyCode.setEnabled( true );
        }
    };

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSmsPaymentActivityComponent
                .builder()
                .appComponent(appComponent)
                .smsPaymentActivityModule(new SmsPaymentActivityModule( this ))
                .build()
                .inject( this );
    }

    @Override
    public int getContentView() {
        return R.layout.mall_sms_payment_activity;
    }

    /**
     * The order matters. The dialog must exist before the presenter can ask for loading, and
     * inject must run before amount and orderNo are read. Before inject, amount is 0 and orderNo
     * is null.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        loadingDialog = new LoadingDialog( this );
        ARouter.getInstance().inject(this);

        mTvAmount.setText(PriceUtil.formatPrice(amount));
        // The reply arrives through showSmsToken or showSmsSendError.
        mPresenter.requestSmsToken();
    }

    @Override
    public void showSmsToken(String phone) {
        String text = String.format("已发送验证码至绑定的手机号%s", phone);
        mTvMobilePhone.setText(text);
        // The timer is null after onDestroy, so a reply that arrives late skips it.
        if (countDownTimer != null) {
            countDownTimer.start();
        }
        // The view is disabled at once rather than at the first tick, so a quick second tap cannot
        // send another code.
        mSendVerifyCode.setEnabled(false);
    }

    @Override
    public void showSmsSendError(String errorMsg) {
        if (!EmptyUtils.isEmpty(errorMsg)) {
            SimpleToast.showToast(errorMsg);
        }
        if (countDownTimer !=null) {
            countDownTimer.cancel();
        }
        mSendVerifyCode.setEnabled(true);
    }

    @Override
    public void onPaymentSuccess() {
        // For order types 1 and 3, the success page replaces this screen directly and no dialog is
        // shown.
        if(fastOrderType==1||fastOrderType==3)
        {
            MineModuleManager.openQuickPaySuccess(this,orderNo);
            finish();
            return;
        }
        showResultDialog( "支付成功" );
    }

    @Override
    public void showError(String msg) {
        if (EmptyUtils.isEmpty( msg )) {
            showResultDialog( "支付失败" );
        } else {
            SimpleToast.showToast(msg);
            mTvOk.setEnabled(true);
        }
    }

    /**
     * The null check covers a call that arrives before initData has created the dialog.
     */
    @Override
    public void showLoading() {
        if (loadingDialog!=null &&!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog!=null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must pick either the orders list or home. Both
     * choices close this screen.
     */
    private void showResultDialog(String resultStr) {
        CommonAlertDialog.showDialog( this,
                CommonAlertDialog.builder()
                        .setDialogTitle(resultStr)
                        .setPositive("我的订单",(dialog, which) -> goToOrders(dialog,which))
                        .setNegative("首页",(dialog, which) -> goToHome(dialog,which))
                        .setCancelable(false));
    }

    private void goToOrders(DialogInterface dialog, int which) {
        // The cast picks the Context overload of openOrderList.
        MineModuleManager.openOrderList( (Context) this,1 );
        finish();
    }

    private void goToHome(DialogInterface dialog, int which) {
        MainModuleManager.openMainActivity( this );
        finish();
    }


    @OnClick({R2.id.tv_create_verification_code, R2.id.tv_ok})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_create_verification_code) {
            mPresenter.sendSmsCode();
        } else if (id == R.id.tv_ok) {
            mTvOk.setEnabled(false);
            mPresenter.submitPayment(mEtVerifyCode.getText().toString(),orderNo);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
