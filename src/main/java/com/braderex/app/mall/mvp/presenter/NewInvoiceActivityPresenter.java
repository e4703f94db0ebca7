/*
 * Turns the invoice form fields into a parameter map, sends it through the model and reports the
 * outcome to the view. The request is bound to the view's lifecycle and unwrapped with
 * ResultTransformer before an EmptyDataObserver handles it. A loading indicator is shown first and
 * hidden on either outcome.
 */
package com.braderex.app.mall.mvp.presenter;

import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.app.mall.mvp.contract.NewInvoiceActivityContract;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import javax.inject.Inject;

@ActivityScope
public class NewInvoiceActivityPresenter extends BasePresenter<NewInvoiceActivityContract.Model, NewInvoiceActivityContract.View> {
    @Inject
    public NewInvoiceActivityPresenter(NewInvoiceActivityContract.Model model, NewInvoiceActivityContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * needReceiverPhone picks the key for receiverContact: receiverPhone when true, receiverEmail
     * when false, so only one of the two is ever sent.
     */
    public void submitInvoice(boolean needReceiverPhone, String invoiceHead, String invoiceType, String invoiceNumber,
                              String orderNumber, String setMealId, String receiverName, String receiverContact) {
        mRootView.showLoading("提交中。。。");
        ParamsBuilder params = new ParamsBuilder();
        params.add("title",invoiceHead);
        params.add("titleType",invoiceType);
        params.add("taxpayerNo", invoiceNumber);
        // remark and id are sent as empty strings and type as the integer 0 on every submission.
        params.add("remark","");
        params.add("subOrderId", orderNumber);
        params.add("invoiceInfoId", setMealId);
        params.add("receiverName",receiverName);
        params.add("type",0);
        params.add("id","");
        if (needReceiverPhone){
            params.add("receiverPhone",receiverContact);
        }else{
            params.add("receiverEmail",receiverContact);
        }
        // toSignedMap is called after every field has been added, so a field added below this
        // point would not reach the request.
        mModel.postInvoice(params.toSignedMap())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new EmptyDataObserver<Object>(){

                    @Override
                    public void onEmpty() {
                        // The view may be gone by the time the response arrives, so the null check
                        // guards both the success callback and hiding the loading indicator.
                        if (mRootView != null){
                            mRootView.onInvoiceSubmitted();
                            mRootView.hideLoading();
                        }
                    }

                    @Override
                    public void onFailure(HttpRespException e) {
                        // The base onFailure runs first, then only the loading indicator is
                        // hidden; the view gets no separate failure callback.
                        super.onFailure(e);
                        if (mRootView != null){
                            mRootView.hideLoading();
                        }
                    }
                });
    }
}
