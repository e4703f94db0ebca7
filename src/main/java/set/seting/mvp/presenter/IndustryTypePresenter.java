/*
 * Fetches business scope data for the industry-type screen and shows it in the view. The single
 * request takes no parameters and runs under a loading dialog on the given Activity. It stops with
 * the view's lifecycle and passes the unwrapped BusinessScope to showBusinessScope. Errors fall to
 * CommonObserver's default handling.
 */
package set.seting.mvp.presenter;

import android.app.Activity;

import com.braderex.app.lib.common.module.mine.bean.BusinessScope;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import javax.inject.Inject;

import set.seting.mvp.contract.IndustryTypeContract;

@ActivityScope
public class IndustryTypePresenter extends BasePresenter<IndustryTypeContract.Model, IndustryTypeContract.View> {
    @Inject
    public IndustryTypePresenter(IndustryTypeContract.Model model, IndustryTypeContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * ctx is used only to host the loading dialog while the request is open.
     */
    public void loadBusinessScope(final Activity ctx){
        mModel.loadBusinessScope()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer(ctx).withLoadingDialog())
                .subscribe(new CommonObserver<BusinessScope>() {
                    @Override
                    public void onSuccess(BusinessScope bean) {
                        mRootView.showBusinessScope(bean);
                    }
                });
    }
}
