/*
 * Centered message dialog showing the given text, centered within its view when isCom is true. The
 * confirm label and the cancel image both simply dismiss it.
 */
package com.braderex.app.membercentre.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;

import java.util.ArrayList;
import java.util.List;

public class HintDialog extends Dialog implements View.OnClickListener {
    private String content;
    private TextView tv_context;
    private ImageView iv_canel;
    private TextView tv_confirm;
    private boolean isCom;

    public HintDialog(@NonNull Context context, String content, boolean isCom) {
        this(context, 0, content, isCom);
        this.content = content;
        this.isCom = isCom;
    }


    public HintDialog(Context context, int themeResId, String content, boolean isCom) {
        super(context, R.style.center_dialog_style);
        setContentView(R.layout.hint_dialog);
        // Stored before initView, because initView reads content and isCom when filling the
        // layout.
        this.content = content;
        this.isCom = isCom;
        initView();
    }

    private void initView() {
        iv_canel = (ImageView) findViewById(R.id.iv_canel);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_context = (TextView) findViewById(R.id.tv_context);
        if (isCom) {
            // Only changed when isCom is true; otherwise the layout's gravity stays.
            tv_context.setGravity(Gravity.CENTER); //居中
        }
        tv_context.setText(content);
        iv_canel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        List<Object> list = new ArrayList<>();
        list.add(view);
        // Reports the click to MobileDispatcher before handling it.
        MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/view/HintDialog", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (view.getId()) {
            // Both branches dismiss the same way, so the caller is not told which control closed
            // the dialog.
            case R.id.tv_confirm://确认
                dismiss();
                break;
            case R.id.iv_canel://取消
                dismiss();
                break;
            default:
                break;
        }
    }
}
