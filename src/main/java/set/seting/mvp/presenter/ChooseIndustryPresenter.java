/*
 * Fetches the industry category list and hands it to the view. loadIndustryList signs a single
 * type parameter, asks the model for categories, and binds the stream to the view lifecycle. It
 * then unwraps the result into a List of CategoryBean and passes that list to showCategories.
 * Failures go to the base observer's handling.
 */
package set.seting.mvp.presenter;

import com.braderex.app.lib.common.module.mine.bean.CategoryBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import set.seting.mvp.contract.ChooseIndustryContract;

@ActivityScope
public class ChooseIndustryPresenter extends BasePresenter<ChooseIndustryContract.Model,ChooseIndustryContract.View>{

    @Inject
    public ChooseIndustryPresenter(ChooseIndustryContract.Model model, ChooseIndustryContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取行业列表(0006)
     */
    public void loadIndustryList(){
        // The fixed type code 0006 is the only parameter, so every call to this method requests
        // the same list.
        Map<String, Object> requestParams = new ParamsBuilder()
                .add("type", "0006")
                .toSignedMap();
        mModel.loadCategories(requestParams)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<List<CategoryBean>>unwrapResult())
                .subscribe(new CommonObserver<List<CategoryBean>>() {
                    @Override
                    public void onSuccess(List<CategoryBean> bean) {
                        // The list reference is handed to the view as received, with no filtering
                        // or sorting here.
                        mRootView.showCategories(bean);
                    }

                    // A failed load is passed to the base onError for its usual handling.
                    @Override
                    public void onError(HttpRespException e) {
                        // 失败时交由基类处理
                        super.onError(e);
                    }
                });
    }
}
