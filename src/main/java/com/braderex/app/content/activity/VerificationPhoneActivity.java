/*
 * Verifies the user's phone number with an SMS code. Tapping the code link checks the phone format
 * and opens a CheckCodeDialog. When the user finishes it, onComplete forwards the result to
 * sendCheckCode, which asks for the SMS and, on success, starts a 60-second resend countdown.
 * Submit is enabled only while both fields have text; it sends the phone and code, then posts
 * OnRefreshEvent and closes on success.
 */
package com.braderex.app.content.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.content.R;
import com.braderex.app.content.event.OnRefreshEvent;
import com.braderex.app.content.utils.ABRegUtil;
import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.pub.base.activity.BaseTitleActivity;
import com.braderex.app.lib.pub.http.Api;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.common.ui.dialog.CheckCodeDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/content/VerificationPhoneActivity")
public class VerificationPhoneActivity extends BaseTitleActivity implements TextWatcher
        , View.OnClickListener, CheckCodeDialog.CallBcckCode {

    private EditText mobileEdit;

    private EditText codeEdit;

    private TextView getCodeText;

    private Button submitButton;

    /**
     * Kept as a field because sendCheckCode's callbacks report success or failure back to the
     * dialog opened in onClick; each tap creates a new dialog and replaces it.
     */
    private CheckCodeDialog checkCodeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_phone);
        setTitleText("验证手机");
        bindViews();
    }


    private void bindViews() {
        mobileEdit = (EditText) findViewById(R.id.et_moblie);
        codeEdit = (EditText) findViewById(R.id.et_checked_code);
        getCodeText = (TextView) findViewById(R.id.tv_get_code);
        submitButton = (Button) findViewById(R.id.submit);
        mobileEdit.addTextChangedListener(this);
        codeEdit.addTextChangedListener(this);
        submitButton.setOnClickListener(this);
        getCodeText.setOnClickListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Both fields share this watcher, so the button state follows whichever field changed,
        // judged on trimmed text.
        if (getPhone().length() > 0 && getAuthCode().length() > 0){
            submitButton.setEnabled(true);
            submitButton.setBackgroundResource(R.drawable.shape_btn_press);
        }else {
            submitButton.setEnabled(false);
            submitButton.setBackgroundResource(R.drawable.shape_btn_normal);
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.submit){
            // Only the phone format is checked here; the code only needs to be non-empty, which
            // the enabled state already ensures.
            if (ABRegUtil.checkPhoneNumber(this,getPhone())){
                submitVerification();
            }
        }else if (v.getId() == R.id.tv_get_code){
            if (ABRegUtil.checkPhoneNumber(this,getPhone())){
                checkCodeDialog = new CheckCodeDialog(this, Api.defaultGlobalDomain + "/openapi/V1/checkCode/getCode?dateTime=");
                checkCodeDialog.setOnCallBcckCode(this);
                checkCodeDialog.show();
            }
        }
    }

    private void submitVerification() {

        Map<String,Object> params = new ParamsBuilder().add("authCode",getAuthCode()).add("phone",getPhone()).toSignedMap();
        ServiceManager.getContentModule().verifyUserPhone(params)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer(this).withLoadingDialog())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        // The refresh event is posted before finishing so listeners can reload the
                        // verified state.
                        EventBus.getDefault().post(new OnRefreshEvent(true));
                        VerificationPhoneActivity.this.finish();
                    }
                });
    }

    private void startCountdown() {

        // interval with initial delay 0 emits 0 at once and then one value per second, and
        // take(60) stops after 0..59. The label therefore reads 60s down to 1s before onComplete
        // restores it.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The link stays disabled for the whole countdown, which blocks a second
                        // SMS request until it completes.
                        getCodeText.setEnabled(false);
                    }

                    @Override
                    public void onNext(Object o) {
                        updateCountdown((Long) o);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        getCodeText.setEnabled(true);
                        getCodeText.setText("获取验证码");
                    }

                    public void updateCountdown(Long second) {
                        getCodeText.setText((60 - second) + "s重发");
                    }
                });
    }


    private String getPhone() {
        return mobileEdit.getText().toString().trim();
    }

    private String getAuthCode(){
        return codeEdit.getText().toString().trim();
    }

    @Override
    public void onComplete(String code,long dateTime, int flag) {
        sendCheckCode(code,dateTime,flag);
    }

    private void sendCheckCode(String code,long dateTime, int flag) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.add("code",code);
        paramsBuilder.add("dateTime",dateTime);
        // The phone is read when the request is built, so it uses the field's current text.
        paramsBuilder.add("phone",getPhone());
        paramsBuilder.add("flag",flag);
        Map<String,Object> map = paramsBuilder.toSignedMap();
        ServiceManager.getLoginModule().sendSmsCode(map)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        // The countdown starts only after the server accepts the request, so a
                        // failed send leaves the link usable.
                        startCountdown();
                        checkCodeDialog.onSuccessCode();
                    }

                    @Override
                    public void onHttpError(HttpRespException error) {
                        super.onHttpError(error);
                        // After the shared error handling, the failure is reported back to the
                        // open dialog.
                        checkCodeDialog.onErrorCode();
                    }
                });

    }
}
