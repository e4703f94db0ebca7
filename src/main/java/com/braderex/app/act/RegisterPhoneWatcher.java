package com.braderex.app.act;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps RegisterActivity.phone in step with its field and lets the submit button on only while the form is filled.
 */
class RegisterPhoneWatcher implements TextWatcher {
    private final RegisterActivity activity;

    RegisterPhoneWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.phone = s.toString();
        activity.controller.updateSubmitButton();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
