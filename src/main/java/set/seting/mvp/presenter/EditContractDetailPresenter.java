/*
 * Drives the contract-detail editing screen. Each method sends a parameter map through the
 * injected model and reports success to the injected view. Both methods build the same Rx chain:
 * bound to the view's lifecycle, server result unwrapped, and a loading dialog shown on the passed
 * Activity. They differ only in the model call and the view callback. Neither method changes the
 * map, so building and signing it is the caller's job.
 */
package set.seting.mvp.presenter;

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

import set.seting.mvp.contract.EditContractDetailContract;

/**
 * One instance per activity component; Dagger builds it through
 * EditContractDetailPresenter_Factory with that component's model and view.
 */
@ActivityScope
public class EditContractDetailPresenter extends BasePresenter<EditContractDetailContract.Model, EditContractDetailContract.View> {
    @Inject
    public EditContractDetailPresenter(EditContractDetailContract.Model model, EditContractDetailContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sends params unchanged without signing them, so the caller must pass the final map. Success
     * ends the loading dialog and calls the view's onDetailSaved.
     */
    public void saveContractDetail(Activity activity, Map<String,Object> params){
        // The lifecycle binding comes first, so the subscription ends with the view's lifecycle.
        // The result is then unwrapped, and the dialog stays up while the request runs.
        mModel.saveContractDetail(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer(activity).withLoadingDialog())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);
                    }

                    @Override
                    public void onEmpty() {
                        mRootView.onDetailSaved();
                    }
                });
    }

    /**
     * Same chain as saveContractDetail, but it posts through the model's submit call and reports
     * to onDetailSubmitted. Errors get only the base observer's default handling.
     */
    public void updateContractDetail(Activity activity,Map<String,Object> params){
        mModel.submitContractDetail(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer(activity).withLoadingDialog())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);
                    }

                    @Override
                    public void onEmpty() {
                        mRootView.onDetailSubmitted();
                    }
                });
    }
}
