/*
 * Loads the push-notification settings for its view. It sends one request bound to the view
 * lifecycle, unwraps the response payload and shows a loading dialog on the given activity. A
 * successful payload goes to showPushSetting. An HTTP failure runs the default failure handling
 * and then calls onPushSettingUpdated.
 */
package set.seting.mvp.presenter;

import android.app.Activity;

import com.braderex.app.lib.common.module.mine.bean.GetPushBean;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import javax.inject.Inject;

import set.seting.mvp.contract.PushSettingContract;

@ActivityScope
public class PushSettingPresenter extends BasePresenter<PushSettingContract.Model,PushSettingContract.View> {

    @Inject
    public PushSettingPresenter(PushSettingContract.Model model, PushSettingContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The activity is used only to host the loading dialog during the request.
     */
    public void loadPushSetting(final Activity activity){
        mModel.loadPushSetting()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<GetPushBean>unwrapResult())
                .compose(new DialogTransformer(activity).<GetPushBean>withLoadingDialog())
                .subscribe(new CommonObserver<GetPushBean>(){

                    @Override
                    public void onSuccess(GetPushBean getPushBean) {
                        mRootView.showPushSetting(getPushBean);
                    }

                    // super runs first, so CommonObserver's default failure handling happens
                    // before the view callback.
                    @Override
                    public void onFailure(HttpRespException e) {
                        super.onFailure(e);
                        mRootView.onPushSettingUpdated();
                    }
                });
    }


}
