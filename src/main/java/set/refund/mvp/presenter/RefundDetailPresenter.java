/*
 * Fetches refund information for the refund detail screen in two ways. The first goes by refund id
 * through a shared operation request, and the second goes by serial number through a request that
 * returns a RefundManageDetailBean. The two id-based entry points differ only in the type value
 * they send. Calls share no state beyond mModel and mRootView.
 */
package set.refund.mvp.presenter;

import com.braderex.app.lib.common.module.mine.bean.RefundManageDetailBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import javax.inject.Inject;

import set.refund.mvp.contract.RefundDetailContract;

/**
 * 退款详情Presenter
 */
@ActivityScope
public class RefundDetailPresenter extends BasePresenter<RefundDetailContract.Model, RefundDetailContract.View> {

    @Inject
    public RefundDetailPresenter(RefundDetailContract.Model model, RefundDetailContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sends type 2 through fetchRefundDetail.
     */
    public void loadRefundDetail(long id) {
        fetchRefundDetail(id,  true);
    }

    /**
     * Both callers end in onRefreshRequested, because the reply is handled as empty data
     * whichever type is sent.
     */
    private void fetchRefundDetail(long id, boolean isDetail) {
        // type is 2 when isDetail is true, as from loadRefundDetail, and 1 when it is false, as
        // from loadRefundRecord. refundId carries the id unchanged.
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("refundId", id);
        builder.add("type", isDetail ? 2 : 1);

        mModel.fetchRefundOperation(builder.toSignedMap())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<Object>unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        mRootView.onRefreshRequested();
                    }
                });
    }

    /**
     * serialNumber is sent as given, together with a fixed operateType of 1, in a signed map. The
     * unwrapped bean goes to onRefundDetailLoaded.
     */
    public void loadRefundDetailBySerial(String serialNumber) {
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("serialNumber", serialNumber);
        builder.add("operateType", 1);

        mModel.fetchRefundDetailBySerial(builder.toSignedMap())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<RefundManageDetailBean>unwrapResult())
                .subscribe(new CommonObserver<RefundManageDetailBean>() {
                    @Override
                    public void onSuccess(RefundManageDetailBean data) {
                        mRootView.onRefundDetailLoaded(data);
                    }

                    // Calls super first so CommonObserver's default error handling still runs,
                    // then calls hideLoading. On success this code does not call hideLoading.
                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Sends type 1 through the same request as loadRefundDetail.
     */
    public void loadRefundRecord(long id) {
        fetchRefundDetail(id,  false);
    }
}
