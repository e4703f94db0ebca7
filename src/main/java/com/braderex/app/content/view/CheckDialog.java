/*
 * A centered dialog from the auth_check_phone layout with two actions. Cancel just closes it,
 * while the auth button asks ContentModuleManager to open phone verification and then closes. The
 * layout must contain tv_cancel and tv_auth, since both are bound right after the content view is
 * set.
 */
package com.braderex.app.content.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.braderex.app.content.R;
import com.braderex.app.lib.common.module.content.router.ContentModuleManager;

public class CheckDialog extends Dialog implements View.OnClickListener {
    public CheckDialog(@NonNull Context context) {
        super(context, R.style.center_dialog_style);
        setContentView(R.layout.auth_check_phone);
        bindListeners();
    }

    private void bindListeners() {
        TextView mTxCancel=(TextView) findViewById(R.id.tv_cancel);
        TextView mTxAuth=(TextView) findViewById(R.id.tv_auth);
        mTxCancel.setOnClickListener(this);
        mTxAuth.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_auth) {
            // Navigation is triggered before dismiss, and the dialog closes once that call
            // returns.
            ContentModuleManager.openVerificationPhone();
            dismiss();
        }
    }
}
