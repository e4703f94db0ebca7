/*
 * Collects an error report for an encyclopedia entry and labels it with a locally generated
 * 13-character issue number. A logged-in user only enters the report text. Otherwise the
 * phone/code block is shown, and the user must first request an SMS code, limited by a 120-second
 * countdown. Submitting then quick-logs in with that phone and code and, on success, posts the
 * report with the same text. `isDownTimer` blocks new code requests from the moment one is sent
 * until the countdown ends or the request fails.
 */
package com.braderex.app.community.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.home.event.LoginEvent;
import com.braderex.app.loginandregister.model.LoginBean;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.PreferenceUtils;
import com.braderex.app.utils.UserInfo;
import set.view.ContainsEmojiEditText;
import com.braderex.kdlibrary.View.LoadingDialog;
import com.braderex.kdlibrary.utils.CheckUtil;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.MyCountDownTimer;
import com.braderex.kdlibrary.utils.T;

import java.util.HashMap;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class ErrorCorrectionActivity extends BaseActivity {
    public static final String EXTRA_ID = "encyclopedia_id";
    public static final String EXTRA_DICT_ID = "dict_id";
    @BindView(R.id.et_error_correction_tel)
    EditText etTel;
    @BindView(R.id.et_error_correction_cap)
    EditText etCap;
    @BindView(R.id.et_error_content)
    ContainsEmojiEditText etErrorContent;
    @BindView(R.id.btn_error_getcode)
    Button btnErrorGetCode;
    @BindView(R.id.btn_error_submit)
    Button btnErrorSubmit;
    @BindView(R.id.tv_error_correction_number)
    TextView tvNumber;
    @BindView(R.id.ll_error_login_block)
    LinearLayout llErrorLoginBlock;

    private MyCountDownTimer myCountDownTimer;
    /**
     * True while a code request is in flight or its countdown runs; reset by `resetDownTimer` or a
     * failed request.
     */
    private boolean isDownTimer;

    private String encyclopediaId;
    private String dictId;
    private String errorNumber;

    @Override
    protected void init() {
        hideTitleBar();
        // The phone and code inputs are shown only to users who are not logged in.
        if (UserInfo.getUserInfo(this).getLogin()) {
            llErrorLoginBlock.setVisibility(View.GONE);
        } else {
            llErrorLoginBlock.setVisibility(View.VISIBLE);
        }

        encyclopediaId = getIntent().getExtras().getString(EXTRA_ID);
        dictId = getIntent().getExtras().getString(EXTRA_DICT_ID);
        getErrorNumber();

        tvNumber.setText("问题编号：" + errorNumber);
    }

    /**
     * Builds the issue number from the current time in milliseconds. If that has fewer than 13
     * digits it appends random digits, then keeps the first 13 characters; a 13-digit timestamp is
     * used unchanged.
     */
    private void getErrorNumber() {

        StringBuilder errorNumber = new StringBuilder();
        errorNumber.append(System.currentTimeMillis());
        if (errorNumber.toString().length() < 13) {
            Random random = new Random();
            for (int i = 0; i < 13 - errorNumber.toString().length(); i++) {
                errorNumber.append(random.nextInt(10));
            }
        }

        this.errorNumber = errorNumber.toString().substring(0, 13);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_error_correction;
    }

    @OnClick({R.id.tv_error_correction_back, R.id.btn_error_getcode, R.id.btn_error_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_error_correction_back:
                finish();
                break;
            case R.id.btn_error_getcode:
                // Taps are ignored while a request or countdown is active.
                if (!isDownTimer) {
                    getCapCode();
                }
                break;
            case R.id.btn_error_submit:
                sendErrorInfo();
                break;
        }
    }


    private void getCapCode() {
        final String tel = etTel.getText().toString().trim();
        if (CheckUtil.checkTel(this, tel)) {
            // Set before the request is sent, so a second tap cannot start another request while
            // the first is pending.
            isDownTimer = true;
            getCapCode(tel);
        }
    }

    private void getCapCode(final String tel) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", tel);

        OkHttpUtil.postByToken(getThis(), "openapi/V1/login/quickAuthCodeSend", params)
                .build()
                .execute(new BeanCallback<BaseBean>(getThis()) {
                    @Override
                    public void onSuccess(BaseBean response) {

                        T.showShort(getThis(), R.string.send_cap_code_success);
                        downTimerStart();
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        isDownTimer = false;
                    }
                });
    }

    private void downTimerStart() {
        // Counts down 120 seconds in 1000 ms steps and reports each step as hour, minute and
        // second strings. While the minute reads "02" the label shows 120s. Otherwise minutes and
        // seconds are converted to a total, e.g. "01" and "05" give 65s.
        myCountDownTimer = new MyCountDownTimer(120, 1000, new MyCountDownTimer.TimerCallBack() {
            @Override
            public void timeFinish() {
                resetDownTimer();
            }

            @Override
            public void step(String hour, String minute, String second) {
                if (minute.equals("02")) {
                    btnErrorGetCode.setText("120s重发");
                } else {
                    int secondInt = Integer.valueOf(minute) * 60 + Integer.valueOf(second);
                    btnErrorGetCode.setText(secondInt + "s重发");
                }
            }
        });
        myCountDownTimer.start();
    }

    private void resetDownTimer() {
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        btnErrorGetCode.setText(R.string.get_verify_code);
        isDownTimer = false;
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks do not touch the button after the screen is gone.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Logs in with phone and SMS code, then submits the report. `onResponse` is overridden, so the
     * result is handled here, and the empty `onSuccess`/`onAllExecute` overrides keep the base
     * callback from acting on it. The loading dialog shown by the caller stays up through both
     * requests and is hidden on failure or by the submit callback.
     */
    private void toLogin(final String tel, final String capCode, final String errorContent) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", tel);
        params.put("authCode", capCode);
        OkHttpUtil.postNoToken(this, "openapi/V1/login/quick", params)
                .build()
                .execute(new BeanCallback<LoginBean>(getThis()) {
                    @Override
                    public void onSuccess(LoginBean response) {

                    }

                    @Override
                    public void onAllExecute() {

                    }

                    @Override
                    public void onError(int code, String message) {
                        LoadingDialog.getInstance(getThis()).hideDialog();
                        T.showShort(getThis(), "登陆失败");
                    }

                    @Override
                    public void onResponse(LoginBean response, int id) {
                        if (response.isSuccess()) {
                            // After login the user is stored, the saved search history is cleared,
                            // and a `LoginEvent` is posted before the report is sent with the
                            // now-valid token.
                            UserInfo.getUserInfo(getThis()).setUserBean(response.getData());
                            PreferenceUtils.setString(getThis(), "search_history", "");
                            EventBus.getDefault().post(new LoginEvent(true));
                            sendErrorInfo(errorContent);
                        } else {
                            LoadingDialog.getInstance(getThis()).hideDialog();
                            T.showShort(getThis(), EmptyUtils.isEmpty(response.getMessage()) ? "登录失败" : response.getMessage());
                        }
                    }
                });
    }

    private void sendErrorInfo() {
        String errorContent = etErrorContent.getText().toString().trim();
        // A logged-in user only needs non-empty text. Otherwise the phone and code are checked
        // first, then the text, and a login is done before submitting.
        if (UserInfo.getUserInfo(this).getLogin()) {
            if (EmptyUtils.isEmpty(errorContent)) {
                T.showShort(this, "请编辑纠错内容");
            } else {
                LoadingDialog.getInstance(getThis()).showDialog();
                sendErrorInfo(errorContent);
            }
        } else {
            String tel = etTel.getText().toString().trim();
            String capCode = etCap.getText().toString().trim();
            if (CheckUtil.checkTel(this, tel) &&
                    CheckUtil.checkCapCode(this, capCode)) {
                if (EmptyUtils.isEmpty(errorContent)) {
                    T.showShort(this, "请编辑纠错内容");
                } else {
                    LoadingDialog.getInstance(getThis()).showDialog();
                    toLogin(tel, capCode, errorContent);
                }
            }
        }
    }

    /**
     * Posts the dictionary id, issue number and report text with the user token. On success it
     * closes the screen; on a failed response it shows the server message.
     */
    private void sendErrorInfo(String errorContent) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("dictId", dictId);
        params.put("number", errorNumber);
        params.put("content", errorContent);
        OkHttpUtil.postByToken(getThis(), "openapi/V1/baikeapi/baikeError", params)
                .build()
                .execute(new BeanCallback<BaseBean>(getThis()) {
                    @Override
                    public void onSuccess(BaseBean response) {
                        LoadingDialog.getInstance(getThis()).hideDialog();
                        if (response.isSuccess()) {
                            T.showShort(getThis(), R.string.error_correction_success);
                            finish();
                        } else {
                            T.showShort(getThis(), "纠错失败" + response.getMessage());
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                    }
                });
    }
}
