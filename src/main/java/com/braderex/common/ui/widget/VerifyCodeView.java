/*
 * Wraps a single EditText capped at CODE_LENGTH characters and reports each text change to the
 * listener as either complete or not complete.
 */
package com.braderex.common.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Input of an image verification code of {@link #CODE_LENGTH} characters. The listener hears
 * inputComplete once the code is full and invalidContent while it is not.
 * {@link #error} marks that the last code was rejected.
 */
public class VerifyCodeView extends LinearLayout {

    public static final int CODE_LENGTH = 4;

    /**
     * Static, so one flag is shared by every instance of the view.
     */
    public static boolean error = false;

    private EditText editText;
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        editText = new EditText(context);
        // The length filter keeps typed input to at most four characters, so afterTextChanged sees
        // lengths from 0 to 4.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setSingleLine(true);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change. Typing the fourth character calls inputComplete, and
                // deleting one afterwards calls invalidContent.
                if (inputCompleteListener == null) {
                    return;
                }
                if (s.length() == CODE_LENGTH) {
                    inputCompleteListener.inputComplete();
                } else {
                    inputCompleteListener.invalidContent();
                }
            }
        });
    }

    public String getEditContent() {
        return editText.getText().toString();
    }

    public void clear() {
        // Clearing is itself a text change: with a listener set it calls invalidContent, since
        // length 0 is not CODE_LENGTH.
        editText.setText("");
    }

    /**
     * Changes made before a listener is set are not reported later.
     */
    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }
}
