/*
 * Shows one type of notification as a pull-to-refresh list, with a no-data panel in its place when
 * there is nothing to show. newInstance stores the type, the empty-state text and the activity
 * type in arguments, and onBindViewBefore reads them back. setupFragmentComponent injects the
 * presenter, and initWidget builds the adapter over the presenter's message list and wires the
 * refresh callbacks. initData, pull-down and load-more each ask the presenter to load messageType,
 * while pageIndex, exposed by getPage, tracks the page. The presenter reports back through
 * showLoading, showEmpty and hideLoading, which stop the refresh animations and redraw.
 */
package com.braderex.app.message.messagelist.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.braderex.app.lib.pub.recyclerview.RecyclerViewEmptySupport;
import com.braderex.app.message.R;
import com.braderex.app.message.R2;
import com.braderex.app.message.messagelist.di.component.DaggerSecondMessageComponent;
import com.braderex.app.message.messagelist.di.module.SecondMessageModule;
import com.braderex.app.message.messagelist.mvp.contract.SecondMessageContract;
import com.braderex.app.message.messagelist.mvp.presenter.SecondMessagePresenter;
import com.braderex.app.message.messagelist.mvp.ui.adapter.SecondMessageListAdapter;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.base.BaseMvpFragment;
import com.braderex.common.basic.di.component.AppComponent;

/***
 * 通知列表二级界面
 */
public class SecondMessageFragment extends BaseMvpFragment<SecondMessagePresenter> implements SecondMessageContract.View {

    /**
     * Argument keys: newInstance writes and onBindViewBefore reads under the same names, so
     * changing one side alone loses the value.
     */
    private static final String KEY_MESSAGE_TYPE = "message_type";
    private static final String KEY_MESSAGE_DATA = "message_data";
    private static final String KEY_MESSAGE_ACTIVITY = "message_activity";
    private int messageType;
    private String messageData;
    private String activityType;
    @BindView(R2.id.rl_second_message)
    RecyclerViewEmptySupport rlSecondMessage;
    @BindView(R2.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R2.id.iv_null)
    ImageView ivNull;
    @BindView(R2.id.data_text)
    TextView dataText;
    @BindView(R2.id.no_data_message)
    LinearLayout noDataMessage;

    /**
     * Page counter starting at 1. reloadFirstPage resets it and loadNextPage increments it before
     * loading. Example: a refresh followed by two load-mores leaves it at 3.
     */
    private int pageIndex = 1;
    private SecondMessageListAdapter adapter;

    public SecondMessageFragment() {
    }


    /**
     * Values go into a Bundle rather than fields, so they survive the system recreating the
     * fragment through the empty constructor.
     */
    public static SecondMessageFragment newInstance(int messageType, String messageData, String activityType) {
        SecondMessageFragment fragment = new SecondMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_MESSAGE_TYPE, messageType);
        bundle.putString(KEY_MESSAGE_DATA, messageData);
        bundle.putString(KEY_MESSAGE_ACTIVITY, activityType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The module gets this fragment as the contract view plus the app context, and inject then
        // sets mPresenter. If injection does not run, the presenter stays null, which is why later
        // code checks it.
        DaggerSecondMessageComponent
                .builder()
                .appComponent(appComponent)
                .secondMessageModule(new SecondMessageModule(this, AppContext.getContext()))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_second_message;
    }

    @Override
    protected void onBindViewBefore(View rootView) {
        super.onBindViewBefore(rootView);
        // activityType must be set before initRecyclerView builds the adapter; if it is still null
        // there, every row takes the adapter's content-showing branch.
        if (getArguments() != null) {
            messageType = getArguments().getInt(KEY_MESSAGE_TYPE);
            messageData = getArguments().getString(KEY_MESSAGE_DATA);
            // the activity type given to newInstance
            activityType = getArguments().getString(KEY_MESSAGE_ACTIVITY);
        }
    }

    @Override
    public void initWidget(View view) {
        super.initWidget(view);
        initRecyclerView();
        initRefresh();
    }

    private void initRecyclerView() {
        // Without a presenter no adapter is created, so later code checks adapter for null before
        // notifying it.
        if (mPresenter != null) {
            rlSecondMessage.setItemAnimator(new DefaultItemAnimator());
            adapter = new SecondMessageListAdapter(mPresenter.getMessages(), activityType);
            rlSecondMessage.setLayoutManager(new LinearLayoutManager(AppContext.getContext()));
            rlSecondMessage.setAdapter(adapter);
        }
    }

    private void initRefresh() {
        rlRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(AppContext.getContext(), true));
        // Pull-down restarts from page 1, and scrolling to the end advances the page. Both end
        // when the presenter calls back into the view methods below.
        rlRefresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                reloadFirstPage();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                loadNextPage();
                // Returning true keeps the layout in its loading-more state until endLoadingMore
                // runs in showEmpty or hideLoading.
                return true;
            }
        });
    }

    private void reloadFirstPage() {
        pageIndex = 1;
        if (mPresenter != null) {
            mPresenter.loadMessages(messageType);
        }
    }

    private void loadNextPage() {
        // Incremented before the load, so getPage already reports the new page while the presenter
        // fetches.
        pageIndex++;
        if (mPresenter != null) {
            mPresenter.loadMessages(messageType);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // First load when the fragment is created; pageIndex is still 1 here.
        if (mPresenter != null) {
            mPresenter.loadMessages(messageType);
        }
    }

    @Override
    public void showLoading() {
        // Stops the pull-down animation, then chooses between the list and the no-data panel by
        // message count. Example: with 0 messages the list is hidden and dataText shows the
        // messageData passed in the arguments; with 5 messages the list shows and the panel hides.
        rlRefresh.endRefreshing();
        if (mPresenter != null) {
            if (mPresenter.getMessages().size() != 0) {
                rlRefresh.setVisibility(View.VISIBLE);
                noDataMessage.setVisibility(View.GONE);
            } else {
                rlRefresh.setVisibility(View.GONE);
                noDataMessage.setVisibility(View.VISIBLE);
                dataText.setText(messageData);
            }
        }
        // Redraws every row; adapter is null only when no presenter was injected.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideLoading() {
        // Failure state: hides the list, shows the panel with fixed failure text, turns off the
        // load-more footer and stops both animations so no spinner is left running.
        rlRefresh.setVisibility(View.GONE);
        noDataMessage.setVisibility(View.VISIBLE);
        dataText.setText("网络访问失败");
        rlRefresh.setIsShowLoadingMoreView(false);
        rlRefresh.endRefreshing();
        rlRefresh.endLoadingMore();
    }

    @Override
    public void showEmpty() {
        // Ends the load-more footer without changing which view is visible, then redraws.
        rlRefresh.endLoadingMore();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getPage() {
        return pageIndex;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
