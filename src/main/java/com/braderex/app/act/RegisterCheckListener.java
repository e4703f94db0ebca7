package com.braderex.app.act;

import android.widget.CompoundButton;

/**
 * The agreement box: registering is possible only while it is checked.
 */
class RegisterCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final RegisterActivity activity;

    RegisterCheckListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.isChecked = isChecked;
        activity.controller.updateSubmitButton();
    }
}
