/*
 * Drives the message detail screen. loadMessages fetches the first page of notifications for a
 * sender, replaces the contents of notifyList and tells the view to redraw. sendMessage checks the
 * input, posts a reply and, on success, has the view clear its input. notifyList is the same list
 * object that the activity gives its adapter, so it is changed in place and never reassigned. Both
 * requests are bound to the view's lifecycle and unwrapped by ResultTransformer before they reach
 * the observers.
 */
package com.braderex.app.message.messagedetail.mvp.presenter;

import android.text.TextUtils;

import com.braderex.app.lib.common.module.mine.bean.NotifyListBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.app.message.messagedetail.mvp.contract.NewMessageDetailContract;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 功能简述:消息列表详情 Presenter
 */
@ActivityScope
public class NewMessageDetailPresenter
        extends BasePresenter<NewMessageDetailContract.Model, NewMessageDetailContract.View> {

    private static final int START_PAGE = 1;
    private static final int PAGE_SIZE = 10;
    /**
     * Returned by reference from getNotifyList and read directly by the adapter; replacing the
     * field instead of mutating it would leave the adapter showing a stale list.
     */
    private List<NotifyListBean> notifyList = new ArrayList<>();

    /**
     * Sent as messageType with every reply.
     */
    private static final String MESSAGE_TYPE = "2";

    @Inject
    public NewMessageDetailPresenter(NewMessageDetailContract.Model model, NewMessageDetailContract.View rootView) {
        super(model, rootView);
    }

    public List<NotifyListBean> getNotifyList() {
        return notifyList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * An empty or null sendId returns without sending any request.
     */
    public void loadMessages(String sendId) {
        if(TextUtils.isEmpty(sendId)){
            return;
        }
        // Always asks for page 1 with a size of 10, so repeated calls reload the same first page
        // rather than paging forward.
        Map<String, Object> paramsMap = new ParamsBuilder().add("sendId", sendId)
                .add("pageSize", PAGE_SIZE).add("pageNo", START_PAGE)
                .toSignedMap();
        mModel.fetchNotifyList(paramsMap).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<List<NotifyListBean>>() {
                    @Override
                    public void onSuccess(List<NotifyListBean> notifyListBeanList) {
                        if (mRootView != null) {
                            // Clearing and then adding keeps the list identity the adapter holds;
                            // the view is touched only while it is still attached.
                            notifyList.clear();
                            notifyList.addAll(notifyListBeanList);
                            mRootView.showChatList();
                        }
                    }
                });
    }

    /**
     * Nothing is sent unless validateInput passes.
     */
    public void sendMessage(String sendId, String content) {
        if(!validateInput(sendId,content)){
            return;
        }
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.add("content", content);
        // The receiver id travels under the key getId, while loadMessages sends the same value
        // under sendId.
        paramsBuilder.add("getId", sendId);
        paramsBuilder.add("messageType", MESSAGE_TYPE);
        mModel.sendNotify(paramsBuilder.toSignedMap())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        if (mRootView != null) {
                            mRootView.clearInput();
                        }
                    }
                });
    }

    /**
     * An empty sendId fails without any message, while empty content shows a toast asking for
     * input; either case stops the send.
     */
    private boolean validateInput(String sendId, String content) {
        if(TextUtils.isEmpty(sendId)){
            return false;
        }
        if (TextUtils.isEmpty(content)) {
            SimpleToast.showToast("请输入内容");
            return false;
        }
        return true;
    }


}
