/*
 * Loads the list of industries for a picker screen and saves the chosen one as the user's fixed
 * industry. Both calls run the model request through the same chain: bound to the view's
 * lifecycle, result unwrapped, and a loading dialog on the given Activity. The success value goes
 * straight to the view, and errors are left to CommonObserver's default handling.
 */
package set.seting.mvp.presenter;

import android.app.Activity;

import com.braderex.app.lib.common.module.mine.bean.NewHangYeBean;
import com.braderex.app.lib.common.module.mine.bean.UserChangerBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.List;

import javax.inject.Inject;

import set.seting.mvp.contract.HangYeContract;

@ActivityScope
public class HangYePresenter extends BasePresenter<HangYeContract.Model, HangYeContract.View> {
    @Inject
    public HangYePresenter(HangYeContract.Model model, HangYeContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Hands the server's list unchanged to showIndustries; context is used only to host the
     * loading dialog.
     */
    public void loadIndustries(Activity context){
        mModel.loadIndustries()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer(context).withLoadingDialog())
                .subscribe(new CommonObserver<List<NewHangYeBean>>() {
                    @Override
                    public void onSuccess(List<NewHangYeBean> bean) {
                        mRootView.showIndustries(bean);
                    }
                });
    }

    public void updateFixedIndustry(Activity atx,String industry){
        // Only this one field goes into the map, which ParamsBuilder signs. The reply, a
        // UserChangerBean, goes to onIndustryUpdated so the view can refresh the user it shows.
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("fixedIndustry",industry);
        mModel.updateIndustry(builder.toSignedMap())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer(atx).withLoadingDialog())
                .subscribe(new CommonObserver<UserChangerBean>() {
                    @Override
                    public void onSuccess(UserChangerBean bean) {
                        mRootView.onIndustryUpdated(bean);
                    }
                });
    }
}
