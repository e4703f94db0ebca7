package com.braderex.app.act;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps ForgetPasswordActivity.verifyCode in step with its field and lets the submit button on only while the form is filled.
 */
class ForgetCodeWatcher implements TextWatcher {
    private final ForgetPasswordActivity activity;

    ForgetCodeWatcher(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.verifyCode = s.toString();
        activity.controller.updateSubmitButton();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
