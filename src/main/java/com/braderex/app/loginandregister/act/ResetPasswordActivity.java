/*
 * Lets a user set a new password, with the phone number and verification code passed in as the
 * "phone" and "code" intent extras. The user types the new password twice. afterTextChanged caches
 * both trimmed entries and highlights the confirm view when both are non-empty. A confirm tap
 * validates the cached password and checks that both entries match. It then posts the new password
 * with the phone and code to the forgot-password endpoint and closes the screen on success.
 */
package com.braderex.app.loginandregister.act;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.ABRegUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.UserInfo;
import com.braderex.kdlibrary.utils.CheckUtil;
import com.braderex.kdlibrary.utils.ScreenUtils;
import com.braderex.kdlibrary.utils.T;

import java.util.HashMap;
import java.util.Map;

public class ResetPasswordActivity extends BaseActivity implements TextWatcher {

    String mPassWord;
    String mRePassWord ;
    private String mUserId;
    private UserInfo mUserInfo;
    @BindView(R.id.et_register_password)
    EditText etPassword;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_register_repassword)
    EditText etRePassWord;
    @BindView(R.id.tv_register)
    TextView tvSure;
    @BindView(R.id.iv_login_back)
    TextView back;
    @BindView(R.id.title_register)
    RelativeLayout titleRegister;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_reset_pass_word;
    }

    @Override
    protected void init() {
        mUserInfo = UserInfo.getUserInfo(getThis());
        mUserId = mUserInfo.getId();

        initView();
        etPassword.addTextChangedListener(this);
        etRePassWord.addTextChangedListener(this);

    }

    private void initView() {
        hideTitleBar();
        // Moves the custom title below the status bar because the base title bar is hidden; the
        // cast requires LinearLayout params.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleRegister.getLayoutParams();
        layoutParams.setMargins(0, ScreenUtils.getStatusHeight(getThis()),0,0);
        titleRegister.setLayoutParams(layoutParams);
    }

    @Override
    protected boolean isChangeStatuBarColor() {
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Both fields are re-read whichever one changed, so the cached pair always matches the
        // screen after any edit.
        mPassWord = etPassword.getText().toString().trim();
        mRePassWord = etRePassWord .getText().toString().trim();
        if (!mPassWord.isEmpty() && !mRePassWord.isEmpty()) {
            tvSure.setBackgroundResource(R.drawable.shape_login_regist_btn_press);
        }else {
            tvSure.setBackgroundResource(R.drawable.shape_login_regist_btn_normal);
        }
    }

    @OnClick({R.id.iv_login_back,R.id.tv_register})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_login_back:
                finish();
                break;
            case R.id.tv_register:
                toSure();
                break;
                default:
                    break;
        }
    }


    private void toSure() {
        // The && chain stops at the first failure, so the match check runs only for a password
        // that passes. Before any typing both cached values are null and are passed as they are.
        if (ABRegUtil.checkPassword(getThis(),mPassWord) &&
                CheckUtil.checkTwicePassword(getThis(), mPassWord, mRePassWord))
        {
            setPassword();
        }
    }

    private void setPassword() {
        Map<String,Object> params = new HashMap<>();
        // A missing extra yields null, which HashMap stores as a value.
        params.put("authCode",getAuthcode());
        params.put("phone",getPhone());
        params.put("newpassword",mPassWord);

        // Unlike the registration calls, this request goes through postByToken.
        OkHttpUtil.postByToken(getThis(), "openapi/V1/memberapi/forgetPassword", params)
                .build().execute(new BeanCallback<BaseBean>(this) {
            // Only success is handled here; on error BeanCallback's default handling applies and
            // the screen stays open.
            @Override
            public void onSuccess(BaseBean response) {

                T.showShort(getThis(),response.getMessage());
                finish();

            }
        });

    }
    /**
     * Both getters read the launching intent on each call and return null when the extra is
     * absent.
     */
    private String getAuthcode() {
        return  getIntent().getStringExtra("code");
    }
    private String getPhone() {
        return  getIntent().getStringExtra("phone");
    }
}
