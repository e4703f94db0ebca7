/*
 * Validates one of three profile text fields, picked by postident, then saves it and reports the
 * updated user to the view. Empty text or over-long text stops with a toast and sends no request.
 * Otherwise the text goes into a signed map and is sent under a loading dialog on the given
 * Activity, bound to the view's lifecycle.
 */
package set.seting.mvp.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.braderex.app.lib.common.module.mine.bean.UserChangerBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import javax.inject.Inject;

import set.seting.mvp.contract.JianJieContract;

@ActivityScope
public class JianJiePresenter extends BasePresenter<JianJieContract.Model, JianJieContract.View> {
    @Inject
    public JianJiePresenter(JianJieContract.Model model, JianJieContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void saveIntroduction(Activity activity,String content,int postident){
        // TextUtils.isEmpty covers both null and "", so the length checks below never see null.
        if(TextUtils.isEmpty(content)){
            SimpleToast.showToast("内容不能为空");
           return;
        }
        ParamsBuilder builder = new ParamsBuilder();
        // Each code maps to one field with its own limit. The check is >=, so for code 4 a
        // 99-character text passes and a 100-character text is refused with a toast.
        if(postident == 4){
            if(content.length()>=100){
                SimpleToast.showToast("字符超过100限制");
                return;
            }
            builder.add("briefInfo",content);

        }else if(postident == 5){
            // Codes 5 and 6 share a limit of 500 checked the same way: 499 characters pass, 500
            // are refused.
            if(content.length()>=500){
                SimpleToast.showToast("字符超过500限制");
                return;
            }
            builder.add("adeptInfo",content);
        }else if(postident == 6){
            if(content.length()>=500){
                SimpleToast.showToast("字符超过500限制");
                return;
            }
            builder.add("descritpion",content);
        }
        // A postident other than 4, 5 or 6 adds no field, and the request below is still sent.
        mModel.updateIntroduction(builder.toSignedMap())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer(activity).withLoadingDialog())
                .subscribe(new CommonObserver<UserChangerBean>() {
                    @Override
                    public void onSuccess(UserChangerBean bean) {
                        mRootView.onIntroductionUpdated(bean);
                    }
                });
    }
}
