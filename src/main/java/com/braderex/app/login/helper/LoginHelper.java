/*
 * Drives phone sign-in and registration. verifyCaptcha sets up a captcha whose validate token
 * feeds loginByType. loginByType picks a request by type code: three kinds request a verification
 * code and then run a 60-second countdown on the send button, and password login posts
 * credentials. The captcha, its last token and the parameter-check task are fields shared by
 * verifyCaptcha, its listener, UserLoginTask and loginWithPassword. Requests are signed by
 * ParamsBuilder, bound to the activity lifecycle and unwrapped by ResultTransformer. sendSmsCode
 * and checkUserExists are separate entry points that reuse the same request chain.
 */
package com.braderex.app.login.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.widget.TextView;

import com.google.gson.Gson;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaListener;
import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.login.bean.UserInfo;
import com.braderex.app.lib.pub.http.encryp.MD5Util;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.app.lib.pub.utils.SimpleTextCheck;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.app.login.R;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.util.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Description:  登录帮助类 所有注册的方法也放在此类
 */

public class LoginHelper {

    /*----------------------------------------登录相关的接口------------------------------------------*/
    private static final int TYPE_SMS_LOGIN = 1;
    /**
     * Type codes passed into verifyCaptcha choose the branch in loginByType. startCountdown also
     * uses them when it finishes: TYPE_REGISTER restores the grey color and every other type
     * restores orange.
     */
    private static final int TYPE_REGISTER = 2;
    private static final int TYPE_FAST_LOGIN = 3;
    private static final int TYPE_PASSWORD_LOGIN = 4;

    /**
     * Set at construction and used for lifecycle binding and loading dialogs in sendSmsCode,
     * loginWithPassword and checkUserExists. loginByType and startCountdown instead use the
     * activity passed to verifyCaptcha.
     */
    private Activity activity;

    public LoginHelper(Activity activity) {
        this.activity = activity;
    }

    /*-----------------------自定义验证码登录-------------------------*/
    private String captchaId = "YOUR_CAPTCHA_ID";//易盾验证码ID
    /**
     * Created on the first verifyCaptcha call and reused after that. Each call overwrites its id,
     * debug flag, timeout and listener, so the phone, type and observer of the latest call are the
     * ones used.
     */
    @SuppressLint("StaticFieldLeak")
    private Captcha captcha = null;

    /**
     * Holds the last non-empty validate string from the captcha. loginWithPassword sends it as
     * "code", or an empty string if no validation has succeeded yet. Nothing here clears it after
     * use.
     */
    private String captchaValidateToken;
    /**
     * Kept so onCancel can stop a running check. onCancelled sets it back to null.
     */
    private UserLoginTask userLoginTask;

    /**
     * No request is sent here. All arguments are captured by the listener and used only after the
     * captcha reports a non-empty validate string, so the observer hears nothing until then.
     */
    public void verifyCaptcha(final Activity activity
            , final TextView mSendAuthCode
            , final String phone, final int type,
                              final String password, final String pageSource,final CommonObserver<UserInfo> observer) {
        if (captcha == null) {
            captcha = new Captcha(activity);
        }
        captcha.setCaptchaId(captchaId);
        captcha.setDebug(false);
        captcha.setTimeout(10000);

        captcha.setCaListener(new CaptchaListener() {
            @Override
            public void onValidate(String result, String validate, String message) {
                // An empty validate string counts as a failure: it is only logged, no request is
                // made and the observer is never called.
                if (validate.length() > 0) {

                    AppContext.logger().e("验证成功");
                    // The token is stored before loginByType runs because the password branch
                    // reads it back in loginWithPassword. The current time in milliseconds goes
                    // along and becomes "dateTime".
                    captchaValidateToken = validate;
                    AppContext.logger().e("ccccccc", captchaValidateToken);
                    //重发请求……
                    loginByType(activity, mSendAuthCode, phone, validate, System.currentTimeMillis(),
                            type, password, pageSource,observer);
                } else {
                    AppContext.logger().e("验证失败");
                }
            }

            @Override
            public void closeWindow() {
                AppContext.logger().e("关闭页面");
            }

            @Override
            public void onError(String s) {
                AppContext.logger().e("错误信息" + s);
            }

            @Override
            public void onCancel() {
                AppContext.logger().e("取消线程");
                // Only a task in the RUNNING state is cancelled. cancel(true) makes AsyncTask call
                // onCancelled instead of onPostExecute, so captcha.Validate is never reached.
                if (userLoginTask != null && userLoginTask.getStatus() == AsyncTask.Status.RUNNING) {
                    AppContext.logger().e("xxx", "stop mLoginTask");
                    userLoginTask.cancel(true);
                }
            }

            @Override
            public void onReady(boolean success) {
                if (success) {
                    AppContext.logger().e("验证码sdk加载成功");
                }
            }
        });
        // The order matters: the captcha is started first, then a parameter check runs. Only a
        // passing check shows the challenge.
        startCaptchaLogin();
    }

