/*
 * Runs a captcha check and, once it passes, requests an SMS verification code, then counts down on
 * the send button. startVerification configures one shared Captcha and its listener, then
 * startCaptchaTask starts the captcha and runs a SendCodeTask. That task checks the captcha
 * parameters in the background and opens the captcha on the main thread. A non-empty validate
 * token in the listener's onValidate is passed to sendCode. sendCode picks the endpoint by type,
 * and when the observer's onEmpty fires it starts a 120-second countdown. The captcha, task and
 * last token are shared between the listener, the task and these methods.
 */
package member.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.support.annotation.RequiresApi;
import android.widget.EditText;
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
 * 发送验证码
 */

public class SendCodeUtils {

    private Activity activity;
    /**
     * Applied to the captcha on every startVerification call.
     */
    private String captchaId = "YOUR_CAPTCHA_ID";
    /**
     * Created lazily on the first startVerification and reused afterwards, so each call re-applies
     * its settings and replaces its listener on the same instance.
     */
    @SuppressLint("StaticFieldLeak")
    private Captcha captcha = null;//验证码
    /**
     * Holds the last non-empty validate token; it is written only by onValidate.
     */
    private String validateCode;
    /**
     * The most recently started task; onCancel cancels it only while it is running, and its
     * onCancelled resets this to null.
     */
    private SendCodeTask task;

