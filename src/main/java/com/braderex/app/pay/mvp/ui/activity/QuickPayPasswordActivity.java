/*
 * Screen where the user enters a pay password for a quick payment, with a link to reset a
 * forgotten password. Dagger injects the presenter, which first loads the wallet user so the auth
 * type is known for the reset link. On submit, the presenter verifies the entered password. It
 * reports back through the contract callbacks: success closes the screen and posts a bank card
 * payment event on EventBus, while two other callbacks show or dismiss the loading dialog.
 */
package com.braderex.app.pay.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.bean.WalletUserBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.common.module.pay.event.BankCardPaymentEvent;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.app.pay.R;
import com.braderex.app.pay.R2;
import com.braderex.app.pay.di.component.DaggerQuickPayPasswordComponent;
import com.braderex.app.pay.di.module.QuickPayPasswordModule;
import com.braderex.app.pay.mvp.contract.QuickPayPasswordContract;
import com.braderex.app.pay.mvp.presenter.QuickPayPasswordPresenter;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.ui.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 快捷支付密码
 */
@Route(path = "/pay/QuickPayPasswordActivity")
public class QuickPayPasswordActivity extends BaseMvpActivity<QuickPayPasswordPresenter> implements QuickPayPasswordContract.View {


    @BindView(R2.id.edit_pay_pwd)
    EditText editPayPwd;
    @BindView(R2.id.text_pay_forget)
    TextView textPayForget;
    @BindView(R2.id.text_pay_submit)
    TextView textPaySubmit;
    /**
     * Auth type from the wallet user, passed to the reset password screen; it stays 0 until
     * showWalletUser receives a non-null bean.
     */
    private int authType;
    LoadingDialog loadingDialog;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerQuickPayPasswordComponent
                .builder()
                .setAppComponent(appComponent)
                .setModule(new QuickPayPasswordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_quick_pay_password;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Created here so the show and dismiss callbacks have a dialog to use; until initWidget
        // runs it is null, and those callbacks do nothing.
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (mPresenter != null) {
            mPresenter.loadWalletUser();
        }
    }

    @Override
    public void setSubmitEnabled(boolean status) {
        //关闭当前页面，并发送银行卡支付事件
        finish();
        // Posting after finish() still reaches subscribers, because finish only schedules the
        // activity's teardown rather than destroying it at once.
        EventBus.getDefault().post(BankCardPaymentEvent.create(1));
    }

    /**
     * 显示提示信息
     */
    @Override
    public void showErrorMessage(String msg) {
        SimpleToast.showToast(msg);

    }

    @Override
    public void onSetFailure(String msg) {
        // Shows the dialog with the given text only if it is not already visible, so a repeated
        // call neither re-shows it nor changes its text.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.setMsg(msg);
            loadingDialog.show();
        }
    }

    @Override
    public void showQuickPayForm() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showWalletUser(WalletUserBean walletUserBean) {
        if (walletUserBean != null) {
            authType = walletUserBean.getAuthType();
        }
    }


    @OnClick({R2.id.text_pay_forget, R2.id.text_pay_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.text_pay_forget) {
            // Uses the current authType, which is still 0 if the wallet user has not loaded yet.
            MineModuleManager.openResetPassword(this, authType);
        } else if (id == R.id.text_pay_submit && mPresenter != null) {
            if (EmptyUtils.isEmpty(editPayPwd.getText().toString())) {
                SimpleToast.showToast("请输入支付密码");
            } else {
                mPresenter.verifyPassword(editPayPwd.getText().toString().trim());
            }
        }
    }
}
