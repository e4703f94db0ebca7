/*
 * Shows a centred dialog with a fixed tips layout whose only wired control, the confirm text,
 * reports the click to the monitor and dismisses the dialog. No text or callback is passed in, so
 * what it shows comes entirely from the layout resource.
 */
package com.braderex.app.servicemall.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;

import java.util.ArrayList;
import java.util.List;

public class TipsDialog extends Dialog implements View.OnClickListener {


    private Context context;
    private TextView tvSure;

    public TipsDialog(@NonNull Context context) {
        super(context, R.style.center_dialog_style);
        setContentView(R.layout.dialog_submit_tips);
        this.context = context;
        initView();
        initListener();
    }

    private void initListener() {
        tvSure.setOnClickListener(this);
    }

    private void initView() {
        tvSure = (TextView) findViewById(R.id.tv_sure);
    }

    @Override
    public void onClick(View v) {
        // Each click is reported to MobileDispatcher.monitorListener before it is handled.
        List<Object> monitorArgs = new ArrayList<>();
        monitorArgs.add(v);
        MobileDispatcher.monitorListener(monitorArgs, "com/braderex/app/servicemall/view/TipsDialog", "onClick",
                "onClick(Landroid/view/View;)V");
        // Only the confirm view has this listener, so its id is the only case.
        switch (v.getId()) {
            case R.id.tv_sure:
                dismiss();
                break;
        }

    }
}
