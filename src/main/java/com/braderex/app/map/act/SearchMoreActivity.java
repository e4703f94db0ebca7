/*
 * Shows a full pull-to-refresh list for one search category, chosen by the EXTRA_TYPE extra that
 * SearchKeywordActivity sets. init titles the page from the type and builds a
 * MapSearchKeywordAdapter with that same type. It then wires the refresh and click listeners and
 * hands the adapter six default-constructed BaseBean rows. A pull-up refresh only calls
 * onRefreshComplete, and an item click only passes its arguments to
 * MobileDispatcher.monitorListener.
 */
package com.braderex.app.map.act;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.map.adapter.MapSearchKeywordAdapter;
import com.braderex.app.model.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索更多页面
 */
public class SearchMoreActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    public final static String EXTRA_TYPE = "type";
    @BindView(R.id.lv_search_more_refresh)
    PullToRefreshListView lvMore;
    /**
     * Stays 0 when the extra is absent; then no title case matches, but the adapter is still
     * created with type 0.
     */
    private int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_more;
    }

    @Override
    protected void init() {
        isShowTitleLine(true);
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        // These cases match the constants that SearchKeywordActivity sends. type_search_service is
        // not among them, because the service section's label sends type_search_more_service.
        switch (type) {
            case MapSearchKeywordAdapter.type_expert:
                setNavTitle(R.string.map_more_expert);
                break;
            case MapSearchKeywordAdapter.type_commodity:
                setNavTitle(R.string.map_more_products);
                break;
            case MapSearchKeywordAdapter.type_search_more_service:
                setNavTitle(R.string.map_more_service);
                break;
        }
        MapSearchKeywordAdapter adapter = new MapSearchKeywordAdapter(this, type);
        // The listener is typed to ListView to match PullToRefreshListView.
        lvMore.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Ends the refresh at once, so the footer resets without any new rows being
                // loaded.
                lvMore.onRefreshComplete();
            }
        });
        lvMore.setAdapter(adapter);
        lvMore.setOnItemClickListener(this);
        adapter.setList(getTest());
    }

    /**
     * Builds six new default BaseBean objects on each call.
     */
    private ArrayList getTest() {
        ArrayList titles = new ArrayList();
        for (int i = 0; i < 6; i++) {
            BaseBean tabBean = new BaseBean();
            titles.add(tabBean);

        }
        return titles;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The arguments are boxed into a list in parameter order: parent, view, position, then id.
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/map/act/SearchMoreActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
    }
}
