/*
 * Runs the registration screen, where the user enters a phone number, an SMS verification code and
 * a password. Button taps reach the single onClick handler, which checks the input and passes it
 * to the injected presenter, and the presenter reports back through onRegisterSuccess. On success
 * the screen sends an in-app login broadcast with the user info, binds push with the stored token,
 * sets RESULT_OK and finishes. A receiver registered in initData and unregistered in onDestroy
 * closes the screen on any such broadcast. The window is marked secure, and onStop shows a warning
 * once the app leaves the foreground.
 */
package com.braderex.app.mvp.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.mta.MTAUtil;
import com.braderex.app.di.component.DaggerRegistComponent;
import com.braderex.app.di.module.RegistModule;
import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.login.bean.UserInfo;
import com.braderex.app.lib.common.module.login.router.LoginModuleManager;
import com.braderex.app.lib.pub.utils.AntiHijackingUtil;
import com.braderex.app.lib.pub.utils.SimpleTextCheck;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.app.login.R;
import com.braderex.app.login.R2;
import com.braderex.app.login.helper.LoginHelper;
import com.braderex.app.mvp.contract.RegistContract;
import com.braderex.app.mvp.presenter.RegistPresenter;
import set.view.ClearableEditText;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.ui.util.ThemeUtil;
import com.yy.httpproxy.util.PushSetManager;

/**
 * ARouter path under which other modules open this screen; callers must use this exact string.
 */
@Route(path = "/regist/RegisterActivity")
public class RegistActivity extends BaseMvpActivity<RegistPresenter> implements RegistContract.View {

  /**
   * onActivityResult treats a result with this request code and RESULT_OK as a finished login.
   */
  public static final int REQUEST_LOGIN = 0x5;
  /**
   * Package-private so the view binding class can assign these fields from the layout.
   */
  @BindView(R2.id.iv_back)
  ImageView ivBack;
  @BindView(R2.id.tv_to_login)
  TextView tvToLogin;
  @BindView(R2.id.et_user_name)
  ClearableEditText etUserName;
  @BindView(R2.id.iv_user_name_iocn)
  ImageView ivUserNameIocn;
  @BindView(R2.id.tv_get_code)
  TextView tvGetCode;
  @BindView(R2.id.et_verify_code)
  EditText etVerifyCode;
  @BindView(R2.id.et_pwd)
  ClearableEditText etPwd;
  @BindView(R2.id.iv_user_password_iocn)
  ImageView ivUserPasswordIocn;
  @BindView(R2.id.cb_islook)
  CheckBox cbIslook;
  @BindView(R2.id.cb_user_agreement_select)
  CheckBox cbUserAgreementSelect;
  @BindView(R2.id.tv_register_user_agreement)
  TextView tvRegisterUserAgreement;
  @BindView(R2.id.btn_register)
  Button btnRegister;
  
