/*
 * Runs one screen for two flows: recovering a password by SMS, or binding a phone number to a
 * third-party account when the launching intent carries extras. Typing in the phone, code or
 * password field drives afterTextChanged, which caches the phone number and restyles the buttons.
 * Tapping "get code" opens a picture-captcha dialog, and a successful CheckCodeEvent on the
 * EventBus triggers the SMS request and a resend countdown. In bind mode, checkRegisterPhone sets
 * isRegister from the server's answer, which decides whether a password is required on confirm.
 * Confirm either posts the bind request and stores the returned tokens, or verifies the SMS code
 * and opens ResetPasswordActivity.
 */
package com.braderex.app.loginandregister.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.android.core.context.ApplicationContext;
import com.braderex.app.R;
import com.braderex.app.application.PushUtils;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.io.CacheManager;
import com.braderex.app.loginandregister.model.LoginBean;
import com.braderex.app.loginandregister.model.UserBean;
import com.braderex.app.membercentre.event.CheckCodeEvent;
import com.braderex.app.membercentre.view.CheckCodeDialog;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.ABRegUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.SmsCodeHelper;
import com.braderex.app.utils.UserInfo;
import com.braderex.kdlibrary.utils.CheckUtil;
import com.braderex.kdlibrary.utils.L;
import com.braderex.kdlibrary.utils.MyCountDownTimer;
import com.braderex.kdlibrary.utils.ScreenUtils;
import com.braderex.kdlibrary.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FindPasswordActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    @BindView(R.id.iv_login_back)
    TextView back;
    @BindView(R.id.et_register_moblie)
    EditText etMoblie;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_register_code)
    EditText etCode;
    @BindView(R.id.tv_register)
    TextView tvSure;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_register)
    RelativeLayout titleRegister;
    @BindView(R.id.et_register_password)
    EditText etPassword;
    @BindView(R.id.passward_line)
    View line;
    @BindView(R.id.ll_passward)
    LinearLayout llPd;

    /**
     * Trimmed phone text, refreshed on every edit by afterTextChanged; each request and the bind
     * map read this field rather than the EditText.
     */
    private String mMoblie;
    private String mCode;
    private String mPassword;

    /**
     * True from the moment an SMS request is sent until the countdown ends or the request fails;
     * while true, taps on the get-code button are ignored.
     */
    private boolean isDownTimer;
    private MyCountDownTimer myCountDownTimer;
    //图形验证主弹窗
    private CheckCodeDialog dialog;
    //如果用户没密码 默认注册成功 有密码则绑定成功
    private boolean isRegister = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_forget_pass_word;
    }

    @Override
    protected boolean isChangeStatuBarColor() {
        return true;
    }

    @Override
    protected void init() {
        // isBindPhone is checked again on every click and text change rather than cached, so the
        // title and later logic follow the same intent extras.
        title.setText(isBindPhone() ? R.string.bind_phone : R.string.find_password);
        hideTitleBar();
        // Adds a top margin equal to the status-bar height so the custom title row sits below it;
        // this assumes the parent is a LinearLayout, otherwise the cast throws.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleRegister.getLayoutParams();
        params.setMargins(0, ScreenUtils.getStatusHeight(getThis()), 0, 0);
        titleRegister.setLayoutParams(params);

        etCode.setMaxLines(10);
        etPassword.addTextChangedListener(this);
        etMoblie.addTextChangedListener(this);
        etCode.addTextChangedListener(this);
        // Pairs with the unregister in onDestroy; without it, onCheckCodeEvent would never receive
        // the captcha result.
        EventBus.getDefault().register(this);
    }

    /**
     * 该页面两个入口 判断用户是否是绑定手机号
     */
    private boolean isBindPhone() {
        // Any extras at all switch the screen into bind mode, and the confirm handler then expects
        // a serializable UserBean under "bind_phone" in those extras.
        return this.getIntent().getExtras() != null;
    }

    @OnClick({R.id.iv_login_back, R.id.tv_get_code, R.id.tv_register, R.id.title, R.id.title_register})
    @Override
    public void onClick(View v) {
        // Reports the clicked view and this method's signature to MobileDispatcher.monitorListener
        // before the normal handling below runs.
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/loginandregister/act/FindPasswordActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (v.getId()) {
            //确定按钮
            case R.id.tv_register:
                String capCode = etCode.getText().toString();
                String newPassword = etPassword.getText().toString();
                // The code check comes first in both flows; when it fails, CheckUtil handles the
                // user feedback and nothing else happens.
                if (CheckUtil.checkCapCode(getThis(), capCode)) {
                    //绑定手机号
                    if (isBindPhone()) {
                        //若用户是注册，则不需要判断密码是否为空
                        if (isRegister ? true : !ABRegUtil.isEmptyStr(getThis(), newPassword, "密码")) {
                            // For a new user (isRegister true), both password checks are skipped,
                            // so an empty password is sent as an empty string in the bind map.
                            if (isRegister ? true : ABRegUtil.checkPassword(getThis(), newPassword)) {
                                // A fresh device id for each confirm; it is sent to the server and
                                // saved to UserInfo only after the bind succeeds.
                                final String uuid = UUID.randomUUID().toString();
                                //绑定接口参数
                                UserBean userBean
                                        = (UserBean) this.getIntent().getExtras().getSerializable("bind_phone");
                                L.e(TAG, "param userBean:" + userBean.toString());
                                final UserBean userInfo = userBean;
                                Map<String, Object> map = new HashMap<>();
                                map.put("authCode", capCode);
                                map.put("device", uuid);
                                map.put("openId", userBean.getId());
                                map.put("passWord", newPassword);
                                map.put("phone", mMoblie);
                                map.put("type", userBean.getType());
                                // Uses the token-bearing post; the openId and type come from the
                                // passed UserBean, while the phone number comes from the cached
                                // field.
                                OkHttpUtil.postByToken(getThis(), "openapi/V1/memberapi/third/boundPhone", map)
                                        .build().execute(new BeanCallback<LoginBean>(getThis()) {

                                    @Override
                                    public void onSuccess(LoginBean response) {
                                        // Tokens and phone are saved before the message check, so
                                        // they are stored even when the server says the number is
                                        // already bound and the screen stays open.
                                        T.showShort(getThis(), response.getMessage());
                                        CacheManager.AccessToken.set(response.getData().getTokens());//存储accessToken
                                        ApplicationContext.setAccessToken(response.getData().getTokens());
                                        UserInfo.getUserInfo(getThis()).setUUID(uuid);
                                        UserInfo.getUserInfo(getThis()).setToken(response.getData().getToken());
                                        UserInfo.getUserInfo(getThis()).setPhone(mMoblie);//存储手机号
                                        // 绑定账号的时候，有可能提示用户已经被绑定
                                        if (response.getMessage() == null
                                                || !response.getMessage().contains("已绑定")) {
                                            // A registerStatus of 3 sends the user to
                                            // EditInfoActivity with the login data and the
                                            // original UserBean; any other value returns the data
                                            // to the caller instead.
                                            if (response.getData().getRegisterStatus() == 3) {
                                                Bundle mBundle = new Bundle();
                                                mBundle.putSerializable("data", response.getData());
                                                mBundle.putString("type", "otherLogin");
                                                mBundle.putString("id", response.getData().getuId());

                                                mBundle.putSerializable("userInfo", userInfo);
                                                gotoActivity(EditInfoActivity.class, mBundle);
                                            } else {
                                                Intent intent = new Intent();
                                                intent.putExtra("bind_phone", response.getData());
                                                L.e(TAG, "reponse userBean:" + response.getData().toString());
                                                // The caller receives result code 20 with the
                                                // returned user data under "bind_phone", and the
                                                // push alias is bound to the new token.
                                                FindPasswordActivity.this.setResult(20, intent);
                                                PushUtils.bindUidUtils(response.getData().getToken());
                                            }
                                            // Runs for both branches above, but only when the
                                            // message lacks the already-bound text.
                                            finish();
                                        }

                                    }
                                });
                            }
                        }
                    }
                    //找回密码
                    else {
                        // The code is verified on the server first; the reset screen opens only on
                        // success, carrying the same code and phone so it can finish the reset.
                        SmsCodeHelper.checkAuthCodeData(getThis(), mMoblie, capCode, new SmsCodeHelper.SuccessCallBack() {
                            @Override
                            public void onSuccess() {
                                Bundle bundle = new Bundle();
                                bundle.putString("code", capCode);
                                bundle.putString("phone", mMoblie);
                                gotoActivity(ResetPasswordActivity.class, bundle);
                                finish();
                            }
                        });
                    }
                }
                break;

            //获取验证码
            case R.id.tv_get_code:
                // Blocks duplicate SMS requests while one is in flight or the countdown is still
                // running.
                if (isDownTimer) {
                    return;
                }
                //判断手机号
                if (ABRegUtil.checkPhone(getThis(), mMoblie)) {
                    //绑定手机的接口
                    if (isBindPhone()) {
                        // Fires the registration lookup in parallel with the captcha dialog, so
                        // isRegister and the password row may update while the user is still
                        // solving the captcha; an invalid number instead clears mMoblie until the
                        // next edit.
                        checkRegisterPhone(mMoblie);
                        // The bind-phone type here and the forget-password type below are matched
                        // in onCheckCodeEvent to pick the SMS endpoint.
                        showImageCode(CheckCodeEvent.code_type_bind_phone);
                    }
                    //找回密码的接口
                    else {
                        showImageCode(CheckCodeEvent.code_type_forget_password);
                    }
                } else
                    mMoblie = null;
                break;
            case R.id.iv_login_back:
                finish();
                break;


            case R.id.title_register:
                break;
            case R.id.title:
                break;
            default:
        }
    }

    /**
     * 显示图形验证码主界面
     */
    private void showImageCode(int type) {
        // The dialog is built only on the first call and reused afterwards, together with the type
        // it was built with.
        if (dialog == null)
            dialog = new CheckCodeDialog(getThis(), type);
        dialog.showWaitSoftinPut();
        dialog.show();
    }

    /**
     * Ignores failed captcha events and any type other than the two this screen requests.
     */
    @Subscribe
    public void onCheckCodeEvent(CheckCodeEvent event) {
        //图形验证码校验成功后
        if (event.isOnSuesscc() && event.getType() == CheckCodeEvent.code_type_forget_password) {
            //获取短信验证码
            getPasswordCode();
        } else if (event.isOnSuesscc() && event.getType() == CheckCodeEvent.code_type_bind_phone) {
            //获取绑定手机验证码
            getBindPhoneCode();
        }
    }

    /**
     * Sets the guard flag before sending, so a second tap during the network call is dropped;
     * success starts the countdown, failure resets the button.
     */
    public void getPasswordCode() {
        isDownTimer = true;
        SmsCodeHelper.sendAuthCodeData(getThis(), mMoblie, new BeanCallback<BaseBean>(this) {
            @Override
            public void onSuccess(BaseBean response) {
                T.showShort(getThis(), response.getMessage());
                downTimerStart();
            }

            @Override
            public void onError(int code, String message) {
                T.showShort(getThis(), message);
                resetDownTimer();
            }
        });
    }

    /**
     * Same sequence as getPasswordCode, but uses the dynamic-code send path that the bind flow
     * needs.
     */
    public void getBindPhoneCode() {
        isDownTimer = true;
        SmsCodeHelper.sendDYNAuthCodeData(getThis(), mMoblie, new BeanCallback<BaseBean>(this) {
            @Override
            public void onSuccess(BaseBean response) {
                T.showShort(getThis(), response.getMessage());
                downTimerStart();
            }

            @Override
            public void onError(int code, String message) {
                T.showShort(getThis(), message);
                resetDownTimer();
            }
        });
    }

    /**
     * Shared by timer completion and request failure: it stops any timer, restores the button
     * label and re-enables get-code taps.
     */
    private void resetDownTimer() {
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        tvGetCode.setText(R.string.get_verify_code);
        isDownTimer = false;
    }

    /**
     * A new timer replaces the previous reference each time; the old one is not cancelled here,
     * because resetDownTimer has already run or none exists.
     */
    private void downTimerStart() {
        myCountDownTimer = new MyCountDownTimer(60, 1000, new MyCountDownTimer.TimerCallBack() {
            @Override
            public void timeFinish() {
                resetDownTimer();
            }

            @Override
            public void step(String h, String m, String s) {
                // The minutes value "02" is shown as 60s; otherwise minutes and seconds are
                // combined, e.g. m "00", s "45" gives 0*60+45 = 45, shown as "45s重发".
                if (m.equals("02")) {
                    tvGetCode.setText("60s重发");
                } else {
                    int senconds = Integer.valueOf(m) * 60 + Integer.valueOf(s);
                    tvGetCode.setText(senconds + "s重发");
                }

            }
        });
        myCountDownTimer.start();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // All three fields share this watcher, so any edit re-reads every field; this is the only
        // place mMoblie and mCode are refreshed.
        mMoblie = etMoblie.getText().toString().trim();
        mPassword = etPassword.getText().toString().trim();
        // Only exactly 11 characters switch the get-code button to its normal look; any other
        // length, including 0, shows the pressed look. This is purely visual, and tapping is still
        // allowed.
        if (mMoblie.length() == 11) {
            tvGetCode.setBackgroundResource(R.drawable.orange_normal_shape);
        } else {
            tvGetCode.setBackgroundResource(R.drawable.orange_pressed_shape);
        }
        mCode = etCode.getText().toString().trim();
        //判断绑定手机流程
        if (isBindPhone()) {
            //用户是注册
            if (isRegister) {
                // A new user needs only phone and code to highlight confirm, while an existing
                // user also needs a password; these rules mirror the checks in onClick.
                if (mMoblie.isEmpty() || mCode.isEmpty()) {
                    tvSure.setBackgroundResource(R.drawable.shape_login_regist_btn_normal);
                } else {
                    tvSure.setBackgroundResource(R.drawable.shape_login_regist_btn_press);
                }
            }
            //用户是绑定
            else {
                if (mMoblie.isEmpty() || mCode.isEmpty() || mPassword.isEmpty()) {
                    tvSure.setBackgroundResource(R.drawable.shape_login_regist_btn_normal);
                } else {
                    tvSure.setBackgroundResource(R.drawable.shape_login_regist_btn_press);
                }
            }
        }
        //找回密码流程
        else {
            if (mMoblie.isEmpty() || mCode.isEmpty()) {
                tvSure.setBackgroundResource(R.drawable.shape_login_regist_btn_normal);
            } else {
                tvSure.setBackgroundResource(R.drawable.shape_login_regist_btn_press);
            }
        }
    }

    /**
     * Asks the unauthenticated isRegister endpoint whether the phone is taken; the result only
     * reshapes the form and sets isRegister, and nothing here blocks sending the SMS.
     */
    public void checkRegisterPhone(String phone) {
        final String userName = phone;
        Map<String, Object> map = new HashMap<>();
        map.put("userName", userName);
        OkHttpUtil.postNoToken(getThis(), "openapi/V1/memberapi/isRegister", map).build()
                .execute(new BeanCallback<BaseBean>(getThis()) {
                    @Override
                    public void onSuccess(BaseBean response) {
                        //该页面两个入口 仅绑定手机号时处理
                            if (isBindPhone()){
                                // 1010 with success reveals the password row and sets isRegister
                                // false; 1011 with success hides it and sets true. Any other
                                // response leaves both unchanged, so the default of true holds.
                                if (response.getCode() == 1010 && response.isSuccess()) {
                                    //已经被注册
                                    llPd.setVisibility(View.VISIBLE);
                                    line.setVisibility(View.VISIBLE);
                                    isRegister = false;
                                } else if (response.getCode() == 1011 && response.isSuccess()) {
                                    //没有被注册
                                    llPd.setVisibility(View.GONE);
                                    line.setVisibility(View.GONE);
                                    isRegister = true;
                                }
                            }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled only while a countdown may be active, so its callbacks cannot
        // touch views after destruction.
        if (isDownTimer && myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        super.onDestroy();
        // Ends the EventBus subscription begun in init, so a later CheckCodeEvent no longer
        // reaches this destroyed activity.
        EventBus.getDefault().unregister(this);
    }


}
