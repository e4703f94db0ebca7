/*
 * Everything is set up in the constructor, so the dialog is ready to show once it is built.
 */
package com.braderex.app.module.main.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 客服电话对话框: 显示号码, "呼叫" 打开拨号界面并填入号码, "取消" 关闭
 */
public class PhoneDialog extends AlertDialog {

    public PhoneDialog(final Context context, final String phone) {
        super(context);
        setTitle("客服电话");
        setMessage(phone);
        setButton(BUTTON_POSITIVE, "呼叫", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                // Needed so startActivity also works when context is not an Activity, such as an
                // application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }
}
