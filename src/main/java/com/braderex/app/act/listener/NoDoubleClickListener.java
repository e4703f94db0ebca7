/*
 * Click listener that reports each click to MobileDispatcher and passes a click on to
 * onNoDoubleClick only when more than one second has passed since the last accepted click.
 */
package com.braderex.app.act.listener;

import android.view.View;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public abstract class NoDoubleClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/listener/NoDoubleClickListener", "onClick",
                "onClick(Landroid/view/View;)V");
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Only accepted clicks update lastClickTime. Clicks at 0, 600 and 1200 ms: the 600 ms
        // click is dropped, and the 1200 ms click passes because 1200 > 1000.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }



    public abstract void onNoDoubleClick(View v);
}
