/*
 * Builds a member service landing page: a banner, then one list in which each member group header
 * is followed by its service rows. loadDatas and onRefresh call the same endpoint. When data
 * arrives, both show the scroll view, set the banners and call iniListview, which flattens the
 * groups into memberShowList as maps with a type and a data entry. iniListview then installs a new
 * MemberAdapter on that list. Taps on service rows come back through toMemberDetails, which
 * redirects by the row's action.
 */
package com.braderex.app.act;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.ChannelsAPI;
import com.braderex.android.core.net.api.bean.MemBerServiceLand;
import com.braderex.android.core.net.api.bean.MemberList;
import com.braderex.android.core.net.api.bean.Orange;
import com.braderex.android.core.net.api.bean.OrderDetail;
import com.braderex.android.core.net.api.bean.ProductType;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.MemBerServiceLandResp;
import com.braderex.app.R;
import com.braderex.app.act.adapter.FiveStarAdapter;
import com.braderex.app.act.adapter.FourStarAdapter;
import com.braderex.app.act.adapter.MemberAdapter;
import com.braderex.app.act.adapter.OneStarAdapter;
import com.braderex.app.act.adapter.OrangeAdapter;
import com.braderex.app.act.adapter.ThreeStarAdapter;
import com.braderex.app.act.adapter.TwoStarAdapter;
import com.braderex.app.act.custom.MyListView;
import com.braderex.app.act.custom.PullToRefreshLayout;
import com.braderex.app.act.entry.RedirectActivityEntry;
import com.braderex.app.act.fragment.CycleViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberServiceLandActivity extends BaseLandingPageActivity implements View.OnClickListener, AdapterView.OnItemClickListener,PullToRefreshLayout.OnRefreshListener,MemberAdapter.MemberLandList{

    private MemberAdapter adapter;
    private ThreeStarAdapter adapter_three;
    private FourStarAdapter adapter_four;
    private FiveStarAdapter adapter_five;
    private OrangeAdapter adapter_orange;
    private OneStarAdapter adapter_one;
    private TwoStarAdapter adapter_two;
    private RelativeLayout rl_back,relativeLayout;
    private MyListView mlvMember,myListView_threeStar,myListView_fourStar,myListView_fiveStar,myListView_orange,myListView_oneStar,myListView_twoStar;
    private MemBerServiceLand memBerServiceLand;
    private List<Orange> threeStar,fourStar,fiveStar,oranges,oneStar,twoStar;
    /**
     * Flattened rows shown by MemberAdapter; iniListview appends to this list, so it must be
     * cleared before a reload.
     */
    private List<Map<String, Object>> memberShowList=new ArrayList<>();
    private MemberList parent;
    List<MemberList> memberGroup;
    /**
     * Receives each group's header object on every iniListview call.
     */
    private  List<MemberList> parentList= new ArrayList<>();
    private  Map<String,List<OrderDetail>> childrenList=new HashMap<>();
    private PullToRefreshLayout pullToRefreshLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before initViews so the view lookups succeed; setOnClick then
        // uses the views initViews assigned.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_service_land);
        initViews();
        loadDatas();
        setOnClick();
        setRefreshListener();
    }

    public void loadDatas() {
        // With a null data response nothing is built and the scroll view's visibility is left
        // unchanged; loading(false) runs on both outcomes.
        ChannelsAPI.getInstance(context).getMemberServiceLand(new APIListener<MemBerServiceLandResp>() {
            @Override
            public void onStart() {
                loading(true);
            }

            @Override
            public void onComplete(MemBerServiceLandResp t) {
                memBerServiceLand=t.getData();
                if (memBerServiceLand != null) {
                    pull_scrollView.setVisibility(View.VISIBLE);
                    setBanner(memBerServiceLand.banners);
                    iniListview();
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
        super.onRefresh(pullToRefreshLayout);
        ChannelsAPI.getInstance(context).getMemberServiceLand(new APIListener<MemBerServiceLandResp>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(MemBerServiceLandResp t) {
                memBerServiceLand = t.getData();
                if (t.getData() != null) {
                    setBanner(memBerServiceLand.banners);
                    pull_scrollView.setVisibility(View.VISIBLE);
                    // iniListview appends, so without this clear each refresh would show the old
                    // rows followed by the new ones.
                    memberShowList.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    iniListview();

                    // 0 marks the refresh as succeeded and 1, for a response without data or in
                    // onFail, as failed. Success is signalled only when the response has data.
                    pullToRefreshLayout.refreshFinish(0);
                } else {
                    pullToRefreshLayout.refreshFinish(1);
                }

            }

            @Override
            public void onFail(ApiException e) {
                pullToRefreshLayout.refreshFinish(1);
            }
        });
    }

    /**
     * Example: group A with 3 services and group B with 1 give 6 rows: header A, three service
     * rows, header B, one service row. Each row wraps a new object holding only the copied fields,
     * not the server's object. memberGroup and each memberServiceList must be non-null.
     */
    private void iniListview() {
        memberGroup=memBerServiceLand.member;
        for(int i=0;i<memberGroup.size();i++){
            Map<String, Object> group = new HashMap<String, Object>();
            // parent is a field replaced for each group; the group map and parentList keep each
            // instance.
            parent = new MemberList();
            parent.tagTitle=memberGroup.get(i).tagTitle;
            parent.tagImg=memberGroup.get(i).tagImg;
            // type 0: group header row
            group.put("type", 0);
            group.put("data", parent);
            parentList.add(parent);
            memberShowList.add(group);
            List<Orange> memberDetails=memberGroup.get(i).memberServiceList;
            for(int j=0;j<memberDetails.size();j++){
                Orange orange=memberDetails.get(j);
                Map<String, Object> children = new HashMap<String, Object>();
                Orange details= new Orange();
                details.isRecommend=orange.isRecommend;
                details.price=orange.price;
                details.yearNumber=orange.yearNumber;
                details.action=orange.action;
                details.imageUrl=orange.imageUrl;
                // type 1: member service row
                children.put("type", 1);
                children.put("data",details );
                memberShowList.add(children);
            }
        }
        // A new adapter is created on every call, so the adapter used in onRefresh is always the
        // one from the previous load, if there was one.
        adapter=new MemberAdapter(this);
        adapter.setDatas(memberShowList);
        // Registers this activity so row taps reach toMemberDetails.
        adapter.setMemberListListener(this);
        mlvMember.setAdapter(adapter);
    }


    public void setOnClick() {
        rl_back.setOnClickListener(this);
        // land_tab gets this listener too, but onClick acts only on rl_back, so land_tab taps are
        // only reported.
        relativeLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/MemberServiceLandActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (v.getId()) {
            case R.id.rl_back:
                MemberServiceLandActivity.this.finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/MemberServiceLandActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
    }

    @Override
    protected void initViews() {
        // super.initViews runs first, then the banner fragment is looked up and stored in the
        // inherited cycleViewPager_banner field.
        super.initViews();
        cycleViewPager_banner = (CycleViewPager) getSupportFragmentManager()
                .findFragmentById(R.id.member_cycle_viewpager_content);
        mlvMember= (MyListView) findViewById(R.id.mlv_member);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        relativeLayout= (RelativeLayout) findViewById(R.id.land_tab);
        pullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        // Makes the refresh layout focusable, also in touch mode, and requests focus for it.
        pullToRefreshLayout.setFocusable(true);
        pullToRefreshLayout.setFocusableInTouchMode(true);
        pullToRefreshLayout.requestFocus();
    }

    @Override
    protected HashMap<String, String> getSearchConditions() {
        HashMap<String, String> searchRequest = new HashMap<>();
        searchRequest.put("typeId", "" + ProductType.HuijuMember.intValue());
        return searchRequest;
    }

    @Override
    public void toMemberDetails(Orange data) {
        RedirectActivityEntry.toActivity(context,data.action);
    }
}
