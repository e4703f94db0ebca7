/*
 * Fetches one page of evaluations for a fragment and reports it to the view. The public
 * loadEvaluateList forwards to requestEvaluateList. That method builds a signed map with the page
 * number, a fixed page size, sellType and type, then runs the model request through lifecycle
 * binding and payload unwrapping. Success shows the list and then the loading state; failure shows
 * the error message.
 */
package member.mine.mvp.presenter;

import com.braderex.app.lib.common.module.mine.bean.EvaluateListBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.common.basic.di.scope.FragmentScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import javax.inject.Inject;

import member.mine.mvp.contract.EvaluateListContract;

/**
 * 评价 -- 列表
 */
@FragmentScope
public class EvaluateListPresenter extends BasePresenter<EvaluateListContract.Model, EvaluateListContract.View> {

    @Inject
    public EvaluateListPresenter(EvaluateListContract.Model model, EvaluateListContract.View rootView) {
        super(model, rootView);
    }

    public void loadEvaluateList(int pageNo, int sellType, int type) {
        requestEvaluateList(pageNo, sellType, type);
    }

    private void requestEvaluateList(int pageNo, int sellType, int type) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.add("pageNo", pageNo);//页码
        // Page size is fixed at 20 here; callers choose only pageNo, sellType and type.
        paramsBuilder.add("pageSize", 20);//条目数
        paramsBuilder.add("sellType", sellType);
        paramsBuilder.add("type", type);

        mModel.loadEvaluateList(paramsBuilder.toSignedMap())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<EvaluateListBean>unwrapResult())
                .subscribe(new CommonObserver<EvaluateListBean>() {
                    @Override
                    public void onSuccess(EvaluateListBean result) {
                        mRootView.showEvaluateList(result);
                        // The list is handed over before showLoadingState(true), so the view
                        // already holds the data when its loading state changes.
                        mRootView.showLoadingState(true);
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);
                        // The error path checks mRootView for null before showing the message; the
                        // success path makes no such check.
                        if (mRootView != null) {
                            mRootView.showError(e.getMessage());
                        }
                    }
                });
    }
}
