package com.braderex.app.message.tab.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.message.router.MsgModuleManager;
import com.braderex.app.lib.common.module.mine.bean.MessageTitleCountBean;
import com.braderex.app.lib.common.module.mine.bean.UserBean;
import com.braderex.app.message.R;
import com.braderex.app.message.tab.di.component.DaggerNewMessageHomeComponent;
import com.braderex.app.message.tab.di.module.NewMessageHomeModule;
import com.braderex.app.message.tab.mvp.contract.NewMessageHomeContract;
import com.braderex.app.message.tab.mvp.presenter.NewMessageHomePresenter;
import com.braderex.common.basic.base.BaseMvpFragment;
import com.braderex.common.basic.di.component.AppComponent;

/**
 * 消息首页 (MainActivity's message page): the user, the unread count of each message type (a row
 * opens that type's list) and the number of unread private letters. Pull down reloads all three;
 * pulling up asks for the next page of letters while fewer than their count are loaded.
 */
@Route(path = "/message/MessageHomeFragment")
public class NewMessageHomeFragment extends BaseMvpFragment<NewMessageHomePresenter>
        implements NewMessageHomeContract.View, View.OnClickListener {
    /** Row ids and the message type each one opens, in the order of MessageTitleCountBean. */
    private static final int[] ROWS = {R.id.ll_message_system, R.id.ll_message_buy, R.id.ll_message_mall,
            R.id.ll_message_activity};

    private BGARefreshLayout refreshLayout;
    private TextView userName;
    private TextView systemCount;
    private TextView buyCount;
    private TextView mallCount;
    private TextView activityCount;
    private TextView letterCount;
    private int pageNo = 1;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerNewMessageHomeComponent
                .builder()
                .setAppComponent(appComponent)
                .setModule(new NewMessageHomeModule(this, getActivity()))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_message_home;
    }

    @Override
    public void initWidget(View view) {
        refreshLayout = view.findViewById(R.id.rl_message_refresh);
        userName = view.findViewById(R.id.tv_message_user);
        systemCount = view.findViewById(R.id.tv_message_system_count);
        buyCount = view.findViewById(R.id.tv_message_buy_count);
        mallCount = view.findViewById(R.id.tv_message_mall_count);
        activityCount = view.findViewById(R.id.tv_message_activity_count);
        letterCount = view.findViewById(R.id.tv_message_letter_count);
        for (int id : ROWS) {
            view.findViewById(id).setOnClickListener(this);
        }
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout layout) {
                pageNo = 1;
                mPresenter.loadData();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout layout) {
                if (mPresenter.getMessages().size() >= mPresenter.getCount()) {
                    return false;
                }
                pageNo++;
                mPresenter.loadMessages();
                return true;
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.loadData();
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < ROWS.length; i++) {
            if (v.getId() == ROWS[i]) {
                MsgModuleManager.openMessageList(i, mPresenter.getTitleCount());
            }
        }
    }

    @Override
    public int getPageNo() {
        return pageNo;
    }

    @Override
    public void endRefreshing() {
        refreshLayout.endRefreshing();
        letterCount.setText(String.valueOf(mPresenter.getCount()));
    }

    @Override
    public void endLoadMore() {
        refreshLayout.endLoadingMore();
    }

    @Override
    public void showLoadError() {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    @Override
    public void showUser(UserBean bean) {
        userName.setText(bean.getNickName());
    }

    @Override
    public void showTitleCount(MessageTitleCountBean bean) {
        systemCount.setText(String.valueOf(bean.getSystemCount()));
        buyCount.setText(String.valueOf(bean.getBuyCount()));
        mallCount.setText(String.valueOf(bean.getMallCount()));
        activityCount.setText(String.valueOf(bean.getActivityCount()));
    }
}
