/*
 * Sends an edited enterprise name to the model and reports the saved result to the view.
 * updateCompanyName signs the name into the request map and binds the call to the view lifecycle.
 * It unwraps a UserChangerBean and shows a loading dialog on the given activity. On success the
 * bean goes to onCompanyNameUpdated, and errors fall to CommonObserver's handling.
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

import java.util.Map;

import javax.inject.Inject;

import set.seting.mvp.contract.CompanyNameContract;

@ActivityScope
public class CompanyNamePresenter extends BasePresenter<CompanyNameContract.Model,CompanyNameContract.View>{

    @Inject
    public CompanyNamePresenter(CompanyNameContract.Model model, CompanyNameContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 更新企业名称
     * @param activity 用于显示加载动画
     * @param enterpriseName 输入的企业名称
     */
    public void updateCompanyName(Activity activity, String enterpriseName){
        // The name is sent exactly as given, with no trimming or empty check, so any validation
        // has to happen before this call.
        Map<String,Object> requestParam = new ParamsBuilder()
                .add("enterpriseName", enterpriseName)
                .toSignedMap();
        mModel.updateCompanyName(requestParam)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<UserChangerBean>unwrapResult())
                .compose(new DialogTransformer(activity).<UserChangerBean>withLoadingDialog())
                .subscribe(new CommonObserver<UserChangerBean>() {
                    @Override
                    public void onSuccess(UserChangerBean bean) {
                        // The view receives the bean returned by the server, not the string that
                        // was submitted.
                        mRootView.onCompanyNameUpdated(bean);
                    }
                });
    }

}
