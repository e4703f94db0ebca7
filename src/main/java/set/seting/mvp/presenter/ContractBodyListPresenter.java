/*
 * Manages contract bodies for the view: it loads the list, loads a draft, and submits two kinds of
 * change keyed by subjectId. Each method calls one model endpoint, binds it to the view lifecycle,
 * and unwraps the result. The two loads deliver a ContractBodyBean through CommonObserver, while
 * the two submissions expect an empty reply and act in onEmpty. Every method except
 * loadContractBodyDetail shows a loading dialog on the activity passed in.
 */
package set.seting.mvp.presenter;

import android.app.Activity;

import com.braderex.app.lib.common.module.mine.bean.ContractBodyBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.Map;

import javax.inject.Inject;

import set.seting.mvp.contract.ContractBodyListContract;

@ActivityScope
public class ContractBodyListPresenter extends BasePresenter<ContractBodyListContract.Model,ContractBodyListContract.View>{

    @Inject
    public ContractBodyListPresenter(ContractBodyListContract.Model model, ContractBodyListContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fetches the contract body via getContractBody with a loading dialog and passes the bean to
     * showContractBody.
     */
    public void loadContractBody(Activity activity) {
        mModel.getContractBody().compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<ContractBodyBean>unwrapResult())
                .compose(new DialogTransformer(activity).<ContractBodyBean>withLoadingDialog())
                .subscribe(new CommonObserver<ContractBodyBean>() {
                    @Override
                    public void onSuccess(ContractBodyBean bean) {
                        mRootView.showContractBody(bean);
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);
                        // The base handling runs first, then the error message is passed to the
                        // view's showError.
                        mRootView.showError(e.getMessage());
                    }
                });
    }

    /**
     * Loads via getContractBodyDraft with no loading dialog and no custom error handling, and
     * passes the bean to showContractBodyDraft.
     */
    public void loadContractBodyDetail(Activity activity) {
        mModel.getContractBodyDraft().compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<ContractBodyBean>unwrapResult())
                .subscribe(new CommonObserver<ContractBodyBean>() {
                    @Override
                    public void onSuccess(ContractBodyBean bean) {
                        mRootView.showContractBodyDraft(bean);
                    }
                });
    }

    /**
     * Only subjectId is sent to submitContractBody. status is never sent and is echoed back to the
     * view in onEmpty, which is why it is final for the anonymous observer. For example, status 1
     * leads to onStatusChanged(1) once the empty reply arrives.
     */
    public void checkSubjectStatus(Activity activity, String subjectId, final int status) {
        Map<String, Object> params = new ParamsBuilder()
                .add("subjectId", subjectId)
                .toSignedMap();
        mModel.submitContractBody(params).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer(activity).withLoadingDialog())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        mRootView.onStatusChanged(status);
                    }
                });
    }

    /**
     * Sends isDefault, isDelete and subjectId to submitContractBodyDraft. An empty reply triggers
     * onLoadStart on the view, and errors get the base handling only.
     */
    public void updateContractBodyStatus(Activity activity, int isDefault, int isDelete, String subjectId) {
        Map<String,Object> requestMap = new ParamsBuilder()
                .add("isDefault", isDefault)
                .add("isDelete", isDelete)
                .add("subjectId", subjectId)
                .toSignedMap();
        mModel.submitContractBodyDraft(requestMap).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer(activity).withLoadingDialog())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        mRootView.onLoadStart();
                    }
                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);
                    }
                });
    }
}
