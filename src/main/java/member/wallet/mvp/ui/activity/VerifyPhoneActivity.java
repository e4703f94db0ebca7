/*
 * Identity check with the payment password plus either a bound bank-card number or an ID-card or
 * business-licence number, sent to the presenter for checking. initWidget chooses the card label
 * and hint from the intent's bankType and authType; submit checks that the inputs are not empty
 * and calls the matching presenter method. Both showMessage and showCodeError open the new-phone
 * screen with the received message when it is non-empty, so the result string travels on as
 * navigation data.
 */
package member.wallet.mvp.ui.activity;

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
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.ui.dialog.LoadingDialog;

import member.wallet.di.component.DaggerVerifyPhoneComponent;
import member.wallet.di.module.VerifyPhoneModule;
import member.wallet.mvp.contract.VerifyPhoneContract;
import member.wallet.mvp.presenter.VerifyPhonePresenter;

@Route(path = "/mine/VerifyPhoneActivity")
public class VerifyPhoneActivity extends BaseMvpActivity<VerifyPhonePresenter> implements VerifyPhoneContract.View{

    @BindView(R2.id.text_verify_cardTitle)
    TextView textVerifyCardTitle;
    @BindView(R2.id.edit_verify_card)
    EditText editVerifyCard;
    @BindView(R2.id.text_verify_pwd)
    TextView textVerifyPwd;
    @BindView(R2.id.edit_verify_pwd)
    EditText editVerifyPwd;
    @BindView(R2.id.text_verify_forget)
    TextView textVerifyForget;
    @BindView(R2.id.text_verify_submit)
    TextView textVerifySubmit;
    @BindView(R2.id.text_verify_again)
    TextView textVerifyAgain;
    /**
     * Read from the intent and 0 when absent, which matches neither label branch.
     */
    private int authType;//1:身份证  2：营业执照
    private String bankType;//1：银行卡，其他：身份证、营业执照
    private LoadingDialog loadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerVerifyPhoneComponent.builder()
                .appComponent(appComponent)
                .verifyPhoneModule(new VerifyPhoneModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_verify_phone;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        if (getIntent() != null){
            authType = getIntent().getIntExtra("authType", 0);
            bankType = getIntent().getStringExtra("bankType");
            // bankType takes priority: "1" shows the bank-card label whatever authType is, and
            // calling equals on the literal handles a missing extra. Without bankType "1",
            // authType 0 leaves the layout's own label.
            if ("1".equals(bankType)){
                textVerifyCardTitle.setText("银行卡号");
                editVerifyCard.setHint("请输入绑定的银行卡号");
            } else if (authType == 1){
                textVerifyCardTitle.setText("身份证号");
                editVerifyCard.setHint("请输入绑定的身份证号");
            } else if (authType == 2){
                textVerifyCardTitle.setText("营业执照号");
                editVerifyCard.setHint("请输入绑定的营业执照号码");
            }
        }
        // Created once here; showProgress and hideProgress toggle it and do nothing when it is
        // absent or already in the wanted state.
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void showProgress() {
        if (loadingDialog != null && !loadingDialog.isShowing()){
            loadingDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.cancel();
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        // An empty message is ignored, so a blank result keeps the user on this screen.
        if (!EmptyUtils.isEmpty(message)){
            MineModuleManager.openModifyNewPhone(this, message);
        }
    }

    @Override
    public void showCodeError(String message) {
        // Same handling as showMessage: a non-empty message opens the new-phone screen instead of
        // showing an error.
        if (!EmptyUtils.isEmpty(message)){
            MineModuleManager.openModifyNewPhone(this, message);
        }
    }

    @OnClick({R2.id.text_verify_forget, R2.id.text_verify_submit, R2.id.text_verify_again})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.text_verify_forget) {
            // Passes authType on to the reset-password screen.
            MineModuleManager.openResetPassword(this, authType);

        } else if (i == R.id.text_verify_submit) {
            submitVerification();

        } else if (i == R.id.text_verify_again) {
            finish();

        }
    }

    private void submitVerification(){
        if (mPresenter == null){
            return;
        }
        // The password is checked before the card field, so when both are blank the password
        // prompt is shown.
        if (EmptyUtils.isEmpty(editVerifyPwd.getText().toString())){
            SimpleToast.showToast("请输入支付密码");
        } else if ("1".equals(bankType)){ //验证银行卡
            if (EmptyUtils.isEmpty(editVerifyCard.getText().toString())){
                SimpleToast.showToast("请输入绑定的银行卡号");
            } else {
                // The password is trimmed but the card number is sent exactly as typed.
                mPresenter.verifyBankCard(editVerifyPwd.getText().toString().trim(),
                        editVerifyCard.getText().toString());
            }
        } else { //验证身份证或者营业执照
            if (EmptyUtils.isEmpty(editVerifyCard.getText().toString())){
                SimpleToast.showToast("证件信息输入有误");
            } else {
                mPresenter.verifyIdCard(editVerifyPwd.getText().toString().trim(),
                        editVerifyCard.getText().toString());
            }
        }
    }
}
