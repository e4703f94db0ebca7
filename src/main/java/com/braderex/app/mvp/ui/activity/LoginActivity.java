/*
 * Runs the login screen: a phone-plus-SMS-code form and a username/password form share one login
 * button, and there are Weixin, QQ and Sina buttons. Each login action is handed to the injected
 * presenter together with loginHelper. The presenter reports back through onLoginStart,
 * onLoginFinish and onLoginSuccess, which drive a progress dialog and the success path. On success
 * the activity broadcasts the user, sets up push and IM, and finishes. A receiver registered in
 * initData finishes the screen whenever that same login broadcast arrives.
 */
package com.braderex.app.mvp.ui.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mta.MTAUtil;
import com.umeng.lib.ThirdLoginHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.braderex.app.di.component.DaggerLoginComponent;
import com.braderex.app.di.module.LoginModule;
import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.content.router.ContentModuleManager;
import com.braderex.app.lib.common.module.im.provider.ImProviderManager;
import com.braderex.app.lib.common.module.login.bean.ThirdUserInfo;
import com.braderex.app.lib.common.module.login.bean.UserInfo;
import com.braderex.app.lib.common.module.login.router.LoginModuleManager;
import com.braderex.app.lib.pub.utils.AntiHijackingUtil;
import com.braderex.app.lib.pub.utils.SimpleTextCheck;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.app.login.LoginConfig;
import com.braderex.app.login.R;
import com.braderex.app.login.R2;
import com.braderex.app.login.helper.LoginHelper;
import com.braderex.app.mvp.contract.LoginContract;
import com.braderex.app.mvp.presenter.LoginPresenter;
import set.view.ClearableEditText;
import com.braderex.app.view.Clickable;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.ui.util.ThemeUtil;
import com.yy.httpproxy.util.PushSetManager;

