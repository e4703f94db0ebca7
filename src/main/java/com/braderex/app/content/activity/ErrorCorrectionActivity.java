/*
 * Lets a user report a correction for the entry whose id arrives in the dict_id extra. A signed-in
 * user only types the content. Anyone else also enters a phone number and SMS code, which are used
 * to log in or register before the report is sent. A 13-character number is made once at creation,
 * shown on screen and sent with the report. The code button runs a send-then-countdown cycle
 * guarded by codeSending, while bindToLifecycle on each request and the timer cancel in onDestroy
 * stop callbacks from outliving the screen.
 */
package com.braderex.app.content.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.content.R;
import com.braderex.app.content.utils.CheckUtil;
import com.braderex.app.content.utils.MyCountDownTimer;
import com.braderex.app.content.view.ContainNoEmojiEditText;
import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.login.bean.UserInfo;
import com.braderex.app.lib.pub.base.activity.BaseTitleActivity;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.Map;
import java.util.Random;

@Route(path = "/content/ErrorCorrectionActivity")
public class ErrorCorrectionActivity extends BaseTitleActivity implements View.OnClickListener {

    private ContainNoEmojiEditText contentEdit;
    private Button             getCodeButton;
    private LinearLayout       loginBlock;
    private Button             submitButton;
    private EditText telEdit;
    private EditText capEdit;
    private TextView numberText;

