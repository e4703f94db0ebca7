/*
 * Shows short toasts through one lazily created Toast kept in a static field, so a new message
 * replaces the previous text instead of stacking toasts; resource-id overloads resolve the string
 * and delegate.
 */
package com.braderex.app.lib.pub.utils;

import android.support.annotation.StringRes;
import android.view.Gravity;
import android.widget.Toast;

import com.braderex.common.basic.AppContext;

/**
 * 自定义Toast工具类
 */
public class SimpleToast {

    private static Toast toast;

    public static void showCenteredToast(@StringRes int resourceId) {
        String text = AppContext.getContext().getResources().getString(resourceId);
        showCenteredToast(text);
    }
    public static void showCenteredToast(String text) {
        // Gravity is set only when this method creates the shared toast; if showToast created it
        // first, centering never happens.
        if (toast == null) {
            toast = Toast.makeText(AppContext.getContext(), "", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER,0,0);
        }
        toast.setText(text);
        toast.show();
    }
    public static void showToast(@StringRes int resourceId) {
        String text = AppContext.getContext().getResources().getString(resourceId);
        showToast(text);
    }
    public static void showToast(String text) {
        if (toast == null) {
            toast = Toast.makeText(AppContext.getContext(), "", Toast.LENGTH_SHORT);
        }
        toast.setText(text);
        toast.show();
    }

}
