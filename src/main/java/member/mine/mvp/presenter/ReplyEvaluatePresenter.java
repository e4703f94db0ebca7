/*
 * Loads an evaluation's detail and submits a reply for an activity, passing the caller's parameter
 * map to the model as given. Both calls bind to the view's lifecycle, unwrap the result with
 * ResultTransformer, and show a loading dialog on the given Activity while they run. The detail
 * goes to showEvaluateDetail, and an empty reply result triggers showReplySuccess.
 */
package member.mine.mvp.presenter;

import android.app.Activity;

import com.braderex.app.lib.common.module.mine.bean.EvaluateDetailBean;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.Map;

import javax.inject.Inject;

import member.mine.mvp.contract.ReplyEvaluateContract;

@ActivityScope
public class ReplyEvaluatePresenter extends BasePresenter<ReplyEvaluateContract.Model, ReplyEvaluateContract.View> {

    @Inject
    public ReplyEvaluatePresenter(ReplyEvaluateContract.Model model, ReplyEvaluateContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取评价详情
     */
    public void loadEvaluateDetail(Activity activity, Map<String, Object> map) {
        // The map is used exactly as the caller built it, and this presenter adds no keys.
        mModel.loadEvaluateDetail(map)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<EvaluateDetailBean>unwrapResult())
                .compose(new DialogTransformer(activity).<EvaluateDetailBean>withLoadingDialog())
                .subscribe(new CommonObserver<EvaluateDetailBean>() {
                    @Override
                    public void onSuccess(EvaluateDetailBean detail) {
                        // The detail is passed on without a null check.
                        mRootView.showEvaluateDetail(detail);
                    }
                });

    }

    /**
     * 提交回复
     */
    public void submitReply(Activity activity, Map<String, Object> map) {
        // Only onEmpty is overridden, so errors are left to EmptyDataObserver's own handling.
        mModel.submitReply(map)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer(activity).withLoadingDialog())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        mRootView.showReplySuccess();
                    }
                });
    }
}
