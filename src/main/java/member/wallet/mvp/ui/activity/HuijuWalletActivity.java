/*
 * Runs the wallet home screen with four entry rows: balance, transaction records, security center
 * and receiving accounts. The rows' enabled state follows the wallet status that the presenter
 * loads on every onResume. showWalletStatus turns the status into one of several outcomes: all
 * rows enabled; rows disabled, with a verification screen possibly opened; or rows disabled behind
 * a blocking tips popup. showTipsPopup builds the popup and bindTipsView fills it according to the
 * status code. Each popup button opens another screen and then closes the popup stored in
 * tipsPopup. loadingDialog is made in initWidget, and both dialogs are released in onDestroy.
 */
package member.wallet.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.main.router.MainModuleManager;
import com.braderex.app.lib.common.module.mine.bean.WalletStatusBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.ui.dialog.CustomPopupWindow;
import com.braderex.common.ui.dialog.LoadingDialog;

import member.wallet.di.component.DaggerHuijuWalletComponent;
import member.wallet.di.module.HuijuWalletModule;
import member.wallet.mvp.contract.HuijuWalletContract;
import member.wallet.mvp.presenter.HuijuWalletPresenter;

@Route(path = "/mine/HuijuWalletActivity")
public class HuijuWalletActivity extends BaseMvpActivity<HuijuWalletPresenter> implements HuijuWalletContract.View {
    //未实名认证
    private static int codeRealNameAuth = 1057;
    /**
     * Treated exactly like codeRealNameAuth in bindTipsView, with the same text and a handler that
     * does the same thing.
     */
    private static int codeRealNameAuthAlt = 1062;
    //未设置支付信息
    private static int codeSetPaymentInfo = 1051;
    /**
     * Shares its popup branch with codeSetPaymentInfo; both open pay-password setup with a final
     * argument of false.
     */
    private static int codeSetPaymentInfoAlt = 1201;
    //未填写认证信息
    private static int codeFillAuthInfo = 1058;
    /**
     * Shows the same popup text as codeSetPaymentInfo, but opens pay-password setup with a final
     * argument of true.
     */
    private static int codeSetPaymentInfoFinal = 1151;

    @BindView(R2.id.rl_wallet_money)
    RelativeLayout rlWalletMoney;//我的余额
    @BindView(R2.id.rl_wallet_record)
    RelativeLayout rlWalletRecord;//交易记录
    @BindView(R2.id.rl_wallet_safe)
    RelativeLayout rlWalletSafe;//安全中心
    @BindView(R2.id.rl_wallet_account)
    RelativeLayout rlWalletAccount;//收款账户管理
    private LoadingDialog loadingDialog;
    private CustomPopupWindow tipsPopup;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerHuijuWalletComponent
                .builder()
                .appComponent(appComponent)
                .huijuWalletModule(new HuijuWalletModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Only the loading dialog is made here; the tips popup is created on demand by
        // showTipsPopup.
        loadingDialog = new LoadingDialog(this);

    }

