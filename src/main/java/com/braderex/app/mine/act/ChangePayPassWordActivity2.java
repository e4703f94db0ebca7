/*
 * Runs the second step of changing the login or payment password, using the first step's layout
 * with the second panel shown. It reads the type and SMS code passed in by
 * ChangePayPassWordActivity and checks the old and new passwords in toSure. setPassword then posts
 * them, with the code and phone, to the matching endpoint. After a login password change, the
 * stored user info is cleared and the login screen opens. For either type, this screen finishes on
 * success and stays open with a toast on error.
 */
package com.braderex.app.mine.act;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.home.event.LoginEvent;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.UserInfo;
import com.braderex.kdlibrary.utils.CheckUtil;
import com.braderex.kdlibrary.utils.T;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改登录密码2 和修改交易密码 共用
 */

public class ChangePayPassWordActivity2 extends BaseActivity {
    @BindView(R.id.et_pri_pay_psd)
    EditText etPriPsd;
    @BindView(R.id.tv_change_pay_psd_sure)
    TextView tvSure;
    @BindView(R.id.ll_change_pay_psd2)
    LinearLayout llChangePayPsd2;
    @BindView(R.id.ll_change_pay_psd1)
    LinearLayout llChangePayPsd1;
    @BindView(R.id.et_re_new_pay_psd)
    EditText etReNewPsd;
    @BindView(R.id.et_new_pay_psd)
    EditText etNewPsd;
    @BindView(R.id.ll_pre_passward)
    LinearLayout llPrePassaward;
    public static final String AUTHCODE="code";

    /**
     * Set by toSure and read by setPassword when the request is built.
     */
    private String  newPsdStr;
    private String  oldPsdStr;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pay_password;
    }


    @Override
    protected void init() {
        // The login flow shows the old password row and its own hints. The payment flow keeps the
        // default hints and limits both new fields to 6 characters.
        if (getType()==ChangePayPassWordActivity.LOGINPAWWEORD) {
            setNavTitle(R.string.change_password);
            etNewPsd.setHint(R.string.please_input_new_login_psd);
            etReNewPsd.setHint(R.string.please_input_renew_login_psd);
            llPrePassaward.setVisibility(View.VISIBLE);
        }else{
            setNavTitle(R.string.chang_pay_password);
            etNewPsd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            etReNewPsd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        }
        isShowTitleLine(true);
        llChangePayPsd2.setVisibility(View.VISIBLE);
        llChangePayPsd1.setVisibility(View.GONE);
    }
   @OnClick(R.id.tv_change_pay_psd_sure)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_change_pay_psd_sure://确定
                toSure();
                break;
        }
    }

    private void toSure() {
        newPsdStr = etNewPsd.getText().toString();
        String reNewPsdStr = etReNewPsd.getText().toString();
        oldPsdStr = etPriPsd.getText().toString();
        // The old password must have at least 6 characters, but only in the login flow; a
        // 5-character entry shows error_old_password and stops.
        if (getType()==ChangePayPassWordActivity.LOGINPAWWEORD&&(oldPsdStr.equals("")||oldPsdStr.length()<6)) {
            T.showShort(getThis(),getResources().getString(R.string.error_old_password));return;
        }
        // Both new entries must pass CheckUtil.checkPassword before they are compared with each
        // other.
        if (!CheckUtil.checkPassword(getThis(), newPsdStr) || !CheckUtil.checkPassword(getThis(), reNewPsdStr))
            return;
        if (!newPsdStr.equals(reNewPsdStr)) {
            T.showShort(getThis(),getResources().getString(R.string.error_two_password_noequal));return;
        }else{
            setPassword();
        }
    }

    private int getType(){
        return  getIntent().getIntExtra(ChangePayPassWordActivity.TYPE,0);
    }
    private String getAuthcode(){
        // Returns null when the first step did not put the code extra.
        return getIntent().getStringExtra(AUTHCODE);
    }

    private void setPassword(){
        Map<String, Object> params = new HashMap<>();
        String url;
        if (getType()==ChangePayPassWordActivity.LOGINPAWWEORD){
            url= "openapi/V1/memberapi/setpassword"; //修改登录密码
            params.put("oldpassword", oldPsdStr);
        }else{
            url="openapi/V1/memberapi/setPayPassword";
        }
        // Both endpoints get the SMS code, the stored phone and the new password; only the login
        // endpoint also gets oldpassword.
        params.put("authCode",getAuthcode());
        params.put("phone", UserInfo.getUserInfo(this).getPhone());
        params.put("newpassword", newPsdStr);
        OkHttpUtil.postByToken(getThis(),url,params)
                .build()
                .execute(new BeanCallback<BaseBean>(getThis()) {
                    @Override
                    public void onSuccess(BaseBean response) {
                        // A changed login password ends the session: the login screen opens with
                        // isBackMain set, the saved user info is cleared and LoginEvent(false) is
                        // posted.
                        if (getType()==ChangePayPassWordActivity.LOGINPAWWEORD){
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isBackMain", true);
                            gotoActivity(LoginActivity.class, bundle);
                            UserInfo.getUserInfo(getThis()).clear();
                            EventBus.getDefault().post(new LoginEvent(false));
                        }
                        finish();
                    }

                    @Override
                    public void onError(int code, String message) {
                        // On failure the screen stays open, so the user can correct the input and
                        // retry.
                        T.showShort(getThis(),message);
                    }
                });

    }

}
