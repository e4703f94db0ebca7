/*
 * Loads the details of one evaluation and passes them to the view. loadEvaluateDetail puts the
 * goods instance, member and order ids plus two fixed-form fields into a ParamsBuilder and signs
 * the map. The model request then goes through lifecycle binding, payload unwrapping and a loading
 * dialog on the given Activity. Only after those steps does showEvaluateDetail receive the
 * EvaluateDetailBean.
 */
package member.mine.mvp.presenter;

import android.app.Activity;

import com.braderex.app.lib.common.module.mine.bean.EvaluateDetailBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import javax.inject.Inject;

import member.mine.mvp.contract.EvaluateDetailContract;

@ActivityScope
public class EvaluateDetailPresenter extends BasePresenter<EvaluateDetailContract.Model, EvaluateDetailContract.View> {
    @Inject
    public EvaluateDetailPresenter(EvaluateDetailContract.Model model, EvaluateDetailContract.View rootView) {
        super(model, rootView);
    }

    public void loadEvaluateDetail(android.app.Activity activity,String goodsInstId, String memberId, String orderId, boolean isFlowPool) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.add("goodsInstId", goodsInstId);
        paramsBuilder.add("memberId", memberId);
        paramsBuilder.add("orderId", orderId);
        // This method always sends the string "1" for requestSource.
        paramsBuilder.add("requestSource", "1");//请求来源
        // The flag picks the type value: isFlowPool true sends 2, false sends 1.
        paramsBuilder.add("type", isFlowPool ? 2 : 1);//详情区分

        mModel.loadEvaluateDetail(paramsBuilder.toSignedMap())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<EvaluateDetailBean>unwrapResult())
                .compose(new DialogTransformer(activity).withLoadingDialog())
                .subscribe(new CommonObserver<EvaluateDetailBean>() {
                    @Override
                    public void onSuccess(EvaluateDetailBean result) {
                        mRootView.showEvaluateDetail(result);
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        // Failures get the base observer's handling only; the view is not called.
                        super.onError(e);
                    }
                });
    }
}
