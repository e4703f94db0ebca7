/*
 * Sends personal real-name details in one request and tells the view through
 * showPersonRealNameInfo when the server returns an empty success. The request is bound to the
 * view's lifecycle, unwrapped by ResultTransformer and then wrapped in a loading dialog.
 */
package set.realnameauth.mvp.presenter;

import android.app.Activity;

import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.Map;

import javax.inject.Inject;

import set.realnameauth.mvp.contract.PersonRealNameInfoContract;

@ActivityScope
public class PersonRealNameInfoPresenter extends BasePresenter<PersonRealNameInfoContract.Model, PersonRealNameInfoContract.View> {
    @Inject
    public PersonRealNameInfoPresenter(PersonRealNameInfoContract.Model model, PersonRealNameInfoContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The caller's map is passed through unchanged; only onEmpty is overridden, so failures follow
     * EmptyDataObserver's default handling and give the view no callback.
     */
    public void submitInfo(Map<String, Object> params) {
        mModel.queryPersonRealNameInfo(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer(((Activity) mRootView)).withLoadingDialog())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        mRootView.showPersonRealNameInfo();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
