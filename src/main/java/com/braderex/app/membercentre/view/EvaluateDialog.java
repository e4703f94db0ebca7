/*
 * Rating prompt with three actions. The close image dismisses; the cancel label opens
 * OpinionFeedBackActivity for a logged-in user; the load label offers an app-market page for this
 * app's own package.
 */
package com.braderex.app.membercentre.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.membercentre.act.OpinionFeedBackActivity;
import com.braderex.app.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 注释：评价弹框
 */

public class EvaluateDialog extends Dialog implements View.OnClickListener {
    private TextView tvCancel,tvLaod;
    private ImageView ivClose;
    private Context context;

    public EvaluateDialog(@NonNull Context context) {
        this(context,0);
    }

    public EvaluateDialog(Context context, int themeResId){
        // A theme of 0, which the one-argument constructor passes, falls back to the center dialog
        // style.
        super(context, themeResId != 0 ? themeResId : R.style.center_dialog_style);
        setContentView(R.layout.dialog_evaluate_guide);
        this.context = context;
        initView();
    }
    private void initView() {
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvLaod = (TextView) findViewById(R.id.tv_loading);
        ivClose = (ImageView)findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // All three views share this dialog's onClick, which tells them apart by id.
        tvLaod.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        List<Object> list = new ArrayList<>();
        list.add(view);
        MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/view/EvaluateDialog", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (view.getId()){
            case R.id.tv_cancel:
                // When the login check fails, the dialog stays open and no activity starts.
                if (CommonUtil.isLoginPerson(context)){
                    Intent intent = new Intent(context, OpinionFeedBackActivity.class);
                    context.startActivity(intent);
                    dismiss();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_loading:
                String mAddress = "market://details?id=" + context.getPackageName();
                // The action string equals Intent.ACTION_VIEW.
                Intent marketIntent = new Intent("android.intent.action.VIEW");
                marketIntent.setData(Uri.parse(mAddress));
                // Wrapping in a chooser lets the user pick among installed apps that handle the
                // market URI.
                context.startActivity(Intent.createChooser(marketIntent, "请选择要查看的市场软件"));
                dismiss();
                break;
            default:
                break;
        }
    }
}
