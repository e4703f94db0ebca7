/*
 * Fetches the withdraw conditions and passes them to the view. loadConditions binds the model's
 * Observable to the view lifecycle, unwraps the bean from its envelope, and hands it to
 * showConditions.
 */
package member.transactionrecord.mvp.presenter;

import com.braderex.app.lib.common.module.mine.bean.ConditionsBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import javax.inject.Inject;

import member.transactionrecord.mvp.contract.TransactionRecordContract;

@ActivityScope
public class TransactionRecordPresenter extends
        BasePresenter<TransactionRecordContract.Model, TransactionRecordContract.View> {

    @Inject
    public TransactionRecordPresenter(TransactionRecordContract.Model model,
                                      TransactionRecordContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Only onSuccess is overridden, so a failure gets nothing beyond the default CommonObserver
     * handling, and this path shows no loading indicator.
     */
    public void loadConditions() {
        mModel.loadConditions().compose(RxLifecycleUtils.<HttpRespResult<ConditionsBean>>bindToLifecycle(mRootView)).
                compose(ResultTransformer.<ConditionsBean>unwrapResult()).
                subscribe(new CommonObserver<ConditionsBean>() {
                    @Override
                    public void onSuccess(ConditionsBean data) {
                        // The unwrapped bean is passed to the view unchanged.
                        mRootView.showConditions(data);
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
