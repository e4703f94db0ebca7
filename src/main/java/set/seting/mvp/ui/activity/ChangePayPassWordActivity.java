/*
 * Step one of changing the login or pay password, chosen by the type extra (login when absent): it
 * shows the bound phone and checks a verification code. Tapping the get-code button opens a
 * CheckCodeDialog; when the dialog reports completion, the presenter's resetPayPassWord is called,
 * and the contract callbacks onPayPassWordChanged or showError update the button countdown and the
 * dialog. Tapping reset validates the typed code and calls verifyAuthCode; onLoadStart opens step
 * two with the type and that code and closes this screen.
 */
package set.seting.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.login.bean.UserInfo;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.http.Api;
import com.braderex.app.lib.pub.utils.AntiHijackingUtil;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.ui.dialog.CheckCodeDialog;
import com.braderex.common.ui.widget.CommonTitleBar;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import set.seting.di.component.DaggerChangePayPassWordComponent;
import set.seting.di.module.ChangePayPassWordModule;
import set.seting.mvp.contract.ChangePayPassWordContract;
import set.seting.mvp.presenter.ChangePayPassWordPresenter;
import com.braderex.app.content.utils.CheckUtil;

/**
 * 功能：修改登录/支付密码步骤 1（短信验证）
 */
@Route(path = "/mine/ChangePayPassWordActivity")
public class ChangePayPassWordActivity extends BaseMvpActivity<ChangePayPassWordPresenter> implements View.OnClickListener, CheckCodeDialog.CallBcckCode, ChangePayPassWordContract.View {

    /**
     * Intent extra key also read by ChangePayPassWordActivity2; its value is one of the two TYPE
     * constants, and a missing extra means TYPE_LOGIN_PASSWORD.
     */
    public static final String EXTRA_TYPE = "type";
    public static final int TYPE_PAY_PASSWORD = 1;
    public static final int TYPE_LOGIN_PASSWORD = 0;
    @BindView(R.id.tv_already_bind_num)
    TextView tvBindNum;
    @BindView(R.id.et_change_pay_psd_code)
    EditText etMoblie;
    @BindView(R.id.tv_change_pay_psd_code)
    TextView tvGetCode;
    @BindView(R.id.tv_change_pay_psd_reset)
    TextView tvReset;
    @BindView(R.id.ll_change_pay_psd1)
    LinearLayout llChangePayPsd1;
    @BindView(R.id.ll_change_pay_psd2)
    LinearLayout llChangePayPsd2;
    @BindView(R.id.bar_common)
    CommonTitleBar barCommon;

    private String phone;
    private CheckCodeDialog checkCodeDialog;
    private UserInfo userInfo;
    /**
     * Text of etMoblie at the last reset tap; it is the code sent to verifyAuthCode and carried
     * into step two.
     */
    private String inputMobile;

    @Override
    public void onLoadStart() {
        // Passes the type and the code held in inputMobile, then finishes so back does not return
        // to this step.
        MineModuleManager.openChangePayPassword2(getType(), inputMobile);
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerChangePayPassWordComponent
                .builder().appComponent(appComponent)
                .changePayPassWordModule(new ChangePayPassWordModule(this)).build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_module_mine_change_pay_password;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        etMoblie.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        barCommon.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleClicked(View v, int position, String title) {
                finish();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        int type = getType();
        // Only the title and reset label differ between types; any type other than 0 is treated as
        // pay password.
        if (type == TYPE_LOGIN_PASSWORD) {
            barCommon.getCenterTextView().setText(R.string.change_password);
            tvReset.setText(R.string.next2);
        } else {
            barCommon.getCenterTextView().setText(R.string.chang_pay_password);
            tvReset.setText(R.string.next);
        }
        // The layout is shared with ChangePayPassWordActivity2, which shows the second section
        // instead; here only the code section is visible.
        llChangePayPsd1.setVisibility(View.VISIBLE);
        llChangePayPsd2.setVisibility(View.GONE);
        userInfo = UserInfoManager.getInstance().getUserInfo();
        // The phone comes from the cached UserInfo and is formatted into the change_pay_password
        // template for display.
        phone = userInfo.getPhone();
        tvBindNum.setText(String.format(getResources().getString(R.string.change_pay_password), phone));
    }

    private int getType() {
        return getIntent().getIntExtra(EXTRA_TYPE, TYPE_LOGIN_PASSWORD);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_change_pay_psd_code) {
            // With an empty bound phone the get-code tap does nothing.
            if (phone.equals("")) {
                return;
            }
            // A new dialog is made on every tap, replacing the previous checkCodeDialog reference;
            // the URL given ends in an empty dateTime= parameter.
            checkCodeDialog = new CheckCodeDialog(this, Api.defaultGlobalDomain + "/openapi/V1/checkCode/getCode?dateTime=");
            checkCodeDialog.setOnCallBcckCode(this);
            checkCodeDialog.show();
        } else if (id == R.id.tv_change_pay_psd_reset) {
            inputMobile = etMoblie.getText().toString();
            if (CheckUtil.checkVerifyCode(this, inputMobile)) {
                mPresenter.verifyAuthCode(phone, inputMobile);
            }
        }
    }

    @Override
    public void onPayPassWordChanged() {
        // On success the resend countdown starts and the dialog is told through onSuccessCode.
        startCountDown();
        checkCodeDialog.onSuccessCode();
    }

    @Override
    public void showError(String message) {
        SimpleToast.showToast(message);
        checkCodeDialog.onErrorCode();
    }

    // 60 秒重发倒计时，期间禁用获取验证码按钮
    private void startCountDown() {
        // interval(0, 1s) emits 0 at once, then 1, 2 and so on; take(60) stops after 59, so the
        // label runs 60s, 59s down to 1s over about a minute before onComplete restores it.
        // bindToLifecycle ends the stream with the activity.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(60)
                .compose(this.<Long>bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The button is disabled on subscribe, before the first tick, so it cannot
                        // start a second countdown meanwhile.
                        tvGetCode.setEnabled(false);
                    }

                    @Override
                    public void onNext(Long value) {
                        updateCountDown(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        tvGetCode.setEnabled(true);
                        tvGetCode.setText("获取验证码");
                    }

                    public void updateCountDown(Long aLong) {
                        // Remaining seconds are 60 minus the tick value, e.g. tick 15 shows 45s.
                        tvGetCode.setText((60 - aLong) + "s重发");
                    }
                });
    }

    @Override
    public void onComplete(String sessionId, long userId, int dateTime) {
        // Callback from CheckCodeDialog: forwards its session id, user id and dateTime with the
        // bound phone to resetPayPassWord.
        mPresenter.resetPayPassWord(sessionId, userId, phone, dateTime);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Shows a warning toast when the activity stops while AntiHijackingUtil reports the app is
        // no longer in the foreground.
        if (!AntiHijackingUtil.isAppOnForeground(this)) {
            SimpleToast.showToast("示例网已经被切到后台运行");
        }
    }
}
