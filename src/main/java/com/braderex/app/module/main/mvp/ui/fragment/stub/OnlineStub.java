/*
 * Shows a contact popup with three rows: online service, phone call and cancel. bindData ignores
 * its argument, builds the popup full width (-1) and 192 dp tall, registers this stub as the
 * create listener, and shows it. initView then wires the three rows to onClick, which runs the
 * chosen action and dismisses the popup.
 */
package com.braderex.app.module.main.mvp.ui.fragment.stub;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.app.lib.common.module.im.provider.ImProviderManager;
import com.braderex.app.module.main.R;
import com.braderex.app.module.main.view.PhoneDialog;
import com.braderex.common.basic.util.DensityUtils;
import com.braderex.common.ui.dialog.CustomPopupWindow;

public class OnlineStub extends BaseHomeStub<String> implements View.OnClickListener, CustomPopupWindow.OnDialogCreateListener {

    private CustomPopupWindow popupWindow;
    private ContextThemeWrapper themeContext;

    /**
     * The wrapper is kept because onClick casts it to Activity for the online-service row and
     * passes it to PhoneDialog, so it must be an Activity for that row to work.
     */
    public OnlineStub(ContextThemeWrapper themeContext) {
        super(themeContext);
        this.themeContext = themeContext;
    }

    @Override
    public void initView(CustomPopupWindow customPopupWindow, View rootView) {
        LinearLayout mLLOnlineService = (LinearLayout) rootView.findViewById(R.id.ll_online);
        LinearLayout mLLCallPhone = (LinearLayout) rootView.findViewById(R.id.ll_call_phone);
        TextView mTvCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
        mLLOnlineService.setOnClickListener(this);
        mLLCallPhone.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_online) {
            ImProviderManager.getImDataProvider().openOnlineService((Activity) themeContext);
            popupWindow.dismiss();
        } else if (id == R.id.ll_call_phone) {
            // Shows the phone dialog with the fixed number string, then closes the popup.
            new PhoneDialog(themeContext, "4000000000").show();
            popupWindow.dismiss();
        } else if (id == R.id.tv_cancel) {
            popupWindow.dismiss();
        }
    }

    @Override
    protected void bindData(String data) {
        popupWindow = CustomPopupWindow.builder(themeContext)
                .layout(R.layout.dialog_newset_service_call)
                .width(-1)// 宽度满布
                .height(DensityUtils.dip2px(192.0F))
                .createListener(this).build();
        popupWindow.show();
    }
}