    public SendCodeUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * The view arguments are only passed on to sendCode and the countdown, type selects the
     * endpoint, and pageSource is sent only by the default branch of sendCode.
     */
    public void startVerification(final Activity activity, final TextView sendTv, EditText phoneTv, String phone, final int type, String pageSource) {
        if (captcha == null) {
            captcha = new Captcha(activity);
        }
        captcha.setCaptchaId(captchaId);
        captcha.setDebug(false);
        captcha.setTimeout(10000);
        // A new listener is set on each call, so callbacks always use the views and type of the
        // latest call.
        captcha.setCaListener(new CaptchaListener() {
            @Override
            public void onValidate(String result, String validate, String message) {
                // An empty validate string counts as failure and sends nothing; a non-empty one is
                // sent as the "code" parameter together with the current time in milliseconds.
                if (validate.length() > 0) {
                    AppContext.logger().e("验证成功");
                    validateCode = validate;
                    AppContext.logger().e("ccccccc", validateCode);
                    sendCode(activity, sendTv, phoneTv, phone, validate, System.currentTimeMillis(), type, pageSource);
                } else {
                    AppContext.logger().e("验证失败");
                }
            }

            @Override
            public void closeWindow() {
                AppContext.logger().e("关闭页面");
            }

            @RequiresApi(api = 3)
            @Override
            public void onCancel() {
                AppContext.logger().e("取消线程");
                // Cancelling only affects a parameter check still in the background; a finished
                // task is left alone.
                if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
                    AppContext.logger().e("xxx", "stop mSendCodeTask");
                    task.cancel(true);
                }
            }

            @Override
            public void onError(String error) {
                AppContext.logger().e("错误信息" + error);
            }

            @Override
            public void onReady(boolean ret) {
                if (ret) {
                    AppContext.logger().e("验证码sdk加载成功");
                }
            }
        });
        startCaptchaTask();
    }

    private void startCaptchaTask() {
        // The captcha is started first, and a new task is created each time because an AsyncTask
        // instance can be executed only once.
        captcha.start();
        task = new SendCodeTask();
        task.execute();
    }

    /**
     * Type 1 sends phone and code to the set-password SMS call, 2 sends code only to reset-phone,
     * 3 sends phone and code to the dynamic SMS call, 4 and 5 send code only to the reset and set
     * pay-password calls, and any other value goes to the login module with phone, code,
     * timestamp, flag 1 and page. Every parameter map is signed with toSignedMap.
     */
    private void sendCode(final Activity activity, final TextView view, EditText phoneTv, String phone, String code, long timeStamp, int type, String page) {
        Observable<HttpRespResult<Object>> observable;
        if (type == 1) {
            Map<String, Object> params = new ParamsBuilder().add("phone", phone)
                    .add("code", code)
                    .toSignedMap();
            observable = ServiceManager.getMineModule().sendSetPasswordSms(params);
        } else if (type == 2) {
            Map<String, Object> params = new ParamsBuilder().add("code", code)
                    .toSignedMap();
            observable = ServiceManager.getMineModule().sendResetPhoneSms(params);
        } else if (type == 3) {
            Map<String, Object> params = new ParamsBuilder().add("phone", phone)
                    .add("code", code)
                    .toSignedMap();
            observable = ServiceManager.getMineModule().sendDynamicSms(params);
        } else if (type == 4) {
            Map<String, Object> params = new ParamsBuilder().add("code", code)
                    .toSignedMap();
            observable = ServiceManager.getMineModule().sendResetPayPasswordSms(params);
        } else if(type == 5){
            Map<String, Object> params = new ParamsBuilder().add("code", code)
                    .toSignedMap();
            observable = ServiceManager.getMineModule().sendSetPayPasswordSms(params);
        } else {
            Map<String, Object> params = new ParamsBuilder().add("phone", phone)
                    .add("code", code)
                    .add("dateTime", timeStamp)
                    .add("flag", 1)
                    .add("pageSource", page)
                    .toSignedMap();
            observable = ServiceManager.getLoginModule().sendSmsCode(params);
        }
        // The request is bound to the activity lifecycle, the HttpRespResult wrapper is unwrapped,
        // and a loading dialog is attached in that order. onHttpError defers to the base observer,
        // and the countdown starts only from onEmpty.
        observable.compose(RxLifecycleUtils.<HttpRespResult<Object>>bindToLifecycle(activity))
                .compose(ResultTransformer.<Object>unwrapResult())
                .compose(new DialogTransformer(activity).<Object>withLoadingDialog())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onHttpError(HttpRespException e) {
                        super.onHttpError(e);
                    }

                    @Override
                    public void onEmpty() {
                        AppContext.logger().e("xxxx", new Gson().toJson(new HttpRespResult<>().getMessage()));
                        // Passing a null view sends the code without any countdown.
                        if (view != null){
                            startCountdown(activity, view, phoneTv);
                        }
                    }
                });
    }

    /**
     * interval(0, 1 s) emits 0, 1, 2 and so on starting at once, and take(120) stops after 0..119.
     * Ticks are observed on the main thread so the view can be updated, and the stream is bound to
     * the activity lifecycle.
     */
    private void startCountdown(Activity activity, final TextView view, EditText phoneTv) {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(120)
                .compose(RxLifecycleUtils.<Long>bindToLifecycle(activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The button is disabled before the first tick so the user cannot request
                        // another code during the countdown.
                        view.setEnabled(false);
                        view.setTextColor(activity.getResources().getColor(R.color.textColor));
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(Long num) {
                        setCountdownText(num);
                    }

                    @SuppressLint("SetTextI18n")
                    void setCountdownText(Long num) {
                        // Evaluates left to right as (120 - num) + "s", so tick 0 shows "120s" and
                        // tick 119 shows "1s".
                        view.setText(120 - num + "s");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // After the 120th tick, the button is re-enabled and its label and color
                        // are restored.
                        view.setEnabled(true);
                        view.setText("获取验证码");
                        view.setTextColor(activity.getResources().getColor(R.color.dark_orange));
                    }
                });
    }

    /**
     * 发送验证码异步任务
     */
    @SuppressLint("StaticFieldLeak")
    public class SendCodeTask extends AsyncTask<Void, Void, Boolean> {

        /**
         * The parameter check runs off the main thread.
         */
        @Override
        protected Boolean doInBackground(Void... params) {
            return checkCaptchaParams(params);
        }

        protected Boolean checkCaptchaParams(Void... params) {
            return captcha.checkParams();
        }

        @Override
        protected void onPostExecute(Boolean ret) {
            onParamsChecked(ret);
        }

        /**
         * Runs on the main thread after the check; the captcha is shown only when its parameters
         * are valid.
         */
        protected void onParamsChecked(Boolean ret) {
            if (ret) {
                captcha.Validate();
            } else {
                AppContext.logger().e("验证码SDK参数设置错误,请检查配置");
            }
        }

        /**
         * After cancel(true), this callback runs instead of onPostExecute, so Validate is not
         * called.
         */
        @Override
        protected void onCancelled() {
            task = null;
        }
    }
}