    /**
     * True from the moment a code request starts until that request fails or the countdown ends.
     * While it is true, taps on the code button are ignored, so only one request or timer runs at
     * a time.
     */
    private boolean          codeSending;
    private MyCountDownTimer countDownTimer;
    /**
     * Id of the entry being corrected, read once from the launching intent and sent as dictId; it
     * is null when the extra is absent.
     */
    private String dictId;
    /**
     * Set once by generateNumber, so every submit attempt from this screen, including a retry
     * after a failed login, carries the same number.
     */
    private String number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_correction);
        findViews();
        setListeners();
        // The phone and code block is only needed without a signed-in user; submit checks the same
        // login state to choose its path.
        if (UserInfoManager.getInstance().isLoggedIn()) {
            loginBlock.setVisibility(View.GONE);
        } else {
            loginBlock.setVisibility(View.VISIBLE);
        }

        dictId = getIntent().getStringExtra("dict_id");
        generateNumber();
        numberText.setText("问题编号：" + number);


        setTitleText(R.string.error_correction_title);
    }

    private void setListeners() {
        getCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    private void findViews() {
        contentEdit = (ContainNoEmojiEditText) findViewById(R.id.et_error_content);
        getCodeButton = (Button) findViewById(R.id.btn_error_getcode);
        loginBlock = (LinearLayout) findViewById(R.id.ll_error_login_block);
        submitButton = (Button) findViewById(R.id.btn_error_submit);
        telEdit = (EditText) findViewById(R.id.et_error_correction_tel);
        capEdit = (EditText) findViewById(R.id.et_error_correction_cap);
        numberText = (TextView) findViewById(R.id.tv_error_correction_number);
    }

    /**
     * 生成编号 毫秒时间戳+随机数 13位
     * 小于13位随机数补齐
     */
    private void generateNumber(){
        // Current millisecond timestamps already have 13 digits, so the number is normally just
        // the timestamp, e.g. 1234567890123 gives "1234567890123". The random-digit branch runs
        // only when the timestamp is shorter.
        StringBuilder currentNumber = new StringBuilder();
        currentNumber.append(System.currentTimeMillis());
        if (currentNumber.toString().length() < 13){
         Random random = new Random();
         for (int i = 0;i < 13 - currentNumber.toString().length(); i++){
             currentNumber.append(random.nextInt(10));
         }
        }
        // Taking the first 13 characters keeps the length fixed even if the timestamp ever has
        // more digits.
        number = currentNumber.toString().substring(0,13);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_error_getcode) {
            if (codeSending)
                return;

            requestCode();
        } else if (v.getId() == R.id.btn_error_submit) {
            submit();
        }
    }

    private void requestCode() {
        String mobile = telEdit.getText().toString().trim();
        // When the number fails the check nothing is sent and codeSending stays false, so the user
        // can correct it and tap again.
        boolean result = CheckUtil.checkMobileNumber(this, mobile);
        if (result) {
            codeSending = true;
            sendCodeRequest(mobile);
        }
    }

    private void sendCodeRequest(String mobile) {
        // Only the phone goes into the signed parameter map built by ParamsBuilder.
        Map<String, Object> params = new ParamsBuilder().add("phone", mobile).toSignedMap();
        ServiceManager.getLoginModule().sendSmsCode(params)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        // A success with no payload means the SMS was accepted; codeSending stays
                        // true through the countdown that starts here.
                        SimpleToast.showToast(R.string.send_cap_code_success);
                        startCountDown();
                    }

                    @Override
                    public void onHttpError(HttpRespException error) {
                        // super keeps the shared error handling; clearing the flag afterwards lets
                        // the user request a code again.
                        super.onHttpError(error);
                        codeSending = false;
                    }
                });
    }

    private void startCountDown() {
        countDownTimer = new MyCountDownTimer(120, 1000L, new MyCountDownTimer.TimerCallBack() {
            @Override
            public void onTimerFinished() {
                stopCountDown();
            }

            @Override
            public void onTimeUpdate(String hour, String min, String sec) {
                // A minute value of "02" is shown directly as 120s. Any other value is turned into
                // total seconds, e.g. min "01" and sec "30" give 60 + 30 = 90, shown as "90s"
                // followed by the resend label.
                if (min.equals("02")) {
                    getCodeButton.setText("120s重发");
                } else {
                    int allSec = Integer.parseInt(min) * 60 + Integer.parseInt(sec);
                    getCodeButton.setText(allSec + "s重发");
                }
            }
        });
        countDownTimer.start();
    }

    /**
     * Reached from onTimerFinished. It restores the button label and clears codeSending, which
     * re-opens the code button.
     */
    private void stopCountDown() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        getCodeButton.setText(R.string.error_correction_getcode);
        codeSending = false;
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops the timer from updating the button after the activity is gone.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }

    private void submit() {
        String content = contentEdit.getText().toString().trim();
        // Signed-in path: only non-empty content is required.
        if (UserInfoManager.getInstance().isLoggedIn()) { //已登录
            if (EmptyUtils.isEmpty(content)){
                SimpleToast.showToast("请编辑纠错内容");
                return;
            }
            submitContent(content);
        } else { //未登陆
            String mobile = telEdit.getText().toString().trim();
            String code = capEdit.getText().toString().trim();
            // && short-circuits, so the code is checked only once the phone passes, and content is
            // checked last. Format messages therefore appear before the empty-content message.
            boolean result = CheckUtil.checkMobileNumber(this, mobile) && CheckUtil.checkVerifyCode(this, code);
            if (result) {
                if (EmptyUtils.isEmpty(content)){
                    SimpleToast.showToast("请编辑纠错内容");
                    return;
                }
                loginAndSubmit(mobile, code, content);
            }
        }
    }

    private void submitContent(final String content) {

        // dictId, number and content are signed together; dictId may be null if the extra was
        // missing.
        Map<String,Object> map = new ParamsBuilder()
                .add("dictId",dictId)
                .add("number",number)
                .add("content",content)
                .toSignedMap();
        ServiceManager.getContentModule().reportBaikeError(map).compose(bindToLifecycle())
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        // The report was accepted, so the screen confirms and closes.
                        SimpleToast.showToast(R.string.error_correction_success);
                        finish();
                    }

                });
    }

    private void loginAndSubmit(String mobile, String code, final String content) {

        // Logs in or registers with the phone and SMS code. The report is sent only when this
        // succeeds.
        Map<String, Object> params = new ParamsBuilder().add("phone", mobile).add("authCode", code).toSignedMap();
        ServiceManager.getLoginModule().loginOrRegisterByPhone(params)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data) {
                        // The returned user is stored before submitContent, so the report is sent
                        // with the new session.
                        UserInfoManager.getInstance().setUserInfo(data);
                        submitContent(content);
                    }

                    @Override
                    public void onHttpError(HttpRespException error) {
                        super.onHttpError(error);
                        // On login failure a message is shown and no report is sent; the entered
                        // fields stay as they are for a retry.
                        SimpleToast.showToast("登陆失败");
                    }
                });
    }
}
