/*
 * Shows the user's subject list and refetches it from the server on every resume. An add row opens
 * the edit screen. init builds the adapter once around an initially empty list. onResume then
 * calls getViewData, whose success callback replaces the list and pushes it into that adapter. The
 * layout and view ids are the receive-address ones, with only the add label's text changed here.
 */
package com.braderex.app.mine.act;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.mine.adapter.MainBodyInfoAdapter;
import com.braderex.app.mine.bean.MainBodyListBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.UserInfo;
import com.braderex.kdlibrary.utils.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一级主体
 */

public class MainBodyInfoActivity extends BaseActivity {
    private MainBodyInfoAdapter mAdapter;
    @BindView(R.id.lv_receive_address)
    ListView lvMainBodyInfo;
    @BindView(R.id.tv_receive_address_add)
    TextView tvAddMainBodyInfo;
    @BindView(R.id.rl_receive_address_add)
    RelativeLayout rlAddMainBodyInfo;
    private UserInfo mUserInfo;
    private List<MainBodyListBean.DataBean> mDatas;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_address;
    }

    @Override
    protected void init() {
        setNavTitle(R.string.main_body_info);
        mUserInfo = UserInfo.getUserInfo(getThis());
        tvAddMainBodyInfo.setText(R.string.add_contract_main_body_info);
        // The null checks keep the existing list and adapter if init runs again, so the list view
        // stays bound to the same adapter instance.
        if(mDatas == null){
            mDatas = new ArrayList<>();
        }
        if(mAdapter == null){
            mAdapter = new MainBodyInfoAdapter(getThis(),mDatas);
        }
        lvMainBodyInfo.setAdapter(mAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in init means that coming back from the edit screen shows any
        // subject added there.
        getViewData();
    }

    @OnClick(R.id.rl_receive_address_add)
    public void onClick() {
        Bundle bundle = new Bundle();
        // The value 1 is stored under EditMainBodyActivity.MAINBODYINFO_TYPE for that screen to
        // read when it opens.
        bundle.putInt(EditMainBodyActivity.MAINBODYINFO_TYPE, 1);
        gotoActivity(EditMainBodyActivity.class, bundle);
    }

    private void getViewData() {
        Map<String, Object> map = new HashMap<>();
        // The request body is an empty parameter map; postByTokenAndShowLoading is given this
        // activity as its context.
        OkHttpUtil.postByTokenAndShowLoading(MainBodyInfoActivity.this,"openapi/V1/memberapi/subjectList",map).build().execute(new BeanCallback<MainBodyListBean>(this) {
            @Override
            public void onSuccess(MainBodyListBean response) {
                L.i(TAG, "" + response);
                // mDatas is replaced by the response list rather than filled in place, so the new
                // list must be handed to the adapter through setList.
                mDatas = response.getData();
                mAdapter.setList(mDatas);
            }
        });
    }
}
