/*
 * Sends a nickname change for its view. A single-key signed parameter map goes through a chain
 * that binds to the view lifecycle, unwraps the response payload and shows a loading dialog on the
 * given activity. The returned change object is handed to the view.
 */
package set.seting.mvp.presenter;

import android.app.Activity;

import com.braderex.app.lib.common.module.mine.bean.UserChangerBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import javax.inject.Inject;

import set.seting.mvp.contract.SetNickNameContract;

@ActivityScope
public class SetNickNamePresenter extends BasePresenter<SetNickNameContract.Model,SetNickNameContract.View> {

    @Inject
    public SetNickNamePresenter(SetNickNameContract.Model model, SetNickNameContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The name is sent as given under the key nickName, with no trimming or empty check here. Only
     * success reaches the view. Errors and HTTP failures fall through to CommonObserver's default
     * handling, so the view receives no callback for them.
     */
    public void updateNickName(final Activity activity,String name){
        ParamsBuilder params = new ParamsBuilder()
                                    .add("nickName",name);

        mModel.updateNickName(params.toSignedMap())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<UserChangerBean>unwrapResult())
                .compose(new DialogTransformer(activity)
                        .<UserChangerBean>withLoadingDialog())
                .subscribe(new CommonObserver<UserChangerBean>(){

                    @Override
                    public void onSuccess(UserChangerBean userChangerBean) {
                        mRootView.onNickNameUpdated(userChangerBean);
                    }
                });

    }
}