    /**
     * Empty: the first status load comes from onResume, which also runs after the first start.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int getContentView() {
        return R.layout.activity_huiju_wallet;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume lets a return from the verification or payment screens opened
        // below refresh which rows are enabled.
        if (mPresenter != null) {
            mPresenter.loadWalletStatus();
        }

    }

    @Override
    public void showWalletStatus(WalletStatusBean bean) {
        if (bean != null) {
            // Only code 200 enables the rows; every other code disables all four, and disabled
            // rows do not deliver clicks to onViewClicked.
            if (bean.getCode() == 200) {
                rlWalletAccount.setEnabled(true);
                rlWalletMoney.setEnabled(true);
                rlWalletRecord.setEnabled(true);
                rlWalletSafe.setEnabled(true);
            } else if (bean.getCode() == codeFillAuthInfo) {
                //未填写认证信息
                rlWalletAccount.setEnabled(false);
                rlWalletMoney.setEnabled(false);
                rlWalletRecord.setEnabled(false);
                rlWalletSafe.setEnabled(false);
                if (bean.getData() != null) {
                    // Within the fill-auth-info code, the card-auth status picks the next step.
                    // Status 1 with auth type 2 and a non-empty expiry opens the company submit
                    // screen in mode 2 with that expiry. Status 4 with auth type 2 opens it in
                    // mode 1. Status 5 opens the audit result with 500, and 2 or 3 show the popup.
                    // Other statuses, and 1 or 4 with another auth type, leave the rows disabled
                    // with nothing shown.
                    int status = bean.getData().getCardAuthStatus();
                    if (status == 1) {
                        //小额打款中
                        //银行卡对公
                        if (bean.getData().getAuthType() == 2) {
                            if (!EmptyUtils.isEmpty(bean.getData().getRedisExpired())) {
                                MineModuleManager.openCompanyAuditSubmit(this, 2, bean.getData().getRedisExpired());
                            }
                        }
                    } else if (status == 2 || status == 3) {
                        // The popup is bound from the bean's code, which here equals
                        // codeFillAuthInfo, so statuses 2 and 3 get the fill-in prompt whose
                        // confirm button opens bank info binding.
                        showTipsPopup(bean);
                    } else if (status == 4) {
                        if (bean.getData().getAuthType() == 2) {
                            MineModuleManager.openCompanyAuditSubmit(this, 1, null);
                        }
                    } else if (status == 5) {
                        MineModuleManager.openAuditResult(this, 500);
                    }
                }
            } else {
                rlWalletAccount.setEnabled(false);
                rlWalletMoney.setEnabled(false);
                rlWalletRecord.setEnabled(false);
                rlWalletSafe.setEnabled(false);
                // For example, a code equal to codeRealNameAuth lands here and produces the
                // real-name prompt with its "go verify" button.
                showTipsPopup(bean);
            }
        }
    }

    /**
     * Back and outside touches cannot close this popup; only its buttons do. Each call closes any
     * previous popup, then builds a new one and stores it in tipsPopup for handlers and onDestroy.
     */
    private void showTipsPopup(WalletStatusBean bean) {
        // Closing the previous popup first keeps at most one tips popup on screen across repeated
        // status responses.
        if (tipsPopup != null) {
            tipsPopup.dismiss();
            tipsPopup.cancel();
        }
        // The creation listener captures bean, so the inflated layout is filled for the status
        // code that led to this call.
        tipsPopup = new CustomPopupWindow
                .Builder(this)
                .layout(R.layout.dialog_wallet_tips)
                .gravity(CustomPopupWindow.POSITION_CENTER)
                .createListener((popup, view) -> HuijuWalletActivity.this.onTipsCreated(bean, popup, view))
                .build();
        tipsPopup.setCancelable(false);
        tipsPopup.setCanceledOnTouchOutside(false);
        tipsPopup.show();
    }

    /**
     * The popup argument is unused; the buttons close the popup through the tipsPopup field
     * instead.
     */
    private void onTipsCreated(WalletStatusBean bean, CustomPopupWindow popup, View view) {
        bindTipsView(bean.getCode(), view);
    }

    /**
     * 状态异常时禁用钱包入口
     *
     * @param code 状态码
     */
    @Override
    public void showErrorCode(int code) {
        // Unlike the non-200 branch of showWalletStatus, no popup is shown here; the rows stay
        // unusable until a later resume loads a status with code 200.
        rlWalletAccount.setEnabled(false);
        rlWalletMoney.setEnabled(false);
        rlWalletRecord.setEnabled(false);
        rlWalletSafe.setEnabled(false);
    }

