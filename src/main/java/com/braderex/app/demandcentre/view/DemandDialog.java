/*
 * Dialog with a close button and two rows: one starts real-name authentication, the other opens a
 * member web page. The constructor inflates the layout before initView and initEvent, which look
 * up the views and attach the listeners. userType decides which row is greyed out and disabled,
 * and each click is reported to MobileDispatcher.monitorListener before it is handled by view id.
 */
package com.braderex.app.demandcentre.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.orm.dao.LocalDao;

import java.util.ArrayList;
import java.util.List;

public class DemandDialog extends Dialog  implements View.OnClickListener {
    private LinearLayout llEnter;
    private ImageView ivClose;
    private LinearLayout llBeMember;
    private ImageView ivEnter;
    private TextView tvEnter;
    private ImageView ivBeMember;
    private TextView tvBeMember;
    private Context context;
    private String userType;
    private LocalDao localDao;

    public DemandDialog(Context context, String userType) {
        this(context, userType, 0);
    }

    public DemandDialog(Context context,String userType, int themeResId) {
        super(context, R.style.center_dialog_style);
        // The layout must be set first, since findViewById in initView returns null without it.
        setContentView(R.layout.demand_dialog);
        this.userType = userType;
        this.context = context;
        initView();
        initEvent();
    }

    private void initView() {
        ivClose = (ImageView) findViewById(R.id.iv_close);
        ivEnter = (ImageView) findViewById(R.id.iv_enter_item);
        tvEnter = (TextView) findViewById(R.id.tv_enter_item);
        ivBeMember = (ImageView) findViewById(R.id.iv_bemember_item);
        tvBeMember = (TextView) findViewById(R.id.tv_bemember_item);
        llEnter = (LinearLayout) findViewById(R.id.ll_enter_item);
        llBeMember = (LinearLayout) findViewById(R.id.ll_bemember_item);
        // Calling equals on the literal keeps a null userType from throwing; with null or any
        // other value both rows stay enabled.
        if("freeResMember".equals(userType)){
            ivEnter.setImageResource(R.mipmap.has_enter_item);
            tvEnter.setTextColor(context.getResources().getColor(R.color.gray_dc));
            // A disabled row ignores taps even though initEvent still attaches its listener.
            llEnter.setEnabled(false);
        }
        if("noFreeResMember".equals(userType)){
            ivBeMember.setImageResource(R.mipmap.has_bemember_item);
            tvBeMember.setTextColor(context.getResources().getColor(R.color.gray_dc));
            llBeMember.setEnabled(false);
        }
    }

    private void initEvent() {
        ivClose.setOnClickListener(this);
        llEnter.setOnClickListener(this);
        llBeMember.setOnClickListener(this);
    }

    @Override
    @SuppressLint("NewApi")
    public void onClick(View view){
        List<Object> list = new ArrayList<>();
        list.add(view);
        // Receives the clicked view in a list together with the class name, method name and method
        // descriptor, on every click before the switch.
        MobileDispatcher.monitorListener(list,"com/braderex/app/demandcentre/view/DemandDialog","onClick","onClick(Landroid/view/View;)V");
        switch(view.getId()){
            case R.id.iv_close://关闭
                dismiss();
                break;
            case R.id.ll_enter_item: //入驻质押申请
                // The real-name page opens from the application context; the dialog stays open after this.
                MineModuleManager.startRealNameAuth("RealNameAuthZi");

                break;
            case R.id.ll_bemember_item://成为会员
                MineModuleManager.openMemberWeb("https://wap.market.example/page/memberCenter/Resources/list/list.html");
                // Unlike the enter row, this row closes the dialog after opening the page.
                dismiss();
                break;
        }
    }
}
