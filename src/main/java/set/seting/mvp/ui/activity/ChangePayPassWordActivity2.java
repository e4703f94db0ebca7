/*
 * Step two of the password change: reuses the step-one layout with its second section shown, and
 * reads the type and code extras. For login passwords the old-password row is shown and required;
 * for pay passwords the new entries are capped at 6 characters. checkAndSubmit validates the
 * entries, then requestChangePassword sends a signed request to setPassword or setPayPassword and,
 * on success, sends the user to login, posts OutLoginChangePassWordEvent and finishes.
 */
package set.seting.mvp.ui.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.login.router.LoginModuleManager;
import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.pub.base.activity.BaseTitleActivity;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.app.lib.pub.utils.AntiHijackingUtil;
import com.braderex.app.lib.pub.utils.SimpleToast;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

import set.event.OutLoginChangePassWordEvent;
import com.braderex.app.content.utils.CheckUtil;

/**
 * 功能：修改登录/支付密码步骤 2
 */
@Route(path = "/mine/ChangePayPassWordActivity2")
public class ChangePayPassWordActivity2 extends BaseTitleActivity {
    public static final String EXTRA_CODE = "code";
    private LinearLayout layoutPayPsd1;
    private LinearLayout layoutPayPsd2;
    private LinearLayout layoutPrePassword;
    private EditText oldPasswordInput;
    private EditText newPasswordInput;
    private EditText confirmPasswordInput;
    private TextView sureButton;
    private String newPassword;
    private String oldPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE is set before super.onCreate and before any content is attached, keeping the
        // password screen out of screenshots and the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_mine_change_pay_password);
        bindViews();
        setupView();
    }

    private void bindViews() {
        oldPasswordInput = (EditText) findViewById(R.id.et_pri_pay_psd);
        newPasswordInput = (EditText) findViewById(R.id.et_new_pay_psd);
        confirmPasswordInput = (EditText) findViewById(R.id.et_re_new_pay_psd);
        sureButton = (TextView) findViewById(R.id.tv_change_pay_psd_sure);
        layoutPayPsd1 = (LinearLayout) findViewById(R.id.ll_change_pay_psd1);
        layoutPayPsd2 = (LinearLayout) findViewById(R.id.ll_change_pay_psd2);
        layoutPrePassword = (LinearLayout) findViewById(R.id.ll_pre_passward);
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAndSubmit();
            }
        });
    }

    private void setupView() {
        // Login type shows the old-password row and login hints; any other type gets a 6-character
        // length filter on both new-password fields.
        if (getType() == ChangePayPassWordActivity.TYPE_LOGIN_PASSWORD) {
            setTitleText(R.string.change_password);
            newPasswordInput.setHint(R.string.please_input_new_login_psd);
            confirmPasswordInput.setHint(R.string.please_input_renew_login_psd);
            layoutPrePassword.setVisibility(View.VISIBLE);
        } else {
            setTitleText(R.string.chang_pay_password);
            newPasswordInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            confirmPasswordInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        }
        // Flips the shared layout to the password section and hides the code section used by step
        // one.
        layoutPayPsd2.setVisibility(View.VISIBLE);
        layoutPayPsd1.setVisibility(View.GONE);
    }

    private int getType() {
        return getIntent().getIntExtra(ChangePayPassWordActivity.EXTRA_TYPE, ChangePayPassWordActivity.TYPE_LOGIN_PASSWORD);
    }

    /**
     * The verification code from step one; null if the extra was not set.
     */
    private String getCode() {
        return getIntent().getStringExtra(EXTRA_CODE);
    }
    private void checkAndSubmit() {
        newPassword = newPasswordInput.getText().toString();
        String confirmPassword = confirmPasswordInput.getText().toString();
        oldPassword = oldPasswordInput.getText().toString();
        if (getType() == ChangePayPassWordActivity.TYPE_LOGIN_PASSWORD) {
            // The old password is checked only for login type and must be at least 6 characters,
            // e.g. "abc12" (length 5) gets the error toast and nothing is sent.
            if (oldPassword.equals("") || oldPassword.length()<6 ) {
                SimpleToast.showToast(getResources().getString(R.string.error_old_password));
                return;
            }
        }
        // Both new entries must pass CheckUtil.checkPassword before they are compared; only an
        // exact match leads to the request.
        if (CheckUtil.checkPassword(this, newPassword) && CheckUtil.checkPassword(this, confirmPassword)) {
            if (newPassword.equals(confirmPassword)) {
                requestChangePassword();
            } else {
                SimpleToast.showToast(getResources().getString(R.string.error_two_password_noequal));
            }
        }
    }

    private void requestChangePassword() {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        MineModuleApi apiService = ServiceManager.getMineModule();
        Observable observable;
        // Common params are the code, the bound phone from the cached UserInfo and the new
        // password; oldpassword is added only for login type, and toSignedMap runs after all
        // fields are added.
        paramsBuilder.add("authCode", getCode());
        paramsBuilder.add("phone", UserInfoManager.getInstance().getUserInfo().getPhone());
        paramsBuilder.add("newpassword",newPassword);
        if (getType() == ChangePayPassWordActivity.TYPE_LOGIN_PASSWORD) {
            paramsBuilder.add("oldpassword", oldPassword);
            observable = apiService.setPassword(paramsBuilder.toSignedMap());
        } else {
            observable = apiService.setPayPassword(paramsBuilder.toSignedMap());
        }
        // The request is tied to the activity lifecycle, its result is unwrapped by
        // ResultTransformer, and a loading dialog is shown while it runs.
        observable.compose(bindToLifecycle())
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer(this).withLoadingDialog())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Failures keep the user on this screen with the error message as a toast.
                        SimpleToast.showToast(e.getMessage());
                    }

                    @Override
                    public void onEmpty() {
                        // After the change the user must log in again: the login screen opens,
                        // OutLoginChangePassWordEvent is posted for any subscribers, and this
                        // screen closes.
                        LoginModuleManager.openLogin(ChangePayPassWordActivity2.this);
                        EventBus.getDefault().post(new OutLoginChangePassWordEvent());
                        ChangePayPassWordActivity2.this.finish();
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Same background warning as step one.
        if (!AntiHijackingUtil.isAppOnForeground(this)) {
            SimpleToast.showToast("示例网已经被切到后台运行");
        }
    }
}
