/*
 * Runs the first step of changing either the login password or the payment password, chosen by the
 * TYPE intent extra. The user opens CheckCodeDialog to request an SMS code. When a successful
 * CheckCodeEvent for this screen arrives on EventBus, getCode sends the code to the stored phone
 * and, on success, starts the resend countdown. The reset button checks the entered code with the
 * server and, if it passes, hands the type and code to ChangePayPassWordActivity2 and finishes
 * this screen. EventBus registration happens in init and is undone in onDestroy, which also
 * cancels the countdown.
 */
package com.braderex.app.mine.act;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.membercentre.event.CheckCodeEvent;
import com.braderex.app.membercentre.view.CheckCodeDialog;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.SmsCodeHelper;
import com.braderex.app.utils.UserInfo;
import com.braderex.kdlibrary.utils.CheckUtil;
import com.braderex.kdlibrary.utils.MyCountDownTimer;
import com.braderex.kdlibrary.utils.T;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 修改交易密码 和 修改登录密码 共用
 */
public class ChangePayPassWordActivity extends BaseActivity {
    @BindView(R.id.tv_change_pay_psd_code)
    TextView tvGetCode;
    @BindView(R.id.tv_change_pay_psd_reset)
    TextView tvReset;
    @BindView(R.id.ll_change_pay_psd2)
    LinearLayout llChangePayPsd2;
    @BindView(R.id.ll_change_pay_psd1)
    LinearLayout llChangePayPsd1;
    @BindView(R.id.tv_already_bind_num)
    TextView tvBindNum;
    @BindView(R.id.et_change_pay_psd_code)
    EditText etMoblie;

    private String mPhone;
    private UserInfo mUserInfo;
    private MyCountDownTimer myCountDownTimer;
    /**
     * True while the resend countdown runs. It blocks opening the code dialog again until
     * resetDownTimer clears it.
     */
    private boolean isDownTimer;
    private CheckCodeDialog dialog;
    public static final String TYPE="type";
    public static final int LOGINPAWWEORD=0;
    public static final int PAYPASSWORD=1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pay_password;
    }

    @Override
    protected void init() {
        if (getType()==LOGINPAWWEORD){
            setNavTitle(R.string.change_password);
            tvReset.setText(R.string.next2);
        }else{
            setNavTitle(R.string.chang_pay_password);
            tvReset.setText(R.string.next);
        }
        isShowTitleLine(true);
        // Step one shows only the first panel; ChangePayPassWordActivity2 uses the second panel of
        // this shared layout.
        llChangePayPsd1.setVisibility(View.VISIBLE);
        llChangePayPsd2.setVisibility(View.GONE);
        mUserInfo = UserInfo.getUserInfo(getThis());
        mPhone = mUserInfo.getPhone();
        tvBindNum.setText(String.format(getResources().getString(R.string.change_pay_password), mPhone));
        EventBus.getDefault().register(this);
    }

    /**
     * A missing TYPE extra yields 0, which is LOGINPAWWEORD, so the screen then takes the login
     * password branch.
     */
    private int getType(){
        return  getIntent().getIntExtra(TYPE,0);
    }


    @OnClick({R.id.tv_change_pay_psd_code,R.id.tv_change_pay_psd_reset, R.id.tv_already_bind_num})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_change_pay_psd_code:
                // Nothing happens while the countdown runs or when the stored phone is an empty
                // string.
                if (!isDownTimer && !mPhone.equals("")){
                    if (dialog == null) {
                        // The type identifies this screen. onCheckCodeEvent only acts on events
                        // carrying it.
                        dialog = new CheckCodeDialog(getThis(), CheckCodeEvent.code_type_upda_password);
                    }
                    dialog.showWaitSoftinPut();
                    dialog.show();
                }
                break;
            case R.id.tv_change_pay_psd_reset:
                // Declared final so the success callback can put the code into the bundle for the
                // next step.
                final String  authCode=etMoblie.getText().toString();
                // Stops here when CheckUtil rejects the code format; only a code that passes goes
                // on to the server check.
                if(!CheckUtil.checkCapCode(getThis(),authCode))return;
                SmsCodeHelper.checkAuthCodeData(getThis(), mPhone, authCode, new SmsCodeHelper.SuccessCallBack() {
                    @Override
                    public void onSuccess() {
                        Bundle  bundle=new Bundle();
                        bundle.putInt(TYPE,getType());
                        bundle.putString(ChangePayPassWordActivity2.AUTHCODE,authCode);
                        gotoActivity(ChangePayPassWordActivity2.class,bundle);
                        finish();

                    }
                });
                break;
            case R.id.tv_already_bind_num:
                break;
        }
    }

    private void downTimerStart() {
        isDownTimer = true;

        // The countdown is built from 60 and a 1000 ms step. When it ends, resetDownTimer restores
        // the button.
        myCountDownTimer = new MyCountDownTimer(60, (long) 1000, new MyCountDownTimer.TimerCallBack() {

            @Override
            public void timeFinish() {
                resetDownTimer();
            }

            @Override
            public void step(String hour, String minute, String second) {
                if (minute.equals("02")) {
                    tvGetCode.setText("60s重发");
                } else {
                    // Turns the minute and second strings into a total. For example, minute 00 and
                    // second 45 give 45s重发, and minute 01 and second 00 give 60s重发.
                    int secondInt = Integer.valueOf(minute) * 60 + Integer.valueOf(second);
                    tvGetCode.setText(secondInt + "s重发");
                }
            }
        });
        myCountDownTimer.start();
    }

    /**
     * Called both when the countdown ends and when sending fails, so in either case the button
     * label and the isDownTimer flag return to their idle state.
     */
    private void resetDownTimer() {
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        tvGetCode.setText(R.string.get_verify_code);
        isDownTimer = false;
    }

    private void getCode() {
        SmsCodeHelper.sendAuthCodeData(getThis(), mPhone, new BeanCallback<BaseBean>(this) {
            @Override
            public void onSuccess(BaseBean response) {
                T.showShort(getThis(), response.getMessage());
                // The countdown starts only after the server accepts the send request.
                downTimerStart();
            }

            @Override
            public void onError(int code, String message) {
                T.showShort(getThis(), message);
                resetDownTimer();
            }
        });
    }

    @Subscribe
    public void onCheckCodeEvent(CheckCodeEvent event) {
        // Requests the SMS code only for a successful check coming from this screen's dialog
        // type.
        if (event.isOnSuesscc()&&event.getType()==CheckCodeEvent.code_type_upda_password) {//获取验证码
            getCode();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling stops further step callbacks from updating tvGetCode after the screen is
        // gone.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }

    }


}
