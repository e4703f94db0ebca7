/*
 * Fetches one page of orders from the model's loadSellOrders call for a fragment-scoped view.
 * loadOrders builds the paging and optional status parameters into a signed map. requestOrders
 * sends that map and binds the stream to the view's lifecycle. It unwraps the stream to a
 * NewOrderListSellBean and shows a loading dialog on the given activity. The result or the error
 * message is then pushed to the view.
 */
package member.mine.mvp.presenter;

import android.app.Activity;

import com.braderex.app.lib.common.module.mine.bean.NewOrderListSellBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.common.basic.di.scope.FragmentScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.Map;

import javax.inject.Inject;

import member.mine.mvp.contract.SellAllOrderContract;

/**
 * 代卖-全部订单
 */
@FragmentScope
public class SellAllOrderPresenter extends BasePresenter<SellAllOrderContract.Model, SellAllOrderContract.View> {
    @Inject
    public SellAllOrderPresenter(SellAllOrderContract.Model model, SellAllOrderContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void loadOrders(Activity activity, int page, int status) {
        // Page size is fixed at 10, so callers vary only the page number and status.
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.add("pageNum", page);
        paramsBuilder.add("pageSize", 10);
        // status 0 means all orders, so no status filter is sent
        if (status != 0) {
            paramsBuilder.add("status", status);
        }
        // Every key must be added before toSignedMap, because the returned map is what the model
        // sends.
        Map<String, Object> params = paramsBuilder.toSignedMap();
        requestOrders(activity, params);
    }
    private void requestOrders(Activity activity, Map<String, Object> params) {
        // Lifecycle binding, result unwrapping and the loading dialog are applied in that order
        // before subscribing. The dialog is built from the activity passed to loadOrders.
        mModel.loadSellOrders(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<NewOrderListSellBean>unwrapResult())
                .compose(new DialogTransformer(activity).<NewOrderListSellBean>withLoadingDialog())
                .subscribe(new CommonObserver<NewOrderListSellBean>() {
                    @Override
                    public void onSuccess(NewOrderListSellBean baseBean) {
                        // On success the view gets the order bean first, then
                        // showLoadingState(true).
                        mRootView.showSellOrders(baseBean);
                        mRootView.showLoadingState(true);
                    }

                    @Override
                    public void onHttpError(HttpRespException respException) {
                        super.onHttpError(respException);
                        // The base observer's error handling runs first, then the view is given
                        // the exception message to show.
                        mRootView.showError(respException.getMessage());
                    }
                });
    }
}