    @SuppressLint("SetTextI18n")
    private void bindTipsView(int errorCode, View tipsView) {
        TextView textTipsTitle = tipsView.findViewById(R.id.text_tips_title);
        TextView textTipsContent = tipsView.findViewById(R.id.text_tips_content);
        TextView textSure = tipsView.findViewById(R.id.text_tips_sure);
        TextView textCancel = tipsView.findViewById(R.id.text_tips_cancel);
        // The cancel button is the same for every code: it opens the main activity with argument 3
        // and closes the popup.
        textCancel.setText("返回个人中心");
        textCancel.setOnClickListener(this::onReturnToPersonalClicked);
        if (errorCode == codeRealNameAuth) {
            //未实名认证
            textTipsTitle.setVisibility(View.VISIBLE);
            textTipsTitle.setText("请先实名认证");
            textTipsContent.setText("根据《非银行支付机构网络支付业务管理办法》规定，使用云桥钱包用户需要进行信息认证，请先实名认证。客服电话：400-0000-000");
            textSure.setText("去认证");
            textSure.setOnClickListener(this::onRealNameClicked);
        } else if (errorCode == codeRealNameAuthAlt) {
            textTipsTitle.setVisibility(View.VISIBLE);
            textTipsTitle.setText("请先实名认证");
            textTipsContent.setText("根据《非银行支付机构网络支付业务管理办法》规定，使用云桥钱包用户需要进行信息认证，请先实名认证。客服电话：400-0000-000");
            textSure.setText("去认证");
            // Both real-name codes set identical text and route to handlers that both open
            // real-name certification with true.
            textSure.setOnClickListener(this::onRealNameClickedAlt);
        } else if (errorCode == codeSetPaymentInfoAlt || errorCode == codeSetPaymentInfo) {
            //未设置支付信息
            textTipsTitle.setVisibility(View.GONE);
            // The title is hidden for the payment and auth-info prompts, so only the content line
            // carries the message.
            textTipsContent.setText("请设置支付信息");
            textSure.setText("去设置");
            textSure.setOnClickListener(this::onPaymentSettingsClickedAlt);
        } else if (errorCode == codeFillAuthInfo) {
            textTipsTitle.setVisibility(View.GONE);
            textTipsContent.setText("请填写认证信息");
            textSure.setText("确认");
            textSure.setOnClickListener(this::onAuthInfoClicked);
        } else if (errorCode == codeSetPaymentInfoFinal) {
            textTipsTitle.setVisibility(View.GONE);
            textTipsContent.setText("请设置支付信息");
            textSure.setText("去设置");
            textSure.setOnClickListener(this::onPaymentSettingsClicked);
        } else {
            tipsPopup.dismiss();
            tipsPopup.cancel();
        }
    }

    private void onReturnToPersonalClicked(View view) {
        MainModuleManager.openMainActivityAt(this, 3);
        // Each handler opens its screen first and then closes the popup held in tipsPopup, which
        // is the latest one built by showTipsPopup.
        tipsPopup.dismiss();
        tipsPopup.cancel();
    }

    private void onRealNameClicked(View view) {
        MineModuleManager.openRealNameCertificationWithSelect(this, true);
        tipsPopup.dismiss();
        tipsPopup.cancel();
    }

    private void onRealNameClickedAlt(View view) {
        MineModuleManager.openRealNameCertificationWithSelect(this, true);
        tipsPopup.dismiss();
        tipsPopup.cancel();
    }

    private void onPaymentSettingsClickedAlt(View view) {
        MineModuleManager.openSetPayPassword(this, 2, 0, false);
        tipsPopup.dismiss();
        tipsPopup.cancel();
    }

    private void onAuthInfoClicked(View view) {
        MineModuleManager.openBindBankInfo(this);
        tipsPopup.dismiss();
        tipsPopup.cancel();
    }

    private void onPaymentSettingsClicked(View view) {
        MineModuleManager.openSetPayPassword(this, 2, 0, true);
        tipsPopup.dismiss();
        tipsPopup.cancel();
    }


    @Override
    public void showProgress() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        // Unlike showProgress, no isShowing check is made; dismiss and cancel are called whatever
        // the dialog's current state.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both dialogs are closed and their fields set to null so neither stays attached to the
        // destroyed window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (tipsPopup != null) {
            tipsPopup.dismiss();
            tipsPopup.cancel();
            tipsPopup = null;
        }
    }

    @OnClick({R2.id.rl_wallet_money, R2.id.rl_wallet_record, R2.id.rl_wallet_safe, R2.id.rl_wallet_account})
    public void onViewClicked(View view) {
        // Each row opens one screen; the transaction record screen receives the payRecord key.
        int id = view.getId();
        if (id == R.id.rl_wallet_money) {
            //钱包余额
            MineModuleManager.openMineWallet(this);
        } else if (id == R.id.rl_wallet_record) {
            //交易记录
            MineModuleManager.openTransactionRecord(this, "payRecord");
        } else if (id == R.id.rl_wallet_safe) {
            //安全中心
            MineModuleManager.openSecurityCenter(this);
        } else if (id == R.id.rl_wallet_account) {
            //收款账户管理
            MineModuleManager.openAccountManager(this);
        }
    }
}
