/*
 * Builds and shows a confirmation dialog through static methods, keeping the current dialog and
 * its title view in static fields so getText_title and closeDialog can reach them later.
 * creatDialog inflates the layout, makes the cancel label dismiss, and hands the confirm label
 * back so the caller attaches its own action. A dismiss listener clears both fields, so after
 * dismissal getText_title returns null and closeDialog does nothing.
 */
package com.braderex.app.membercentre.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.application.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class PushDialog {
    private static TextView text_title;
    private static AlertDialog alertDialog;

    public static TextView getText_title() {
        return text_title;
    }

    public static void setText_title(TextView text_title) {
    }

    public static TextView creatDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog);
        View view = View.inflate(MyApplication.getContext(), R.layout.dialog_push, null);
        builder.setView(view);
        alertDialog = builder.create();
        TextView dialog_cancle = (TextView) view.findViewById(R.id.dialog_cancle);
        TextView dialog_delete = (TextView) view.findViewById(R.id.dialog_delete);
        text_title = (TextView) view.findViewById(R.id.text_title);
        setText_title(text_title);
        text_title.setText("确定删除所有记录？");
        dialog_delete.setText("确认");
        dialog_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // Reports the click to MobileDispatcher, with this listener's class and method
                // signature, before the dialog is dismissed.
                MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/utils/PushDialog$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                alertDialog.dismiss();
            }
        });
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clears the fields only if the dismissed dialog is still the stored one.
                // Dismissing an older dialog after a newer creatDialog call therefore leaves the
                // newer one reachable.
                if (alertDialog == dialog) {
                    alertDialog = null;
                    text_title = null;
                }
            }
        });
        alertDialog.show();
        return dialog_delete;
    }

    public static void closeDialog() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
}
