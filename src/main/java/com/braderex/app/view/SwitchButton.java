/*
 * Adds no behaviour to Switch; tap toggling and the checked-change callback are Switch's own, and
 * both constructors pass straight through.
 */
package com.braderex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * 开关按钮：点击切换选中状态，通过 setOnCheckedChangeListener 通知
 */
public class SwitchButton extends Switch {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
