/*
 * Single-button error dialog. showDialog writes the message into a pre-inflated layout, shows the
 * dialog and then installs that layout as its content. The confirm button dismisses it.
 */
package com.braderex.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;

import java.util.ArrayList;
import java.util.List;

public class ErrorTipsDialog extends Dialog {
    private View rootView;
    private TextView tvInfo;
    private Context mContext;

    public ErrorTipsDialog(Context context) {
        this(context, 0);
    }

    public ErrorTipsDialog(Context context, int themeResId) {
        // themeResId is ignored; R.style.MyDialogStyle is always used.
        super(context, R.style.MyDialogStyle);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflated without a parent so it can be attached later in showDialog, and tvInfo can be
        // filled before the view is shown.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_error_tips, null);
        rootView.findViewById(R.id.tv_error_tips_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/view/ErrorTipsDialog$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                dismiss();
            }
        });
        tvInfo = (TextView) rootView.findViewById(R.id.tv_error_tips_info);

    }

    public void showDialog(String info) {
        tvInfo.setText(info);
        show();
        // The content is set after show() and again on every call with the same rootView. The
        // dialog therefore gets its layout only when opened through this method.
        setContentView(rootView);
    }

}