  /**
   * Stays null until initData runs, which is why onDestroy checks it before unregistering.
   */
  private MyReceiver loginReceiver;
  /**
   * Built at field initialisation with this activity and passed to both presenter calls, so code
   * requests and registration share one helper.
   */
  private LoginHelper loginHelper = new LoginHelper(this);

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    // Fills mPresenter through the members injector, so it must run before any handler uses
    // mPresenter.
    DaggerRegistComponent
        .builder()
        .appComponent(appComponent)
        .registModule(new RegistModule(this))
        .build().inject(this);
  }

  @Override
  public int getContentView() {
    return R.layout.activity_register;
  }

  @Override
  public void initWindow() {
    super.initWindow();
    // FLAG_SECURE keeps the window out of screenshots and screen recordings while passwords and
    // codes are on screen.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE);
  }

  @Override
  public void initWidget(@Nullable Bundle savedInstanceState) {
    super.initWidget(savedInstanceState);
    initListeners();
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // Every trackEvent call in this class uses its own code string at its own point: here on
    // initialisation, then on a code request, on a submit tap and on success.
    MTAUtil.trackEvent(this,"060100",null);
    ThemeUtil.setImmersiveStausBar(this, false, false);

    // Registered here and unregistered in onDestroy. Any "com.braderex.login" broadcast finishes this
    // activity, including the one it sends itself.
    loginReceiver = new MyReceiver();
    IntentFilter filter = new IntentFilter();
    filter.addAction("com.braderex.login");
    registerReceiver(loginReceiver, filter);
    
    // The button starts disabled. The text watchers enable it only when all three fields hold
    // text, so typing only a phone number and a password keeps it disabled.
    btnRegister.setEnabled(false);
  }

  /**
   * One handler serves four views. R2 ids are used in annotations and R ids in comparisons, the
   * usual ButterKnife pattern in library modules, where R fields are not constants.
   */
  @OnClick({R2.id.iv_back, R2.id.tv_to_login, R2.id.tv_get_code, R2.id.btn_register})
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.iv_back) {
      // 返回
      finish();
    } else if (id == R.id.tv_to_login) {
      // 去登陆
      LoginModuleManager.openLogin(this);
    } else if (id == R.id.tv_get_code) {
      // 发送短信验证码
      String phoneStr = etUserName.getText().toString();
      // The empty check comes first, so blank input gets the "enter number" message rather than
      // the "invalid number" one.
      if (TextUtils.isEmpty(phoneStr)) {
        SimpleToast.showToast("请输入手机号码");
        return;
      }
      if (!SimpleTextCheck.isPhoneNumber(phoneStr)) {
        SimpleToast.showToast("请输入正确的手机号码");
        return;
      }
      // Reached only after both checks pass. The code view, the phone text, the literal 3 and
      // three nulls go to the presenter as they stand.
      mPresenter.registWithSmsCode(tvGetCode,etUserName.getText().toString(),3,
                                   null,null,null,loginHelper);
      MTAUtil.trackEvent(this,"060000",null);
    } else if (id == R.id.btn_register) {
      // submitRegister may return early on failed validation, but the event below is still tracked
      // on every tap.
      submitRegister();
      MTAUtil.trackEvent(this,"060101",null);
    }
  }

  /**
   * 初始化监听
   */
  private void initListeners() {
    // Each watcher rechecks all three fields, so an edit in any of them updates the button state.
    watchInput(etUserName);
    watchInput(etVerifyCode);
    watchInput(etPwd);

    cbIslook.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
          etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Changing the input type can move the cursor, so it is put back at the end of the current
        // text.
        etPwd.setSelection(etPwd.getText().toString().length());
      }
    });
  }

  /**
   * Only onTextChanged does work. Clearing any field turns the button off at once.
   */
  private void watchInput(EditText et) {
    et.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 根据是否输入来控制注册按钮是否可用
        btnRegister.setEnabled(!TextUtils.isEmpty(etUserName.getText())
            && !TextUtils.isEmpty(etVerifyCode.getText())
            && !TextUtils.isEmpty(etPwd.getText()));
      }

      @Override
      public void afterTextChanged(Editable s) {}
    });
  }

  /**
   * 注册
   */
  private void submitRegister() {
    
    // Checks run in this order: the agreement box first, then the phone format. With the box
    // unchecked, only the agreement toast appears, even if the number is invalid.
    if (!cbUserAgreementSelect.isChecked()) {
      SimpleToast.showToast("请同意注册协议");
      return;
    }

    String phoneStr = etUserName.getText().toString();
    String passwordStr = etPwd.getText().toString();

    if (!SimpleTextCheck.isPhoneNumber(phoneStr)) {
      SimpleToast.showToast("请输入正确的手机号码");
      return;
    }

    String verifyCodeStr = etVerifyCode.getText().toString();

    // The password and code get no check here beyond being non-empty, which the button state
    // already enforces.
    mPresenter.regist(loginHelper,phoneStr,passwordStr,verifyCodeStr);
  }

  @Override
  public void onRegisterSuccess(UserInfo userInfo) {
    // The broadcast reaches this activity's own receiver as well, so finish can be reached both
    // from there and from the line below.
    sendLoginBroadcast(userInfo);
    // The token is read from UserInfoManager rather than from the userInfo argument, so the
    // manager must already hold the signed-in user.
    PushSetManager.bindUidUtils(UserInfoManager.getInstance().getUserInfo().getToken(),getApplicationContext());
    
    SimpleToast.showToast("登录成功");

    MTAUtil.trackEvent(this,"060102",null);
    
    setResult(RESULT_OK);
    finish();
  }

  /**
   * 发送广播
   */
  private void sendLoginBroadcast(UserInfo userInfo) {
    Intent i = new Intent();
    i.setAction("com.braderex.login");
    // setPackage limits delivery to receivers inside this app.
    i.setPackage(getPackageName());
    i.putExtra("userInfo",userInfo);
    sendBroadcast(i);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Both the request code and RESULT_OK must match; any other result is ignored.
    if (requestCode == REQUEST_LOGIN && resultCode == RESULT_OK) {
      onRegisterSuccess(UserInfoManager.getInstance().getUserInfo());
    }
  }

  /**
   * 抗劫持提示
   */
  @Override
  protected void onStop() {
    super.onStop();
    // The check runs after every stop, so any way of leaving the app, such as pressing Home or
    // another app taking over, shows the warning.
    if (!AntiHijackingUtil.isAppOnForeground(this)) {
      SimpleToast.showToast("示例应用已经被切到后台运行");
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (loginReceiver != null) {
      unregisterReceiver(loginReceiver);
    }
  }

  /**
   * A non-static inner class, so it holds the activity and can finish it. The intent's extras are
   * ignored.
   */
  public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      RegistActivity.this.finish();
    }
  }
}
