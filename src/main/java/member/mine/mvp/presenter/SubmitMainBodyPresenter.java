/*
 * Loads and submits the subject information of a service item for an activity-scoped view.
 * loadMainBody requests the current BodyBean for a goodsInstId and passes it to showBodyInfo.
 * submitMainBody sends a link man id, service number and subject id for an item, then calls
 * showSubmitSuccess. Both calls build a signed map, bind the stream to the view's lifecycle,
 * unwrap the result and show a loading dialog on the given activity. Errors are left to the
 * observers' default handling.
 */
package member.mine.mvp.presenter;

import android.app.Activity;

import com.braderex.app.lib.common.module.mine.bean.BodyBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.Map;

import javax.inject.Inject;

import member.mine.mvp.contract.SubmitMainBodyContract;

/**
 * 信息修改 -提交主体信息
 */
@ActivityScope
public class SubmitMainBodyPresenter extends BasePresenter<SubmitMainBodyContract.Model, SubmitMainBodyContract.View> {
    @Inject
    public SubmitMainBodyPresenter(SubmitMainBodyContract.Model model, SubmitMainBodyContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 当前主体信息
     */
    public void loadMainBody(Activity activity, String goodsInstId) {
        // goodsInstId is the only parameter sent for the lookup.
        Map<String, Object> params = new ParamsBuilder()
                .add("goodsInstId", goodsInstId)
                .toSignedMap();

        // The result is unwrapped, so the view receives the BodyBean itself rather than the
        // response wrapper.
        mModel.loadBodyInfo(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<BodyBean>unwrapResult())
                .compose(new DialogTransformer(activity).<BodyBean>withLoadingDialog())
                .subscribe(new CommonObserver<BodyBean>() {
                    @Override
                    public void onSuccess(BodyBean baseBean) {
                        mRootView.showBodyInfo(baseBean);
                    }
                });
    }

    /**
     * 提交主体信息
     */
    public void submitMainBody(Activity activity, String goodsInstId, int linkManId, String serviceNo, String subjectId) {
        // linkManId is added as an int while the other values are strings. ParamsBuilder accepts
        // both and signs them all together in toSignedMap.
        Map<String, Object> params = new ParamsBuilder()
                .add("goodsInstId", goodsInstId)
                .add("linkManId", linkManId)
                .add("serviceNo", serviceNo)
                .add("subjectId", subjectId)
                .toSignedMap();

        // The result is typed as Object because success is judged only by EmptyDataObserver.
        mModel.submitBodyInfo(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<Object>unwrapResult())
                .compose(new DialogTransformer(activity).<Object>withLoadingDialog())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        // showSubmitSuccess is reached only through onEmpty, and no response data
                        // is read.
                        mRootView.showSubmitSuccess();
                    }
                });
    }
}
