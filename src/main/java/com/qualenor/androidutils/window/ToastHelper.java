/*
 * Shows a message as a short toast using the given context.
 */
package com.qualenor.androidutils.window;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast提示
 */
public class ToastHelper {

    /**
     * 短时显示一条提示
     */
    public static void alert(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
