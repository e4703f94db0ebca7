/*
 * Sends an entrusted person's details to the server and tells the view when the submission
 * succeeds. submitEntrustPerson passes the caller's map to the model and binds the request to the
 * view's lifecycle. It then unwraps the response and shows a loading dialog on the given Activity.
 * Finally it subscribes with an EmptyDataObserver, whose onEmpty triggers the view's success
 * callback.
 */
package member.mine.mvp.presenter;

import android.app.Activity;

import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.Map;

import javax.inject.Inject;

import member.mine.mvp.contract.EntrustPersonContract;

@ActivityScope
public class EntrustPersonPresenter extends BasePresenter<EntrustPersonContract.Model, EntrustPersonContract.View> {
    @Inject
    public EntrustPersonPresenter(EntrustPersonContract.Model model, EntrustPersonContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 提交委托人信息
     */
    public void submitEntrustPerson(android.app.Activity activity,Map<String, Object> params) {
        // The map is sent exactly as the caller built it; unlike the other presenters here, this
        // method runs no ParamsBuilder step, so the caller supplies the final keys.
        mModel.submitEntrust(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer(activity).withLoadingDialog())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        mRootView.showEntrustSuccess();
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        // Failures get only the base observer's handling; the view has no failure
                        // callback here.
                        super.onError(e);
                    }
                });
    }
}
