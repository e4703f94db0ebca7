/*
 * Shows the message home screen: the user's nickname, the unread count of each message type and a
 * paged list of private letters, all loaded through the injected presenter. mPresenter is set by
 * the Dagger component in setupFragmentComponent and is then used by initData and the refresh
 * callbacks. The presenter reads the page to fetch through getPageNo and reports back through
 * endRefreshing, endLoadMore, showLoadError, showUser and showTitleCount. The fragment keeps only
 * pageNo; the letters, their total count and the title counts are held by the presenter.
 */
package com.braderex.app.message.tab.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.message.router.MsgModuleManager;
import com.braderex.app.lib.common.module.mine.bean.MessageTitleCountBean;
import com.braderex.app.lib.common.module.mine.bean.SiXinBean;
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
 * pulling up asks for the next page of letters while fewer than their count are loaded. The loaded
 * letters are listed below; a letter opens its conversation.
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
    private LinearLayout letters;
    /**
     * The page of letters the presenter asks for next: it starts at 1, is reset to 1 on pull-down,
     * is raised by load-more and is stepped back by showLoadError.
     */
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
        letters = view.findViewById(R.id.ll_message_letters);
        // Every row shares this fragment as its listener; onClick tells the rows apart by their
        // position in ROWS.
        for (int id : ROWS) {
            view.findViewById(id).setOnClickListener(this);
        }
        // The true argument enables the pull-up load-more footer of BGANormalRefreshViewHolder.
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout layout) {
                pageNo = 1;
                mPresenter.loadData();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout layout) {
                // Stops paging once the presenter holds as many letters as its count; for example,
                // 20 loaded out of a count of 20 returns false, which tells BGARefreshLayout that
                // no load has started.
                if (mPresenter.getMessages().size() >= mPresenter.getCount()) {
                    return false;
                }
                // pageNo is raised before the request because the presenter reads it through
                // getPageNo.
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
                // The row's index is passed as the list type, so the buy row at index 1 opens type
                // 1; the loop does not break after a match.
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
        // Only a full refresh rewrites the letter count; after load-more the old count stays on
        // screen.
        letterCount.setText(String.valueOf(mPresenter.getCount()));
        showLetters();
    }

    @Override
    public void endLoadMore() {
        refreshLayout.endLoadingMore();
        showLetters();
    }

    /** One row a loaded letter: the sender and the text; a tap opens the conversation with the sender. */
    private void showLetters() {
        // The view is rebuilt from whatever list the presenter holds rather than appended to, so
        // it always mirrors that list.
        letters.removeAllViews();
        for (final SiXinBean.SysMessagePosBean letter : mPresenter.getMessages()) {
            // attachToRoot is false so that addView below adds the row exactly once, with the
            // parent's layout params applied.
            View row = LayoutInflater.from(getActivity()).inflate(R.layout.item_message_letter, letters, false);
            ((TextView) row.findViewById(R.id.tv_letter_title)).setText(letter.getTitle());
            ((TextView) row.findViewById(R.id.tv_letter_content)).setText(letter.getContent());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // letter is final, so each row's listener keeps the letter of its own row.
                    MsgModuleManager.openMessageDetail(letter);
                }
            });
            letters.addView(row);
        }
    }

    @Override
    public void showLoadError() {
        // Undoes the load-more increment so the next pull-up asks for the same page again; page 1
        // is never lowered to 0.
        if (pageNo > 1) {
            pageNo--;
        }
        // Both end calls run because the failed request may have been either a refresh or a
        // load-more.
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
