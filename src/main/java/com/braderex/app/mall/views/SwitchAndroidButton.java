/*
 * SwitchCompat whose checked-change listener receives the SwitchAndroidButton itself instead of a
 * plain CompoundButton.
 */
package com.braderex.app.mall.views;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * 开关按钮，选中状态变化时回调 OnCheckedChangeListener（带上按钮本身）。
 */
public class SwitchAndroidButton extends SwitchCompat {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchAndroidButton button, boolean isChecked);
    }

    public SwitchAndroidButton(Context context) {
        super(context);
    }

    public SwitchAndroidButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchAndroidButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Overloads the framework setter rather than overriding it. A null listener clears the
     * callback; otherwise a wrapper passes this button and the new state. Both setters fill one
     * slot, so a later call to the inherited setter replaces the wrapper.
     */
    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener == null ? null : new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onCheckedChanged(SwitchAndroidButton.this, isChecked);
            }
        });
    }
}
