package com.braderex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Pay-password field of AssetCenterDialog: a plain EditText the dialog reads and clears; the
 * dialog reports the entry once six characters are typed.
 */
public class PwdEditText extends EditText {

    public PwdEditText(Context context) {
        super(context);
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
