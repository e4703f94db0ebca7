/*
 * Verifies the user's phone number: the user requests an SMS code, types it in, and submits the
 * code together with the number. Tapping the get-code label opens a CheckCodeDialog. A matching
 * CheckCodeEvent then reaches onCheckCodeEvent, which sends the SMS and starts a countdown on the
 * label. The isDownTimer flag is shared by the click handler, the event handler, the timer
 * callbacks and onDestroy, and it blocks a second send while one is pending or counting down. A
 * successful verification posts OnRefreshEvent and closes the screen.
 */
package com.braderex.app.membercentre.act;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.membercentre.event.CheckCodeEvent;
import com.braderex.app.membercentre.event.OnRefreshEvent;
import com.braderex.app.membercentre.view.CheckCodeDialog;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.ABRegUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.SmsCodeHelper;
import com.braderex.app.utils.ToastUtil;
import com.braderex.kdlibrary.utils.MyCountDownTimer;
import com.braderex.kdlibrary.utils.T;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 验证手机
 */
public class VerificationPhoneActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.et_moblie)
    EditText etMoblie;
    @BindView(R.id.et_checked_code)
    EditText etCheckedCode;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    /**
     * Created only after a code is sent successfully, so it stays null until the first success;
     * resetDownTimer and onDestroy check for that.
     */
    private MyCountDownTimer myCountDownTimer;

    private CheckCodeDialog dialog;
    /**
     * True from the moment a send is requested until the countdown ends or the send fails; while
     * true, new code requests are ignored.
     */
    private boolean isDownTimer = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verification_phone;
    }

    @Override
    protected void init() {
        setNavTitle(getString(R.string.verification_phone));
        etMoblie.addTextChangedListener(this);
        etCheckedCode.addTextChangedListener(this);
        // Registration here is paired with the unregister in onDestroy; without it
        // onCheckCodeEvent would never fire.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.submit, R.id.tv_get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                setSubmit();
                break;
            case R.id.tv_get_code:
                if (ABRegUtil.checkPhone(getThis(), getMoblie()) && !isDownTimer) {
                    // The dialog is built once and reused on later taps.
                    if(dialog == null){
                        dialog = new CheckCodeDialog(getThis(), CheckCodeEvent.code_type_phone);
                    }
                    dialog.showWaitSoftinPut();
                    dialog.show();
                }
                break;
        }
    }

    /**
     * 请求注册验证码
     *
     * @param phone
     */
    private void checkUpPhone(String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        // Uses the no-token post because it only carries the phone number.
        OkHttpUtil.postNoToken(getThis(), "openapi/V1/memberapi/getRegisterAuthCode", params).build().execute(new BeanCallback<BaseBean>(getThis()) {
            @Override
            public void onSuccess(BaseBean response) {
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.showToast(message);
                // Clears the flag and restores the label so the user can request again.
                resetDownTimer();
            }
        });
    }

    /**
     * 提交数据
     */
    private void setSubmit() {
        // Only the phone format is checked here; the code field is guarded by afterTextChanged,
        // which keeps submit disabled while it is empty.
        if (ABRegUtil.checkPhone(getThis(), getMoblie())) {
            setCheckedData();
            //验证
        }

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * 发送验证码
     */
    public void getAuthCode() {
        SmsCodeHelper.sendDYNAuthCodeData(getThis(), getMoblie(),new BeanCallback<BaseBean>(this){
            @Override
            public void onSuccess(BaseBean response) {
                T.showShort(getThis(), response.getMessage());
                downTimerStart();
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.showToast(message);
                resetDownTimer();
            }
        });
        // Set right after the request is queued, not in onSuccess, so taps and events that arrive
        // before the reply cannot send twice.
        isDownTimer = true;
    }

    /**
     * 检验手机号和验证码
     */
    private void setCheckedData() {
        HashMap<String , Object> parmar = new HashMap<String, Object>();
        parmar.put("authCode",getCode());
        parmar.put("phone",getMoblie());
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/memberapi/verifyUserPhone",parmar).build().execute(new BeanCallback<BaseBean>(getThis()) {
            @Override
            public void onSuccess(BaseBean response) {
                // Tells other screens to refresh before this one closes.
                EventBus.getDefault().post(new OnRefreshEvent(true,3));
                finish();
            }
        });
    }

    /**
     * 获得验证码的回调
     * @param event
     */
    @Subscribe
    public void onCheckCodeEvent(CheckCodeEvent event){
        // Filters out failed checks, events meant for other code types, and events that arrive
        // while a send is already pending or counting down.
        if(event.isOnSuesscc() && event.getType() == CheckCodeEvent.code_type_phone && !isDownTimer){
            getAuthCode();
        }
    }

    @Override
    public void afterTextChanged(Editable edit) {
        // Runs for both watched fields; submit is enabled only when both trimmed values are
        // non-empty, for example "  " in either field disables it.
        if (getMoblie().length() <= 0 || getCode().length() <= 0) {
            submit.setEnabled(false);
            submit.setBackgroundResource(R.drawable.shape_login_regist_btn_normal);
        } else {
            submit.setEnabled(true);
            submit.setBackgroundResource(R.drawable.shape_login_regist_btn_press);
        }
    }

    /**
     * 计时器
     */
    private void downTimerStart() {
        myCountDownTimer = new MyCountDownTimer(60, 1000, new MyCountDownTimer.TimerCallBack() {
            @Override
            public void timeFinish() {
                resetDownTimer();
            }

            @Override
            public void step(String hour, String minute, String second) {
                // When the minute field reads "02" the label is fixed at 60s. Otherwise minutes
                // and seconds are folded into one count, so minute "00" and second "45" give
                // "45s重发".
                if (minute.equals("02")) {
                    tvGetCode.setText("60s重发");
                } else {
                    int secondInt = Integer.valueOf(minute) * 60 + Integer.valueOf(second);
                    tvGetCode.setText(secondInt + "s重发");
                }
            }
        });
        myCountDownTimer.start();
    }

    private void resetDownTimer() {
        // Guard needed when a send fails before any timer has been created.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        tvGetCode.setText(R.string.get_verify_code);
        isDownTimer = false;
    }

    private String getMoblie() {
        return etMoblie.getText().toString().trim();
    }

    private String getCode() {
        return etCheckedCode.getText().toString().trim();
    }

    @Override
    protected void onDestroy() {
        if (isDownTimer && myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        super.onDestroy();
        // Unregistered after super.onDestroy, so events are still delivered during the base
        // teardown.
        EventBus.getDefault().unregister(this);
    }
}