    /**
     * A new UserLoginTask is created on every call, since an AsyncTask instance can execute only
     * once.
     */
    private void startCaptchaLogin() {
        captcha.start();
        userLoginTask = new UserLoginTask();
        userLoginTask.execute();
    }


    @SuppressLint("StaticFieldLeak")
    public class UserLoginTask extends AsyncTask<Void, Void, Boolean> {
        UserLoginTask() {
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Runs on a background thread. The Boolean is handed to onPostExecute on the main
            // thread.
            return checkParams(voids);

        }

        @Override
        protected void onPostExecute(final Boolean success) {
            handleCheckResult(success);
        }

        protected Boolean checkParams(Void... voids) {
            return captcha.checkParams();
        }

        protected void handleCheckResult(Boolean success) {

            // Only a true result calls captcha.Validate, which brings up the challenge. A false
            // result only logs, and no login request follows.
            if (success) {
                captcha.Validate();
            } else {
                AppContext.logger().e("验证码SDK参数设置错误,请检查配置");
            }
        }

        @Override
        protected void onCancelled() {
            // Clearing the field lets onCancel's null check skip a task that is already cancelled.
            userLoginTask = null;
        }
    }

    //type倒计时类型

    private void loginByType(final Activity activity, final TextView textView, String phone
            , final String code, final long dataTime, final int type,
                             String password, String pageSource, final CommonObserver<UserInfo> observer) {
        // This signed map is shared by the SMS and register branches, with "flag" fixed at integer
        // 1 and "dateTime" set to the time passed from onValidate. The fast-login branch builds
        // its own map, and the password branch ignores these parameters.
        Map<String, Object> params = new ParamsBuilder()
                .add("phone", phone)
                .add("code", code)
                .add("dateTime", dataTime)
                .add("flag", 1)
                .add("pageSource", pageSource)
                .toSignedMap();
        // A type matching none of the four codes falls through and nothing is sent.
        if (type == TYPE_SMS_LOGIN) {
            //短信登录
            ServiceManager.getLoginModule()
                    .sendSmsCode(params)
                    .compose(RxLifecycleUtils.bindToLifecycle(activity))
                    .compose(ResultTransformer.unwrapResult())
                    .compose(new DialogTransformer(activity).withLoadingDialog())
                    .subscribe(new EmptyDataObserver<Object>() {
                        @Override
                        public void onEmpty() {
                            AppContext.logger().e("xxxx", new Gson().toJson(new HttpRespResult().getMessage()));
                            // The countdown starts only when a TextView was given. With null, the
                            // request still runs but no button changes.
                            if (textView != null) {
                                LoginHelper.this.startCountdown(activity, textView, type);
                            }
                        }

                        @Override
                        public void onHttpError(HttpRespException e) {
                            // Passes the error straight to EmptyDataObserver's default handling.
                            super.onHttpError(e);
                        }
                    });
        } else if (type == TYPE_REGISTER) {
            //注册
            ServiceManager.getLoginModule()
                    .getRegisterAuthCodes(params)
                    .compose(RxLifecycleUtils.bindToLifecycle(activity))
                    .compose(ResultTransformer.unwrapResult())
                    .compose(new DialogTransformer(activity).withLoadingDialog())
                    .subscribe(new EmptyDataObserver<Object>() {
                        @Override
                        public void onEmpty() {
                            if (textView != null) {
                                LoginHelper.this.startCountdown(activity, textView, type);
                            }
                        }

                        @Override
                        public void onHttpError(HttpRespException e) {
                            super.onHttpError(e);
                        }
                    });
        } else if (type == TYPE_FAST_LOGIN) {
            //快速登录
            long timeStamp = System.currentTimeMillis();
            // timeStamp is taken fresh here and sent as "ts", so the value inside the hash matches
            // the value sent. The hash input order is k2, phone, "android", k1, ts, r, ra, and it
            // must stay in that order.
            String sign = MD5Util.md5("YOUR_K2_KEY" + phone + "android" +
                    "YOUR_K1_KEY" + timeStamp + "YOUR_R_KEY" + "YOUR_RA_KEY");
            Map<String, Object> loginParams = new ParamsBuilder()
                    .add("phone", phone)
                    .add("code", code)
                    .add("dateTime", dataTime)
                    .add("flag", 1)
                    .add("device", "android")
                    .add("k1", "YOUR_K1_KEY")
                    .add("k2", "YOUR_K2_KEY")
                    .add("r", "YOUR_R_KEY")
                    .add("ra", "YOUR_RA_KEY")
                    .add("ts", timeStamp)
                    .add("nj", sign)
                    .toSignedMap();
            // This branch does not override onHttpError, so failures use EmptyDataObserver's
            // default handling.
            ServiceManager.getLoginModule()
                    .sendQuickAuthCode(loginParams)
                    .compose(RxLifecycleUtils.bindToLifecycle(activity))
                    .compose(ResultTransformer.unwrapResult())
                    .compose(new DialogTransformer(activity).withLoadingDialog())
                    .subscribe(new EmptyDataObserver<Object>() {
                        @Override
                        public void onEmpty() {
                            if (textView != null) {
                                LoginHelper.this.startCountdown(activity, textView, type);
                            }
                        }
                    });
        } else if (type == TYPE_PASSWORD_LOGIN) {
            //密码登录
            loginWithPassword(phone, password,observer);
        }

    }

