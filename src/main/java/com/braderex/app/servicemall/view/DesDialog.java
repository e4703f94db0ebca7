/*
 * A centred dialog that shows the given text, with a close image that dismisses it. The text is
 * set during initView, so content is assigned in the constructor before initView runs.
 */
package com.braderex.app.servicemall.view;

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

public class DesDialog extends Dialog implements View.OnClickListener {
    private ImageView tvCancel;
    private TextView tvSure;
    private Context context;
    private String content;

    public DesDialog(@NonNull Context context,String content) {
        super(context, R.style.center_dialog_style);
        setContentView(R.layout.layout_rademark_des);
        this.context=context;
        this.content=content;
        initView();
        initListener();
    }

    private void initListener() {
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    private void initView() {
        tvCancel = (ImageView) findViewById(R.id.tv_cancel);
        // Despite its name, this field is the description text view, not a confirm button.
        tvSure = (TextView) findViewById(R.id.tv_des);
        tvSure.setText(content);
    }


    @Override
    public void onClick(View view) {
        List<Object> monitorArgs = new ArrayList<Object>();
        monitorArgs.add(view);
        MobileDispatcher.monitorListener(monitorArgs, "com/braderex/app/servicemall/view/DesDialog", "onClick",
                "onClick(Landroid/view/View;)V");
        // Clicks on the description text reach this switch too but match no case, so they change
        // nothing.
        switch (view.getId()) {
            case R.id.tv_cancel:
                this.dismiss();
                break;
        }
    }
}
