package com.braderex.app.message.tab.mvp.presenter;

import com.braderex.app.lib.common.module.mine.bean.MessageTitleCountBean;
import com.braderex.app.lib.common.module.mine.bean.SiXinBean;
import com.braderex.app.lib.common.module.mine.bean.UserBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.message.tab.mvp.contract.NewMessageHomeContract;
import com.braderex.common.basic.di.scope.FragmentScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * ================================================
 * 消息首页的 Presenter,加载用户信息、消息列表和各消息条数
 *
 * ================================================
 */
@FragmentScope
public class NewMessageHomePresenter extends BasePresenter<NewMessageHomeContract.Model, NewMessageHomeContract.View> {

    private static final int PAGE_SIZE = 10;

    private MessageTitleCountBean titleCount; // 各消息条数
    private List<SiXinBean.SysMessagePosBean> messages = new ArrayList<>(); // 列表
    private int count; // 总条数

    public int getCount() {
        return count;
    }

    public MessageTitleCountBean getTitleCount() {
        return titleCount;
    }

    public List<SiXinBean.SysMessagePosBean> getMessages() {
        return messages;
    }

    @Inject
    public NewMessageHomePresenter(NewMessageHomeContract.Model model, NewMessageHomeContract.View rootView) {
        super(model, rootView);
    }

    public void loadData() {
        loadUser(); // load user
        loadMessages();
        loadTitleCount();
    }

    private void loadUser() {
        mModel.loadUser()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<UserBean>() {
                    @Override
                    public void onSuccess(UserBean bean) {
                        if (mRootView != null) {
                            mRootView.showUser(bean);
                        }
                    }
                });
    }

    public void loadMessages() {
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("pageNo",mRootView.getPageNo());
        builder.add("pageSize",PAGE_SIZE);
        mModel.loadMessages(builder.toSignedMap())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<SiXinBean>() {
                    @Override
                    public void onSuccess(SiXinBean bean) {
                        if (mRootView != null) {
                            count = bean.getCount();
                            if (mRootView.getPageNo() == 1) { // refresh
                                messages.clear();
                                messages.addAll(bean.getSysMessagePos());
                                mRootView.endRefreshing();
                            } else {
                                if (messages.size() < bean.getCount()) {
                                    messages.addAll(bean.getSysMessagePos());
                                }
                                mRootView.endLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpRespException throwable) {
                        super.onFailure(throwable);
                        if (mRootView != null) {
                            if (throwable.getCode() == 200) { // code 200: end refreshing or loading more without an error
                                if (mRootView.getPageNo() == 1) {
                                    mRootView.endRefreshing();
                                } else {
                                    mRootView.endLoadMore();
                                }
                            } else { // other error codes: show load error
                                mRootView.showLoadError();
                            }
                        }
                    }
                });
    }

    private void loadTitleCount() {
        mModel.loadTitleCount()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<MessageTitleCountBean>() {
                    @Override
                    public void onSuccess(MessageTitleCountBean bean) {
                        if (mRootView != null) {
                            titleCount = bean;
                            mRootView.showTitleCount(bean);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
