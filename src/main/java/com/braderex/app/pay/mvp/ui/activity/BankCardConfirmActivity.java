/*
 * Shows a bank card, passed in as a serialized BankCardBean extra, so the user can confirm it with
 * an SMS code. initData reads the card, and fillCardInfo writes masked and formatted values into
 * the bound views before starting a 60-second countdown that keeps the resend control disabled.
 * Taps go to onViewClicked, which asks the injected presenter to resend a code or to submit the
 * typed code. The presenter answers through the contract callbacks below. These show toasts,
 * restart the countdown, re-enable resending, toggle a loading dialog, or close the screen and
 * post an EventBus event.
 */
package com.braderex.app.pay.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.pay.bean.BankCardBean;
import com.braderex.app.lib.common.module.pay.event.BankCardPaymentEvent;
import com.braderex.app.lib.common.module.pay.router.PayModuleManager;
import com.braderex.app.lib.pub.utils.SimpleTextCheck;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.app.pay.R;
import com.braderex.app.pay.R2;
import com.braderex.app.pay.di.component.DaggerBankCardConfirmComponent;
import com.braderex.app.pay.mvp.contract.BankCardConfirmContract;
import com.braderex.app.pay.mvp.presenter.BankCardConfirmPresenter;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.ui.dialog.LoadingDialog;
import com.braderex.common.ui.widget.CommonTitleBar;

import org.greenrobot.eventbus.EventBus;

/**
 * ARouter maps this path to the activity, so other modules can open it by path.
 */
@Route(path = "/pay/BankCardConfirmActivity")
public class BankCardConfirmActivity extends BaseMvpActivity<BankCardConfirmPresenter> implements BankCardConfirmContract.View {

    @BindView(R2.id.common_title)
    CommonTitleBar commonTitle;
    @BindView(R2.id.tv_personName)
    TextView tvPersonName;
    @BindView(R2.id.tv_cardNumber)
    TextView tvCardNumber;
    @BindView(R2.id.iv_bank_icon)
    ImageView ivBankIcon;
    @BindView(R2.id.tv_bankName)
    TextView tvBankName;
    @BindView(R2.id.tv_cardType)
    TextView tvCardType;
    @BindView(R2.id.tv_IdCardNumber)
    TextView tvIdCardNumber;
    @BindView(R2.id.tv_IdCardValidate)
    TextView tvIdCardValidate;
    @BindView(R2.id.tv_cardSafetyCode)
    TextView tvCardSafetyCode;
    @BindView(R2.id.ll_extension_part)
    LinearLayout llExtensionPart;
    @BindView(R2.id.tv_mobile)
    TextView tvMobile;
    @BindView(R2.id.tv_getValidateCode)
    TextView tvGetValidateCode;
    @BindView(R2.id.et_mobileValidateCode)
    EditText etMobileValidateCode;
    @BindView(R2.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R2.id.tv_serviceagree)
    TextView tvServiceagree;
    @BindView(R2.id.btn_ok)
    TextView btnOk;
    /**
     * Set once in initData, which throws instead of continuing without it, so later code can
     * dereference it freely. Its account number goes with both presenter requests.
     */
    private BankCardBean cardBean;

