/*
 * Centered prompt about phone verification. The cancel label closes it; the auth label opens
 * VerificationPhoneActivity from the context passed in and then closes it.
 */
package com.braderex.app.membercentre.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.membercentre.act.VerificationPhoneActivity;

import java.util.ArrayList;
import java.util.List;

public class CheckDialog extends Dialog implements View.OnClickListener {
    private Context mContent;
    private TextView tvCancel,tvAuth;

    public CheckDialog(@NonNull Context context) {
        super(context, R.style.center_dialog_style);
        setContentView(R.layout.auth_check_phone);
        // Kept to launch VerificationPhoneActivity when the auth label is tapped.
        this.mContent=context;
        // Runs after setContentView so findViewById finds the two labels in auth_check_phone.
        initViews();
    }

    private void initViews() {
        //获取控件
        tvCancel= (TextView) findViewById(R.id.tv_cancel);
        tvAuth= (TextView) findViewById(R.id.tv_auth);

        //绑定监听事件
        tvCancel.setOnClickListener(this);
        tvAuth.setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {
        List<Object> list = new ArrayList<>();
        list.add(view);
        // Reports the click to MobileDispatcher first, whatever its id.
        MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/view/CheckDialog", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (view.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_auth:
                Intent intent=new Intent(mContent, VerificationPhoneActivity.class);
                mContent.startActivity(intent);
                // Dismissed right after startActivity, so the prompt is gone when the user comes
                // back.
                dismiss();
                break;
            default:
                break;
        }
    }
}
