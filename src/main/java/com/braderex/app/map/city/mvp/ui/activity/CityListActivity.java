/*
 * Lets the user pick a city and returns it to the caller. After injection, initData asks the
 * presenter to load cities; the merged list arrives through showCities, and tapping a row sends
 * that CityBean back as the result and finishes the screen. A letter side bar scrolls the list to
 * the first city under the touched letter. City results delivered as events on the main thread are
 * routed back through the presenter.
 */
package com.braderex.app.map.city.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.map.bean.CityBean;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.app.map.R;
import com.braderex.app.map.city.di.component.DaggerCityListComponent;
import com.braderex.app.map.city.di.module.CityListModule;
import com.braderex.app.map.city.mvp.contract.CityListContract;
import com.braderex.app.map.city.mvp.presenter.CityListPresenter;
import com.braderex.app.map.city.mvp.ui.adapter.SortAdapter;
import com.braderex.app.map.event.CityListRequestEvent;
import com.braderex.app.map.utils.SideBar;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ================================================
 * Describe：城市列表的Activity
 * <p>
 * ================================================
 */
@Route(path = "/map/CityListActivity")
public class CityListActivity extends BaseMvpActivity<CityListPresenter> implements CityListContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    private SortAdapter adapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app graph and a module holding this view, then injects
        // mPresenter, which initData relies on.
        DaggerCityListComponent.builder()
                .appComponent(appComponent)
                .cityListModule(new CityListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_city_list;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        //触摸SideBar时用来显示当前字母的TextView
        sideBar.setTextView(dialog);
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // "热门" labels the lead group, which the presenter places first, so the list
                // scrolls straight to position 0 without a lookup.
                if (s.equals("热门")) {
                    LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    manager.scrollToPositionWithOffset(0, 0);
                } else {
                    //该字母首次出现的位置
                    int position = adapter.getPositionForLetter(s.charAt(0));
                    // The adapter returns the first row whose sort name starts with the touched
                    // character; for example, "C" finds the first C city. -1 means no city has
                    // that initial, and the list stays where it is.
                    if (position != -1) {
                        LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                        manager.scrollToPositionWithOffset(position, 0);
                    }
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.loadCities(this);
    }

    @Override
    public void showCities(final List<CityBean> cities) {
        // Each call installs a new layout manager and adapter, so a list arriving later through
        // the event replaces the earlier one rather than adding to it.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SortAdapter(cities);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the same list given to the adapter. The tapped row's bean
                // goes back under the "cityBean" extra with RESULT_OK.
                CityBean cityBean = cities.get(position);
                Intent intent = new Intent();
                intent.putExtra("cityBean", cityBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    @Override
    public boolean useEventBus() {
        // Returns true so that onMessageEvent below can receive CityListRequestEvent.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CityListRequestEvent event) {
        // A successful event goes through the presenter's filter and sort, the same path as cached
        // data. A failure only shows the error message and leaves the current list unchanged.
        if (event.isSuccess()) {
            mPresenter.showCities(event.getCityList());
        } else {
            SimpleToast.showToast(event.getError().getMessage());
        }
    }
}
