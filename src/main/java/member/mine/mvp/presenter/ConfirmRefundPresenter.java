/*
 * Drives the refund confirmation screen. requestRefundInfo fetches the refund details for one
 * goods instance and sub-order and hands them to the view. submitRefund posts the actual refund
 * price with a seller remark. Both methods build a signed parameter map with ParamsBuilder and get
 * the request from the injected model. They bind it to the view's lifecycle, unwrap the response
 * payload and subscribe with a CommonObserver that calls back into the view.
 */
package member.mine.mvp.presenter;

import com.braderex.app.lib.common.module.mine.bean.RefundBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.Map;

import javax.inject.Inject;

import member.mine.mvp.contract.ConfirmRefundContract;

/**
 * 确认退款
 */
@ActivityScope
public class ConfirmRefundPresenter extends BasePresenter<ConfirmRefundContract.Model, ConfirmRefundContract.View> {

    @Inject
    public ConfirmRefundPresenter(ConfirmRefundContract.Model model, ConfirmRefundContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取退款信息
     */
    public void requestRefundInfo(String goodsInstId, String subOrderId) {
        Map<String, Object> params = new ParamsBuilder()
                .add("goodsInstId", goodsInstId)
                .add("subOrderId", subOrderId)
                .toSignedMap();

        // Lifecycle binding is applied before unwrapping, tying the request to mRootView.
        // unwrapResult changes the stream's item type to RefundBean, which is what onSuccess
        // receives.
        mModel.loadRefundInfo(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<RefundBean>unwrapResult())
                .subscribe(new CommonObserver<RefundBean>() {
                    @Override
                    public void onSuccess(RefundBean result) {
                        mRootView.showRefundInfo(result);
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        // The base observer's handling runs first, then the view is given the
                        // exception message.
                        super.onError(e);
                        mRootView.showError(e.getMessage());
                    }
                });
    }

    /**
     * 提交退款
     */
    public void submitRefund(String factRefundPrice, String goodsInstId, String sellerRemark, String subOrderId) {
        // The refund price stays a String as passed in; nothing here parses it or checks its
        // range.
        Map<String, Object> params = new ParamsBuilder()
                .add("factRefundPrice", factRefundPrice)
                .add("goodsInstId", goodsInstId)
                .add("sellerRemark", sellerRemark)
                .add("subOrderId", subOrderId)
                .toSignedMap();

        mModel.submitRefund(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<Object>unwrapResult())
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        // The payload is ignored; reaching onSuccess alone triggers the success
                        // callback on the view.
                        mRootView.showRefundSuccess();
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        // On failure only the base observer's handling runs; unlike
                        // requestRefundInfo, no view method is called.
                        super.onError(e);
                    }
                });
    }
}