    private static final int COUNTDOWN_MILLIS = 60 * 1000;
    /**
     * Counts down 60 s in 1 s steps and drives only the resend control's enabled state, colour and
     * label. It is created with the instance, so it exists before any view is bound, but it
     * touches views only once started.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(COUNTDOWN_MILLIS, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59,400 ms remaining shows as 59.
            long second = millisUntilFinished / 1000;
            // Disabling on every tick keeps the control locked for the whole countdown, even if
            // enableResend re-enabled it in between.
            tvGetValidateCode.setEnabled(false);
            tvGetValidateCode.setTextColor(getResources().getColor(R.color.gray_99));
            tvGetValidateCode.setText(String.format("(%ss)重新获取", second));
        }

        @Override
        public void onFinish() {
            // At the end the primary colour and the plain "get code" label come back, and tapping
            // works again.
            tvGetValidateCode.setTextColor(getResources().getColor(R.color.HJColorPrimary));
            tvGetValidateCode.setText("获取验证码");
            tvGetValidateCode.setEnabled(true);
        }
    };
    private LoadingDialog loadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects, which
        // fills mPresenter through the generated members injector. mPresenter is null until this
        // has run.
        DaggerBankCardConfirmComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.pay_activity_bankcard_confirm;
    }


    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        commonTitle.getCenterTextView().setText(getResources().getString(R.string.pay_addCard_activity_title));
        // Starts disabled, and the countdown begun in fillCardInfo keeps it that way until
        // onFinish.
        tvGetValidateCode.setEnabled(false);
        // Created here because onBindSuccess and onBindFailure dereference it without a null
        // check.
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // Reads the "cardBean" extra. A Serializable of another type would fail this cast with
            // ClassCastException.
            cardBean = (BankCardBean) intent.getSerializableExtra("cardBean");
        }
        // A missing intent or extra ends in this exception, so the screen fails at once instead of
        // showing empty fields.
        if (cardBean == null) {
            throw new IllegalArgumentException("缺少银行卡信息");
        }
        fillCardInfo();
    }

    private void fillCardInfo() {
        // Mask the holder's name, keeping only the first (and last) character visible
        String personName = cardBean.getAcctName();
        if (!EmptyUtils.isEmpty(personName)) {
            // A one-character name is shown unmasked. A two-character name such as "AB" becomes
            // "A*", so its last character is hidden too.
            if (personName.length() == 2) {
                personName = personName.substring(0, 1) + "*";
            }
            // Worked example: "ABCD" has middle "BC", which is replaced,
            // giving "A*D". A middle of any length becomes a single *.
            if (personName.length() > 2) {
                personName = personName.substring(0, 1) + "*" + personName.substring(personName.length() - 1);
            }
        }
        tvPersonName.setText(personName);

        String acctNo = cardBean.getAcctNo();
        tvCardNumber.setText(SimpleTextCheck.formatCardNumber(acctNo));

        // The bank icon loads through the app-wide image loader with centre crop, filling
        // ivBankIcon when the image arrives.
        AppContext.imageLoader().loadImage(this, ImageConfigImpl.builder()
                .url(cardBean.getBankIcon())
                .isCenterCrop(true)
                .imageView(ivBankIcon)
                .build());
        tvBankName.setText(cardBean.getBankName());
        tvCardType.setText(cardBean.getAccTypeName());
        tvIdCardNumber.setText(SimpleTextCheck.formatIdCardNumber(cardBean.getIdentityNo()));
        tvMobile.setText(cardBean.getMobile());

        // Only when isXyk() is true is the extension part shown, with the validity date and CVV2.
        // Otherwise it keeps the visibility the layout gives it.
        if (cardBean.isXyk()) {
            llExtensionPart.setVisibility(View.VISIBLE);
            tvIdCardValidate.setText(cardBean.getValidDate());
            tvCardSafetyCode.setText(cardBean.getCvv2());
        }
        // Starting here means the resend control stays disabled for the first 60 s after the
        // screen opens.
        countDownTimer.start();
    }

    @Override
    public void showCountdown() {
        // Success path of a resend: a toast says the code was sent again, and the countdown runs
        // anew, locking the control for another 60 s.
        SimpleToast.showToast("验证码已经重新发送，请注意查收");
        countDownTimer.start();
    }

    @Override
    public void enableResend() {
        // Failure path of a resend: the control that onViewClicked disabled is enabled again at
        // once, so the user can retry without waiting for a countdown.
        SimpleToast.showToast("重新发送验证码失败");
        tvGetValidateCode.setEnabled(true);
    }

    @Override
    public void disableResend() {
        // finish() only schedules closing, so the event below is still posted. The code 3 passed
        // to create is given as is.
        finish();
        EventBus.getDefault().post(BankCardPaymentEvent.create(3));
    }

    @Override
    public void showSmsSent(String message) {
        // A null or empty message shows nothing.
        if (!EmptyUtils.isEmpty(message)) {
            SimpleToast.showToast(message);
        }
    }

    @Override
    public void onBindSuccess() {
        // The check keeps repeated calls from showing the dialog again while it is already up.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onBindFailure() {
        // Dismissing only when it is showing makes this call harmless when no dialog is up.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The annotation uses R2 constants as ButterKnife needs in library modules, while the runtime
     * checks below compare against R.id values.
     */
    @OnClick({R2.id.tv_getValidateCode, R2.id.tv_serviceagree, R2.id.btn_ok})
    public void onViewClicked(View view) {
        final int id = view.getId();
        if (id == R.id.tv_getValidateCode) {
            // Disabled before the request so a second tap cannot send another one while it is
            // pending. enableResend or the countdown's onFinish turns it back on.
            tvGetValidateCode.setEnabled(false);

            mPresenter.requestSmsCode(cardBean.getAcctNo());

        } else if (id == R.id.tv_serviceagree) {
            PayModuleManager.openServiceAgreement(this);

        } else if (id == R.id.btn_ok) {
            // Submitting is blocked until the agreement box is ticked. The toast asks the user to
            // agree first.
            if (!cbAgree.isChecked()) {
                SimpleToast.showToast("请先同意服务协议");
                return;
            }

            // The code is passed exactly as typed, including an empty string. Nothing here checks
            // its length.
            mPresenter.submitSmsCode(cardBean.getAcctNo(), etMobileValidateCode.getText().toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls on views of a destroyed screen. The
        // null check guards against a second pass.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
