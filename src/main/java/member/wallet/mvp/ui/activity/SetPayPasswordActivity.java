/*
 * Screen for setting or confirming the payment password with an SMS code. initWidget reads
 * pageType and alreadySetPwd from the launching intent, fills in the phone field, and sets up
 * three input rows that reuse one layout. onViewClicked either starts the code request or sends
 * the trimmed inputs to the presenter. The view callbacks showProgress and hideProgress navigate
 * here instead of showing progress: the first opens the bank-info binding screen, the second
 * closes this screen and posts a bank-card payment event.
 */
package member.wallet.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.common.module.pay.event.BankCardPaymentEvent;
import com.braderex.app.lib.pub.utils.SimpleTextCheck;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.basic.util.SharedPreUtils;

import member.utils.SendCodeUtils;
import member.wallet.di.component.DaggerSetPayPasswordComponent;
import member.wallet.di.module.SetPayPasswordModule;
import member.wallet.mvp.contract.SetPayPasswordContract;
import member.wallet.mvp.presenter.SetPayPasswordPresenter;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/mine/SetPayPasswordActivity")
public class SetPayPasswordActivity extends BaseMvpActivity<SetPayPasswordPresenter> implements SetPayPasswordContract.View{

    @BindView(R2.id.edit_password_code)
    EditText editPasswordCode;
    @BindView(R2.id.text_password_getCode)
    TextView textPasswordGetCode;
    @BindView(R2.id.text_password_submit)
    TextView textPasswordSubmit;
    @BindView(R2.id.text_password_tips)
    TextView textPasswordTips;

    private EditText phoneInput;
    private EditText pwdInput;
    private EditText verifyInput;

    /**
     * One instance per activity, reused for every get-code tap.
     */
    private SendCodeUtils sendCodeUtils = new SendCodeUtils(this);
    private boolean alreadySetPwd;
    /**
     * When the intent lacks the extras, these keep their defaults of 0 and false; with pageType 0
     * the submit label stays as the layout has it and submit does nothing.
     */
    private int pageType;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSetPayPasswordComponent.builder()
                .appComponent(appComponent)
                .setPayPasswordModule(new SetPayPasswordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_set_pay_password;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        if (getIntent() != null){
            pageType = getIntent().getIntExtra("pageType", 0);
            alreadySetPwd = getIntent().getBooleanExtra("alreadySetPwd", false);
        }
        // The three rows reuse the same inner ids, so each title and edit text is looked up inside
        // its own container; findViewById on the activity would find only the first match.
        LinearLayout layoutPhone = (LinearLayout) findViewById(R.id.layout_password_phone);
        ((TextView) layoutPhone.findViewById(R.id.text_input_title)).setText("支付密保手机号");
        phoneInput = (EditText)layoutPhone.findViewById(R.id.edit_input_content);
        // Phone fill order: the profile phone; otherwise the saved username, used only if it
        // passes the phone-number check; otherwise an empty field with a hint. A saved username
        // that is not a phone leaves the field as the layout had it, with no hint.
        if (!EmptyUtils.isEmpty(UserInfoManager.getInstance().getUserInfo().getPhone())){
            phoneInput.setText(UserInfoManager.getInstance().getUserInfo().getPhone());
            phoneInput.clearFocus();
        } else if (!EmptyUtils.isEmpty((String) SharedPreUtils.getParam("username", ""))){
            if (SimpleTextCheck.isPhoneNumber((String) SharedPreUtils.getParam("username", ""))){
                phoneInput.setText((String) SharedPreUtils.getParam("username", ""));
                phoneInput.clearFocus();
            }
        } else {
            phoneInput.setText("");
            phoneInput.setHint("请输入注册手机号");
        }

        View linePwd = findViewById(R.id.line_pwd);
        LinearLayout layoutPassword = (LinearLayout) findViewById(R.id.layout_password_pwd);
        ((TextView) layoutPassword.findViewById(R.id.text_input_title)).setText("支付密码");
        pwdInput = (EditText) layoutPassword.findViewById(R.id.edit_input_content);
        pwdInput.setHint("请输入8-14位数字与字母组合密码");
        // Combining the text class with the password variation is what makes this a masked text
        // field.
        pwdInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                | InputType.TYPE_CLASS_TEXT);

        LinearLayout layoutPwdVerify = (LinearLayout) findViewById(R.id.layout_password_verify);
        ((TextView) layoutPwdVerify.findViewById(R.id.text_input_title)).setText("确认支付密码");
        verifyInput = (EditText)layoutPwdVerify.findViewById(R.id.edit_input_content);
        verifyInput.setHint("请再次输入支付密码");
        verifyInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                | InputType.TYPE_CLASS_TEXT);

        // pageType 1 shows the tips text with a confirm label; pageType 2 hides the tips and
        // labels submit as a next step.
        if (pageType == 1){
            textPasswordSubmit.setText("确认");
            textPasswordTips.setVisibility(View.VISIBLE);
        } else if (pageType == 2){
            textPasswordSubmit.setText("下一步");
            textPasswordTips.setVisibility(View.GONE);
        }

        // When a password already exists, only the phone and code are used, so the password row,
        // the confirm row and their divider are hidden.
        if (!alreadySetPwd) {
            layoutPassword.setVisibility(View.VISIBLE);
            layoutPwdVerify.setVisibility(View.VISIBLE);
            linePwd.setVisibility(View.VISIBLE);
        } else {
            layoutPassword.setVisibility(View.GONE);
            layoutPwdVerify.setVisibility(View.GONE);
            linePwd.setVisibility(View.GONE);
        }
    }


    @OnClick({R2.id.text_password_getCode, R2.id.text_password_submit})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.text_password_getCode) {
            // The phone is read when the user taps, so changes made after the fill-in are used.
            sendCodeUtils.startVerification(this, textPasswordGetCode, editPasswordCode,
                    phoneInput.getText().toString().trim(), 1, null);

        } else if (i == R.id.text_password_submit) {
            // mPresenter comes from injection; if it was never set, the tap does nothing.
            if (mPresenter == null){
                return;
            }
                // Type 1 calls resetPayPassword only when no password is set, so with
                // alreadySetPwd true a tap does nothing. Type 2 always calls submitPayPassword,
                // passing true and null password fields when a password exists. Example: pageType
                // 2, alreadySetPwd true, code " 123456" gives submitPayPassword(true, "123456",
                // phone, null, null).
                if (pageType == 1){
                    if (!alreadySetPwd){
                        mPresenter.resetPayPassword(false,
                                editPasswordCode.getText().toString().trim(),
                                phoneInput.getText().toString().trim(),
                                pwdInput.getText().toString().trim(),
                                verifyInput.getText().toString().trim());
                    }
                } else if (pageType == 2){
                    if (!alreadySetPwd){
                        mPresenter.submitPayPassword(false,
                                editPasswordCode.getText().toString().trim(),
                                phoneInput.getText().toString().trim(),
                                pwdInput.getText().toString().trim(),
                                verifyInput.getText().toString().trim());
                    } else {
                        mPresenter.submitPayPassword(true,
                                editPasswordCode.getText().toString().trim(),
                                phoneInput.getText().toString().trim(),
                                null, null);
                    }
                }
            }
    }

    @Override
    public void showProgress() {
        // Opens the bank-info binding screen instead of showing a spinner.
        MineModuleManager.openBindBankInfo(this);
    }

    @Override
    public void hideProgress() {
        // Finishes first, then posts BankCardPaymentEvent.create(2) on the default EventBus, so
        // subscribers to that event are told as this screen closes.
        finish();
        EventBus.getDefault().post(BankCardPaymentEvent.create(2));
    }
}
