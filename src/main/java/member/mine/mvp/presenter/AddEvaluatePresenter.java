/*
 * Sends an evaluation for one order and tells the view when it is saved. submitEvaluate packs two
 * ids, three integer ratings and the text into a signed map and passes it to the injected model.
 * The request is then bound to the view's lifecycle and unwrapped, and showSubmitSuccess is the
 * only view call.
 */
package member.mine.mvp.presenter;

import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import javax.inject.Inject;

import member.mine.mvp.contract.AddEvaluateContract;

/**
 * <pre>
 *     desc   : 提交评价
 * </pre>
 */
@ActivityScope
public class AddEvaluatePresenter extends BasePresenter<AddEvaluateContract.Model, AddEvaluateContract.View> {
    @Inject
    public AddEvaluatePresenter(AddEvaluateContract.Model model, AddEvaluateContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The three rating ints are added as they are, with no range check here, so any bounds are
     * left to the caller or the server.
     */
    public void submitEvaluate(String goodsInstId, String orderId, int customerService, int businessService, int serviceSatisficing, String evaluateContent) {
        ParamsBuilder bulder = new ParamsBuilder();
        bulder.add("goodsInstId", goodsInstId);
        bulder.add("orderId", orderId);
        bulder.add("customerService", customerService);
        bulder.add("businessService", businessService);
        bulder.add("serviceSatisficing", serviceSatisficing);
        bulder.add("evaluateContent", evaluateContent);

        // Lifecycle binding comes before ResultTransformer strips the HttpRespResult wrapper, so
        // the request is tied to the view that started it.
        mModel.submitEvaluate(bulder.toSignedMap())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<Object>unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {
                    // Success is reported only through onEmpty; no error callback is overridden,
                    // so failures get EmptyDataObserver's default handling and the view is not
                    // told.
                    @Override
                    public void onEmpty() {
                        mRootView.showSubmitSuccess();
                    }
                });
    }
}
