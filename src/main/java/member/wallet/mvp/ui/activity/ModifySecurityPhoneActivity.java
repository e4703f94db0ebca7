/*
 * Screen for changing the verified security phone. After injection, initWidget labels and disables
 * two reused input rows, and initData asks the presenter for the wallet user; showWalletUser then
 * fills in the user name and phone and records authType. The get-code button starts an SMS request
 * through SendCodeUtils, submit sends the trimmed code to the presenter, and a non-empty string
 * coming back through showMessage is handed on to the new-phone screen. The not-received button
 * opens the verify-type chooser with authType, which stays 0 until showWalletUser has run with a
 * user.
 */
package member.wallet.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.bean.WalletUserBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.ui.dialog.LoadingDialog;

import member.utils.SendCodeUtils;
import member.wallet.di.component.DaggerModifySecurityPhoneComponent;
import member.wallet.di.module.ModifySecurityPhoneModule;
import member.wallet.mvp.contract.ModifySecurityPhoneContract;
import member.wallet.mvp.presenter.ModifySecurityPhonePresenter;

/**
 * <p>修改安全验证手机号</p>
 */
@Route(path = "/mine/ModifySecurityPhoneActivity")
public class ModifySecurityPhoneActivity extends BaseMvpActivity<ModifySecurityPhonePresenter> implements ModifySecurityPhoneContract.View {
    @BindView(R2.id.edit_modify_code)
    EditText editModifyCode;
    @BindView(R2.id.text_modify_getCode)
    TextView textModifyGetCode;
    @BindView(R2.id.text_modify_submit)
    TextView textModifySubmit;
    @BindView(R2.id.text_modify_notReceive)
    TextView textModifyNotReceive;
    @BindView(R2.id.tv_pwd_title)
    TextView tvPwdTitle;
    /**
     * Both inputs sit inside included rows that share the ids text_input_title and
     * edit_input_content, so each is found by searching its own row instead of being bound by
     * ButterKnife.
     */
    private EditText userNameInput;
    private EditText phoneInput;
    LoadingDialog loadingDialog;
    //发送验证码工具类
    private SendCodeUtils sendCodeUtils = new SendCodeUtils(this);
    private int authType;      //1、身份证验证。2、营业执照验证

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerModifySecurityPhoneComponent
                .builder()
                .appComponent(appComponent).modifySecurityPhoneModule(new ModifySecurityPhoneModule(this)).build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_modify_security_phone;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Searching inside linearLayout_name is what picks this row's title and input out of the
        // duplicated ids; a lookup on the whole activity would return only the first match.
        LinearLayout linearLayout_name = (LinearLayout) findViewById(R.id.layout_modify_name);
        TextView text_name = (TextView) linearLayout_name.findViewById(R.id.text_input_title);
        text_name.setText("用户名");
        userNameInput = (EditText) linearLayout_name.findViewById(R.id.edit_input_content);
        // Disabled because the value comes from showWalletUser and is only displayed.
        userNameInput.setEnabled(false);

        LinearLayout linearLayout_phone = (LinearLayout) findViewById(R.id.layout_modify_phone);
        TextView text_phone = (TextView) linearLayout_phone.findViewById(R.id.text_input_title);
        text_phone.setText("已验证手机号");
        phoneInput = (EditText) linearLayout_phone.findViewById(R.id.edit_input_content);
        phoneInput.setEnabled(false);
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // When injection left mPresenter null, nothing is loaded and both fields stay empty.
        if (null != mPresenter) {
            mPresenter.loadUserInfo();
        }
    }

    @Override
    public void showWalletUser(WalletUserBean walletUserBean) {
        if (null != walletUserBean) {
            // A null name or phone is shown as empty text.
            userNameInput.setText(walletUserBean.getUserName() == null ? "" : walletUserBean.getUserName());
            phoneInput.setText(walletUserBean.getPhone() == null ? "" : walletUserBean.getPhone());
            authType = walletUserBean.getAuthType();
        }
    }

    @Override
    public void showMessage(String message) {
        // Empty or null messages are ignored; any other value is passed as the second argument to
        // openModifyNewPhone rather than shown to the user.
        if (!EmptyUtils.isEmpty(message)) {
            MineModuleManager.openModifyNewPhone(this, message);
        }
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
                // cancel() already dismisses the dialog and also notifies any cancel listener, so
                // the dismiss that follows finds it closed.
                loadingDialog.cancel();
                loadingDialog.dismiss();
            }
        }
    }


    @OnClick({R2.id.text_modify_getCode, R2.id.text_modify_submit, R2.id.text_modify_notReceive})
    public void onViewClicked(View view) {
        int vId = view.getId();
        if (vId == R.id.text_modify_getCode) {
            // The empty string, the literal 2 and null are passed to startVerification as they
            // stand, along with the get-code button and the code field.
            sendCodeUtils.startVerification(this, textModifyGetCode, editModifyCode, "", 2, null);
        } else if (vId == R.id.text_modify_submit) {
            // This check uses the trimmed text, the same code that gets submitted.
            if (EmptyUtils.isEmpty(editModifyCode.getText().toString().trim())) {
                SimpleToast.showToast("请输入短信验证码");
            } else {
                if (null != mPresenter) {
                    mPresenter.submitSecurityCode(editModifyCode.getText().toString().trim());
                }
            }
        } else if (vId == R.id.text_modify_notReceive) {
            // authType is whatever showWalletUser last stored, or 0 if no user has arrived yet.
            MineModuleManager.openChooseVerifyType(this, authType);
        }
    }
}
