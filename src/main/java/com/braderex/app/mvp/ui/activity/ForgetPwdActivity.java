/*
 * Resets a forgotten password by phone. The user enters a phone number, requests an SMS code
 * through a captcha dialog, then submits the code with a new password. Text watchers keep the
 * submit button enabled only while all three fields hold text, and a checkbox toggles password
 * visibility. Clicks arrive through onViewClicked, which the view binding wires up. Submission
 * goes as a signed map to the injected presenter, and after onResetSuccess the login screen opens
 * and this one closes.
 */
package com.braderex.app.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.di.component.DaggerForgetPwdNewComponent;
import com.braderex.app.di.module.ForgetPwdNewModule;
import com.braderex.app.lib.common.module.login.router.LoginModuleManager;
import com.braderex.app.lib.pub.http.Api;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.utils.AntiHijackingUtil;
import com.braderex.app.lib.pub.utils.SimpleTextCheck;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.app.login.R;
import com.braderex.app.login.helper.SmsCodeHelper;
import com.braderex.app.mvp.contract.ForgetPwdNewContract;
import com.braderex.app.mvp.presenter.ForgetPwdNewPresenter;
import set.view.ClearableEditText;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.ui.widget.CommonTitleBar;

import java.util.Map;

/**
 * 忘记密码重置密码界面
 *
 */
@Route(path = "/login/ForgetPwdActivity")
public class ForgetPwdActivity extends BaseMvpActivity<ForgetPwdNewPresenter> implements ForgetPwdNewContract.View {

    /**
     * 获取验证码
     */
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    /**
     * 输入手机号码
     */
    @BindView(R.id.et_user_name)
    ClearableEditText etUserName;
    /**
     * 用户名图标
     */
    @BindView(R.id.iv_user_name_iocn)
    ImageView ivUserNameIocn;
    /**
     *输入验证码
     */
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    /**
     * 验证码图标
     */
    @BindView(R.id.iv_verify_code_iocn)
    ImageView ivVerifyCodeIocn;
    /**
     *输入密码
     */
    @BindView(R.id.et_user_password)
    ClearableEditText etUserPassword;
    /**
     * 密码图标
     */
    @BindView(R.id.iv_user_password_iocn)
    ImageView ivUserPasswordIocn;
    /**
     * 密码是否可见
     */
    @BindView(R.id.cb_islook)
    CheckBox cbIslook;
    /**
     * 提交
     */
    @BindView(R.id.btn_ok)
    Button btnOk;
    /**
     * titlebar
     */
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and a module wrapping this view. inject sets
        // mPresenter, which submitNewPassword needs.
        DaggerForgetPwdNewComponent.builder()
                .appComponent(appComponent)
                .forgetPwdNewModule(new ForgetPwdNewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initWindow() {
        super.initWindow();
        // FLAG_SECURE keeps this window, which holds a phone number, a code and a new password,
        // out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        initTitleBar();
        initListeners();
        // The button starts disabled; after that, the text watchers decide its state on every
        // edit.
        btnOk.setEnabled(false);
    }

    private void initTitleBar() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleClicked(View v, int action, String extra) {
                // Only title bar action 2 closes the screen; other actions are ignored.
                if (action == 2) {
                    finish();
                }
            }
        });
        titleBar.getCenterTextView().setText(R.string.login_forget_pwd);
    }


    @Override
    public void onBindViewBefore() {
        super.onBindViewBefore();
    }

    private void initListeners() {
        bindTextWatcher(etUserName);
        bindTextWatcher(etVerifyCode);
        bindTextWatcher(etUserPassword);

        // Switches the password field between plain and masked text without clearing what was
        // typed.
        cbIslook.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {//如果选中，显示密码
                    etUserPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {//否则隐藏密码
                    etUserPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                // Puts the cursor back at the end of the text after the type change. For an
                // 8-character password, that is index 8.
                etUserPassword.setSelection(etUserPassword.getText().toString().length());
            }
        });

    }

    private void bindTextWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // All three fields must be non-empty. For example, phone and code filled with the
                // password empty keeps the button disabled.
                btnOk.setEnabled(!(TextUtils.isEmpty(etUserName.getText())
                        || TextUtils.isEmpty(etVerifyCode.getText())
                        || TextUtils.isEmpty(etUserPassword.getText())));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @OnClick({R.id.tv_get_code, R.id.btn_ok})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_get_code) {
            // The number is checked locally, for empty and then for bad format, before any dialog
            // opens.
            String userName = etUserName.getText().toString();
            if (TextUtils.isEmpty(userName)) {
                SimpleToast.showToast("请输入手机号码");
            } else if (!SimpleTextCheck.isMobileNumber(etUserName.getText().toString())) {
                SimpleToast.showToast("请输入正确的手机号码");
            } else {
                // SmsCodeHelper handles the captcha dialog and the code request. It is given the
                // get-code view, the number, and a code URL built on the global domain.
                SmsCodeHelper.showCheckCodeDialog(this,
                        tvGetCode, userName, Api.defaultGlobalDomain +
                                "/openapi/V1/checkCode/getCode?dateTime=");
            }
        } else if (id == R.id.btn_ok) {
            submitNewPassword();
        }
    }

    private void submitNewPassword() {
        String userName = etUserName.getText().toString();
        String verifyCode = etVerifyCode.getText().toString();
        String userPassword = etUserPassword.getText().toString();

        // Only the phone format is checked here. Code and password are non-empty only because the
        // button is enabled in just that case.
        if (!SimpleTextCheck.isMobileNumber(userName)) {
            SimpleToast.showToast("请输入正确的手机号码");
            return;
        }

        // The keys phone, authCode and newpassword are what the presenter forwards. The map is
        // signed once all three are added.
        Map<String, Object> params = new ParamsBuilder()
                .add("phone", userName)
                .add("authCode", verifyCode)
                .add("newpassword", userPassword)
                .toSignedMap();

        mPresenter.submitNewPassword(params);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Checked on every stop. The toast appears only when AntiHijackingUtil reports that the
        // app has left the foreground.
        boolean isAppOnForeground = AntiHijackingUtil.isAppOnForeground(this);
        if (!isAppOnForeground) {
            SimpleToast.showToast("汇桔网已经被切到后台运行");
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void onResetSuccess() {
        // Opens the login screen with the application context rather than this activity, then
        // closes this screen.
        LoginModuleManager.openLogin(AppContext.getContext());
        finish();
    }
}
