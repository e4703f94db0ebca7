/*
 * Runs the paged transaction record list. Refresh and load-more both call loadList. loadList
 * updates the page number, builds a signed query from the view's filter getters, chooses the
 * endpoint path from the view title, and passes the returned rows back to the view. pageNum is the
 * only state kept between requests: a refresh resets it to 1, load-more increases it, and a failed
 * load-more moves it back so the next attempt asks for the same page again.
 */
package member.transactionrecord.mvp.presenter;

import com.braderex.app.lib.common.module.mine.bean.TransactionRecordBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.utils.SimpleDateTime;
import com.braderex.common.basic.di.scope.FragmentScope;
import com.braderex.common.basic.mvp.BaseListPresenter;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.Map;

import javax.inject.Inject;

import member.transactionrecord.mvp.contract.TransactionRecordListContract;

@FragmentScope
public class TransactionRecordListPresenter extends
        BaseListPresenter<TransactionRecordListContract.Model, TransactionRecordListContract.View> {

    /**
     * Number of rows requested per page, sent under the key "PageSize".
     */
    private static final int PAGE_SIZE = 10;
    /**
     * The page most recently requested. It starts at 1 and is changed only in loadList and in its
     * error callback.
     */
    private int pageNum = 1;

    @Inject
    public TransactionRecordListPresenter(TransactionRecordListContract.Model model,
                                          TransactionRecordListContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onRefreshing() {
        loadList(true);
    }

    @Override
    public void onLoadMore(int currentItemCount) {
        loadList(false);
    }

    private void loadList(final boolean refresh) {
        if (refresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        // Stores the page this call requested so the error callback can tell whether a later call
        // has changed pageNum. For example, if a load-more for page 3 fails after a refresh has
        // reset pageNum to 1, then 1 is not 3 and nothing is rolled back.
        final int requestedPage = pageNum;
        ParamsBuilder builder = new ParamsBuilder()
                .add("pageNum", pageNum)
                .add("PageSize", PAGE_SIZE);

        // serviceNo is sent only when the view's remark is non-empty.
        if (!EmptyUtils.isEmpty(mRootView.getRemark())) {
            builder.add("serviceNo", mRootView.getRemark());
        }
        // The title decides which filter keys are sent: "payRecord" sends payType and payStatus,
        // "recharge" sends chgWay, and any other title sends status.
        if ("payRecord".equals(mRootView.getTitle())) {
            builder.add("payType", mRootView.getType());
            builder.add("payStatus", mRootView.getPageSize());
        } else if ("recharge".equals(mRootView.getTitle())) {
            builder.add("chgWay", mRootView.getState());
        } else {
            builder.add("status", mRootView.getPageIndex());
        }
        // "zhi_settlement" goes through the status branch above and also sends type 1.
        if ("zhi_settlement".equals(mRootView.getTitle())) {
            builder.add("type", 1);
        }
        // The date range is added only when both bounds are non-zero. If either one is 0, neither
        // startTime nor endTime is sent.
        if (mRootView.getBalance() != 0 && mRootView.getAmount() != 0) {
            builder.add("startTime", SimpleDateTime.formatDate(mRootView.getBalance()));
            builder.add("endTime", SimpleDateTime.formatDate(mRootView.getAmount()));
        }

        String path = mRootView.getTitle();
        // "zhi_settlement" uses the "settlement" endpoint and is told apart only by the type
        // parameter added earlier.
        if ("zhi_settlement".equals(path)) {
            path = "settlement";
        }

        Map<String, Object> map = builder.toSignedMap();
        mModel.loadList(path, map).compose(RxLifecycleUtils.<HttpRespResult<TransactionRecordBean>>bindToLifecycle(mRootView))
                .compose(ResultTransformer.<TransactionRecordBean>unwrapResult()).subscribe(new CommonObserver<TransactionRecordBean>() {
            @Override
            public void onSuccess(TransactionRecordBean data) {
                // The refresh flag captured by this callback decides which view method receives
                // the rows.
                if (refresh) {
                    mRootView.onRefreshSuccess(data.getRows());
                } else {
                    mRootView.onLoadMoreSuccess(data.getRows());
                }
                // Load-more stays enabled only while the returned page is strictly below the
                // total. Page 2 of 5 enables it, while page 5 of 5, or page 6 of 5, disables it.
                if (data.getPageNum() <= data.getTotalPage()) {
                    if (data.getPageNum() != data.getTotalPage()) {
                        mRootView.canLoadMore(true);
                    } else {
                        mRootView.canLoadMore(false);
                    }
                } else {
                    mRootView.canLoadMore(false);
                }
            }

            @Override
            public void onError(HttpRespException e) {
                super.onError(e);
                // Only a load-more that is still the latest request undoes its increment. A failed
                // refresh leaves pageNum at 1.
                if (!refresh && pageNum == requestedPage) {
                    pageNum--;
                }
                // Both a failed refresh and a failed load-more show the network error view.
                mRootView.showNetErrorView();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
