/*
 * Shows the buy detail layout as a bottom-styled dialog whose only wired control, the close image,
 * dismisses it.
 */
package com.braderex.app.membercentre.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;

import java.util.ArrayList;
import java.util.List;

public class BuyDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private ImageView mClose;

    public BuyDialog(Context context){
        super(context, R.style.bottom_dialog_style);
        // Content must be set before initView, since findViewById searches the layout set here and
        // would return null before it.
        setContentView(R.layout.activity_buy_detail);
        this.mContext=context;
        initView();
        initEvent();
    }

    private void initEvent() {
        mClose.setOnClickListener(this);
    }

    private void initView() {
        //获取控件
        mClose= (ImageView) findViewById(R.id.iv_close);
    }

    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        // Reports each click to MobileDispatcher before handling it.
        MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/view/BuyDialog", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (v.getId()){
            case R.id.iv_close:
                dismiss();
                break;
            // Any other id is ignored, as only the close image has this listener.
            default:
                break;
        }
    }
}
