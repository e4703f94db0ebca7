/*
 * Shows a centered update prompt for a VersionInfo, with the package size and a choice to cancel
 * or load. initView reads the package size from the VersionInfo given to the constructor, so that
 * object must be non-null and set before initView runs. Cancel only dismisses the dialog. The load
 * button hands the VersionInfo to the VersionCheckUtil instance, records hasSentNewVersionAPI in
 * ApplicationContext, and then dismisses. Each click is reported to MobileDispatcher first.
 */
package com.braderex.app.membercentre.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.android.core.context.ApplicationContext;
import com.braderex.app.R;
import com.braderex.app.lib.common.module.main.bean.VersionInfo;
import com.braderex.app.utils.FormatUtil;
import com.braderex.app.utils.VersionCheckUtil;

import java.util.ArrayList;
import java.util.List;

public class VersionCheckDialog extends Dialog implements View.OnClickListener {
    private TextView tvCancel;
    private Context context;
    private TextView tvLaod;
    private VersionInfo versionInfo;
    private TextView tvContent;
    private VersionCheckUtil versionCheckUtil = null;
    public VersionCheckDialog(Context context, int themeResId, VersionInfo versionInfo) {
        super(context, R.style.center_dialog_style);
        setContentView(R.layout.dialog_version_check);
        this.versionInfo = versionInfo;
        this.context = context;
        initView();

    }

    public VersionCheckDialog(@NonNull Context context , VersionInfo versionInfo) {
        this(context,0,versionInfo);
    }

    private void initView() {
        // Stays empty when the package size is empty, so the label then shows only 更新包大小： with
        // nothing after it.
        String serverSize = "";
        if (!TextUtils.isEmpty(versionInfo.getPackageSize())) {
            serverSize = FormatUtil.getFileSize(context, versionInfo.getPackageSize());
        }
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvLaod = (TextView) findViewById(R.id.tv_loading);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvContent.setText("更新包大小："+serverSize);
        tvCancel.setOnClickListener(this);
        tvLaod.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener( list,"com/braderex/app/membercentre/view/VersionCheckDialog", "onClick", "onClick(Landroid/view/View;)V");
        switch (v.getId()) {
            case R.id.tv_cancel:
                this.dismiss();
                break;
            case R.id.tv_loading:
                // The context is cast to Activity, so this dialog must be built with an Activity
                // context or this click throws ClassCastException.
                versionCheckUtil = VersionCheckUtil.getInstance((Activity) context);
                versionCheckUtil.getStatus(getContext(), versionInfo);
                ApplicationContext.putParam("hasSentNewVersionAPI", true);
                this.dismiss();
                break;
        }
    }
}
