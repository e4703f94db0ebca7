/*
 * Drives a service detail screen through six independent requests. Each one builds a signed map,
 * calls one model method and binds the stream to the view's lifecycle. Each also unwraps the
 * result and shows a loading dialog on the given activity. Five read requests send the same
 * goodsInstId and operateType keys and differ only in the model call and the view method that
 * receives the bean. applyService sends goodsInstId with an int subOrderId and reports only
 * success. No observer here overrides error handling, so failures get the CommonObserver or
 * EmptyDataObserver defaults.
 */
package member.mine.mvp.presenter;

import android.app.Activity;

import com.braderex.app.lib.common.module.mine.bean.CommentServiceBean;
import com.braderex.app.lib.common.module.mine.bean.ShopServiceBean;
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

import member.mine.mvp.contract.ShopServiceDetailContract;

@ActivityScope
public class ShopServiceDetailPresenter extends BasePresenter<ShopServiceDetailContract.Model, ShopServiceDetailContract.View> {
    @Inject
    public ShopServiceDetailPresenter(ShopServiceDetailContract.Model model, ShopServiceDetailContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取提交评论
     */
    public void queryTradService(Activity activity, String goodsInstId, String operateType) {
        // The same two keys are built separately in all five read methods, so a change to the keys
        // must be repeated in each.
        Map<String, Object> params = new ParamsBuilder()
                .add("goodsInstId", goodsInstId)
                .add("operateType", operateType)
                .toSignedMap();
        // loadCommentDetail returns a CommentServiceBean, and that bean goes to showCommentDetail.
        mModel.loadCommentDetail(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<CommentServiceBean>unwrapResult())
                .compose(new DialogTransformer(activity).<CommentServiceBean>withLoadingDialog())
                .subscribe(new CommonObserver<CommentServiceBean>() {
                    @Override
                    public void onSuccess(CommentServiceBean baseBean) {
                        // Only success reaches the view; errors stay with CommonObserver's own
                        // handling.
                        mRootView.showCommentDetail(baseBean);
                    }
                });
    }


    /**
     * 获取评论
     */
    public void queryTradServiceDetail(Activity activity, String goodsInstId, String operateType) {
        Map<String, Object> params = new ParamsBuilder()
                .add("goodsInstId", goodsInstId)
                .add("operateType", operateType)
                .toSignedMap();
        // The parameters are the same as in queryTradService, but this calls loadServiceComments
        // and delivers to showCommentList.
        mModel.loadServiceComments(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<CommentServiceBean>unwrapResult())
                .compose(new DialogTransformer(activity).<CommentServiceBean>withLoadingDialog())
                .subscribe(new CommonObserver<CommentServiceBean>() {
                    @Override
                    public void onSuccess(CommentServiceBean baseBean) {
                        mRootView.showCommentList(baseBean);
                    }
                });
    }

    /**
     * 获取信息流程
     */
    public void queryCommonShopService(Activity activity, String goodsInstId, String operateType) {
        Map<String, Object> params = new ParamsBuilder()
                .add("goodsInstId", goodsInstId)
                .add("operateType", operateType)
                .toSignedMap();
        // loadServiceDetail yields a ShopServiceBean, and that bean goes to showServiceDetail.
        mModel.loadServiceDetail(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<ShopServiceBean>unwrapResult())
                .compose(new DialogTransformer(activity).<ShopServiceBean>withLoadingDialog())
                .subscribe(new CommonObserver<ShopServiceBean>() {
                    @Override
                    public void onSuccess(ShopServiceBean baseBean) {
                        mRootView.showServiceDetail(baseBean);
                    }
                });
    }

    /**
     * 获取服务评价状态
     */
    public void queryCommonService(Activity activity, String goodsInstId, String operateType) {
        Map<String, Object> params = new ParamsBuilder()
                .add("goodsInstId", goodsInstId)
                .add("operateType", operateType)
                .toSignedMap();
        // Evaluations come back as a CommentServiceBean, the same type as the comment requests,
        // and go to showEvaluationList.
        mModel.loadServiceEvaluations(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<CommentServiceBean>unwrapResult())
                .compose(new DialogTransformer(activity).<CommentServiceBean>withLoadingDialog())
                .subscribe(new CommonObserver<CommentServiceBean>() {
                    @Override
                    public void onSuccess(CommentServiceBean baseBean) {
                            mRootView.showEvaluationList(baseBean);
                    }
                });
    }

    /**
     * 获取当前状态
     */
    public void queryMarkService(Activity activity, String goodsInstId, String operateType) {
        Map<String, Object> params = new ParamsBuilder()
                .add("goodsInstId", goodsInstId)
                .add("operateType", operateType)
                .toSignedMap();
        // The keys match queryCommonShopService, but this calls loadShopServiceInfo, and its
        // ShopServiceBean goes to showShopService instead.
        mModel.loadShopServiceInfo(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<ShopServiceBean>unwrapResult())
                .compose(new DialogTransformer(activity).<ShopServiceBean>withLoadingDialog())
                .subscribe(new CommonObserver<ShopServiceBean>() {
                    @Override
                    public void onSuccess(ShopServiceBean baseBean) {
                        mRootView.showShopService(baseBean);
                    }
                });
    }

    /**
     * 确认收货
     */
    public void applyService(Activity activity, String goodsInstId, int subOrderId) {
        // subOrderId is sent as an int here, and operateType is not sent at all.
        Map<String, Object> params = new ParamsBuilder()
                .add("goodsInstId", goodsInstId)
                .add("subOrderId", subOrderId)
                .toSignedMap();
        // The result is typed as Object because only completion is used, never the returned data.
        mModel.submitServiceComment(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<Object>unwrapResult())
                .compose(new DialogTransformer(activity).<Object>withLoadingDialog())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        // showActionSuccess is called from EmptyDataObserver's onEmpty hook, with
                        // nothing taken from the response.
                        mRootView.showActionSuccess();
                    }
                });
    }
}
