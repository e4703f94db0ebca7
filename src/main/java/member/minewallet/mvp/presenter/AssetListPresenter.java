/*
 * Drives a paged list of asset log entries. Both refresh and load-more go through loadData, which
 * keeps the current page in pageNum. loadData builds signed parameters from the view's asset type
 * and optional time range, then asks the model for that page. Each result reaches the view as a
 * replacement list or as an appended batch, followed by a flag saying whether another page exists.
 * A failed load-more rolls pageNum back so the same page is requested again next time.
 */
package member.minewallet.mvp.presenter;

import com.braderex.app.lib.common.module.mine.bean.AssetListBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.common.basic.di.scope.FragmentScope;
import com.braderex.common.basic.mvp.BaseListPresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.Map;

import javax.inject.Inject;

import member.minewallet.mvp.contract.AssetListContract;

@FragmentScope
public class AssetListPresenter extends BaseListPresenter<AssetListContract.Model, AssetListContract.View> {
    /**
     * Number of rows requested per page, sent as pageSize on every request.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * One-based page number of the most recent request. Refresh resets it, load-more advances it,
     * and every in-flight request's callbacks see the same field.
     */
    private int pageNum = 1;

    @Inject
    public AssetListPresenter(AssetListContract.Model model, AssetListContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onRefreshing() {
        loadData(true);
    }

    /**
     * currentSize is ignored; the next page number comes from pageNum alone.
     */
    @Override
    public void onLoadMore(int currentSize) {
        loadData(false);
    }

    private void loadData(final boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        // Snapshot of the page this call requests. onError compares it with pageNum to tell
        // whether a later refresh or load-more has already moved the field before this request
        // failed.
        final int requestedPage = pageNum;
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("acctItemId", mRootView.getAssetType());
        builder.add("pageNum", pageNum);
        builder.add("pageSize", PAGE_SIZE);
        // The time filter is sent only when both bounds are non-zero. If either bound is 0,
        // neither is added, so the server never receives half a range.
        if (mRootView.getStartTime() != 0 && mRootView.getEndTime() != 0) {
            builder.add("startTime", mRootView.getStartTime());
            builder.add("endTime", mRootView.getEndTime());
        }
        // Signed only after every field has been added; the model forwards this map untouched.
        Map<String, Object> params = builder.toSignedMap();
        // The raw HttpRespResult stream is bound to the view's lifecycle and then unwrapped, so
        // the observer receives only the AssetListBean payload.
        mModel.queryAssetList(params).compose(RxLifecycleUtils.<HttpRespResult<AssetListBean>>bindToLifecycle(mRootView))
                .compose(ResultTransformer.<AssetListBean>unwrapResult())
                .subscribe(new CommonObserver<AssetListBean>() {
                    @Override
                    public void onSuccess(AssetListBean bean) {
                        if (isRefresh) {
                            mRootView.onRefreshSuccess(bean.getRows());
                        } else {
                            mRootView.onLoadMoreSuccess(bean.getRows());
                        }
                        // This condition is equivalent to pageNum < totalPage. Page 2 of 3 enables
                        // load-more; page 3 of 3, or a page past the end such as 4 of 3, disables
                        // it.
                        if (bean.getPageNum() <= bean.getTotalPage() && bean.getPageNum() != bean.getTotalPage()) {
                            mRootView.canLoadMore(true);
                        } else {
                            mRootView.canLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(HttpRespException exception) {
                        super.onError(exception);
                        // Rollback for a failed load-more. For example, pageNum went from 2 to 3
                        // and page 3 failed, so it returns to 2 and the next load-more asks for
                        // page 3 again. A failed refresh needs no rollback, and if another call
                        // has already changed pageNum, it is left as it is.
                        if (!isRefresh && pageNum == requestedPage) {
                            pageNum--;
                        }
                        // Shown for both refresh and load-more failures, after the base observer's
                        // own error handling has run.
                        mRootView.showNetErrorView();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
