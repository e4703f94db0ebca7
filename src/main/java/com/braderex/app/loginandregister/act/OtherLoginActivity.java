/*
 * Screen for a phone number and a verification code. Typing caches both fields and restyles the
 * buttons. The get-code button sends the phone number and starts a countdown that blocks repeat
 * requests, and cancel closes the screen. isDownTimer tracks the running countdown; it guards
 * getCodeClick and tells onDestroy whether to cancel.
 */
package com.braderex.app.loginandregister.act;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.loginandregister.model.LoginBean;
import com.braderex.app.utils.ABRegUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.utils.CheckUtil;
import com.braderex.kdlibrary.utils.L;
import com.braderex.kdlibrary.utils.MyCountDownTimer;

import java.util.HashMap;
import java.util.Map;

public class OtherLoginActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.et_other_login_phone)
    EditText etOtherLoginPhone;
    @BindView(R.id.et_other_login_code)
    EditText etOtherLoginCode;
    @BindView(R.id.tv_other_login_getcode)
    TextView tvOtherLoginGetcode;
    @BindView(R.id.tv_other_login_sure)
    TextView tvOtherLoginSure;
    @BindView(R.id.tv_other_login_cancle)
    TextView tvOtherLoginCancle;

    private MyCountDownTimer myCountDownTimer;
    /**
     * True from downTimerStart until timeFinish; while it is true, getCodeClick ignores taps.
     */
    private boolean isDownTimer;
    /**
     * Cached by afterTextChanged. It is null until the first edit and is set back to null when an
     * invalid phone is cleared.
     */
    private String mPhoneStr;
    private String mCodeStr;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_login;
    }

    @Override
    protected void init() {
        hideTitleBar();

        etOtherLoginPhone.addTextChangedListener(this);
        etOtherLoginCode.addTextChangedListener(this);

    }

    @OnClick({R.id.tv_other_login_getcode, R.id.tv_other_login_sure, R.id.tv_other_login_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_other_login_getcode:
                getCodeClick();
                break;
            case R.id.tv_other_login_sure:
                if (ABRegUtil.checkPhone(getThis(), mPhoneStr) && CheckUtil.checkCapCode(getThis(), mCodeStr)) {
                }
                break;
            case R.id.tv_other_login_cancle:
                finish();
                break;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both values are cached here for the click handlers, which read these fields rather than
        // the EditTexts.
        mPhoneStr = etOtherLoginPhone.getText().toString();
        mCodeStr = etOtherLoginCode.getText().toString();
        //设置获取验证码发光效果
        if (mPhoneStr.length() == 11) {
            tvOtherLoginGetcode.setBackgroundResource(R.drawable.orange_shape_right_normal_5px);
        } else {
            tvOtherLoginGetcode.setBackgroundResource(R.drawable.orange_shape_right_pressed_5px);
        }
        //设置确定按钮发光效果
        if (mPhoneStr.length() != 11 || mCodeStr.isEmpty()) {
            tvOtherLoginSure.setBackgroundResource(R.drawable.orange_pressed_shape);
        } else {
            tvOtherLoginSure.setBackgroundResource(R.drawable.orange_normal_shape);
        }
    }


    private void getCodeClick() {
        //防止在计时器进行时 再次发送验证码
        if (!isDownTimer) {
            if (ABRegUtil.checkPhone(getThis(), mPhoneStr)) {
                sendAuthCodeData(mPhoneStr);
                // The countdown starts right after sending, without waiting for the response.
                downTimerStart();
            } else {
                //从头来输
                etOtherLoginPhone.setText("");
                // The setText above has already re-run afterTextChanged, which cached an empty
                // string; this line then overrides it with null.
                mPhoneStr = null;
            }
        }
    }

    /**
     * 发送获取验证码请求
     *
     * @param mStr
     */
    private void sendAuthCodeData(String mStr) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", mStr);
        // Posted without a token. A success shows the server message and closes this screen.
        OkHttpUtil.postNoToken(getThis(), "url", params)
                .build()
                .execute(new BeanCallback<LoginBean>(this) {
                    @Override
                    public void onSuccess(LoginBean response) {
                        L.i(TAG, response.toString());
                        com.braderex.kdlibrary.utils.T.showShort(getThis(), response.getMessage());
                        finish();
                    }
                });
    }

    private void downTimerStart() {
        isDownTimer = true;
        // Passed to the timer with a 1000 step; until timeFinish runs, the lock stays on.
        int sec = 60;
        myCountDownTimer = new MyCountDownTimer(sec, 1000, new MyCountDownTimer.TimerCallBack() {
            @Override
            public void timeFinish() {
                tvOtherLoginGetcode.setText(R.string.get_verify_code);
                //重置状态
                isDownTimer = false;
            }

            @Override
            public void step(String hour, String minute, String second) {
                //前60s设置成（60s）
                if (minute.equals("01")) {
                    // A step that reports minute "01" is labeled "60s"; every other step shows
                    // only the seconds, for example second "42" gives "42s".
                    tvOtherLoginGetcode.setText("60s");
                } else {
                    tvOtherLoginGetcode.setText(second + "s");
                }

            }
        });
        myCountDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // myCountDownTimer is set whenever isDownTimer is true, so there is a timer to cancel
        // here.
        if (isDownTimer) {
            myCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
