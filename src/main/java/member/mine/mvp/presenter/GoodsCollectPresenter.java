/*
 * Loads a fragment's collected goods page by page and removes goods from the collection. loadGoods
 * stores the page number, page size and Activity in fields, then calls requestGoods, which reads
 * those fields back to build its signed request. deleteGoods reuses the stored Activity for its
 * loading dialog, so loadGoods has to run first. The list request passes the whole HttpRespResult
 * to the view, while the delete request unwraps it and reports success through onEmpty.
 */
package member.mine.mvp.presenter;

import android.app.Activity;

import com.braderex.app.lib.common.module.mine.bean.ShopCollectBean;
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

import member.mine.mvp.contract.GoodsCollectContract;

/**
 * 商品收藏
 */
@FragmentScope
public class GoodsCollectPresenter extends BasePresenter<GoodsCollectContract.Model, GoodsCollectContract.View> {

    /**
     * Written only by loadGoods; requestGoods reads these instead of taking parameters.
     */
    private int pageNum;
    private int pageSize;
    /**
     * Host for the loading dialog in both requests. It stays null until the first loadGoods call,
     * and deleteGoods passes whatever is stored here.
     */
    private Activity activity;

    @Inject
    public GoodsCollectPresenter(GoodsCollectContract.Model model, GoodsCollectContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 加载商品
     *
     * @param pageNum  页码
     * @param pageSize 条目数
     */
    public void loadGoods(Activity activity, int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        // All three fields must be set before requestGoods runs, since it reads them rather than
        // receiving arguments.
        this.activity = activity;
        requestGoods();
    }

    /**
     * 请求商品(实例)列表数据
     */
    private void requestGoods() {

        // The page size goes out under the key "pagesize" in lower case, while the page number
        // uses "pageNum".
        Map<String, Object> params = new ParamsBuilder()
                .add("pageNum", pageNum)
                .add("pagesize", pageSize)
                .toSignedMap();

        // There is no unwrapResult here, so the observer's item is the full
        // HttpRespResult<ShopCollectBean>. Schedulers are applied explicitly before the loading
        // dialog is attached.
        mModel.loadCollectedGoods(params)
                .compose(RxLifecycleUtils.<HttpRespResult<ShopCollectBean>>bindToLifecycle(mRootView))
                .compose(SchedulerTransformer.<HttpRespResult<ShopCollectBean>>applySchedulers())
                .compose(new DialogTransformer(activity).<HttpRespResult<ShopCollectBean>>withLoadingDialog())
                .subscribe(new CommonObserver<HttpRespResult<ShopCollectBean>>() {
                    @Override
                    public void onSuccess(HttpRespResult<ShopCollectBean> result) {
                        // The view receives the wrapped result, and only then is its loading state
                        // set.
                        mRootView.showCollectedGoods(result);
                        mRootView.showLoadingState(true);
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 删除商品(实例)
     *
     * @param goodsIds 商品id
     */
    public void deleteGoods(String goodsIds) {

        // goodsIds is sent as a single string value exactly as passed in.
        Map<String, Object> params = new ParamsBuilder()
                .add("goodsIds", goodsIds)
                .toSignedMap();

        mModel.cancelCollect(params)
                .compose(RxLifecycleUtils.<HttpRespResult<Object>>bindToLifecycle(mRootView))
                .compose(ResultTransformer.<Object>unwrapResult())
                .compose(new DialogTransformer(activity).withLoadingDialog())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        mRootView.showCancelSuccess();
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        // Failures get only the base observer's handling; the view is not
                        // notified.
                        super.onError(e);
                    }
                });
    }
}