@Route(path = "/loginmvp/LoginActivity")
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements View.OnClickListener, LoginContract.View {

    @BindView(R2.id.iv_back)
    ImageView ivBack;

    @BindView(R2.id.tv_login_phone)
    TextView tvLoginPhone;
    @BindView(R2.id.tv_login_pwd)
    TextView tvLoginPwd;
    @BindView(R2.id.v_login_phone_bg)
    View vLoginPhoneBg;
    @BindView(R2.id.v_login_pwd_bg)
    View vLoginPwdBg;
    @BindView(R2.id.ll_login_by_phone)
    LinearLayout llLoginByPhone;
    @BindView(R2.id.ll_login_by_pwd)
    LinearLayout llLoginByPwd;
    @BindView(R2.id.tv_get_code)
    TextView tvGetCode;

    @BindView(R2.id.et_login_verify_code)
    EditText etLoginVerifyCode;

    @BindView(R2.id.btn_login)
    Button btnLogin;

    @BindView(R2.id.et_login_user_name)
    ClearableEditText etLoginUserName;

    @BindView(R2.id.et_login_user_pwd)
    ClearableEditText etLoginUserPwd;

    @BindView(R2.id.iv_user_pwd_delete)
    ImageView ivUserPwdDelete;

    @BindView(R2.id.et_user_phone)
    ClearableEditText etUserPhone;

    @BindView(R2.id.iv_user_name_delete)
    ImageView ivUserNameDelete;

    @BindView(R2.id.iv_phone_delete)
    ImageView ivPhoneDelete;
    @BindView(R2.id.rl_login_pwd)
    RelativeLayout rlLoginPwd;
    @BindView(R2.id.rl_login_phone_code)
    RelativeLayout rlLoginPhoneCode;
    @BindView(R2.id.tv_login_forget_pwd)
    TextView tvLoginForgetPwd;
    @BindView(R2.id.cb_islook)
    CheckBox cbIslook;
    @BindView(R2.id.tv_wx_login)
    TextView tvWxLogin;
    @BindView(R2.id.tv_register_user_agreement)
    TextView tvRegisterUserAgreement;
    @BindView(R2.id.tv_to_register)
    TextView tvToRegister;
    @BindView(R2.id.tv_sina_login)
    TextView tvSinaLogin;
    @BindView(R2.id.tv_QQ_login)
    TextView tvQQLogin;

    /**
     * Selects which form is active and starts on the phone form. The text watchers and the
     * login-button branch read it, and only the two tab clicks change it.
     */
    private boolean isPhoneLogin = true;
    /**
     * Built with this activity when the field is initialised and passed to every presenter login
     * call.
     */
    private LoginHelper loginHelper = new LoginHelper(this);
    private static final int REQUEST_THIRD_LOGIN = 2; // 第三方登录或绑定的请求码
    private static final int REQUEST_REFRESH_USER = 3; // 刷新用户数据的请代码
    //用户区分微信回来，不需要提示被挟持的app事件
    private boolean shouldCheckHijacking = true;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the login component from the app component and a module holding this view, then
        // injects this activity, which is how mPresenter gets its value.
        DaggerLoginComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .loginModule(new LoginModule(this))
            .build()
            .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        MTAUtil.trackEvent(this,"060200",null);
        ThemeUtil.setImmersiveStausBar(this,false,false);
        // Runs before the listeners are attached and before the button is disabled, so a caller
        // that passes both extras starts a password login at once, without touching the form.
        handleIntentExtras(getIntent());
        setupListeners();
        // The button starts disabled. Pre-filling the username below fires its watcher, but that
        // watcher requires !isPhoneLogin, and isPhoneLogin is still true, so the button stays
        // disabled.
        btnLogin.setEnabled(false);
        String username = LoginConfig.getInstance().getUsername();
        if (!TextUtils.isEmpty(username)) {
            etLoginUserName.setText(username);
            etLoginUserName.setSelection(username.length());
        }
        // Listens for the same action that sendLoginBroadcast sends, so any successful login that
        // broadcasts it closes this screen. The receiver is unregistered in onDestroy.
        myReceiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.braderex.login");
        registerReceiver(myReceiver, filter);
    }

    @Override
    public void initWindow() {
        super.initWindow();
        // FLAG_SECURE stops the system from taking screenshots of this window or showing it on
        // non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * 处理传入的参数
     */
    private void handleIntentExtras(Intent intent) {
        // Both extras must be non-empty; if either is missing or empty, nothing happens.
        String username = intent.getStringExtra("username");
        String password = intent.getStringExtra("password");
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            loginByPassword(username, password);
        }
    }

    protected void setupListeners() {
        setupAgreementLinks();
        etLoginUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each password-form watcher recomputes the button state from both password fields
                // and requires the password tab to be active. In phone mode, editing these fields
                // therefore always disables the button.
                btnLogin.setEnabled(!TextUtils.isEmpty(etLoginUserName.getText()) && !TextUtils.isEmpty(etLoginUserPwd.getText()) && !isPhoneLogin);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etLoginUserPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                btnLogin.setEnabled(!TextUtils.isEmpty(etLoginUserName.getText()) && !TextUtils.isEmpty(etLoginUserPwd.getText()) && !isPhoneLogin);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etUserPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Mirror of the password rule: the button is enabled only when the phone and code
                // fields are both non-empty and the phone tab is active.
                btnLogin.setEnabled(!TextUtils.isEmpty(etUserPhone.getText()) && !TextUtils.isEmpty(etLoginVerifyCode.getText()) && isPhoneLogin);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etLoginVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                btnLogin.setEnabled(!TextUtils.isEmpty(etUserPhone.getText()) && !TextUtils.isEmpty(etLoginVerifyCode.getText()) && isPhoneLogin);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        cbIslook.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Checking and unchecking the box each set a fixed input type on the password
                    // field.
                    etLoginUserPwd.setInputType(0x00000091);
                } else {
                    etLoginUserPwd.setInputType(0x00000081);
                }
                // Moves the cursor back to the end of the text after the input type changes.
                etLoginUserPwd.setSelection(etLoginUserPwd.getText().toString().length());
            }
        });

    }

    /**
     * 设置登录页的协议点击事件
     */
    private void setupAgreementLinks() {
        // Make the highlight color of the links transparent
        tvRegisterUserAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // Build the SpannableString for the text view
        //用户协议的点击事件
        SpannableString ss1 = new SpannableString(getString(R.string.tv_login_user_agreement));
        // The spans use fixed character offsets into the agreement string resource (29 to 40, then
        // from 41), so any change to that string's text needs these offsets updated.
        ss1.setSpan(new Clickable(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContentModuleManager.openCustomWebWithData(LoginActivity.this, "https://wap.company.example/page/LoginSign/protocol/protocol.html?app=android", 6, null);
            }
        }), 29, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //条款的点击事件
        ss1.setSpan(new Clickable(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContentModuleManager.openCustomWebWithData(LoginActivity.this, "https://wap.company.example/page/LoginSign/provision/provision.html?app=android", 7, null);
            }
        }), 41, tvRegisterUserAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRegisterUserAgreement.setText(ss1);
        tvRegisterUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onLoginStart() {
        showLoadingDialog("数据加载中...");
    }

    /**
     * 手机验证码登录
     */
    private void loginByPhone(String phone, String verifyCode) {
        // Sends the phone number and code to the presenter's loginByPassword, not to
        // loginAfterCheck, which the password form uses.
        mPresenter.loginByPassword(phone, verifyCode, loginHelper);
    }

    /**
     * 密码登录
     */
    private void loginByPassword(String username, String password) {
        mPresenter.loginAfterCheck(username, password, loginHelper);
    }

    /**
     * 第三方登录
     */
    private void loginByThirdParty(SHARE_MEDIA share_media) {
        mPresenter.loginWithThirdParty(share_media);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the third-party login helper first, whatever its request
        // code.
        ThirdLoginHelper.onActivityResult(getApplication(), requestCode, resultCode, data);
        if (requestCode == REQUEST_THIRD_LOGIN && resultCode == RESULT_OK) {
            // Only an OK result for the third-party request reads the ThirdUserInfo extra; the
            // presenter then checks whether that account is bound.
            loginWithThirdUser((ThirdUserInfo) data.getSerializableExtra("thirdUserInfo"));
        } else if (requestCode == REQUEST_REFRESH_USER && resultCode == RESULT_OK) {
            // An OK result for the refresh request uses the user already stored in UserInfoManager
            // as the logged-in user.
            onLoginSuccess(UserInfoManager.getInstance().getUserInfo());
        }
    }

    /**
     * 第三方登录后的处理
     */
    private void loginWithThirdUser(ThirdUserInfo thirdUserInfo) {
        mPresenter.checkThirdPartyBinding(thirdUserInfo);
    }

    /**
     * 登录成功，发送登录广播
     */
    private void sendLoginBroadcast(UserInfo userInfo) {
        Intent intent1 = new Intent();
        intent1.setAction("com.braderex.login");
        // Setting the package limits delivery to receivers in this app, which includes this
        // activity's own MyReceiver.
        intent1.setPackage(getPackageName());
        intent1.putExtra("userInfo", userInfo);
        sendBroadcast(intent1);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Warns only when the whole app has left the foreground. Third-party login buttons clear
        // the flag first, and nothing in this class sets it back to true.
        if (!AntiHijackingUtil.isAppOnForeground(this) && shouldCheckHijacking) {
            SimpleToast.showToast("示例网已经被切到后台运行");
        }
    }

    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast matching the registered filter closes this screen; the intent's
            // contents are not read.
            finish();
        }
    }

    private ProgressDialog progressDialog;

    private MyReceiver myReceiver;

    /**
     * Resolves the string resource and delegates to the String overload.
     */
    public void showLoadingDialog(@StringRes int resID) {
        showLoadingDialog(getString(resID));
    }

    @Override
    public void onLoginFinish() {
        // Cancels the dialog only if it was created and is still showing, so a call before
        // onLoginStart does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    public void showLoadingDialog(String msg) {
        // The dialog is created once and reused; it cannot be dismissed by the user, so only
        // onLoginFinish closes it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        // The concatenation turns a null message into the text "null" instead of passing null.
        progressDialog.setMessage("" + msg);
        // The dialog is not shown while the activity is finishing.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // myReceiver is assigned in initData; the null check covers a destroy that happens before
        // it was registered.
        if (myReceiver != null) {
            unregisterReceiver(myReceiver);
        }
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        sendLoginBroadcast(userInfo);
        // The push token comes from UserInfoManager, not from the userInfo parameter, so the
        // stored user must already be set when this runs.
        PushSetManager.bindUidUtils(UserInfoManager.getInstance().getUserInfo().getToken(),getApplicationContext());
        // The IM provider is initialised before the user is logged into it.
        ImProviderManager.getImDataProvider().init(getApplicationContext());
        ImProviderManager.getImDataProvider().loginUser(userInfo);
        SimpleToast.showToast("登录成功");
        // Returns RESULT_OK to the caller before closing.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    @OnClick({R2.id.iv_back,R2.id.tv_to_register,R2.id.rl_login_phone_code, R2.id.rl_login_pwd, R2.id.tv_get_code, R2.id.tv_login_forget_pwd, R2.id.btn_login, R2.id.tv_wx_login, R2.id.tv_QQ_login, R2.id.tv_sina_login})
    public void onClick(View view) {
        // The click handler dispatches on view id; each id bound in the annotation has one branch.
        if (view.getId() == R.id.iv_back){
            this.finish();
        }else if (view.getId() == R.id.tv_to_register){
            LoginModuleManager.openRegister();
        } else if (view.getId() == R.id.rl_login_phone_code) {
            //手机登录
            isPhoneLogin = true;
            tvLoginPhone.setTextColor(getResources().getColor(R.color.new_blcak));
            tvLoginPwd.setTextColor(getResources().getColor(R.color.gray_99));
            llLoginByPhone.setVisibility(View.VISIBLE);
            llLoginByPwd.setVisibility(View.GONE);
            vLoginPhoneBg.setVisibility(View.VISIBLE);
            vLoginPwdBg.setVisibility(View.GONE);
            // Switching tabs recomputes the button state from the newly visible pair of fields, so
            // text typed earlier on that tab is counted.
            btnLogin.setEnabled(!(TextUtils.isEmpty(etUserPhone.getText()) || TextUtils.isEmpty(etLoginVerifyCode.getText())));

        } else if (view.getId() == R.id.rl_login_pwd) {
            //密码登录
            isPhoneLogin = false;
            llLoginByPhone.setVisibility(View.GONE);
            llLoginByPwd.setVisibility(View.VISIBLE);
            vLoginPhoneBg.setVisibility(View.GONE);
            vLoginPwdBg.setVisibility(View.VISIBLE);
            tvLoginPhone.setTextColor(getResources().getColor(R.color.gray_99));
            tvLoginPwd.setTextColor(getResources().getColor(R.color.new_blcak));
            btnLogin.setEnabled(!(TextUtils.isEmpty(etLoginUserName.getText()) || TextUtils.isEmpty(etLoginUserPwd.getText())));
        } else if (view.getId() == R.id.tv_get_code) {
            //获取手机验证码
            String phone = etUserPhone.getText().toString();
            // Empty input and a malformed number each show their own toast and stop before the
            // presenter is called.
            if (TextUtils.isEmpty(phone)) {
                SimpleToast.showToast("请输入手机号码");
                return;
            }
            if (!SimpleTextCheck.isPhoneNumber(phone)) {
                SimpleToast.showToast("请输入正确的手机号码");
                return;
            }

            // Hands the presenter the get-code view, the number, loginHelper and fixed arguments
            // for an SMS-code login.
            mPresenter.loginBySmsCode(tvGetCode, phone, 1, null, "smscodeLogin", null,loginHelper);

        } else if (view.getId() == R.id.tv_login_forget_pwd) {
            LoginModuleManager.openForgetPwd(this);
        } else if (view.getId() == R.id.btn_login) {
            if (isPhoneLogin) {
                loginByPhone(etUserPhone.getText().toString(), etLoginVerifyCode.getText().toString());
            } else {
                loginByPassword(etLoginUserName.getText().toString(), etLoginUserPwd.getText().toString());
            }
            // The login click is tracked after dispatch, for either form.
            MTAUtil.trackEvent(this,"060201",null);
        } else if (view.getId() == R.id.tv_wx_login) {
            // Cleared before leaving for the third-party app, so onStop does not show the
            // background warning.
            shouldCheckHijacking = false;
            loginByThirdParty(SHARE_MEDIA.WEIXIN);
        } else if (view.getId() == R.id.tv_QQ_login) {
            shouldCheckHijacking = false;
            loginByThirdParty(SHARE_MEDIA.QQ);
        } else if (view.getId() == R.id.tv_sina_login) {
            shouldCheckHijacking = false;
            loginByThirdParty(SHARE_MEDIA.SINA);
        }
    }

}
