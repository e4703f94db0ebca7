/*
 * Withdrawal screen: it shows the balance passed in the intent and the first bound bank card, and
 * collects the amount, pay password and verification code. It sends a signed parameter map to the
 * presenter once the rule agreement flag is set. Dagger injects the presenter, and initData asks
 * it to load withdrawal info. The presenter then calls back into the view methods, which render
 * the card, start a 120-second resend countdown, or open the result screen and close this one.
 * Popup dialogs for tips, quota and rules use this activity as their create listener, or a lambda
 * in the case of the rule dialog. The agreed flag is shared between the checkbox icon, the rule
 * dialog and the submit check.
 */
package member.minewallet.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.bean.WithdrawInfoBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.http.imageloader.ImageLoader;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;
import com.braderex.common.basic.util.DensityUtils;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.basic.util.RxLifecycleUtils;
import com.braderex.common.ui.dialog.CustomPopupWindow;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import member.minewallet.di.component.DaggerWithdrawalComponent;
import member.minewallet.di.module.WithdrawalModule;
import member.minewallet.mvp.contract.WithdrawalContract;
import member.minewallet.mvp.presenter.WithdrawalPresenter;

@Route(path = "/mine/WithdrawalActivity")
public class WithdrawalActivity extends BaseMvpActivity<WithdrawalPresenter> implements CustomPopupWindow.OnDialogCreateListener, WithdrawalContract.View {

    @BindView(R2.id.tv_withdrawal_balance)
    TextView tvWithdrawalBalance;//余额
    @BindView(R2.id.iv_bank_icon)
    ImageView ivBankIcon;//银行icon
    @BindView(R2.id.tv_bank_name)
    TextView tvBankName;//银行名称
    @BindView(R2.id.et_withdrawal_amount)
    EditText etWithdrawalAmount;//提现金额
    @BindView(R2.id.et_withdrawal_pay_password)
    EditText etWithdrawalPayPassword;//支付密码
    @BindView(R2.id.tv_withdrawal_phone)
    TextView tvWithdrawalPhone;//手机号
    @BindView(R2.id.et_withdrawal_verification_code)
    EditText etWithdrawalVerificationCode;//验证码
    @BindView(R2.id.tv_withdrawal_verification_code)
    TextView tvWithdrawalVerificationCode;//验证码按钮
    @BindView(R2.id.iv_withdrawal_rule)
    ImageView ivWithdrawalRule;
    /**
     * Taken from the app component during setupActivityComponent and used to load the bank icon
     * URL.
     */
    private ImageLoader imageLoader;

    /**
     * Starts false on each new activity. It can be set by the checkbox icon, which toggles it, or
     * by the agree button in the rule dialog, which only sets it. Submission is blocked while it
     * is false.
     */
    private boolean agreed = false;
    /**
     * Balance read from the "amt" extra; only used for display, not sent in the request.
     */
    private double amount;
    /**
     * Read from the intent (0 when absent) and sent unchanged as acctItemId in the withdrawal
     * parameters.
     */
    private int acctItemId;
    /**
     * Holds the id of the first bank card from showWithdrawInfo. It stays null if that call has
     * not run or found no cards, and is sent as bankcardId.
     */
    private String bankcardId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with the shared app component and a module that wraps this view,
        // then injects this activity, which fills mPresenter.
        DaggerWithdrawalComponent
                .builder()
                .appComponent(appComponent)
                .withdrawalModule(new WithdrawalModule(this))
                .build()
                .inject(this);

        // The loader comes from the same app component, so image loading follows the app-wide
        // configuration.
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public int getContentView() {
        return R.layout.mine_activity_withdrawal;
    }

