package com.braderex.app.act;

import android.text.Editable;
import android.text.Selection;
import android.widget.CompoundButton;

/**
 * Shows the typed password while checked, masks it otherwise; the cursor stays at its end.
 */
class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    private final ForgetPasswordActivity activity;

    PasswordVisibilityListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.isChecked = isChecked;
        activity.passwordInput.setInputType(isChecked ? 0x91 : 0x81);
        Editable text = activity.passwordInput.getText();
        Selection.setSelection(text, text.length());
    }
}
