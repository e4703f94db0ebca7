/*
 * Final step of resetting the password. The screen takes the verifyCode passed in its intent,
 * checks that both password fields are non-empty, and sends the code with both entries to the
 * presenter's resetPassword. The presenter drives showProgress and hideProgress around the
 * request, and showSuccess opens the success screen. This screen does not compare the two entries
 * or check their length.
 */
package member.wallet.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.ui.dialog.LoadingDialog;

import member.wallet.di.component.DaggerResetNewPassWordComponent;
import member.wallet.di.module.ResetNewPassWordModule;
import member.wallet.mvp.contract.ResetNewPassWordContract;
import member.wallet.mvp.presenter.ResetNewPassWordPresenter;

/**
 * <p>忘记密码(重置新密码)</p>
 */
@Route(path = "/mine/ResetNewPassWordActivity")
public class ResetNewPassWordActivity extends BaseMvpActivity<ResetNewPassWordPresenter> implements ResetNewPassWordContract.View {
    @BindView(R2.id.edit_reset_pwd)
    EditText editResetPwd;
    @BindView(R2.id.edit_reset_confirmPwd)
    EditText editResetConfirmPwd;
    @BindView(R2.id.text_resetPwd_submit)
    TextView textResetPwdSubmit;
    private LoadingDialog loadingDialog;
    /**
     * Null when the intent lacks the extra; resetPassword then receives an empty string instead.
     */
    private String verifyCode;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerResetNewPassWordComponent
                .builder()
                .appComponent(appComponent).resetNewPassWordModule(new ResetNewPassWordModule(this)).build()
                .inject(this);

    }

    @Override
    public int getContentView() {
        return R.layout.activity_reset_new_pass_word;
    }

    /**
     * Nothing to load, since the entered values and the intent extra are all this screen needs.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        loadingDialog = new LoadingDialog(this);
        if (getIntent() != null) {
            verifyCode = getIntent().getStringExtra("verifyCode");
        }
        // Registered by hand because the ViewBinding only assigns fields and attaches no click
        // listener to this button, so these clicks are not debounced.
        textResetPwdSubmit.setOnClickListener(view -> {
            // The checks run in order, so only the first empty field produces a toast.
            if (EmptyUtils.isEmpty(editResetPwd.getText().toString())) {
                SimpleToast.showToast("请输入8-14位数字与字母组合密码");
            } else if (EmptyUtils.isEmpty(editResetConfirmPwd.getText().toString())) {
                SimpleToast.showToast("请再次输入新支付密码");
            } else {
                if (null != mPresenter) {
                    mPresenter.resetPassword(verifyCode == null ? "" : verifyCode, editResetPwd.getText().toString(),
                            editResetConfirmPwd.getText().toString());
                }
            }
        });
    }

    @Override
    public void showProgress() {
        if (null != loadingDialog) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    @Override
    public void hideProgress() {
        if (null != loadingDialog) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog.cancel();
            }
        }
    }

    @Override
    public void showSuccess() {
        // The literal 2 is passed to openModifyPhoneSuccess as it stands.
        MineModuleManager.openModifyPhoneSuccess(this, 2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels an open dialog before dropping it; after the reference is nulled, later
        // showProgress or hideProgress calls do nothing.
        if (null != loadingDialog) {
            if (loadingDialog.isShowing()) {
                loadingDialog.cancel();
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }
}
