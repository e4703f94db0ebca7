/*
 * Shows a centered notice dialog built from the dialog_notice layout, with a cancel button, a
 * close icon and a second button labelled 去开启. The constructor sets the content view before
 * initView runs, because the findViewById calls in initView need that layout in place. Each click
 * is first reported to MobileDispatcher with the clicked view and this method's identity. After
 * that, the cancel button and the close icon both dismiss the dialog.
 */
package com.braderex.app.membercentre.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;

import java.util.ArrayList;
import java.util.List;

public class NoticeDialog extends Dialog implements View.OnClickListener {
    private TextView tvCancel;

    private ImageView ivClose;
    private Context context;
    private TextView tvLaod;

    /**
     * Returns the button view that initView found and labelled.
     */
    public TextView getTvLaod() {
        return tvLaod;
    }

    public void setTvLaod(TextView tvLaod) {
        this.tvLaod = tvLaod;
    }

    public NoticeDialog(@NonNull Context context, String content) {
        this(context);
    }

    public NoticeDialog(Context context) {
        super(context, R.style.center_dialog_style);
        setContentView(R.layout.dialog_notice);

        this.context = context;
        initView();

    }

    private void initView() {
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvLaod = (TextView) findViewById(R.id.tv_loading);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        setTvLaod(tvLaod);
        tvCancel.setText("取消");
        tvLaod.setText("去开启");
        ivClose.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvLaod.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // Only the clicked view goes into the argument list passed to the monitor call.
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener( list,"com/braderex/app/membercentre/view/NoticeDialog", "onClick", "onClick(Landroid/view/View;)V");
        switch (v.getId()) {
            case R.id.tv_cancel:
                this.dismiss();

            case R.id.iv_close:
                this.dismiss();
                break;
        }
    }
}
