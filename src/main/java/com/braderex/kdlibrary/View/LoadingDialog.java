/*
 * Shows a bare progress spinner as a dialog and keeps one shared instance in a static field, which
 * getInstance replaces whenever it is asked for a different Context. Callers get the instance,
 * then call showDialog and hideDialog; both check isShowing first, so repeated calls do nothing.
 */
package com.braderex.kdlibrary.View;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * 加载中对话框：同一个Context共用一个实例，showDialog显示，hideDialog关闭
 */
public class LoadingDialog extends Dialog {

    private static LoadingDialog mLoadingDialog;
    private final Context mContext;

    private LoadingDialog(Context context) {
        super(context);
        this.mContext = context;
        // The spinner is the whole content, and the transparent window background below leaves
        // only the spinner visible.
        setContentView(new ProgressBar(context));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Only touches outside the dialog are ignored; the back key can still cancel it.
        setCanceledOnTouchOutside(false);
    }

    public static synchronized LoadingDialog getInstance(Context context) {
        // Contexts are compared by identity, so a new dialog is built only for a different Context
        // object.
        if (mLoadingDialog == null || mLoadingDialog.mContext != context) {
            // A destroyed screen's window is gone already; dismissing its dialog would throw.
            if (mLoadingDialog != null && !(mLoadingDialog.mContext instanceof Activity
                    && ((Activity) mLoadingDialog.mContext).isDestroyed())) {
                mLoadingDialog.hideDialog();
            }
            mLoadingDialog = new LoadingDialog(context);
        }
        return mLoadingDialog;
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }

    public void hideDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
