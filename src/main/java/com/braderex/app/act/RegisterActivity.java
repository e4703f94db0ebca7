/*
 * Drives a sign-up screen where a phone number, password and SMS code are collected, with an
 * agreement link and checkbox. onCreate binds the views and then installs the checkbox listener,
 * text watchers and click and touch listeners, each built with this activity. onClick checks the
 * phone format before it sends a code or registers, and it opens the agreement through
 * AgreementLauncher. Results come back through callback objects, which receive this activity.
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
import android.widget.TextView;

import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.net.api.UserAPI;
import com.braderex.app.R;
import com.braderex.app.act.helper.AgreementLauncher;
import com.braderex.app.act.utils.StringUtils;

public class RegisterActivity
        extends BaseFragmentActivity
        implements View.OnClickListener {
    /**
     * Form values are read from these fields, not from the EditTexts, when a request is built.
     * They start as empty strings.
     */
    String phone = "";
    String password = "";
    String verifyCode = "";
    boolean isChecked = true;
    EditText phoneInput;
    EditText codeInput;
    EditText passwordInput;
    Button sendCodeButton;
    Button registerButton;
    private TextView agreementLink;
    private CheckBox agreeCheckBox;
    /**
     * The controller is created at field initialisation, before the views exist.
     */
    RegisterController controller = new RegisterController(this);
    private ImageView backButton;
    RelativeLayout rootLayout;

    // ========== Lifecycle ==========

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_huiju);
        // bindViews must run before the setup steps, because each of them uses the bound views.
        bindViews();
        setupCheckListener();
        setupTextWatchers();
        setupClickListeners();
    }


    // ========== Setup ==========

    private void setupClickListeners() {
        registerButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        agreementLink.setOnClickListener(this);
        backButton.setOnClickListener(this);
        rootLayout.setOnTouchListener(new RegisterRootTouchListener(this));
    }

    private void setupTextWatchers() {
        // Register starts disabled, and nothing shown in this class enables it again.
        registerButton.setEnabled(false);
        phoneInput.addTextChangedListener(new RegisterPhoneWatcher(this));
        passwordInput.addTextChangedListener(new RegisterPasswordWatcher(this));
        codeInput.addTextChangedListener(new RegisterCodeWatcher(this));
    }

    private void setupCheckListener() {
        agreeCheckBox.setOnCheckedChangeListener(new RegisterCheckListener(this));
    }

    private void bindViews() {
        phoneInput = (EditText) findViewById(R.id.et_register_phone);
        passwordInput = (EditText) findViewById(R.id.et_register_password);
        codeInput = (EditText) findViewById(R.id.et_register_smscode);
        sendCodeButton = (Button) findViewById(R.id.btn_register_sendcode);
        agreeCheckBox = (CheckBox) findViewById(R.id.check_agree);
        registerButton = (Button) findViewById(R.id.btn_ok);
        agreementLink = (TextView) findViewById(R.id.tv_user_agreement);
        rootLayout = (RelativeLayout) findViewById(R.id.root);
        backButton = (ImageView) findViewById(R.id.iv_left_login);
    }


    // ========== Events ==========

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                // The phone format is checked here before register(), which checks it again, so a
                // malformed number always gets a toast and never sends a request.
                if (!StringUtils.isMobileNO(this.phone)) {
                    ToastHelper.alert(context, getString(R.string.register_activity_phone_number_format_incorrect));
                } else {
                    register();
                }
                break;
            case R.id.btn_register_sendcode:
                // sendVerifyCode checks for emptiness but not for format, so this check is what
                // guards the code request from a click.
                if (!StringUtils.isMobileNO(this.phone)) {
                    ToastHelper.alert(context, getString(R.string.register_activity_phone_number_format_incorrect));
                } else {
                    sendVerifyCode();
                }
                break;
            case R.id.iv_left_login:
                onBackPressed();
                break;
            case R.id.tv_user_agreement:
                AgreementLauncher.launch(this);
                break;
        }
    }

    // ========== Business Logic ==========

    private void register() {
        // Only the phone format is checked before the request. Unlike the reset flow, password and
        // code lengths are not validated here.
        if (!StringUtils.isMobileNO(this.phone)) {
            ToastHelper.alert(context, getString(R.string.register_activity_phone_number_format_incorrect));
        } else {
            // The button is disabled before the call so that a repeated tap cannot send a
            // duplicate registration.
            this.registerButton.setEnabled(false);
            // The fixed "0" is passed through as the fourth register argument.
            UserAPI.getInstance(this).register(this.phone, this.password, this.verifyCode, "0",
                    new RegisterCallback(this));
        }
    }

    public void sendVerifyCode() {
        // An empty phone returns with no toast, leaving the button enabled and no countdown
        // started.
        if (TextUtils.isEmpty(this.phone)) {
            return;
        }
        // The button is disabled and the countdown thread is started before the request is sent,
        // so both happen even if the request later fails.
        this.sendCodeButton.setEnabled(false);
        new Thread(new RegisterCountdownRunnable(this)).start();
        UserAPI.getInstance(this).verifyCode(this.phone, new RegisterSendCodeCallback(this));
    }
}
