/*
 * Shows a centered waiting dialog with an image and a hint line that callers can change or hide.
 * Touching outside does not close it.
 */
package com.braderex.kdlibrary.View;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.kdlibrary.R;

/**
 * 评估等待的Dialog
 */

public class EvaluateDialog extends Dialog {
    private ImageView ivLoading;
    private TextView tvHint;

    public EvaluateDialog(Context context) {
        this(context,0);
    }

    public EvaluateDialog(Context context, int themeResId) {
        // A themeResId of 0 falls back to the centered library style.
        super(context, themeResId != 0 ? themeResId : R.style.center_dialog_style);
        setContentView(R.layout.dialog_evaluate);
        // Only outside touches are blocked; the back key can still cancel, since cancelable is
        // left at its default.
        setCanceledOnTouchOutside(false);
        tvHint = (TextView) findViewById(R.id.tv_evaluate_hint);
        ivLoading = (ImageView) findViewById(R.id.iv_evaluate_dialog);
    }

    public void hideImage(){
        // GONE also frees the image's space in the layout; nothing here shows it again.
        ivLoading.setVisibility(View.GONE);
    }

    public void setImageView(int resId){
        ivLoading.setImageResource(resId);
    }

    public void setTvHint(String hint){
        tvHint.setText(hint);
    }

    public void setTvHint(int hint){
        // hint is a string resource id, resolved by TextView.setText(int) rather than shown as a
        // number.
        tvHint.setText(hint);
    }
}
