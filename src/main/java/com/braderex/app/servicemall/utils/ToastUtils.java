package com.braderex.app.servicemall.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.braderex.app.R;

/**
 * A short toast in the middle of the screen drawn from the given layout (a picture and the text
 * view tv_toast), e.g. "提交成功" after a submit.
 */
public class ToastUtils {

    private Toast toast;

    public ToastUtils(Context context, int layoutId, String text) {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        ((TextView) view.findViewById(R.id.tv_toast)).setText(text);
        toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    public void show() {
        toast.show();
    }
}
