/*
 * A dialog from the dialog_evaluate layout showing an icon above a hint text. After construction,
 * callers set or hide the icon and set the hint by string or by resource id.
 */
package com.braderex.app.content.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.content.R;

public class EvaluateDialog extends Dialog {
    private ImageView iconView;
    private TextView hintView;

    public EvaluateDialog(Context context) {
        this(context, 0);
    }

    public EvaluateDialog(Context context, int themeResId) {
        // A theme id of 0 falls back to center_dialog_style, which is how the one-argument
        // constructor gets its style.
        super(context, themeResId != 0 ? themeResId : R.style.center_dialog_style);
        setContentView(R.layout.dialog_evaluate);
        // A touch outside does not close it. Back still cancels, because cancelable is left at its
        // default.
        setCanceledOnTouchOutside(false);
        hintView = (TextView) findViewById(R.id.tv_evaluate_hint);
        iconView = (ImageView) findViewById(R.id.iv_evaluate_dialog);
    }

    public void hideIcon(){
        // GONE also frees the icon's space, and setIconResource does not make it visible again.
        iconView.setVisibility(View.GONE);
    }

    public void setIconResource(int iconId){
        iconView.setImageResource(iconId);
    }

    public void setHintText(String hint){
        hintView.setText(hint);
    }

    public void setHintResource(int hintId){
        hintView.setText(hintId);
    }
}
