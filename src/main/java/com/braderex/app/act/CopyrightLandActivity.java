package com.braderex.app.act;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.ChannelsAPI;
import com.braderex.android.core.net.api.bean.CopyrightLand;
import com.braderex.android.core.net.api.bean.CopyrightList;
import com.braderex.android.core.net.api.bean.ProductType;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.CopyrightLandResp;
import com.braderex.app.R;
import com.braderex.app.act.adapter.CopyrightLandAdapter;
import com.braderex.app.act.custom.MyListView;
import com.braderex.app.act.custom.PullToRefreshLayout;
import com.braderex.app.act.entry.RedirectActivityEntry;
import com.braderex.app.act.fragment.CycleViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CopyrightLandActivity extends BaseLandingPageActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private RelativeLayout rl_back;
    private MyListView myListView;
    private CopyrightLandAdapter adapter;
    /**
     * Holds the latest response data and is replaced on every completed load or refresh, even by
     * null.
     */
    private CopyrightLand copyrightLand;
    private List<CopyrightList> copyrightLists;
    private RelativeLayout relativeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copyright_land);
        // initViews must run before setOnClick and before any callback, because both use the views
        // it looks up. Calling setOnClick first would dereference null fields.
        initViews();
        loadDatas();
        setOnClick();
        setRefreshListener();
    }

    /**
     * On the first load the loading indicator is switched on in onStart and switched off on
     * completion, whether or not data came back, and on failure.
     */
    private void loadDatas() {
        ChannelsAPI.getInstance(context).getCopyrightLand(new APIListener<CopyrightLandResp>() {
            @Override
            public void onStart() {
                loading(true);
            }

            @Override
            public void onComplete(CopyrightLandResp resp) {
                copyrightLand = resp.getData();
                // The content is made visible only when a response with data arrives. onFail only stops the
                // loading indicator.
                if (copyrightLand != null) {
                    pull_scrollView.setVisibility(View.VISIBLE);
                    setBanner(copyrightLand.banners);
                    setCopyrightList();
                }
                loading(false);
            }

            @Override
            public void onFail(ApiException e) {
                loading(false);
            }
        });
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // A refresh repeats the load without the loading indicator. It calls refreshFinish(0) on
        // any completed response, even one with no data, and refreshFinish(1) on failure.
        super.onRefresh(pullToRefreshLayout);

        ChannelsAPI.getInstance(context).getCopyrightLand(new APIListener<CopyrightLandResp>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(CopyrightLandResp resp) {
                copyrightLand = resp.getData();

                if (resp.getData() != null) {
                    pull_scrollView.setVisibility(View.VISIBLE);
                    setBanner(copyrightLand.banners);
                    setCopyrightList();
                }
                pullToRefreshLayout.refreshFinish(0);

            }

            @Override
            public void onFail(ApiException e) {
                pullToRefreshLayout.refreshFinish(1);
            }
        });
    }

    private void setOnClick() {
        rl_back.setOnClickListener(this);
        relativeLayout.setOnClickListener(this);
        myListView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The view is wrapped in a list and reported with this method's name and JVM signature
        // before the click is acted on.
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/CopyrightLandActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        // Only rl_back has an action here. A land_tab click is reported and otherwise does nothing
        // in this method.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    private void setCopyrightList() {
        List<CopyrightList> list = copyrightLand.copyrightList;
        if (list != null && list.size() > 0) {
            copyrightLists = list;
            adapter = new CopyrightLandAdapter(context);
            adapter.setDatas(copyrightLists);
            myListView.setAdapter(adapter);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/CopyrightLandActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        // copyrightLists is the list the adapter shows; a click beyond its size is ignored.
        if (copyrightLists != null && copyrightLists.size() > position) {
            RedirectActivityEntry.toActivity(context, copyrightLists.get(position).action);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // cycleViewPager_banner is a field of the base class. It is looked up after
        // super.initViews and before setBanner can run.
        cycleViewPager_banner = (CycleViewPager) getSupportFragmentManager().findFragmentById(R.id.copyright_cycle_viewpager_content);
        myListView = (MyListView) findViewById(R.id.copyright_myListView);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        relativeLayout = (RelativeLayout) findViewById(R.id.land_tab);
        // The search view set up by the base class is hidden on this landing page.
        this.search.setVisibility(View.GONE);
    }

    @Override
    protected HashMap<String, String> getSearchConditions() {
        HashMap<String, String> data = new HashMap<String, String>();
        // typeId is the decimal text of the product type's int value, so an intValue of 7 becomes
        // "7".
        data.put("typeId", ProductType.LianruiCopyright.intValue() + "");
        return data;
    }
}