    @Override
    public void onBindViewBefore() {
        // Missing extras fall back to 0.0 and 0, so the screen still opens with a zero balance and
        // account item.
        amount = getIntent().getDoubleExtra("amt", 0.0);
        acctItemId = getIntent().getIntExtra("acctItemId", 0);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The null check skips loading when no presenter was injected.
        if (mPresenter != null) {
            mPresenter.loadWithdrawInfo();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showWithdrawInfo(WithdrawInfoBean bean) {
        List<WithdrawInfoBean.BankListBean> bankList = bean.getBankList();
        // Only the first bank card is shown and used. An empty list asks the user to bind a card
        // and stops before any text is set.
        if (bankList == null || bankList.isEmpty()) {
            SimpleToast.showToast("请先绑定银行卡");
            return;
        }
        WithdrawInfoBean.BankListBean bankListBean = bankList.get(0);
        bankcardId = bankListBean.getId();
        // The balance is rounded half up to two decimals, for example 12.345 becomes 12.35.
        // Converting back to double drops trailing zeros, so 12.5 shows as 12.5 rather than 12.50.
        tvWithdrawalBalance.setText("\u00a5" + BigDecimal.valueOf(amount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        imageLoader.loadImage(this, ImageConfigImpl.builder().imageView(ivBankIcon).url(bankListBean.getBankIconPath()).build());
        // The card number is shown inside full-width parentheses after the bank name, exactly as
        // the bean returns it.
        tvBankName.setText(bankListBean.getBankName() + "（" + bankListBean.getBankCardNo() + "）");
        tvWithdrawalPhone.setText(bean.getPayTel());
    }

    /**
     * Disables the code button and counts down from 120; the lifecycle compose ends the timer with
     * the activity, so the callbacks stop touching views afterwards.
     */
    @Override
    public void showWithdrawSuccess() {
        // 120-second countdown before the code can be requested again
        Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .take(120)
                .compose(RxLifecycleUtils.bindToLifecycle((Activity) this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disabling the button on subscribe prevents a second tap from starting a
                        // parallel countdown.
                        tvWithdrawalVerificationCode.setEnabled(false);
                        tvWithdrawalVerificationCode.setTextColor(getResources().getColor(R.color.textColor));
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(Object o) {
                        // The raw Observer receives Object, so each tick is cast back to the Long
                        // index that interval emits.
                        updateCountdown((Long) o);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {
                        // Runs after the 120th tick, restoring the button's enabled state, label
                        // and orange color.
                        tvWithdrawalVerificationCode.setEnabled(true);
                        tvWithdrawalVerificationCode.setText("获取验证码");
                        tvWithdrawalVerificationCode.setTextColor(getResources().getColor(R.color.orange));
                    }

                    @SuppressLint("SetTextI18n")
                    private void updateCountdown(Long o) {
                        // interval emits 0 to 119, so the label reads 120s first and 1s last
                        // before onComplete resets it.
                        tvWithdrawalVerificationCode.setText((120 - o) + "s重发");
                    }
                });
    }

    @Override
    public void showWithdrawFailure() {
        MineModuleManager.openWithdrawalResult(this);
        finish();
    }

    @OnClick({R2.id.iv_bank_tip, R2.id.tv_withdrawal_quota, R2.id.tv_withdrawal_verification_code, R2.id.tv_withdrawal_rule, R2.id.tv_withdrawal_confirm, R2.id.iv_withdrawal_rule})
    public void onViewClicked(View view) {
        // Dispatches on the view id from all six @OnClick targets; each branch handles exactly one
        // id.
        int i = view.getId();
        if (i == R.id.iv_bank_tip) {
            // The tips and quota dialogs both use this activity as create listener, so initView
            // wires whichever buttons their layout contains.
            CustomPopupWindow
                    .builder(this)
                    .layout(R.layout.mine_withdrawal_tips_dialog)
                    .createListener(this)
                    .width(DensityUtils.dip2px(280))
                    .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .gravity(CustomPopupWindow.POSITION_CENTER)
                    .build()
                    .show();
        } else if (i == R.id.tv_withdrawal_quota) {
            CustomPopupWindow
                    .builder(this)
                    .layout(R.layout.mine_withdrawal_quota_dialog)
                    .createListener(this)
                    .width(DensityUtils.dip2px(280))
                    .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .gravity(CustomPopupWindow.POSITION_CENTER)
                    .build()
                    .show();
        } else if (i == R.id.tv_withdrawal_verification_code) {
            // The code button only forwards to the presenter; the countdown starts later, when
            // showWithdrawSuccess is called back.
            if (mPresenter != null) {
                mPresenter.submitWithdrawal();
            }
        } else if (i == R.id.tv_withdrawal_rule) {
            // The full-screen rule dialog wires its buttons through bindRuleDialog instead of
            // initView.
            CustomPopupWindow
                    .builder(this)
                    .layout(R.layout.mine_withdrawal_rule_dialog)
                    .height(ViewGroup.LayoutParams.MATCH_PARENT)
                    .width(ViewGroup.LayoutParams.MATCH_PARENT)
                    .gravity(CustomPopupWindow.POSITION_BOTTOM)
                    .createListener((CustomPopupWindow dialog, View v) -> {
                        bindRuleDialog(dialog, v);
                    })
                    .build()
                    .show();
        } else if (i == R.id.iv_withdrawal_rule) {
            // The image is chosen from the old value before flipping it, so the icon always
            // matches the new state.
            if (!agreed) {
                ivWithdrawalRule.setImageResource(R.mipmap.mine_withdrawal_agree);
            } else {
                ivWithdrawalRule.setImageResource(R.mipmap.mine_withdrawal_unagree);
            }
            agreed = !agreed;
        } else if (i == R.id.tv_withdrawal_confirm) {
            // This local amount is the typed text and shadows the balance field, which is never
            // sent.
            String amount = etWithdrawalAmount.getText().toString().trim();
            String payPassword = etWithdrawalPayPassword.getText().toString().trim();
            String verificationCode = etWithdrawalVerificationCode.getText().toString().trim();
            // Checks run in a fixed order (amount, password, code, agreement); the first failure
            // shows one toast and stops, so later fields are not reported.
            if (EmptyUtils.isEmpty(amount)) {
                SimpleToast.showToast("提现金额不能为空");
                return;
            }
            if (EmptyUtils.isEmpty(payPassword)) {
                SimpleToast.showToast("请输入支付密码");
                return;
            }
            if (EmptyUtils.isEmpty(verificationCode)) {
                SimpleToast.showToast("请输入验证码");
                return;
            }
            if (!agreed) {
                SimpleToast.showToast("请同意示例平台提现规则");
                return;
            }
            // Values are sent as typed strings, except acctItemId, which is an int; the builder
            // produces a signed map, so all parameters must be added before toSignedMap.
            Map<String, Object> params = new ParamsBuilder()
                    .add("amt", amount)
                    .add("payPassword", payPassword)
                    .add("vercode", verificationCode)
                    .add("bankcardId", bankcardId)
                    .add("clientType", "3")
                    .add("acctItemId", acctItemId)
                    .toSignedMap();
            // Without an injected presenter the validated input is silently dropped.
            if (mPresenter != null) {
                mPresenter.applyWithdrawal(params);
            }
        }
    }

    private void bindRuleDialog(CustomPopupWindow dialog, View view) {
        // The close button dismisses without touching the agreed flag.
        view.findViewById(R.id.iv_rule_close).setOnClickListener((View v) -> {
            dismissRuleDialog(dialog, v);
        });

        // Agreeing in the dialog always sets agreed to true, unlike the checkbox icon, which
        // toggles it.
        view.findViewById(R.id.tv_withdrawal_rule_agree).setOnClickListener((View v) -> {
            agreeRule(dialog, v);
        });
    }

    private static void dismissRuleDialog(CustomPopupWindow dialog, View v) {
        dialog.dismiss();
    }

    private void agreeRule(CustomPopupWindow dialog, View v) {
        // The icon is updated together with the flag so the checkbox shows the agreed state after
        // the dialog closes.
        agreed = true;
        ivWithdrawalRule.setImageResource(R.mipmap.mine_withdrawal_agree);
        dialog.dismiss();
    }

    @Override
    public void initView(CustomPopupWindow dialog, View view) {
        // findViewById returns null for ids absent from the inflated layout, so the null checks
        // below let one callback serve several dialog layouts.
        TextView tvWithdrawalKnow = (TextView) view.findViewById(R.id.tv_dialog_confirm_tips_left);
        TextView tvDialogConfirmTipsRight = (TextView) view.findViewById(R.id.tv_dialog_confirm_tips_right);
        TextView tvWithdrawalTip = (TextView) view.findViewById(R.id.tv_withdrawal_know);

        if (tvWithdrawalKnow != null) {
            tvWithdrawalKnow.setOnClickListener(v -> onLeftTipClicked(dialog, v));
        }
        if (tvDialogConfirmTipsRight != null) {
            tvDialogConfirmTipsRight.setOnClickListener(v -> onRightTipClicked(dialog, v));
        }
        if (tvWithdrawalTip != null) {
            tvWithdrawalTip.setOnClickListener(v -> onKnowTipClicked(dialog, v));
        }
    }

    private void onLeftTipClicked(CustomPopupWindow dialog, View v) {
        // The left tip button opens account management and then dismisses, leaving this screen in
        // the back stack.
        MineModuleManager.openAccountManager(this);
        dialog.dismiss();
    }

    /**
     * The right and know buttons only dismiss the dialog.
     */
    private static void onRightTipClicked(CustomPopupWindow dialog, View v) {
        dialog.dismiss();
    }

    private static void onKnowTipClicked(CustomPopupWindow dialog, View v) {
        dialog.dismiss();
    }

}