    /**
     * interval emits 0, 1, 2… starting at once and then every second, and take(60) stops after the
     * value 59. The timer runs on the io scheduler and updates are observed on the main thread, so
     * TextView calls stay on the UI thread. Binding to the activity lifecycle ties the timer to
     * the screen.
     */
    private void startCountdown(final Activity activity, final TextView textView, final int type) {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .compose(RxLifecycleUtils.bindToLifecycle(activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The button is disabled as soon as the countdown subscribes, so the user
                        // cannot trigger another request while it runs.
                        textView.setEnabled(false);
                        textView.setTextColor(activity.getResources().getColor(R.color.textColor));
                    }

                    @Override
                    public void onNext(Object o) {
                        updateText((Long) o);

                    }


                    @SuppressLint("SetTextI18n")
                    public void updateText(Long aLong) {
                        // The subtraction is done before the string is joined. Tick 0 shows
                        // "60s重发" and tick 59 shows "1s重发".
                        textView.setText(60 - aLong + "s重发");
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {
                        // After the 60th tick the button is enabled again and its label restored.
                        // The text color depends on the type captured from loginByType.
                        textView.setEnabled(true);
                        textView.setText("获取验证码");
                        if (type == TYPE_REGISTER) {
                            textView.setTextColor(activity.getResources().getColor(R.color.color_E6E6E6));
                        } else {
                            textView.setTextColor(activity.getResources().getColor(R.color.orange));
                        }

                    }
                });
    }

    /**
     * 请求短信验证码接口
     *
     * @param phone    手机号
     */
    public void sendSmsCode(String phone,String authCode, CommonObserver<UserInfo> observer) {
        // An invalid phone only shows a toast and returns, and the observer is never called.
        if (!SimpleTextCheck.isPhoneNumber(phone)) {
            SimpleToast.showToast("请输入正确的手机号码");
            return;
        }
        // Sends the code the user typed, together with the phone, to loginOrRegisterByPhone. The
        // resulting UserInfo goes to the caller's observer behind a loading dialog.
        Map<String, Object> params = new ParamsBuilder()
                .add("authCode", authCode)
                .add("phone", phone)
                .toSignedMap();
        ServiceManager.getLoginModule()
                .loginOrRegisterByPhone(params)
                .compose(RxLifecycleUtils.bindToLifecycle(activity))
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer(activity).withLoadingDialog())
                .subscribe(observer);
    }

    /**
     * 密码登录
     */
    public void loginWithPassword(String loginName, String password,CommonObserver<UserInfo> observer) {
        // "flag" is the string "1" here, while loginByType adds it as integer 1. "code" falls back
        // to an empty string when there is no captcha token.
        Map<String, Object> params = new ParamsBuilder()
                .add("userName", loginName)
                .add("password", password)
                .add("flag","1")
                .add("code", captchaValidateToken == null ? "" : captchaValidateToken)
                .toSignedMap();
        ServiceManager.getLoginModule()
                .login(params)
                .compose(RxLifecycleUtils.bindToLifecycle(activity))
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer(activity).withLoadingDialog())
                .subscribe(observer);
    }

    /**
     * 检查用户是否已注册
     *
     * @param phone
     * @param observer
     */
    public void checkUserExists(String phone, EmptyDataObserver<Object> observer) {
        // The phone is sent as "userName" to isShowCheckCode. Unlike the other requests, there is
        // no loading dialog, so the check runs with no visible progress.
        Map<String, Object> params = new ParamsBuilder()
                .add("userName", phone)
                .toSignedMap();
        ServiceManager.getLoginModule()
                .isShowCheckCode(params)
                .compose(RxLifecycleUtils.bindToLifecycle(activity))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(observer);
    }



}
