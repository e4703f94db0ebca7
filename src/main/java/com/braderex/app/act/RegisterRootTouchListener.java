/*
 * Takes focus away from the inputs and hides the soft keyboard when the background of
 * RegisterActivity is touched. The root layout and the three inputs are read straight from the
 * activity.
 */
package com.braderex.app.act;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Tapping the background takes the focus from the fields and hides the soft keyboard; the touch is
 * not consumed.
 */
class RegisterRootTouchListener implements View.OnTouchListener {
    private final RegisterActivity activity;

    RegisterRootTouchListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // requestFocus only succeeds on a view that is focusable in touch mode, so both flags are
        // set before it.
        activity.rootLayout.setFocusable(true);
        activity.rootLayout.setFocusableInTouchMode(true);
        activity.rootLayout.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Each input's window token is passed in turn to hide the keyboard.
        imm.hideSoftInputFromWindow(activity.phoneInput.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(activity.codeInput.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(activity.passwordInput.getWindowToken(), 0);
        // false passes the touch on instead of consuming it.
        return false;
    }
}
