/*
 * Lets a user who signed in through a third-party platform link a phone number. It collects the
 * phone number, an SMS verification code and, when shown, a password, then hands signed parameter
 * maps to the injected presenter. The presenter answers through the contract methods. onBindStart
 * and onBindFinish both start the captcha flow on the get-code view and switch the password field
 * on or off. onBindSuccess returns the third-party info to the calling screen. Injection in
 * setupActivityComponent must run before any click, because both request paths go through
 * mPresenter.
 */
package com.braderex.app.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.di.component.DaggerBindPhoneComponent;
import com.braderex.app.di.module.BindPhoneModule;
import com.braderex.app.lib.common.module.login.bean.BindPhoneResult;
import com.braderex.app.lib.common.module.login.bean.ThirdUserInfo;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.utils.AntiHijackingUtil;
import com.braderex.app.lib.pub.utils.SimpleTextCheck;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.app.login.R;
import com.braderex.app.login.helper.LoginHelper;
import com.braderex.app.mvp.contract.BindPhoneContract;
import com.braderex.app.mvp.presenter.BindPhonePresenter;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.ui.widget.CommonTitleBar;

import java.util.Map;

/**
 * 第三方登录绑定手机号界面
 */
@Route(path = "/login/BindPhoneActivity")
public class BindPhoneActivity extends BaseMvpActivity<BindPhonePresenter>
        implements View.OnClickListener, BindPhoneContract.View{

    private static int defaultMode = 1;
    /**
     * 输入账号
     */
    @BindView(R.id.et_username)
    EditText etUsername;
    /**
     * 获取验证码
     */
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    /**
     * 输入验证码
     */
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    /**
     * 输入密码
     */
    @BindView(R.id.et_pwd)
    EditText etPwd;
    /**
     * 确认绑定
     */
    @BindView(R.id.btn_ok)
    Button btnOk;
    /**
     * titlebar
     */
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;


    /**
     * Read from the intent in initData and sent back unchanged in onBindSuccess. submitBindPhone
     * reads its uid and platform name, so it must be set before the confirm button is pressed.
     */
    private ThirdUserInfo thirdUserInfo;

    /**
     * Created with the activity and reused by onBindStart and onBindFinish to run the captcha
     * check against the get-code view.
     */
    private LoginHelper loginHelper = new LoginHelper(this);

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds this screen's component from the app-wide component plus a module holding this
        // view. inject then assigns mPresenter, and every presenter call below depends on that
        // having happened.
        DaggerBindPhoneComponent.builder()
                .appComponent(appComponent)
                .bindPhoneModule(new BindPhoneModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initWindow() {
        super.initWindow();
        // FLAG_SECURE keeps this window, which shows a phone number, a code and a password, out of
        // screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        initTitleBar();
        initListeners();

        // The password field starts hidden and onBindStart is what reveals it. submitBindPhone
        // demands a password only while the field is visible.
        etPwd.setVisibility(View.GONE);
    }

    private void initTitleBar() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleClicked(View v, int action, String extra) {
                // Only title bar action 2 closes the screen; any other action is ignored.
                if (action == 2) {
                    finish();
                }
            }
        });
        titleBar.getCenterTextView().setText(R.string.login_bind_phone);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The same key is used for the result extra in onBindSuccess. If the caller omits it, the
        // field stays null.
        thirdUserInfo = (ThirdUserInfo) getIntent().getSerializableExtra("thirdUserInfo");
    }

    private void initListeners() {
        tvGetCode.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        bindTextWatcher(etUsername);
        bindTextWatcher(etVerifyCode);
    }

    private void bindTextWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Both watched fields share this rule: the confirm button is enabled only when
                // phone and code are both non-empty. For example, typing a phone and then clearing
                // the code disables it. Until the first edit, the button keeps whatever state the
                // layout gives it.
                btnOk.setEnabled(!(TextUtils.isEmpty(etUsername.getText()) || TextUtils.isEmpty(etVerifyCode.getText())));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_get_code) {
            // The phone number is checked locally, first for empty and then for bad format. In
            // either case a toast is shown and no request is sent.
            if (TextUtils.isEmpty(etUsername.getText())) {
                SimpleToast.showToast("请输入手机号码");
            } else if (!SimpleTextCheck.isMobileNumber(etUsername.getText().toString())) {
                SimpleToast.showToast("请输入正确的手机号码");
            } else {
                requestVerifyCode();
            }
        } else if (id == R.id.btn_ok) {
            submitBindPhone();
        }
    }

    private void requestVerifyCode() {
        // Sends only the signed phone number, under the key userName, to the presenter's
        // bindPhone.
        Map<String, Object> params = new ParamsBuilder()
                .add("userName", etUsername.getText().toString())
                .toSignedMap();

        mPresenter.bindPhone(params);
    }

    private void submitBindPhone() {
        String password = etPwd.getText().toString();
        // A password is required only while the field is visible. When the field is hidden, its
        // text is still sent as passWord.
        if(((etPwd.getVisibility() == View.VISIBLE)) && TextUtils.isEmpty(password)){
            SimpleToast.showToast("请输入密码");
            return;
        }

        // openId and type come from the third-party info, so thirdUserInfo must already be set.
        // The map is signed after all five fields are added.
        Map<String, Object> params = new ParamsBuilder()
                .add("openId", thirdUserInfo.getUid())
                .add("phone", etUsername.getText().toString())
                .add("authCode",etVerifyCode.getText().toString())
                .add("passWord", password)
                .add("type", thirdUserInfo.getThirdPlatform().getPlatformName())
                .toSignedMap();
        mPresenter.verifyBindPhone(params);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Checked on every stop. The toast appears only when AntiHijackingUtil reports that the
        // app is no longer in the foreground.
        boolean isAppOnForeground = AntiHijackingUtil.isAppOnForeground(this);
        if (!isAppOnForeground) {
            SimpleToast.showToast("汇桔网已经被切到后台运行");
        }
    }

    @Override
    public void onBindStart() {
        // Shows the password field, so the next submit will require one, then starts the captcha
        // flow for the entered number with argument 2.
        etPwd.setVisibility(View.VISIBLE);
        loginHelper.verifyCaptcha(this,
                tvGetCode,
                etUsername.getText().toString(),
                2, null, null, null);
    }

    @Override
    public void onBindFinish() {
        // Makes the same captcha call as onBindStart, but hides the password field, so
        // submitBindPhone skips the password check.
        etPwd.setVisibility(View.GONE);
        loginHelper.verifyCaptcha(this,
                tvGetCode,
                etUsername.getText().toString(),
                2, null, null, null);
    }

    @Override
    public void onBindSuccess(BindPhoneResult bindPhoneResult) {
        Intent intent = new Intent();
        // Returns the third-party info received at start with RESULT_OK and closes the screen. The
        // caller reads it under the thirdUserInfo key.
        intent.putExtra("thirdUserInfo", thirdUserInfo);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
