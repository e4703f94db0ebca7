/*
 * Shows member groups fetched from the member service landing endpoint, with back and search
 * controls. onCreate binds the views, starts the asynchronous request and attaches click
 * listeners; the adapter is set only once the response arrives. Item clicks are reported to
 * MobileDispatcher but open nothing.
 */
package com.braderex.app.act;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.ChannelsAPI;
import com.braderex.android.core.net.api.bean.MemBerServiceLand;
import com.braderex.android.core.net.api.bean.MemberList;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.MemBerServiceLandResp;
import com.braderex.app.R;
import com.braderex.app.act.adapter.NewMemberAdapter;
import com.braderex.app.act.custom.MyListView;
import com.braderex.app.act.entry.SearchActivityEntry;

import java.util.ArrayList;
import java.util.List;

public class MemberListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ImageView landing_page_search_link;
    private NewMemberAdapter adapter;
    private RelativeLayout rl_back;
    private MyListView mlvMember;
    private MemBerServiceLand memBerServiceLand;
    List<MemberList> memberGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before initViews so findViewById finds the layout's views;
        // setOnClick runs after initViews because it uses rl_back and mlvMember.
        setContentView(R.layout.activity_member_list_new);
        initViews();
        loadDatas();
        setOnClick();
    }



    public void loadDatas() {
        // loading(false) runs on both outcomes; on failure the list gets no adapter.
        ChannelsAPI.getInstance(context).getMemberServiceLand(new APIListener<MemBerServiceLandResp>() {
            @Override
            public void onStart() {
                loading(true);
            }

            @Override
            public void onComplete(MemBerServiceLandResp t) {
                // getData() must be non-null here, since iniListview reads its member field
                // directly.
                memBerServiceLand=t.getData();
                iniListview();
                loading(false);
            }

            @Override
            public void onFail(ApiException e) {
                loading(false);
            }
        });
    }

    private void iniListview() {
        // The server's member list goes to a new NewMemberAdapter as it is, with no flattening or
        // copying.
        memberGroup=memBerServiceLand.member;
        adapter = new NewMemberAdapter(this,memberGroup);
        mlvMember.setAdapter(adapter);
    }


    public void setOnClick() {
        rl_back.setOnClickListener(this);
        mlvMember.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/MemberListActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        // Only rl_back is handled, and it closes the activity.
        switch (v.getId()) {
            case R.id.rl_back:
                MemberListActivity.this.finish();
                break;
        }
    }

    protected void initViews() {
        mlvMember = (MyListView) findViewById(R.id.mlv_member);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        landing_page_search_link = (ImageView) findViewById(R.id.landing_page_search_link);
        // The search icon opens the search screen.
        landing_page_search_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/MemberListActivity$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                SearchActivityEntry.toActivity(MemberListActivity.this);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/MemberListActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
    }
}
