package com.braderex.app.mine.act;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.mine.adapter.NotifyCenterMyPriLetterAdapter;
import com.braderex.app.mine.bean.NotifyListBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.view.LoadingHelp;

import java.util.ArrayList;
import java.util.List;

public class NotifyCenterMyPriLetterActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * This extra key is shared with NotifyPriLetterContactsActivity.
     */
    public static final String SEND_ID = "send_id";
    @BindView(R.id.lv_notify_my_priletter)
    ListView lvPriletter;
    private NotifyCenterMyPriLetterAdapter mAdapter;
    private List<NotifyListBean.NotifyBean> mData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notify_my_priletter;
    }

    @Override
    protected void init() {
        setNavTitle(R.string.my_private_letter);
        isShowTitleLine(true);
        initData();
        setDefaultView();
    }

    private void initData() {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        if (mAdapter == null) {
            mAdapter = new NotifyCenterMyPriLetterAdapter(getThis(), mData);
        }
        lvPriletter.setAdapter(mAdapter);
        lvPriletter.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This reloads on every resume, so the unread list is refreshed after returning from a
        // conversation. init runs before onResume, so mAdapter already exists when the callback
        // lands.
        getViewData();
    }

    private void getViewData() {
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/memberapi/noReadMessage")
                .build()
                .execute(new BeanCallback<NotifyListBean>(getThis()) {
                    @Override
                    public void onSuccess(NotifyListBean response) {
                        // mData is replaced by the response and may be null or empty. onItemClick
                        // indexes mData by position, so it must hold the same rows the adapter
                        // shows.
                        mData = response.getData();
                        if (mData != null && mData.size() > 0) {
                            mAdapter.setList(mData);
                        } else {
                            // When the response is empty, the adapter keeps its previous rows and
                            // only the empty view is shown.
                            showEmpty(LoadingHelp.EmptyType.noData);
                        }
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        List<Object> list = new ArrayList<>();
        list.add(adapterView);
        list.add(view);
        list.add(Integer.valueOf(i));
        list.add(Long.valueOf(l));
        MobileDispatcher.monitorListener(list, "com/braderex/app/mine/act/NotifyCenterMyPriLetterActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        Bundle bundle = new Bundle();
        // The whole bean is passed as a Serializable extra. NotifyPriLetterContactsActivity reads
        // it back with the same SEND_ID key.
        bundle.putSerializable(SEND_ID, mData.get(i));
        gotoActivity(NotifyPriLetterContactsActivity.class, bundle);
    }
}
