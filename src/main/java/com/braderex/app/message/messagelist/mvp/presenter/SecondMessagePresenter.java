/*
 * Loads a paged list of system messages and keeps the accumulated result for the view.
 * loadMessages builds a signed parameter map from the view's current page, a fixed page size and
 * the message type, asks the model for the list, and updates the shared messages list and total
 * count when the response arrives. The view owns the page number, so it must set the page before
 * calling loadMessages; the callback reads it again to decide whether to replace or append.
 */
package com.braderex.app.message.messagelist.mvp.presenter;

import com.braderex.app.lib.common.module.mine.bean.MessageNotifyListBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.app.message.messagelist.mvp.contract.SecondMessageContract;
import com.braderex.common.basic.di.scope.FragmentScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class SecondMessagePresenter extends BasePresenter<SecondMessageContract.Model, SecondMessageContract.View> {

    /**
     * Holds the messages of all loaded pages; getMessages hands out this same list, so the caller
     * sees later changes without calling again.
     */
    private List<MessageNotifyListBean.SysMessagePosBean> messages = new ArrayList<>();
    private int count;
    /**
     * Sent as a string, ten items per page.
     */
    private static final String PAGE_SIZE = "10";

    @Inject
    public SecondMessagePresenter(SecondMessageContract.Model model, SecondMessageContract.View rootView) {
        super(model, rootView);
    }

    public int getCount() {
        return count;
    }

    public List<MessageNotifyListBean.SysMessagePosBean> getMessages() {
        return messages;
    }

    public void loadMessages(int systemType) {
        Map<String, Object> params = new ParamsBuilder()
                .add("pageNo", mRootView.getPage())
                .add("pageSize", PAGE_SIZE)
                .add("systemType", systemType)
                .toSignedMap();
        // The request is tied to the view's lifecycle and the result wrapper is unwrapped, so
        // onSuccess receives only the payload and failures arrive as HttpRespException.
        mModel.getMessageList(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<MessageNotifyListBean>() {
                    @Override
                    public void onSuccess(MessageNotifyListBean data) {
                        if (mRootView != null) {
                            count = data.getCount();
                            // first page replaces the list, later pages append
                            if (mRootView.getPage() == 1) {
                                messages.clear();
                                messages.addAll(data.getSysMessagePos());
                                mRootView.showLoading();
                            } else {
                                // Appending stops once the list reaches the server count: with a
                                // count of 25 and 20 messages held, page 3 adds its items; with 25
                                // already held, nothing is added and a no-more-data toast is
                                // shown.
                                if (messages.size() < data.getCount()) {
                                    messages.addAll(data.getSysMessagePos());
                                } else {
                                    SimpleToast.showToast("暂无更多数据");
                                }
                                mRootView.showEmpty();
                            }
                        }
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        // The base observer handles the error first; the list and count keep their
                        // previous values.
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
