/*
 * Loads the type list from the model and shows it on the view, with a loading dialog tied to the
 * given activity. Both methods run the same chain: they bind it to the view lifecycle, unwrap the
 * result, and wrap it in the dialog. They differ only in the view callback they call, showTypes or
 * showAllTypes. Neither overrides onError, so failures get only CommonObserver's default handling.
 */
package set.seting.mvp.presenter;

import android.app.Activity;

import com.braderex.app.lib.common.module.mine.bean.TypeBean;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.List;

import javax.inject.Inject;

import set.seting.mvp.contract.ChooseTypeContract;

@ActivityScope
public class ChooseTypePresenter extends BasePresenter<ChooseTypeContract.Model,ChooseTypeContract.View>{

    @Inject
    public ChooseTypePresenter(ChooseTypeContract.Model model, ChooseTypeContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 加载类型列表
     * @param activity 用于设置加载动画
     */
    public void loadTypes(Activity activity){
        // loadTypes takes no request parameters, so no signed map is built before calling the
        // model.
        mModel.loadTypes()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<List<TypeBean>>unwrapResult())
                .compose(new DialogTransformer(activity).<List<TypeBean>>withLoadingDialog())
                .subscribe(new CommonObserver<List<TypeBean>>() {
                    @Override
                    public void onSuccess(List<TypeBean> typeList) {
                        mRootView.showTypes(typeList);
                    }
                });
    }

    /**
     * 加载类型列表，结果交给 showAllTypes 显示
     * @param activity 用于设置加载动画
     */
    public void loadTypeOptions(Activity activity){
        mModel.loadTypes()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<List<TypeBean>>unwrapResult())
                .compose(new DialogTransformer(activity).<List<TypeBean>>withLoadingDialog())
                .subscribe(new CommonObserver<List<TypeBean>>() {
                    @Override
                    public void onSuccess(List<TypeBean> bean) {
                        // This is the same list that loadTypes fetches, routed to showAllTypes
                        // instead of showTypes.
                        mRootView.showAllTypes(bean);
                    }
                });
    }
}
