/*
 * Shows the logged-in user's message list in a pull-to-refresh list. initData checks the login
 * state: when logged out it turns pulling off and shows a login prompt text, and when logged in it
 * allows pulling from the top and fetches the list. A pull-to-refresh fetches again, and a
 * LoginEvent runs initData again. Each successful fetch replaces mData and sets up a new adapter
 * and click listener, and a click sends the chosen item to the contacts screen in a Bundle.
 */
package com.braderex.app.demandcentre.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.demandcentre.adapter.NewsAdapter;
import com.braderex.app.home.event.LoginEvent;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.mine.act.NotifyPriLetterContactsActivity;
import com.braderex.app.mine.bean.NotifyListBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.UserInfo;
import com.braderex.kdlibrary.utils.EmptyUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息列表
 */
public class NewsFragment extends BaseFragment {
    @BindView(R.id.prlv_news)
    PullToRefreshListView mListView;
    @BindView(R.id.ll_no_demand)
    RelativeLayout llNoDemand;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    private List<NotifyListBean.NotifyBean> mData;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        // Sets the list's visibility and mode from the login state before the refresh listener is
        // attached.
        initData();
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                getNewsData();
            }
        });
        // Registering lets a later login reload the list through onLoginEvent.
        EventBus.getDefault().register(this);
    }

    private void initData() {
        if (!UserInfo.getUserInfo(getActivity()).getLogin()) {
            mListView.setMode(PullToRefreshBase.Mode.DISABLED);
            mListView.setVisibility(View.GONE);
            tvNoContent.setVisibility(View.VISIBLE);
            tvNoContent.setText("登录才能聊天哦~");
        } else {
            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            getNewsData();
        }
    }

    private void getNewsData() {
        OkHttpUtil.postByTokenAndShowLoading(getActivity(), "openapi/V1/memberapi/noReadMessage").build().execute(new BeanCallback<NotifyListBean>(getActivity()) {

            @Override
            public void onSuccess(NotifyListBean response) {
                if (mListView != null) {
                    // The loading indicator ends before the empty check, so it stops whether or
                    // not the response has any data.
                    mListView.onLoadComplete();
                    mData = response.getData();
                    // An empty list hides the login button and shows the no-messages text; the
                    // list's own visibility is not changed here.
                    if (EmptyUtils.isEmpty(mData)) {
                        btLogin.setVisibility(View.GONE);
                        tvNoContent.setVisibility(View.VISIBLE);
                        tvNoContent.setText("暂无消息");
                    } else {
                        mListView.setVisibility(View.VISIBLE);
                        llNoDemand.setVisibility(View.GONE);
                        setList();
                    }
                }
            }

        });
    }

    private void setList() {
        // A new adapter and a new click listener are created on every successful fetch.
        NewsAdapter newsAdapter = new NewsAdapter(getActivity(), mData);
        mListView.setAdapter(newsAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> list = new ArrayList<>();
                list.add(parent);
                list.add(view);
                list.add(Integer.valueOf(position));
                list.add(Long.valueOf(id));
                MobileDispatcher.monitorListener(list, "com/braderex/app/demandcentre/fragment/NewsFragment$3",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                Bundle bundle = new Bundle();
                // Index 0 of mData is at position 1, so the offset subtracts one; the item is cast
                // to Serializable and must implement it to go into the Bundle.
                bundle.putSerializable("send_id", (Serializable) mData.get(position - 1));
                gotoActivity(NotifyPriLetterContactsActivity.class, bundle);
            }
        });
    }

    @OnClick(R.id.bt_login)
    public void onViewClicked() {
        // Login itself happens in LoginActivity; the list reloads only when a LoginEvent arrives.
        gotoActivity(LoginActivity.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode runs initData on the UI thread, as its view calls need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        initData();
    }
}
