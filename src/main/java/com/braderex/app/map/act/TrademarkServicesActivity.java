/*
 * Shows a list of trademark services. init sets the title, attaches a TrademarkServicesAdapter to
 * the ListView, fills it from getTest and registers the activity as the item-click listener, so
 * every tapped row comes back to onItemClick.
 */
package com.braderex.app.map.act;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.map.adapter.TrademarkServicesAdapter;
import com.braderex.app.model.BaseBean;
import com.braderex.kdlibrary.utils.L;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:商标服务页面
 */
public class TrademarkServicesActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Created in init; its rows come only from getTest.
     */
    private TrademarkServicesAdapter trademarkAdapter;

    @Override
    protected int getStatuBarColor() {
        return R.color.white;
    }

    @Override
    protected void init() {
        setNavTitle(R.string.trademark_title);
        ListView lvTrademark= (ListView) findViewById(R.id.lv_trademark_services);
        lvTrademark.setOnItemClickListener(this);
        trademarkAdapter=new TrademarkServicesAdapter(this);
        lvTrademark.setAdapter(trademarkAdapter);
        trademarkAdapter.setList(getTest());
    }

    /**
     * Builds five default-constructed BaseBean objects, so the list shows five rows drawn from
     * empty beans.
     */
    private ArrayList<BaseBean> getTest() {
        ArrayList<BaseBean> beans = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            BaseBean baseBean=new BaseBean();
            beans.add(baseBean);
        }
        return beans;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trademark_services;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Boxes the click arguments in order (parent, view, position, id) and passes them to
        // MobileDispatcher.monitorListener with the class path, method name and method signature,
        // then logs the position.
        List<Object> args = new ArrayList<>();
        args.add(parent);
        args.add(view);
        args.add(Integer.valueOf(position));
        args.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(args, "com/braderex/app/map/act/TrademarkServicesActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        L.e("onItemClick Position = " + position);
    }

    public void goBuy(int position){
        L.e("position  = " + position);
    }
}
