/*
 * Sets a new password. Pressing OK checks that the first field is not empty and that both fields
 * match. It then reads the phone number and verification code from the launching intent, puts them
 * with the password into a signed parameter map and passes it to the presenter. When the presenter
 * reports success, the screen opens login and finishes. The window is secure, and onStop warns
 * once the app leaves the foreground.
 */
package com.braderex.app.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.di.component.DaggerResetPwdComponent;
import com.braderex.app.di.module.ResetPwdModule;
import com.braderex.app.lib.common.module.login.router.LoginModuleManager;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.utils.AntiHijackingUtil;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.app.login.R;
import com.braderex.app.login.R2;
import com.braderex.app.mvp.contract.ResetPwdContract;
import com.braderex.app.mvp.presenter.ResetPwdPresenter;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.ui.widget.CommonTitleBar;

import java.util.Map;

@Route(path = "/login/ResetPwdActivity")
public class ResetPwdActivity extends BaseMvpActivity<ResetPwdPresenter> implements ResetPwdContract.View {

  @BindView(R2.id.et_pwd1)
  EditText etPwd1;
  @BindView(R2.id.et_pwd2)
  EditText etPwd2;
  @BindView(R2.id.btn_ok)
  Button btnOk;
  @BindView(R2.id.title_bar)
  CommonTitleBar titleBar;
  
  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    // Fills mPresenter, which submitNewPassword depends on, before the widgets are set up.
    DaggerResetPwdComponent.builder().appComponent(appComponent).resetPwdModule(new ResetPwdModule(this)).build().inject(this);
  }

  @Override
  public void initWindow() {
    super.initWindow();
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE);
  }

  @Override
  public void onBindViewBefore() {
    super.onBindViewBefore();
  }

  @Override
  public void initWidget(@Nullable Bundle savedInstanceState) {
    super.initWidget(savedInstanceState);
    titleBar.setListener(new CommonTitleBar.OnTitleBarClickListener() {
      @Override
      public void onTitleClicked(View v, int which, String text) {
        // Only a title bar click reported as which == 2 closes the screen; all other values are
        // ignored.
        if(which == 2)
          finish();
      }
    });
    titleBar.getCenterTextView().setText(R.string.login_reset_pwd);
    setupSubmitButton();
  }

  private void setupSubmitButton() {
    btnOk.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        submitNewPassword();
      }
    });
  }

  private void submitNewPassword() {
    String pwd1 = etPwd1.getText().toString();
    String pwd2 = etPwd2.getText().toString();

    // Only the first field is checked for emptiness. If it has text, passing the equality check
    // means the second does too. For example, "" and "" give the empty toast, and "a" and "" give
    // the mismatch toast.
    if (TextUtils.isEmpty(pwd1)) {
      SimpleToast.showToast("请输入密码");
      return;
    }

    if (!TextUtils.equals(pwd1,pwd2)) {
      SimpleToast.showToast("两次密码不一致");
      return;
    }
    
    // The launching intent must carry these extras. If they are missing, null values go into the
    // map unchanged.
    String phone = getIntent().getStringExtra("phone");
    String verifyCode = getIntent().getStringExtra("verifyCode");

    // The server-side keys are "phone", "authCode" and "newpassword". The password is taken from
    // the first field once the two are known to match.
    Map<String,Object> signedMap = new ParamsBuilder().add("phone",phone)
        .add("authCode",verifyCode)
        .add("newpassword",pwd1).toSignedMap();
    
    mPresenter.resetPassword(signedMap);
    
  }
  
  /**
   * 抗劫持提示
   */
  @Override
  protected void onStop() {
    super.onStop();
    if (!AntiHijackingUtil.isAppOnForeground(this)) {
      SimpleToast.showToast("示例应用已经被切到后台运行");
    }
  }

  @Override
  public int getContentView() {
    return R.layout.activity_reset_pwd;
  }

  @Override
  public void onResetPwdSuccess() {
    // Opened with the application context, since this activity finishes right after.
    LoginModuleManager.openLogin(getApplication());
    finish();
  }
}
