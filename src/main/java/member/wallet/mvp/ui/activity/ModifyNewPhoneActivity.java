/*
 * Lets the user set a new security phone. The user enters the number, requests a verification code
 * through SendCodeUtils, then submits the number, the code and the verifyCode from the launching
 * intent to the presenter's changePhone. Dagger injects the presenter through the component built
 * in setupActivityComponent. The phone input is a reused row layout whose title and hint are
 * filled in by initWidget.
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
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.ui.dialog.LoadingDialog;

import member.utils.SendCodeUtils;
import member.wallet.di.component.DaggerModifyNewPhoneComponent;
import member.wallet.di.module.ModifyNewPhoneModule;
import member.wallet.mvp.contract.ModifyNewPhoneContract;
import member.wallet.mvp.presenter.ModifyNewPhonePresenter;

@Route(path = "/mine/ModifyNewPhoneActivity")
public class ModifyNewPhoneActivity extends BaseMvpActivity<ModifyNewPhonePresenter> implements ModifyNewPhoneContract.View {


    @BindView(R2.id.edit_new_code)
    EditText editNewCode;
    @BindView(R2.id.text_new_getCode)
    TextView textNewGetCode;
    @BindView(R2.id.text_new_submit)
    TextView textNewSubmit;
    private EditText editNewPhone;
    private SendCodeUtils sendCodeUtils = new SendCodeUtils(this);
    private LoadingDialog loadingDialog;

    /**
     * Read from the launching intent under "verifyCode"; if it is missing or empty, submit does
     * nothing.
     */
    private String verifyCode;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerModifyNewPhoneComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .modifyNewPhoneModule(new ModifyNewPhoneModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_modify_new_phone;
    }


    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        if(getIntent() != null){
            verifyCode = getIntent().getStringExtra("verifyCode");
        }

        // The phone row is an included layout, so its title and edit box are found inside
        // layout_new_phone and get their text here.
        LinearLayout layoutNewPhone = findViewById(R.id.layout_new_phone);
        TextView textNewPhoneTitle = layoutNewPhone.findViewById(R.id.text_input_title);
        textNewPhoneTitle.setText("新密保手机");
        editNewPhone = layoutNewPhone.findViewById(R.id.edit_input_content);
        editNewPhone.setHint("请输入新密保手机");
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @OnClick({R2.id.text_new_getCode, R2.id.text_new_submit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.text_new_getCode) {
            // The emptiness check uses the untrimmed text, and the number is trimmed only when it
            // is passed on.
            if(EmptyUtils.isEmpty(editNewPhone.getText().toString())){
                SimpleToast.showToast("请输入新密保手机");
            }else{
                // Hands the request to SendCodeUtils together with the code button and the code
                // field, using the trimmed number as the target.
                sendCodeUtils.startVerification(this, textNewGetCode, editNewCode, editNewPhone.getText().toString().trim(), 3, null);
            }
        } else if (view.getId() == R.id.text_new_submit) {
            // Submit is quietly ignored when the presenter is not injected yet or no verifyCode
            // came with the intent; the code field is passed untrimmed.
            if (mPresenter != null && !EmptyUtils.isEmpty(verifyCode)){
                mPresenter.changePhone(editNewPhone.getText().toString().trim(),editNewCode.getText().toString(),verifyCode);
            }
        }
    }

    @Override
    public void showProgress() {
        MineModuleManager.openModifyPhoneSuccess(this, 1);
    }

    @Override
    public void showSuccess() {
        if (loadingDialog != null && !loadingDialog.isShowing()){
            loadingDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        // The isShowing guard means a call when no load is in progress does nothing.
        if (loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.cancel();
            loadingDialog.dismiss();
        }
    }
}
