/*
 * Changes the wallet pay password. In initData the presenter loads the wallet user, and
 * showWalletUser shows its name and security phone and stores its authType. The user enters the
 * old password, the new password twice and a verification code fetched through SendCodeUtils.
 * Submit passes all four trimmed values to the presenter's modifyPayPassword. A successful change
 * opens the success screen with type 2, and the forget link uses the stored authType.
 */
package member.wallet.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.bean.WalletUserBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.ui.dialog.LoadingDialog;

import member.utils.SendCodeUtils;
import member.wallet.di.component.DaggerModifyPayPasswordComponent;
import member.wallet.di.module.ModifyPayPasswordModule;
import member.wallet.mvp.contract.ModifyPayPasswordContract;
import member.wallet.mvp.presenter.ModifyPayPasswordPresenter;

@Route(path = "/mine/ModifyPayPasswordActivity")
public class ModifyPayPasswordActivity extends BaseMvpActivity<ModifyPayPasswordPresenter> implements ModifyPayPasswordContract.View {


    @BindView(R2.id.text_update_name)
    TextView textUpdateName;
    @BindView(R2.id.edit_update_oldPwd)
    EditText editUpdateOldPwd;
    @BindView(R2.id.text_update_forget)
    TextView textUpdateForget;
    @BindView(R2.id.edit_update_pwd)
    EditText editUpdatePwd;
    @BindView(R2.id.edit_update_confirmPwd)
    EditText editUpdateConfirmPwd;
    @BindView(R2.id.edit_update_code)
    EditText editUpdateCode;
    @BindView(R2.id.text_update_getCode)
    TextView textUpdateGetCode;
    @BindView(R2.id.text_update_phone)
    TextView textUpdatePhone;
    @BindView(R2.id.text_update_submit)
    TextView textUpdateSubmit;
    private LoadingDialog loadingDialog;
    private SendCodeUtils sendCodeUtils;
    /**
     * Set by showWalletUser; it stays 0 until the user info has loaded.
     */
    private int authType;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerModifyPayPasswordComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .modifyPayPasswordModule(new ModifyPayPasswordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_modify_pay_password;
    }


    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The dialog and the code helper are created here and reused by the progress methods and
        // the get-code click.
        loadingDialog = new LoadingDialog(this);
        sendCodeUtils = new SendCodeUtils(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Skipped if the presenter has not been injected, which leaves the name and phone lines as
        // laid out.
        if (mPresenter != null){
            mPresenter.loadUserInfo();
        }
    }

    @Override
    public void showProgress() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            // Dismisses only when the dialog is showing, so extra hideProgress calls have no
            // effect.
            loadingDialog.dismiss();
            loadingDialog.cancel();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showWalletUser(WalletUserBean walletUserBean) {
        if (walletUserBean != null){
            // Each part is applied on its own: a missing phone leaves the prompt line unchanged,
            // while the name and authType are always updated for a non-null bean.
            textUpdateName.setText(walletUserBean.getUserName()==null?"":walletUserBean.getUserName());
            if(!EmptyUtils.isEmpty(walletUserBean.getPhone())){
                textUpdatePhone.setText("使用支付密保手机：" + walletUserBean.getPhone()+"获取验证码");
            }
            authType = walletUserBean.getAuthType();
        }
    }

    @Override
    public void showSuccess() {
        // Type 2 makes the success screen show the pay-password title and message.
        MineModuleManager.openModifyPhoneSuccess(this, 2);
    }

    @OnClick({R2.id.text_update_forget, R2.id.text_update_getCode, R2.id.text_update_submit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.text_update_getCode) {
            // Passes null as the phone with the mode value 5, whereas the new-phone screen passes
            // the typed number.
            sendCodeUtils.startVerification(this, textUpdateGetCode, editUpdateCode, null, 5, null);
        } else if (view.getId() == R.id.text_update_submit) {
            // Nothing is checked here, including whether the two new passwords match; the
            // presenter gets the four trimmed values in the order old password, code, new
            // password, confirmation.
            if (mPresenter != null) mPresenter.modifyPayPassword(editUpdateOldPwd.getText().toString().trim(),editUpdateCode.getText().toString().trim(),
                    editUpdatePwd.getText().toString().trim(), editUpdateConfirmPwd.getText().toString().trim());
        } else if (view.getId() == R.id.text_update_forget) {
            // Leads to resetting the pay password (as the same link does in VerifyPhoneActivity)
            // with the auth type loaded earlier, or 0 if none was loaded yet.
            MineModuleManager.openResetPassword(this, authType);
        }
    }
}
