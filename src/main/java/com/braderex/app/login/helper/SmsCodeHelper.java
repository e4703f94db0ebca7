/*
 * Runs the get-code button flow. A dialog takes the user's code, and the code is sent with the
 * phone to the SMS endpoint. On an empty success the dialog is told, and a 60-second countdown
 * runs on the button. Error code 110 keeps the dialog open via onErrorCode; any other error
 * dismisses it and falls back to default handling. All members are static, and the only shared
 * state is smsFlag.
 */
package com.braderex.app.login.helper;

import android.app.Activity;
import android.widget.TextView;

import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.app.login.R;
import com.braderex.common.basic.util.RxLifecycleUtils;
import com.braderex.common.ui.dialog.CheckCodeDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Description: 点击获取验证码的时候，弹框的帮助类
 */
public class SmsCodeHelper {

    /**
     * Sent as "flag" with every request. The shown code never reassigns it, so it stays 1.
     */
    private static int smsFlag = 1;

    public static void showCheckCodeDialog(Activity activity, TextView textView, String phone, String str) {
        CheckCodeDialog dialog = new CheckCodeDialog(activity, str);
        dialog.setOnCallBcckCode(new CheckCodeDialog.CallBcckCode() {
            @Override
            public void onComplete(String mEtAuthcode, long imei, int widthDisplay) {
                // The long the dialog reports is sent as "dateTime". widthDisplay is not used.
                verifySmsCode(activity, dialog, textView, phone, mEtAuthcode, imei);
            }
        });
        dialog.show();
    }

    private static void verifySmsCode(Activity activity, CheckCodeDialog dialog, TextView textView, String phone, String mEtAuthcode,
                                      long imei) {
        Map<String, Object> params = new ParamsBuilder()
                .add("phone", phone)
                .add("code", mEtAuthcode)
                .add("dateTime", imei)
                .add("flag", smsFlag)
                .toSignedMap();

        ServiceManager.getLoginModule()
                .sendSmsCode(params)
                .compose(RxLifecycleUtils.bindToLifecycle(activity))
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer(activity).withLoadingDialog())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        // The countdown starts before the dialog is told about success, so the
                        // button is disabled by the time the dialog reacts.
                        SmsCodeHelper.startCountdown(activity, textView);
                        dialog.onSuccessCode();
                    }

                    @Override
                    public void onHttpError(HttpRespException e) {
                        // With code 110 the dialog stays open through onErrorCode, and default
                        // error handling is skipped. Any other code dismisses the dialog first and
                        // then delegates to EmptyDataObserver.
                        if (e.getCode() == 110) {
                            dialog.onErrorCode();
                        } else {
                            dialog.dismiss();
                            super.onHttpError(e);
                        }

                    }
                });
    }

    private static void startCountdown(final Activity activity, final TextView textView) {
        // Same 60-tick timer as LoginHelper's, io scheduler for the timer and main thread for
        // updates, but it always restores orange when done.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .compose(RxLifecycleUtils.bindToLifecycle(activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        textView.setEnabled(false);
                        textView.setTextColor(activity.getResources().getColor(R.color.textColor));
                    }

                    @Override
                    public void onNext(Object o) {
                        updateText((Long) o);

                    }


                    public void updateText(Long aLong) {
                        // The subtraction happens before the string is joined: tick 0 shows
                        // "60s重发" and tick 59 shows "1s重发".
                        textView.setText(60 - aLong + "s重发");
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {
                        textView.setEnabled(true);
                        textView.setTextColor(activity.getResources().getColor(R.color.orange));
                        textView.setText("获取验证码");

                    }
                });
    }
}
