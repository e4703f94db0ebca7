/*
 * Drives the login screen: account and password login against the newlogin endpoint, plus WeChat,
 * QQ and Weibo login, each started only after a runtime permission grant. Third-party flows go
 * through lazily created login utilities that share mIRegisterCheck. It posts the open id to the
 * OAuth endpoint, keeps isBound, loginName and uId in fields, and later chooses between profile
 * editing and phone binding. Successful logins store the user, clear search history, bind push and
 * finish, or open EditInfoActivity when the register status is 3. The screen is subscribed to
 * EventBus from init to onDestroy and closes on a successful LoginEvent.
 */
package com.braderex.app.loginandregister.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.context.ApplicationContext;
import com.braderex.android.core.receiver.BroadcastReceiverManager;
import com.braderex.app.R;
import com.braderex.app.application.PushUtils;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.module.main.mvp.ui.activity.MainActivity;
import com.braderex.app.home.event.LoginEvent;
import com.braderex.app.io.CacheManager;
import com.braderex.app.loginandregister.IRegisterCheck;
import com.braderex.app.loginandregister.model.LoginBean;
import com.braderex.app.loginandregister.model.UserBean;
import com.braderex.app.loginandregister.utils.QQLoginUtil;
import com.braderex.app.loginandregister.utils.SinaLoginUtil;
import com.braderex.app.loginandregister.utils.WechatLoginUtil;
import com.braderex.app.utils.ABRegUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.PermissionUtil;
import com.braderex.app.utils.PreferenceUtils;
import com.braderex.app.utils.SPUtils;
import com.braderex.app.utils.UserInfo;
import com.braderex.kdlibrary.utils.EtUtil;
import com.braderex.kdlibrary.utils.L;
import com.braderex.kdlibrary.utils.ScreenUtils;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionGrant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    @BindView(R.id.iv_login_back)
    ImageView ivLoginBack;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_use_login)
    TextView tvUseLogin;
    @BindView(R.id.tv_login_register)
    RelativeLayout tvRegister;
    @BindView(R.id.rl_login_wechat)
    RelativeLayout rlLoginWechat;
    @BindView(R.id.rl_login_qq)
    RelativeLayout rlLoginQq;
    @BindView(R.id.rl_login_microblog)
    RelativeLayout rlLoginMicroblog;
    @BindView(R.id.et_login_user_name)
    EditText etLoginUserName;
    @BindView(R.id.et_login_user_psw)
    EditText etLoginUserPsw;
    @BindView(R.id.ll_login_all)
    LinearLayout llLoginAll;
    @BindView(R.id.tv_login_forget_psw)
    TextView tvForgetPsw;
    @BindView(R.id.rl_login_title)
    RelativeLayout rlLoginTitle;
    /**
     * Set in init from UserInfo.getUserInfo, and given the logged-in UserBean by both success
     * paths.
     */
    private UserInfo mUserInfo;

    /**
     * Request codes shared by requestPermission and the generated proxy: WeChat 10, QQ 11, Sina
     * 12. The proxy switches on these literal values, so changing them here breaks the routing to
     * the login methods.
     */
    public static final int CODE_WEI_XIN = 10;
    public static final int CODE_QQ = CODE_WEI_XIN + 1;
    public static final int CODE_SINA = CODE_WEI_XIN + 2;
    /**
     * Intent extra read by isBackToMain; when true, leaving or finishing login opens MainActivity.
     */
    public static final String IS_BACK_MAIN = "isBackMain";
    public static final int UPDATA = 3;

    private WechatLoginUtil mWechatLoginUtil;
    private QQLoginUtil mQQLoginUtil;
    private SinaLoginUtil mSinaLoginUtil;
    /**
     * Request code for FindPasswordActivity when it is opened to bind a phone; its result extra
     * under BIND_PHONE carries the UserBean that completes login.
     */
    public static final int CODE_BIND_PHONE = 20;
    public static final String BIND_PHONE = "bind_phone";
    /**
     * Static, so it is shared by every instance; when false, the register entry only finishes this
     * screen instead of opening RegisterActivity.
     */
    public static boolean isToRegister = true;

    /**
     * Callback given to each third-party login utility. onCheck asks the server whether the
     * platform open id is known, and loginSuccess routes the profile it is given, using what
     * onCheck saved.
     */
    private IRegisterCheck mIRegisterCheck = new IRegisterCheck() {
        @Override
        public void onCheck(final String id, final int type) {
            // A fresh device id for each attempt; it is saved with setUUID only when the account
            // comes back as bound.
            final String uuid = UUID.randomUUID().toString();
            Map<String, Object> map = new HashMap<>();
            map.put("openId", id);
            // type is expected to be one of the CODE_ constants; for example 11 is sent as "QQ",
            // and any unknown value as "Weibo".
            map.put("type", getTypeByCode(type));
            map.put("deviceId", uuid);
            OkHttpUtil.postByToken(getThis(), "openapi/V1/memberapi/OAuth/login", map)
                    .build()
                    .execute(new BeanCallback<LoginBean>(getThis()) {
                        @Override
                        public void onSuccess(LoginBean response) {
                            // These three fields outlive the request and are read later by
                            // loginSuccess, so loginSuccess gives correct results only after this
                            // response has arrived.
                            isBound = response.getData().getIsBound();
                            loginName = response.getData().getLoginName();
                            uId = response.getData().getId();
                            // isBound 0 stores no tokens and calls the platform utility's
                            // updateUserInfo; a later loginSuccess then takes the phone-binding
                            // branch.
                            if (response.getData().getIsBound() == 0) {
                                LoginByThree(type);

                            } else {
                                // Bound accounts store the server token, phone and access tokens
                                // before either branch below, so even register status 3 leaves the
                                // session stored.
                                UserInfo.getUserInfo(getThis()).setToken(response.getData().getToken());
                                UserInfo.getUserInfo(getThis()).setPhone(response.getData().getPhone());
                                CacheManager.AccessToken.set(response.getData().getTokens());
                                ApplicationContext.setAccessToken(response.getData().getTokens());
                                UserInfo.getUserInfo(getThis()).setUUID(uuid);
                                if (response.getData().getRegisterStatus() == 3) {
                                    LoginByThree(type);
                                } else {
                                    UserBean data = response.getData();
                                    onLoginSuccessIsBound(data);
                                }
                            }
                        }
                    });
        }

        // Any type other than CODE_QQ or CODE_WEI_XIN goes to the Sina utility.
        public void LoginByThree(int type) {
            if (type == CODE_QQ) {
                getQQLoginUtil().updateUserInfo();
            } else if (type == CODE_WEI_XIN) {
                getWechatLoginUtil().updateUserInfo();
            } else {
                getSinaLoginUtil().updateUserInfo();
            }
        }

        // Matches onLoginSuccess, except that the EditInfoActivity bundle carries type
        // "otherLogin" instead of "login".
        private void onLoginSuccessIsBound(UserBean userInfo) {
            mUserInfo.setUserLoginBean(userInfo);
            //清空搜索历史
            PreferenceUtils.setString(getThis(), "search_history", "");
            if (userInfo.getRegisterStatus() == 3) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "otherLogin");
                bundle.putSerializable("data", userInfo);
                bundle.putString("id", userInfo.getId());
                bundle.putSerializable("userInfo", userInfo);
                gotoActivity(EditInfoActivity.class, bundle);
                finish();
            } else {
                // Without the isBackToMain extra, the LoginEvent reaches every subscriber,
                // including this activity's own onLoginEvent.
                if (isBackToMain()) {
                    gotoActivity(MainActivity.class);
                } else {
                    EventBus.getDefault().post(new LoginEvent(true));
                }
                PushUtils.bindUidUtils(userInfo.getToken());
                finish();
            }
        }

        @Override
        public void loginSuccess(UserBean userInfo) {
            // Reads isBound saved by onCheck. 1 opens EditInfoActivity to complete the profile;
            // any other value, including the initial -1, sends the user to bind a phone.
            if (isBound == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "otherLogin");
                bundle.putSerializable("data", userInfo);
                // The id and login name come from the OAuth response fields, not from the UserBean
                // passed in.
                bundle.putString("id", uId);
                bundle.putSerializable("userInfo", userInfo);
                bundle.putString("loginName", loginName);
                gotoActivity(EditInfoActivity.class, bundle);
                finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable(BIND_PHONE, userInfo);
                // The bound user comes back through onActivityResult with CODE_BIND_PHONE.
                gotoActivityForResult(FindPasswordActivity.class, CODE_BIND_PHONE, bundle);
            }

        }
    };

    /**
     * Stays -1 until an OAuth response sets it.
     */
    private int isBound = -1;
    String loginName = "";
    String uId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_login;
    }

    @Override
    protected boolean isChangeStatuBarColor() {
        return true;
    }

    @Override
    protected void init() {
        hideTitleBar();
        // The cast requires the title's parent to be a LinearLayout. The top margin pushes the
        // title down by the status bar height.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlLoginTitle.getLayoutParams();
        layoutParams.setMargins(0, ScreenUtils.getStatusHeight(getThis()), 0, 0);
        rlLoginTitle.setLayoutParams(layoutParams);
        mUserInfo = UserInfo.getUserInfo(getThis());
        etLoginUserName.addTextChangedListener(this);
        etLoginUserPsw.addTextChangedListener(this);

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        //获取登录账号
        String userPhone = SPUtils.get("user_phone", "").toString();
        // Prefills the account that toLogin last saved; an empty stored value leaves the field
        // blank.
        if (!userPhone.equals("")){
            etLoginUserName.setText(userPhone);
            EtUtil.setEtCursorToEnd(etLoginUserName);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for 11101 go to the QQ utility's handler only when RESULT_OK; other result codes
        // for it are dropped here.
        if (requestCode == 11101) {
            if (resultCode == RESULT_OK) {
                getQQLoginUtil().getTecent().handleLoginData(data, getQQLoginUtil().getLoginListener());
            }
        } else if (requestCode == CODE_BIND_PHONE) {
            //手机绑定后直接完成登录
            if (null != data) {
                // A null intent or a missing extra leaves the screen open without logging in.
                Serializable result = data.getSerializableExtra(BIND_PHONE);
                if (null != result) {
                    L.e(TAG, "result userBean:" + result.toString());
                    onLoginSuccess((UserBean) result);
                }
            }
        } else {
            // Every other request code, not only Sina's, is passed to the Sina SSO handler, which
            // creates the Sina utility if it does not exist yet.
            getSinaLoginUtil().getSsoHandler().authorizeCallBack(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private boolean isBackToMain() {
        // Returns false when there are no extras or the key is absent.
        return null == getIntent().getExtras() ? false : getIntent().getExtras().getBoolean(IS_BACK_MAIN, false);
    }

    @Override
    @OnClick({R.id.iv_login_back, R.id.tv_login_register,
            R.id.tv_login_forget_psw, R.id.tv_login, R.id.rl_login_wechat,
            R.id.rl_login_qq, R.id.rl_login_microblog})
    public void onClick(View v) {
        /** 通过MobileDispatcher 进行事件分发*/
        List args = new ArrayList();
        // Reports the click to MobileDispatcher with this class path and the JVM descriptor of
        // onClick before the normal handling runs.
        args.add(v);
        MobileDispatcher.monitorListener(args, "com/braderex/app/loginandregister/act/LoginActivity", "onClick", "onClick(Landroid/view/View;)V");

        switch (v.getId()) {
            case R.id.iv_login_back:
                if (isBackToMain()) {
                    gotoActivity(MainActivity.class);
                } else {
                    finish();
                }
                break;
            case R.id.tv_login_register:
                if (isToRegister)
                    gotoActivity(RegisterActivity.class);
                else
                    finish();

                break;
            case R.id.tv_login_forget_psw:
                gotoActivity(FindPasswordActivity.class);
                break;
            case R.id.tv_login:
                toLogin();
                break;
            case R.id.rl_login_wechat:
                // The third-party buttons only request permissions. The login itself starts from
                // the grant callback, which MPermissions routes through the proxy.
                requestPermission(CODE_WEI_XIN);
                break;
            case R.id.rl_login_qq:
                requestPermission(CODE_QQ);
                break;
            case R.id.rl_login_microblog:
                requestPermission(CODE_SINA);
                break;
        }
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        // Also receives the LoginEvent posted by this activity, so a successful post from here
        // finishes the screen too.
        if (event.isSuccess()) {
            finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * 监听 输入框内容
     *
     * @param s
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Only changes the button background. An empty or whitespace-only field selects the normal
        // look, but the button stays clickable and toLogin checks the fields again.
        String userName = etLoginUserName.getText().toString().trim();
        String password = etLoginUserPsw.getText().toString().trim();
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            tvLogin.setBackgroundResource(R.drawable.shape_login_regist_btn_normal);
        } else {
            tvLogin.setBackgroundResource(R.drawable.shape_login_regist_btn_press);
        }
    }

    /**
     * 判断输入账号密码格式是否正确
     */
    private void toLogin() {
        String userName = etLoginUserName.getText().toString().trim();
        String password = etLoginUserPsw.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            ToastHelper.alert(getThis(), "账号不能为空");
            tvLogin.setBackgroundResource(R.drawable.shape_login_regist_btn_normal);
        } else if (TextUtils.isEmpty(password)) {
            ToastHelper.alert(getThis(), "密码不能为空");
            tvLogin.setBackgroundResource(R.drawable.shape_login_regist_btn_normal);
        } else if (ABRegUtil.checkPassword(getThis(), password)) {
            tvLogin.setBackgroundResource(R.drawable.shape_login_regist_btn_press);

            // The account is saved before the request, so it is prefilled next time even if login
            // fails.
            SPUtils.put("user_phone", userName);
            L.i(TAG, "UserInfo: " + SPUtils.get("user_phone", "").toString());
            sendData(userName, password);
        }
    }

    /**
     * 发送数据至服务器
     *
     * @param userName 账号
     * @param password 密码
     */
    private void sendData(final String userName, String password) {
        // A random device id for each attempt, stored after a successful response.
        final String uuid = UUID.randomUUID().toString();
        Map<String, Object> params = new HashMap<>();
        params.put("userName", userName);
        params.put("password", password);
        params.put("deviceId", uuid);
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/memberapi/newlogin", params)
                .build()
                .execute(new BeanCallback<LoginBean>(getThis()) {
                    @Override
                    public void onSuccess(LoginBean response) {
                        com.braderex.kdlibrary.utils.T.showShort(getThis(), response.getMessage());
                        // onLoginSuccess runs first and may already finish the activity or start
                        // another one; the token handling below still runs in this callback.
                        onLoginSuccess(response.getData());
                        // With a null token there is no LoginEvent, no stored tokens, no refresh
                        // broadcasts and no push binding from this block.
                        if (null != response.getData().getToken()) {
                            EventBus.getDefault().post(new LoginEvent(true));
                            CacheManager.AccessToken.set(response.getData().getTokens());
                            ApplicationContext.setAccessToken(response.getData().getTokens());
                            BroadcastReceiverManager.sendBroadcast(getThis(), BroadcastReceiverManager.Action.ACTION_REFRESH_CART);
                            BroadcastReceiverManager.sendBroadcast(getThis(), BroadcastReceiverManager.Action.ACTION_REFRESH_MERCHANT_MEMBER_ICON);
                            //绑定当前登录用户
                            PushUtils.bindUidUtils(response.getData().getToken());

                            // openLogin is one-shot. It is cleared before the
                            // "com.braderex.app.login" broadcast is sent.
                            if (SPUtils.getBoolean("openLogin")) {
                                SPUtils.saveBoolean("openLogin", false);
                                Intent i = new Intent();
                                i.setAction("com.braderex.app.login");
                                sendBroadcast(i);
                            }
                        }

                        // Saved on every successful response, whether or not a token came back.
                        UserInfo.getUserInfo(getThis()).setUUID(uuid);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // Defers entirely to BeanCallback's error handling.
                        super.onError(errorCode, errorMessage);
                    }


                });
    }

    private void onLoginSuccess(UserBean userInfo) {
        mUserInfo.setUserLoginBean(userInfo);
        //清空搜索历史
        PreferenceUtils.setString(getThis(), "search_history", "");
        // Register status 3 opens EditInfoActivity with type "login" and the user under both
        // "data" and "userInfo"; any other status completes login.
        if (userInfo.getRegisterStatus() == 3) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "login");
            bundle.putSerializable("data", userInfo);
            bundle.putString("id", userInfo.getId());
            bundle.putSerializable("userInfo", userInfo);
            gotoActivity(EditInfoActivity.class, bundle);
            finish();
        } else {
            if (isBackToMain()) {
                gotoActivity(MainActivity.class);
            } else {
                EventBus.getDefault().post(new LoginEvent(true));
            }
            PushUtils.bindUidUtils(userInfo.getToken());
            finish();
        }
    }

    /**
     * Uses the same routing as the back icon in onClick.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for the back key, so it does not reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isBackToMain()) {
                gotoActivity(MainActivity.class);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The getter creates the WeChat utility if it was never used, so the receiver unregister
        // runs even without a WeChat login.
        getWechatLoginUtil().unRegisterLoginReceiver();
        super.onDestroy();
    }

    /**
     * 请求权限
     *
     * @param code
     */
    private void requestPermission(int code) {
        // The request code comes back through onRequestPermissionsResult to the proxy, which calls
        // the matching login method on grant; a denial does nothing.
        MPermissions.requestPermissions(getThis(), code, PermissionUtil.thirdPartyLoginPermission);
    }

    /**
     * Reached through the proxy only after the permissions are granted.
     */
    @PermissionGrant(CODE_WEI_XIN)
    public void weiXinLogin() {
        getWechatLoginUtil().ssoLogin();
    }

    @PermissionGrant(CODE_QQ)
    public void qqLogin() {
        getQQLoginUtil().ssoLogin();
    }

    @PermissionGrant(CODE_SINA)
    public void sinaLogin() {
        getSinaLoginUtil().ssoLogin();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to MPermissions, which dispatches it to the proxy's grant or denied
        // callback.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The lazily created utilities all share mIRegisterCheck, so each platform reports back into
     * the same onCheck and loginSuccess.
     */
    private WechatLoginUtil getWechatLoginUtil() {
        if (mWechatLoginUtil == null) {
            mWechatLoginUtil = new WechatLoginUtil(this, mIRegisterCheck);
        }
        return mWechatLoginUtil;
    }

    private QQLoginUtil getQQLoginUtil() {
        if (mQQLoginUtil == null) {
            mQQLoginUtil = new QQLoginUtil(this, mIRegisterCheck);
        }
        return mQQLoginUtil;
    }

    private SinaLoginUtil getSinaLoginUtil() {
        if (mSinaLoginUtil == null) {
            mSinaLoginUtil = new SinaLoginUtil(this, mIRegisterCheck);
        }
        return mSinaLoginUtil;
    }

    private String getTypeByCode(int code) {
        // 10 gives "WeChat", 11 gives "QQ", and every other code gives "Weibo".
        return code == CODE_WEI_XIN ? "WeChat" : code == CODE_QQ ? "QQ" : "Weibo";
    }
}
