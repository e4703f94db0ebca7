/*
 * Sets a numeric password input type and a six-character filter in the constructor, then checks
 * the text in its own TextWatcher after each change. The listener and compare value are fields
 * read on every change, so they can be set after construction; with no listener nothing is
 * reported.
 */
package com.braderex.app.pay.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 6 位支付密码输入框：输满 6 位时回调 onPasswordListener。设了对比密码（setComparePassword(String)）时，
 * 与之相同回调 onPasswordInputComplete，不同回调 onPasswordMismatch；没有对比密码时回调 onPasswordEntered。
 */
public class PayPsdInputView extends EditText {

    private static final int PASSWORD_LENGTH = 6;

    private onPasswordListener listener;
    private String comparePassword;

    public PayPsdInputView(Context context) {
        this(context, null);
    }

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The filter stops input at six characters, so the length check below is the only trigger
        // point.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires each time the length reaches exactly six, again after deleting and
                // retyping a digit.
                if (s.length() == PASSWORD_LENGTH && listener != null) {
                    String password = s.toString();
                    // Null or empty compare value means a first entry; e.g. compare "123456" with
                    // typed "123457" goes to onPasswordMismatch.
                    if (TextUtils.isEmpty(comparePassword)) {
                        listener.onPasswordEntered(password);
                    } else if (comparePassword.equals(password)) {
                        listener.onPasswordInputComplete(password);
                    } else {
                        listener.onPasswordMismatch(comparePassword, password);
                    }
                }
            }
        });
    }

    /**
     * Stores the listener; the String overload stores the compare value.
     */
    public void setComparePassword(onPasswordListener listener) {
        this.listener = listener;
    }

    public void setComparePassword(String password) {
        this.comparePassword = password;
    }

    /**
     * The resulting empty text reports nothing.
     */
    public void clearInput() {
        setText("");
    }

    public interface onPasswordListener {
        void onPasswordMismatch(String comparePassword, String password);

        void onPasswordInputComplete(String password);

        void onPasswordEntered(String password);
    }
}
