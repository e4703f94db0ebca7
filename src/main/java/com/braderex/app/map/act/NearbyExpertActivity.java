/*
 * Shows nearby experts in a ListView filled through a NearbyExpertAdapter. init sets the title,
 * attaches the adapter and the click listener, then hands the adapter three default-constructed
 * BaseBean items. An item click only passes its arguments to MobileDispatcher.monitorListener and
 * opens nothing.
 */
package com.braderex.app.map.act;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.map.adapter.NearbyExpertAdapter;
import com.braderex.app.model.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近专家--查看更多
 */
public class NearbyExpertActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.lv_nearby_expert)
    ListView lvExpert;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nearby_expert;
    }

    @Override
    protected void init() {
        isShowTitleLine(true);
        setNavTitle(R.string.nearby_expert);
        // The adapter is a local variable; after init the list view holds the only reference to
        // it.
        NearbyExpertAdapter expertAdapter = new NearbyExpertAdapter(this, true);
        lvExpert.setAdapter(expertAdapter);
        lvExpert.setOnItemClickListener(this);
        expertAdapter.setList(getTest());
    }

    /**
     * Builds three new BaseBean objects on each call, so the list always has three rows.
     */
    private ArrayList getTest() {
        ArrayList list = new ArrayList();
        for (int i = 0; i < 3; i++) {
            BaseBean baseBean = new BaseBean();
            list.add(baseBean);
        }
        return list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The arguments are boxed into a list in parameter order: parent, view, position, then id.
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/map/act/NearbyExpertActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
    }
}
