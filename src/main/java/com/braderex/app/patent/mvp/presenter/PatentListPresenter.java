/*
 * Drives the paged patent search list. A refresh loads page 1, and load-more loads the page number
 * it is given. Both go through loadPage, which signs a request built from the view's condition and
 * title, the page number and a fixed page size, and subscribes the caller's observer. Each success
 * passes the result's data to the view and turns load-more off when a page comes back short.
 */
package com.braderex.app.patent.mvp.presenter;

import com.braderex.app.lib.common.module.patent.bean.SearchResultBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.patent.mvp.contract.PatentListContract;
import com.braderex.common.basic.di.scope.FragmentScope;
import com.braderex.common.basic.mvp.BaseListPresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import javax.inject.Inject;

@FragmentScope
public class PatentListPresenter extends BaseListPresenter<PatentListContract.Model, PatentListContract.View> {

    /**
     * A result whose count is below this value is taken as the last page.
     */
    private static final int PAGE_SIZE = 20;

    @Inject
    public PatentListPresenter(PatentListContract.Model model, PatentListContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onRefreshing() {
        loadPage(1,new CommonObserver<SearchResultBean>() {
            @Override
            public void onSuccess(SearchResultBean resultBean) {
                // A null result leaves the view untouched.
                if (resultBean != null) {
                    // For example, a count of 12 is below 20, so load-more is switched off. A
                    // count of exactly 20 leaves it as it was, and this class never switches it
                    // back on.
                    if (resultBean.getCount() < PAGE_SIZE) {
                        mRootView.canLoadMore(false);
                    }
                    mRootView.onRefreshSuccess(resultBean.getData());
                }
            }
        });
    }

    @Override
    public void onLoadMore(int nextPage) {
        loadPage(nextPage,new CommonObserver<SearchResultBean>() {
            @Override
            public void onSuccess(SearchResultBean resultBean) {
                if (resultBean != null) {
                    if (resultBean.getCount() < PAGE_SIZE) {
                        mRootView.canLoadMore(false);
                    }
                    mRootView.onLoadMoreSuccess(resultBean.getData());
                }
            }
        });
    }

    /**
     * 加载指定页数据
     */
    private void loadPage(int pageNo, CommonObserver<SearchResultBean> observer) {
        ParamsBuilder builder = new ParamsBuilder();
        // The condition value comes from the view's getPageNumber, and the keyword comes from its
        // title.
        builder.add("condition", mRootView.getPageNumber());
        builder.add("keyWord", mRootView.getTitle());
        builder.add("pageNo", pageNo);
        builder.add("pageSize", PAGE_SIZE);
        // The map is signed only after all four parameters have been added.
        mModel.fetchList(builder.toSignedMap())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<SearchResultBean>unwrapResult())
                .subscribe(observer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
