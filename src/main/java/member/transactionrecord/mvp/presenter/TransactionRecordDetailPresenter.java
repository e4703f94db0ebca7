/*
 * Loads a single transaction record and shows it. loadDetail turns on the view's loading
 * indicator, builds a signed map from the record type and payment id, and asks the model for the
 * record. The response stream is bound to the view's lifecycle and unwrapped from its
 * HttpRespResult envelope. A CommonObserver then hides the indicator and either shows the record
 * or lets the base observer handle the error.
 */
package member.transactionrecord.mvp.presenter;

import com.braderex.app.lib.common.module.mine.bean.TransactionRecordBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.Map;

import javax.inject.Inject;

import member.transactionrecord.mvp.contract.TransactionRecordDetailContract;

@ActivityScope
public class TransactionRecordDetailPresenter extends
        BasePresenter<TransactionRecordDetailContract.Model, TransactionRecordDetailContract.View> {
    @Inject
    public TransactionRecordDetailPresenter(TransactionRecordDetailContract.Model model,
                                            TransactionRecordDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Every call sends a new request, and nothing here disposes of an earlier request that is
     * still running.
     */
    public void loadDetail(int type, String payId) {
        mRootView.showLoading();
        // The keys "type" and "payId" are added before toSignedMap, so both values are included in
        // the signed map.
        Map<String, Object> parames = new ParamsBuilder().
                add("type", type).
                add("payId", payId).
                toSignedMap();
        // The lifecycle binding is applied to the raw envelope stream. ResultTransformer then
        // turns it into a stream of the bean itself, which is the type CommonObserver expects.
        mModel.loadDetail(parames).
                compose(RxLifecycleUtils.<HttpRespResult<TransactionRecordBean>>bindToLifecycle(mRootView)).
                compose(ResultTransformer.<TransactionRecordBean>unwrapResult()).
                subscribe(new CommonObserver<TransactionRecordBean>() {
                    @Override
                    public void onSuccess(TransactionRecordBean data) {
                        // The loading indicator and the data are only touched while a view is
                        // still attached.
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            mRootView.showDetail(data);
                        }
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        // The base error handling runs first. The indicator is then hidden in this
                        // callback as well as in onSuccess, so a failed request does not leave the
                        // loading state on screen.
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
