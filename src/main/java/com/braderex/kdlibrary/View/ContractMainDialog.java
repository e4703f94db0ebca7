/*
 * Shows a centered contract dialog whose confirm button and close icon both only report the click
 * to MobileDispatcher and dismiss. No callback or result is exposed, so callers cannot tell which
 * control closed it.
 */
package com.braderex.kdlibrary.View;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.kdlibrary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 合同协议查看Dialog
 */

public class ContractMainDialog extends Dialog {
    private Button sureBtn;
    private ImageView closeIv;

    public ContractMainDialog(Context context) {
        // Passes 0 as themeResId; the dialog always uses the centered library style.
        this(context,0);
    }

    public ContractMainDialog(Context context, int themeResId) {
        super(context, R.style.center_dialog_style);
        // Set before the lookups below so findViewById can find the button and icon.
        setContentView(R.layout.dialog_contract_main);

        sureBtn = (Button)findViewById(R.id.dialog_contract_sure_btn);
        closeIv = (ImageView)findViewById(R.id.dialog_contract_close_iv);

        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // The view and class, method and descriptor strings go to MobileDispatcher before
                // dismissing.
                MobileDispatcher.monitorListener(list, "com/braderex/kdlibrary/View/ContractMainDialog$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                dismiss();
            }
        });

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/kdlibrary/View/ContractMainDialog$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                // The close icon behaves exactly like the confirm button.
                dismiss();
            }
        });
    }
}
