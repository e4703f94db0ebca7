/*
 * Drives a password-reset screen: the user enters a phone number, requests an SMS code, then
 * submits a new password with that code. onCreate binds the views and then attaches the checkbox
 * listener, text watchers and click and touch listeners, each built with this activity. The
 * helpers check phone, newPassword and verifyCode, held as fields, before they call UserAPI.
 * Replies go to callback objects rather than to this class.
 */
package com.braderex.app.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.net.api.UserAPI;
import com.braderex.app.R;
import com.braderex.app.act.utils.StringUtils;

public class ForgetPasswordActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * The form values start empty, so the checks below see empty strings until some other code
     * assigns these fields.
     */
    String phone = "";
    String newPassword = "";
    String verifyCode = "";
    boolean isChecked = true;
    EditText phoneInput;
    EditText codeInput;
    EditText passwordInput;
    Button submitButton;
    Button sendCodeButton;
    RelativeLayout rootLayout;
    private ImageView backButton;
    private CheckBox showPasswordCheckBox;
    /**
     * The controller is built during field initialisation, before onCreate, with only a reference
     * to this activity.
     */
    ForgetPasswordController controller = new ForgetPasswordController(this);

    // ========== Lifecycle ==========

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Binding has to come first, because each later setup step calls methods on the bound
        // views and would throw on null fields.
        bindViews();
        setupCheckListener();
        setupTextWatchers();
        setupClickListeners();
    }

    // ========== Setup ==========

    private void bindViews() {
        phoneInput = (EditText) findViewById(R.id.et_phone);
        passwordInput = (EditText) findViewById(R.id.et_setpassword);
        codeInput = (EditText) findViewById(R.id.et_smscode);
        sendCodeButton = (Button) findViewById(R.id.btn_sendcode);
        showPasswordCheckBox = (CheckBox) findViewById(R.id.check_show);
        submitButton = (Button) findViewById(R.id.resetpwd_ok);
        rootLayout = (RelativeLayout) findViewById(R.id.root);
        backButton = (ImageView) findViewById(R.id.iv_left_login);
    }

    private void setupCheckListener() {
        showPasswordCheckBox.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
    }

    private void setupTextWatchers() {
        // Submit starts disabled before any watcher is attached, so the form cannot be sent until
        // other code enables it.
        submitButton.setEnabled(false);
        phoneInput.addTextChangedListener(new ForgetPhoneWatcher(this));
        passwordInput.addTextChangedListener(new ForgetPasswordWatcher(this));
        codeInput.addTextChangedListener(new ForgetCodeWatcher(this));
    }

    private void setupClickListeners() {
        submitButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        rootLayout.setOnTouchListener(new ForgetRootTouchListener(this));
    }

    // ========== Events ==========

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sendcode:
                sendVerifyCode();
                break;
            case R.id.resetpwd_ok:
                resetPassword();
                break;
            case R.id.iv_left_login:
                onBackPressed();
                break;
        }
    }

    private void resetPassword() {
        // Checks run in a fixed order (phone format, then password length, then code length), and
        // only the first failure is shown.
        if (StringUtils.isMobileNO(this.phone) == false) {
            ToastHelper.alert(context, getString(R.string.register_activity_phone_number_format_incorrect));
            return;
        }

        // Lengths 6 to 20 inclusive pass: a 5-character password gets the length toast, and so
        // does one of 21.
        if ((this.newPassword.length() < 6) || (this.newPassword.length() > 20)) {
            ToastHelper.alert(context, getString(R.string.register_activity_password_length_incorrect));
        } else if (this.verifyCode.length() != 6) {
            ToastHelper.alert(context, getString(R.string.register_activity_code_length_incorrect));
        } else {
            // Disabling the button before the request stops a second tap from sending another
            // reset while this one is pending.
            this.submitButton.setEnabled(false);
            UserAPI.getInstance(this).resetPassword(this.phone, this.newPassword, this.verifyCode, new ResetPasswordCallback(this));
        }
    }

    public void sendVerifyCode() {
        // An empty phone returns silently, while a phone that is filled in but malformed gets a
        // toast.
        if (TextUtils.isEmpty(this.phone)) {
            return;
        }
        if (!StringUtils.isMobileNO(this.phone)) {
            ToastHelper.alert(context, getString(R.string.register_activity_phone_number_format_incorrect));
        } else {
            // The button is disabled and the countdown thread is started before the code request
            // goes out, whatever the request's result.
            this.sendCodeButton.setEnabled(false);
            new Thread(new ForgetCountdownRunnable(this)).start();
            UserAPI.getInstance(this).verifyCode(this.phone, new ForgetSendCodeCallback(this));
        }
    }
}
