/*
 * Lists collected shops and cancels collections for a fragment-scoped view. loadCollects stores
 * the activity and paging values in fields, and fetchCollects reads them to build its signed
 * request. cancelCollect later reuses the stored activity for its loading dialog, so loadCollects
 * has to run first. The list request applies SchedulerTransformer and keeps the whole
 * HttpRespResult. The cancel request is unwrapped and reports success only through
 * EmptyDataObserver's onEmpty hook.
 */
package member.mine.mvp.presenter;

import android.app.Activity;

import com.braderex.app.lib.common.module.mine.bean.StoreCollectBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.SchedulerTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.common.basic.di.scope.FragmentScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.Map;

import javax.inject.Inject;

import member.mine.mvp.contract.ShopCollectContract;

/**
 * 店铺收藏
 */
@FragmentScope
public class ShopCollectPresenter extends BasePresenter<ShopCollectContract.Model, ShopCollectContract.View> {
    /**
     * Holds the activity used for the loading dialogs. Only loadCollects sets it, and both
     * requests read it.
     */
    private Activity activity;
    /**
     * Holds the page number from the latest loadCollects call; pageSize below holds the page size
     * from the same call. fetchCollects sends both.
     */
    private int pageNum;
    private int pageSize;

    @Inject
    public ShopCollectPresenter(ShopCollectContract.Model model, ShopCollectContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void loadCollects(Activity activity, int page, int pagerSize) {
        // The fields are overwritten before fetching, so a later cancelCollect uses the activity
        // given here.
        this.pageNum = page;
        this.pageSize = pagerSize;
        this.activity = activity;
        fetchCollects();
    }

    private void fetchCollects() {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.add("pageNum", pageNum);
        paramsBuilder.add("pagesize", pageSize);
        Map<String, Object> params = paramsBuilder.toSignedMap();

        mModel.loadCollectedShops(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(SchedulerTransformer.<HttpRespResult<StoreCollectBean>>applySchedulers())
                .compose(new DialogTransformer(activity).<HttpRespResult<StoreCollectBean>>withLoadingDialog())
                .subscribe(new CommonObserver<HttpRespResult<StoreCollectBean>>() {
                    @Override
                    public void onSuccess(HttpRespResult<StoreCollectBean> baseBean) {
                        mRootView.showCollectedShops(baseBean);
                        // As in the order list, showLoadingState(true) is called after the data
                        // has been handed to the view.
                        mRootView.showLoadingState(true);
                    }

                    @Override
                    public void onHttpError(HttpRespException respException) {
                        super.onHttpError(respException);
                        // After the base handling, the view shows the exception message.
                        mRootView.showError(respException.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * 批量取消收藏
     */
    public void cancelCollect(String mallIds) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        // All ids to cancel are sent as one string under the single mallIds key.
        paramsBuilder.add("mallIds", mallIds);
        Map<String, Object> params = paramsBuilder.toSignedMap();

        mModel.cancelCollect(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<Object>unwrapResult())
                .compose(new DialogTransformer(activity).<Object>withLoadingDialog())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        // The view hears of success only from onEmpty; no response data is read.
                        mRootView.showCancelSuccess();
                    }

                    @Override
                    public void onHttpError(HttpRespException respException) {
                        super.onHttpError(respException);
                    }
                });
    }
}
