/*
 * Shows a centered dialog from the submit_dialog layout; clicking its confirm view tells
 * subscribers to refresh and opens real-name authentication. The click handler reports the view to
 * MobileDispatcher, posts an OnRefreshEvent on the default EventBus, and then starts
 * RealNameAuthActivity from the context kept by the constructor.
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
import com.braderex.app.membercentre.act.RealNameAuthActivity;
import com.braderex.app.membercentre.event.OnRefreshEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubmitDialog extends Dialog implements View.OnClickListener {

    private TextView tv_confirm;
    private Context context;

    public SubmitDialog(@NonNull Context context ) {
        this(context,0);
    }

    /**
     * The style passed to super is always center_dialog_style. setContentView must run before
     * initView so that tv_confirm can be found.
     */
    public SubmitDialog(@NonNull Context context, int themeResId ) {
        super(context, R.style.center_dialog_style);
        setContentView(R.layout.submit_dialog);
        this.context = context;
        initView();
    }

    private void initView() {
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only tv_confirm is wired to this listener, so every click takes the same path without
        // checking the view id.
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener( list,"com/braderex/app/membercentre/view/SubmitDialog", "onClick", "onClick(Landroid/view/View;)V");
        EventBus.getDefault().post(new OnRefreshEvent());
        Intent intent = new Intent(context, RealNameAuthActivity.class);
        context.startActivity(intent);
    }
}
