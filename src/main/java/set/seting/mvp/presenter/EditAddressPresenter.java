/*
 * Saves an address through the model and tells the view when it is stored. submitAddress builds
 * one chain that is bound to the view lifecycle, unwrapped, and wrapped in a loading dialog. It
 * then picks the observer from submitType: 1 waits for a data reply through CommonObserver, and 2
 * waits for an empty reply through EmptyDataObserver. Both paths end in onAddressSaved.
 */
package set.seting.mvp.presenter;

import android.app.Activity;

import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import set.seting.mvp.contract.EditAddressContract;

@ActivityScope
public class EditAddressPresenter extends BasePresenter<EditAddressContract.Model, EditAddressContract.View>{

    @Inject
    public EditAddressPresenter(EditAddressContract.Model model, EditAddressContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 提交地址
     * @param activity 为设置加载动画
     * @param submitType 提交类型
     * @param addressParams 地址信息
     */
    public void submitAddress(Activity activity, int submitType, Map<String,Object> addressParams){
        // addressParams is passed to the model as given; unlike the other requests in these
        // presenters, no ParamsBuilder map is built or signed here.
        Observable<Object> observable = mModel.saveAddress(addressParams)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer(activity).withLoadingDialog());
        // For a submitType other than 1 or 2, neither branch runs and nothing subscribes, so
        // onAddressSaved is never called.
        if (submitType == 1){
            observable.subscribe(new CommonObserver<Object>() {
                @Override
                public void onSuccess(Object o) {
                    mRootView.onAddressSaved();
                }
            });
        }else if (submitType == 2){
            observable.subscribe(new EmptyDataObserver<Object>() {
                @Override
                public void onEmpty() {
                    mRootView.onAddressSaved();
                }
            });
        }
    }
}
