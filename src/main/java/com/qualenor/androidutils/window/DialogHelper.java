/*
 * Shows a message dialog with a single OK button.
 */
package com.qualenor.androidutils.window;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 对话框提示
 */
public class DialogHelper {

    /**
     * 弹出一个只有确定按钮的提示框
     */
    public static void alert(Context context, String msg) {
        // A null listener on the positive button means a tap only dismisses the dialog.
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
