/*
 * Registration screen where the user enters a phone number, an SMS code and a password, ticks an
 * agreement box and submits. Text watchers and the checkbox call isBtChanged, which caches the
 * trimmed inputs in mMobile, mCode and mPassWord and restyles the get-code and register buttons;
 * onClick validates those cached values, not the live fields. Requesting a code opens a
 * CheckCodeDialog, and a successful register-type CheckCodeEvent received over EventBus triggers
 * sendAuthCodeData. That call sets isDownTimer and, on success, starts a countdown that blocks
 * further requests until resetDownTimer. A successful registration stores the user, posts
 * LoginEvent, opens EditInfoActivity and finishes.
 */
package com.braderex.app.loginandregister.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.application.PushUtils;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.home.event.LoginEvent;
import com.braderex.app.loginandregister.model.LoginBean;
import com.braderex.app.loginandregister.model.UserBean;
import com.braderex.app.membercentre.event.CheckCodeEvent;
import com.braderex.app.membercentre.view.CheckCodeDialog;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.ABRegUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.SPUtils;
import com.braderex.app.utils.ToastUtil;
import com.braderex.app.utils.UserInfo;
import com.braderex.kdlibrary.utils.CheckUtil;
import com.braderex.kdlibrary.utils.MyCountDownTimer;
import com.braderex.kdlibrary.utils.ScreenUtils;
import com.braderex.kdlibrary.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RegisterActivity extends BaseActivity implements TextWatcher {

    /**
     * Filled by isBtChanged and null until the first text change or checkbox check; onClick passes
     * them to the validators as they are.
     */
    String mMobile ;
    String mCode;
    String mPassWord;
    private static final int REQUEST_OK = 0X01;
    @BindView(R.id.et_register_moblie)
    EditText etMobile;
    @BindView(R.id.et_register_code)
    EditText etMsgCode;
    @BindView(R.id.title_register)
    RelativeLayout titleRegister;
    @BindView(R.id.et_register_password)
    EditText etPassWord;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_register)
    Button tvRegister;
    @BindView(R.id.cb_user_agreement_select)
    CheckBox mCheckBox;
    @BindView(R.id.iv_login_back)
    ImageView ivback;
    @BindView(R.id.tv_register_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_register_user_privacy)
    TextView tvPrivacy;

    @BindView(R.id.rl_tologin)
    RelativeLayout rl_tologin;
    public static boolean isToLogin = true;

    private CheckCodeDialog dialog;
    /**
     * True from the moment a code request is sent until resetDownTimer runs; while true, taps on
     * the get-code view are ignored.
     */
    private boolean isDownTimer;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_register;
    }

    @Override
    protected void init() {
        setNavTitle("");
        hideTitleBar();
        // Pushes the custom title down by the status bar height because the base title bar is
        // hidden; the cast requires titleRegister's layout params to be LinearLayout ones or it
        // throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleRegister.getLayoutParams();
        layoutParams.setMargins(0,ScreenUtils.getStatusHeight(getThis()),0,0);
        titleRegister.setLayoutParams(layoutParams);

        etMobile .addTextChangedListener(this);
        etMsgCode.addTextChangedListener(this);
        etPassWord.addTextChangedListener(this);

        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // report the listener call to the monitoring agent
                List<Object> args = new ArrayList<>();
                args.add(buttonView);
                args.add(Boolean.valueOf(isChecked));
                MobileDispatcher.monitorListener(args, "com/braderex/app/loginandregister/act/RegisterActivity$1",
                        "onCheckedChanged", "onCheckedChanged(Landroid/widget/CompoundButton;Z)V");
                // Ticking re-runs the full check, so the register button is highlighted only if
                // all three fields are filled too; unticking always resets it.
                if (isChecked) {
                    isBtChanged();
                }else {
                    tvRegister.setBackgroundResource(R.drawable.shape_login_regist_btn_normal);
                }
            }
        });

        // Paired with the unregister in onDestroy; without it onCheckCodeEvent and onLoginEvent
        // would never receive posts.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void hideTitleBar() {
        getTitleBar().setVisibility(View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    protected boolean isChangeStatuBarColor() {
        return true;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit in any of the three fields re-evaluates both button styles.
        isBtChanged();
     }

    /**
     * Only changes backgrounds and never enables or disables a view. The length is counted after
     * trimming: a 10-character entry keeps the get-code view in the pressed shape, and typing the
     * 11th character switches it to the normal shape.
     */
    public void isBtChanged(){

        mMobile = etMobile.getText().toString().trim();
        if (mMobile.length() == 11) {
            tvGetCode.setBackgroundResource(R.drawable.orange_normal_shape);
        }else {
            tvGetCode.setBackgroundResource(R.drawable.orange_pressed_shape);
        }
        mCode = etMsgCode.getText().toString().trim();
        mPassWord = etPassWord.getText().toString().trim();
        if (!mMobile.isEmpty() && !mCode.isEmpty() && !mPassWord.isEmpty() && mCheckBox.isChecked()) {
            tvRegister.setBackgroundResource(R.drawable.shape_login_regist_btn_press);
        }else {
            tvRegister.setBackgroundResource(R.drawable.shape_login_regist_btn_normal);
        }
    }

    @OnClick({R.id.tv_get_code,R.id.tv_register,
            R.id.tv_register_user_agreement,R.id.tv_register_user_privacy,
            R.id.iv_login_back,R.id.rl_tologin})
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.iv_login_back:
                finish();
                break;
            case R.id.tv_get_code:
                if (!isDownTimer) {
                    // On a failed check mMobile is cleared; the next text change refills it.
                    if (ABRegUtil.checkPhone(getThis(), mMobile)) {
                        // The dialog is built on the first valid tap and reused on later ones.
                        if (dialog == null) {
                            dialog = new CheckCodeDialog(getThis(), CheckCodeEvent.code_type_register);
                        }
                        dialog.showWaitSoftinPut();
                        dialog.show();
                    } else {
                        mMobile = null;
                    }
                }
                break;
            case R.id.tv_register:
                  // The && chain checks phone, then code, then password and stops at the first
                  // failure. The agreement box is checked only after all three pass.
                  if (ABRegUtil.checkPhone(getThis(),mMobile) &&
                          CheckUtil.checkCapCode(getThis(), mCode) &&
                          ABRegUtil.checkPassword(getThis(), mPassWord)) {
                      if (mCheckBox.isChecked()) {
                          sendRegisterData(mMobile, mPassWord, mCode);
                      }else {
                          T.showShort(getThis(),"请阅读用户注册协议");
                      }
                  }
                // Runs after every register tap whatever the outcome; the next text change or
                // checkbox change recomputes the style.
                tvRegister.setBackgroundResource(R.drawable.orange_pressed_shape);
                break;
            case  R.id.rl_tologin:
                if (isToLogin) {
                    gotoActivity(LoginActivity.class);
                }else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_register_user_agreement:
                //用户注册协议
                Bundle  bundle = new Bundle();
                // The "type" extra selects the page in RegisterAgreementActivity: "1" loads the
                // agreement and "2" loads the privacy terms.
                bundle.putString("type","1");
                gotoActivity(RegisterAgreementActivity.class,bundle);
                break;
            case R.id.tv_register_user_privacy:
                //隐私条款
                Bundle   bundle1 = new Bundle();
                bundle1.putString("type","2");
                gotoActivity(RegisterAgreementActivity.class,bundle1);
                break;

                default:
                    break;
        }
    }

    private MyCountDownTimer myCountDownTimer;
    private void downTimerStart() {
        // The callback restores the label and clears isDownTimer when the countdown ends.
        myCountDownTimer = new MyCountDownTimer(60, 1000, new MyCountDownTimer.TimerCallBack() {
            @Override
            public void timeFinish() {

                resetDownTimer();
            }

            @Override
            public void step(String hour, String minute, String second) {
                // A minute string of "02" shows the full 60s text.
                if (minute.equals("02")) {
                    tvGetCode.setText("60s重发");
                } else {
                    // Converts the remaining time to whole seconds: minute "00" and second "45"
                    // give 0*60+45 = 45, shown as "45s重发"; non-numeric strings would make
                    // Integer.valueOf throw NumberFormatException.
                    int timer = Integer.valueOf(minute) * 60 + Integer.valueOf(second);

                    tvGetCode.setText(timer + "s重发");
                }


            }
        });
        myCountDownTimer.start();
    }

    private void resetDownTimer() {
        // The null check covers a failed code request, which resets before any timer was created.
        if(null != myCountDownTimer) {
            myCountDownTimer.cancel();
        }
        tvGetCode.setText(R.string.get_verify_code);
        isDownTimer = false;
    }
    @Override
    protected void onDestroy() {
        // A running timer is cancelled so its callbacks do not touch views of a destroyed
        // activity.
        if (isDownTimer && myCountDownTimer != null){
            myCountDownTimer.cancel();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onCheckCodeEvent(CheckCodeEvent event){
        // Only successful events of the register type send a code; check-code events of other
        // types are ignored. The phone sent is whatever mMobile holds at that moment.
        if ((event.isOnSuesscc() && event.getType() == CheckCodeEvent.code_type_register)) {
            sendAuthCodeData(mMobile);
        }
    }
    //注册
    private void sendRegisterData(String phone, String password, String authcode ) {
        Map<String,Object> params = new HashMap<>();
        params.put("userName",phone);
        params.put("passWord",password);
        params.put("authCode",authcode);

        // The request is sent without a token, since the user has none yet.
        OkHttpUtil.postNoToken(getThis(), "openapi/V1/memberapi/newRegister", params)
                .build().execute(new BeanCallback<LoginBean>(getThis()) {
            @Override
            public void onSuccess(final LoginBean response) {

                UserBean userBean = response.getData();
                response.getCode();
                T.showShort(getThis(), response.getMessage());

                UserInfo.getUserInfo(getThis()).setPhone(mMobile);
                //登录信息返回
                UserInfo.getUserInfo(getThis()).setUserReisterBean(response.getData());
                // With EventBus's default delivery on the posting thread, this also reaches this
                // activity's onLoginEvent, which calls finish; the rest of this method still runs.
                EventBus.getDefault().post(new LoginEvent(true));
                Bundle bundle = new Bundle();
                bundle.putSerializable("data",userBean);
                bundle.putString("id",userBean.getuId());
                bundle.putString("type","register");
                gotoActivity(EditInfoActivity.class,bundle);

                PushUtils.bindUidUtils(response.getData().getToken());
                if (SPUtils.getBoolean("openLogin")){
                    // The flag is cleared before the broadcast, so each time it is set produces
                    // one broadcast.
                    SPUtils.saveBoolean("openLogin",false);
                    //跳转通知消息进来的
                    Intent intent=new Intent();
                    intent.setAction("com.braderex.app.login");
                    sendBroadcast(intent);
                }
                finish();
            }
            @Override
            public void onError(int errorCode, String errorMessage) {
                // An empty error message produces no toast.
                if(!errorMessage.equals("")){
                    T.showShort(getThis(), errorMessage);
                }
            }
        });
    }

    //注册验证码发送
    private void sendAuthCodeData(String phone) {
        // Set before the request so taps made while it is in flight are ignored; onError clears it
        // again through resetDownTimer.
        isDownTimer = true;
        Map<String,Object> params = new HashMap<>();
        params.put("phone",phone);


        OkHttpUtil.postNoToken(getThis(), "openapi/V1/memberapi/getRegisterAuthCode", params)
                .build().execute(new BeanCallback<BaseBean>(getThis()) {
            @Override
            public void onSuccess(final BaseBean response) {

                T.showShort(getThis(),response.getMessage());
                downTimerStart();
            }
            @Override
            public void onError(int errorCode, String errorMessage) {
                ToastUtil.showToast(errorMessage);
                resetDownTimer();
            }
        });
    }

    //接口 - 注册手机验证 （是否注册）
    public void checkRegisterPhone(String phone){
        Map<String,Object> params = new HashMap<>();
        params.put("userName",phone);
        OkHttpUtil.postNoToken(getThis(), "openapi/V1/memberapi/isRegister", params)
                .build()
                .execute(new BeanCallback<BaseBean>(getThis()) {
                    @Override
                    public void onSuccess(BaseBean response) {
                        T.showShort(getThis(),response.getMessage());
                    }
                });
    }

    @Subscribe
    public void onLoginEvent(LoginEvent loginEvent){
        // Closes this screen when any successful login is posted, including the one
        // sendRegisterData posts.
        if (loginEvent.isSuccess()){
            finish();
        }
    }


}
