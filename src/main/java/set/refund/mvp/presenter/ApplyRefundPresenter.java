/*
 * Loads data for the refund application screen: first the goods in a sub-order that can be
 * refunded, then detail for the goods the user picks. Both requests sign their parameters, bind to
 * the view's lifecycle, unwrap the result and call one view method on success. Only the goods list
 * request passes failures to the view itself, through showError.
 */
package set.refund.mvp.presenter;

import com.braderex.app.lib.common.module.mine.bean.RefundGoodsBean;
import com.braderex.app.lib.common.module.mine.bean.RefundGoodsDetail;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import set.refund.mvp.contract.ApplyRefundContract;

/**
 * 申请退款Presenter
 */
@ActivityScope
public class ApplyRefundPresenter extends BasePresenter<ApplyRefundContract.Model, ApplyRefundContract.View> {
    @Inject
    public ApplyRefundPresenter(ApplyRefundContract.Model model, ApplyRefundContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * orderId is a String here, where ApplyRefundDetailPresenter takes a long, and it is sent as
     * subOrderId in a signed map.
     */
    public void loadRefundGoods(String orderId) {
        Map<String, Object> params = new ParamsBuilder()
                .add("subOrderId", orderId)
                .toSignedMap();

        mModel.fetchRefundGoods(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<List<RefundGoodsBean>>unwrapResult())
                .subscribe(new CommonObserver<List<RefundGoodsBean>>() {
                    @Override
                    public void onSuccess(List<RefundGoodsBean> data) {
                        mRootView.showRefundGoods(data);
                    }

                    // Overrides CommonObserver's error handling without calling super, so on
                    // failure the view receives the exception message through showError.
                    @Override
                    public void onError(HttpRespException e) {
                        mRootView.showError(e.getMessage());
                    }
                });
    }

    /**
     * Sends the same subOrderId and goodsInstIds parameters as
     * ApplyRefundDetailPresenter.loadGoodsDetail. Here the result goes to openRefundResult instead
     * of showRefundDetail, and failures get the default handling.
     */
    public void loadGoodsDetail(String orderId, List<Long> goodsIds) {
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("subOrderId",orderId);
        builder.add("goodsInstIds",goodsIds);

        mModel.fetchGoodsDetail(builder.toSignedMap())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<RefundGoodsDetail>unwrapResult())
                .subscribe(new CommonObserver<RefundGoodsDetail>() {
                    @Override
                    public void onSuccess(RefundGoodsDetail data) {
                        mRootView.openRefundResult(data);
                    }
                });
    }
}
