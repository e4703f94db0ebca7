/*
 * First step of the forgotten-password flow. initWidget labels three reused input rows and reads
 * authType from the intent to title the ID row, and initData asks the presenter for the wallet
 * user so that showWalletUser can fill the disabled phone field. The get-code button starts an SMS
 * request through SendCodeUtils. Submit checks the code, ID and card fields in order, then sends
 * all three trimmed to verifyIdentity. A non-empty string returned through showMessage is passed
 * on to the reset-new-password screen.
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
import member.wallet.di.component.DaggerResetPasswordComponent;
import member.wallet.di.module.ResetPasswordModule;
import member.wallet.mvp.contract.ResetPasswordContract;
import member.wallet.mvp.presenter.ResetPasswordPresenter;

/**
 * <p>忘记密码</p>
 */
@Route(path = "/mine/ResetPasswordActivity")
public class ResetPasswordActivity extends BaseMvpActivity<ResetPasswordPresenter> implements ResetPasswordContract.View {
    @BindView(R2.id.edit_reset_code)
    EditText editResetCode;
    @BindView(R2.id.text_reset_getCode)
    TextView textResetGetCode;
    @BindView(R2.id.text_reset_submit)
    TextView textResetSubmit;
    private EditText phoneInput;//手机号码
    private EditText idInput;//证件号
    private EditText bankCardInput; //银行卡号
    private LoadingDialog loadingDialog;

    //发送验证码工具类
    private SendCodeUtils sendCodeUtils = new SendCodeUtils(this);

    /**
     * Set only from the intent in initWidget, defaulting to 0; it selects both the ID row's labels
     * and the toast shown for an empty ID.
     */
    private int authType;      //1、身份证验证。2、营业执照验证

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerResetPasswordComponent
                .builder()
                .appComponent(appComponent).resetPasswordModule(new ResetPasswordModule(this)).build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Each row shares the child ids text_input_title and edit_input_content, so lookups are
        // scoped to the row to get its own title and input.
        LinearLayout linearLayout_phone = (LinearLayout) findViewById(R.id.layout_reset_phone);
        TextView text_phone = (TextView) linearLayout_phone.findViewById(R.id.text_input_title);
        text_phone.setText("已验证手机号");
        phoneInput = (EditText) linearLayout_phone.findViewById(R.id.edit_input_content);
        phoneInput.setEnabled(false);

        //身份证号码
        LinearLayout linearLayout_idCard = (LinearLayout) findViewById(R.id.layout_reset_idCard);
        // This title is left unset unless authType is 1 or 2.
        TextView idTextView = (TextView) linearLayout_idCard.findViewById(R.id.text_input_title);
        idInput = (EditText) linearLayout_idCard.findViewById(R.id.edit_input_content);

        LinearLayout linearLayout_bank = (LinearLayout) findViewById(R.id.layout_reset_bank);
        TextView text_bank = (TextView) linearLayout_bank.findViewById(R.id.text_input_title);
        text_bank.setText("银行卡号");
        bankCardInput = (EditText) linearLayout_bank.findViewById(R.id.edit_input_content);
        bankCardInput.setHint("请输入绑定的银行卡号");
        // authType 1 and 2 each set their own title and hint; any other value, including the
        // default 0 when the extra is missing, leaves them untouched.
        if (getIntent() != null) {
            authType = getIntent().getIntExtra("authType", 0);
            if (authType == 1) {
                idTextView.setText("身份证号");
                idInput.setHint("请输入绑定的身份证号");
            } else if (authType == 2) {
                idTextView.setText("营业执照号");
                idInput.setHint("请输入绑定的营业执照号");
            }
        }
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Skipped when no presenter was injected, which leaves the phone field empty.
        if (null != mPresenter) {
            mPresenter.loadUserInfo();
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
                loadingDialog.dismiss();
                loadingDialog.cancel();
            }
        }
    }

    @Override
    public void showWalletUser(WalletUserBean walletUserBean) {
        if (null != walletUserBean) {
            // Only the phone is taken from the bean, and a null phone shows as empty.
            phoneInput.setText(walletUserBean.getPhone() == null ? "" : walletUserBean.getPhone());
        }
    }

    @Override
    public void showMessage(String message) {
        // An empty or null message is ignored; otherwise it is handed to openResetNewPassWord as
        // its second argument.
        if (!EmptyUtils.isEmpty(message)) {
            MineModuleManager.openResetNewPassWord(this, message);
        }
    }


    @OnClick({R2.id.text_reset_getCode, R2.id.text_reset_submit})
    public void onViewClicked(View view) {
        int vId = view.getId();
        if (vId == R.id.text_reset_getCode) {
            // The empty string, the literal 4 and null go to startVerification as they stand,
            // together with the get-code button and the code field.
            sendCodeUtils.startVerification(this, textResetGetCode, editResetCode, "", 4, null);
        } else if (vId == R.id.text_reset_submit) {
            submitForm();
        }
    }

    private void submitForm() {
        // Checking stops at the first empty field, so at most one toast is shown per tap.
        if (EmptyUtils.isEmpty(editResetCode.getText().toString().trim())) {
            SimpleToast.showToast("请输入短信验证码");
        } else if (EmptyUtils.isEmpty(idInput.getText().toString())) {
            // If authType is neither 1 nor 2, an empty ID shows no toast and nothing is submitted;
            // with authType 0, for example, the tap has no visible effect.
            if (authType == 1) {
                SimpleToast.showToast("请输入绑定的身份证号");
            } else if (authType == 2) {
                SimpleToast.showToast("请输入绑定的营业执照号");
            }
        } else if (EmptyUtils.isEmpty(bankCardInput.getText().toString())) {
            SimpleToast.showToast("请输入绑定银行卡");
        } else {
            // Without a presenter, a form that passes every check is still not sent.
            if (null != mPresenter) {
                // Values are trimmed here; the ID and card checks above use the untrimmed text.
                mPresenter.verifyIdentity(idInput.getText().toString().trim(), bankCardInput.getText().toString().trim(), editResetCode.getText().toString().trim());
            }
        }
    }
}
