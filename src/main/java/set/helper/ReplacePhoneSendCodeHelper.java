/*
 * Runs a captcha check and, once it passes, requests an SMS code for a mobile number, then turns a
 * TextView into a 60-second resend countdown. startCaptchaVerify configures a lazily created
 * Captcha and its listener. startSendCode then starts the SDK and launches SendCodeTask to check
 * the parameters off the main thread, and a passing check calls Validate. onValidate hands a
 * non-empty validate code to sendVerifyCode, whose empty-result callback starts the countdown. The
 * Captcha, the running task and the last validate code are kept as fields across calls.
 */
package set.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.google.gson.Gson;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaListener;
import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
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
 * 手机验证码发送
 */
public class ReplacePhoneSendCodeHelper {
    /**
     * Id handed to the captcha SDK each time startCaptchaVerify runs.
     */
    private String captchaId = "YOUR_CAPTCHA_ID";

    /**
     * The current parameter check. onCancel cancels it while it is running, and onCancelled sets
     * it back to null.
     */
    private SendCodeTask sendCodeTask;

    private Activity activity;
    /**
     * Kept for the helper's lifetime: it is created once in startCaptchaVerify and then reused.
     */
    @SuppressLint("StaticFieldLeak")
    private Captcha captcha = null;

    /**
     * Last code accepted in onValidate, which is the only place that writes it.
     */
    private String validateCode;

    // 设置构造方法
    public ReplacePhoneSendCodeHelper(Activity activity) {
        this.activity = activity;
    }

    public void startCaptchaVerify(final Activity activity, final TextView textView, final View token, final String mobile, final String type) {

        if (captcha == null) {
            //实例化Captcha
            captcha = new Captcha(activity);
        }

        // The id, debug flag, timeout and listener are set on every call, so a repeated call
        // replaces the previous listener and the views and mobile number it captured.
        captcha.setCaptchaId(captchaId);

        //关闭debug模式
        captcha.setDebug(false);

        //设置超时时间
        captcha.setTimeout(10000);

        //设置回调监听
        captcha.setCaListener(new CaptchaListener() {
            @Override
            public void onValidate(String result, String validateCode, String message) {
                // An empty validate code counts as a failed check and is only logged. A non-empty
                // one is stored and sent with the mobile number.
                if (validateCode.length() > 0) {
                    AppContext.logger().e("验证成功");
                    ReplacePhoneSendCodeHelper.this.validateCode = validateCode;
                    // 验证码
                    AppContext.logger().e("ccccccc", ReplacePhoneSendCodeHelper.this.validateCode);

                    sendVerifyCode(activity, textView, token, mobile, validateCode, System.currentTimeMillis(), type);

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
                // Only a task whose status is RUNNING is cancelled.
                if (sendCodeTask != null && sendCodeTask.getStatus() == AsyncTask.Status.RUNNING) {
                    AppContext.logger().e("xxx", "stop mSendCodeTask");
                    sendCodeTask.cancel(true);
                }
            }

            @Override
            public void onReady(boolean b) {
                if (b) {
                    // 验证码sdk加载成功
                    AppContext.logger().e("验证码sdk加载成功");
                }
            }
        });


        // 开启验证
        startSendCode();
    }

    /**
     * The SDK is started first. The parameter check and the Validate call then happen through
     * SendCodeTask, with Validate running on the main thread in onPostExecute.
     */
    private void startSendCode() {
        // 启动验证
        captcha.start();
        // 检查sdk参数
        sendCodeTask = new SendCodeTask();
        sendCodeTask.execute();
    }

    private void sendVerifyCode(final Activity activity, final TextView textView, View token, String mobile, String code, long curTime, String type) {

        // Only the mobile number and the validate code go into the signed request.
        Map<String, Object> map = new ParamsBuilder()
                .add("mobile", mobile)
                .add("code", code)
                .toSignedMap();

        ServiceManager.getMineModule()
                .sendEnterpriseSmsCode(map)
                .compose(RxLifecycleUtils.bindToLifecycle(activity))
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer(activity).withLoadingDialog())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        AppContext.logger().e("xxxx", new Gson().toJson(new HttpRespResult().getMessage()));
                        // A null textView skips the countdown, so the request still works without
                        // a button to update.
                        if (textView != null) {
                            startCountdown(activity, textView);
                        }
                    }

                    @Override
                    public void onHttpError(HttpRespException e) {
                        super.onHttpError(e);
                    }
                });
    }

    private void startCountdown(Activity activity, TextView textView) {

        // interval starts at 0 with no delay and take(60) stops after 60 ticks, so the values run
        // from 0 to 59 about one second apart.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .compose(RxLifecycleUtils.bindToLifecycle(activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The button is disabled as soon as the countdown is subscribed and is
                        // re-enabled in onComplete.
                        textView.setEnabled(false);
                        textView.setTextColor(activity.getResources().getColor(R.color.textColor));
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(Object o) {
                        updateCountdown((Long) o);
                    }

                    @SuppressLint("SetTextI18n")
                    private void updateCountdown(Long l) {
                        // Shows 60 - l, so the first tick (l = 0) shows 60 and the last tick (l =
                        // 59) shows 1.
                        textView.setText("（" + (60 - l) + "）s 重新获取");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Restores the clickable state, default text and accent color after the
                        // 60th tick.
                        textView.setEnabled(true);
                        textView.setText("获取验证码");
                        textView.setTextColor(activity.getResources().getColor(R.color.color_FF6743));
                    }
                });

    }

    @SuppressLint("StaticFieldLeak")
    public class SendCodeTask extends AsyncTask<Void, Void, Boolean> {
        SendCodeTask() {
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // checkParams runs on the background thread, and its Boolean result goes to
            // onPostExecute on the main thread.
            return captcha.checkParams();
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // 参数检查通过后开始验证
            if (success) {
                captcha.Validate();
            } else {
                AppContext.logger().e("验证码SDK参数设置错误,请检查配置");
            }
        }

        @Override
        protected void onCancelled() {
            // Clears the field so that a later onCancel finds no task to cancel.
            ReplacePhoneSendCodeHelper.this.sendCodeTask = null;
        }
    }
}
