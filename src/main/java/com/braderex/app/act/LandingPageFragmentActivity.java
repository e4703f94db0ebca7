/*
 * Abstract base for landing screens that register themselves as click and item-click listeners.
 * Both handlers here only report the event and its arguments to MobileDispatcher, and subclasses
 * override them to act on the tap.
 */
package com.braderex.app.act;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.act.custom.MyGridView;
import com.braderex.app.act.custom.MyListView;

import java.util.ArrayList;
import java.util.List;

public abstract class LandingPageFragmentActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Protected grid and list for subclasses; this class never assigns them.
     */
    protected  MyGridView myGridView;
    protected  MyListView myListView;

    /**
     * Returns 0 unless a subclass overrides it; nothing in this class calls it.
     */
    protected int getLayout() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/LandingPageFragmentActivity", "onClick",
                "onClick(Landroid/view/View;)V");
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        List<Object> list = new ArrayList<>();
        list.add(adapterView);
        list.add(view);
        list.add(Integer.valueOf(i));
        list.add(Long.valueOf(l));
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/LandingPageFragmentActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
    }

}
