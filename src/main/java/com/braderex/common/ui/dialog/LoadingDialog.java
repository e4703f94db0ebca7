/*
 * A cancellable loading dialog with an animated image and a text message on a transparent
 * background. Everything is set up in onCreate, which runs on the first show, so the message must
 * be chosen with setMsg before then.
 */
package com.braderex.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.commonres.R;

public class LoadingDialog extends Dialog{

    private String defaultMsg = "数据加载中...";

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.LoadingDialogStyle);
    }

    /**
     * Only affects a dialog not yet shown, since the text is copied into the TextView once, in
     * onCreate.
     */
    public void setMsg(String msg){
        defaultMsg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_loading_dialog);
        setCancelable(true);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageView imageView = (ImageView) this.findViewById(R.id.image_loading);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.loading);
        // A linear interpolator keeps the loading animation at a constant rate rather than easing
        // in and out.
        animation.setInterpolator(new LinearInterpolator());
        imageView.startAnimation(animation);

        TextView msg = (TextView) this.findViewById(R.id.id_tv_loadingmsg);
        msg.setText(defaultMsg);
        // The back key can still close the dialog because setCancelable(true) stays in effect, but
        // touches outside it are ignored.
        setCanceledOnTouchOutside(false);
    }
}
