package com.braderex.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.braderex.app.R;

/**
 * Tells the buyer that an order needs a signing contract (contract subject) first; the order
 * confirmation shows it when a submit finds none. The button closes it.
 */
public class NoContractAlertDialog extends Dialog {

    public NoContractAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_error_tips, null);
        ((TextView) rootView.findViewById(R.id.tv_error_tips_info)).setText(R.string.shopcar_order_no_contract);
        rootView.findViewById(R.id.tv_error_tips_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(rootView);
    }
}
