/*
 * Drives the goods search screen by building a signed parameter map from the keyword and the
 * view's current filters, then keeping the results in a list the view reads through getGoods. Each
 * request is bound to the view's lifecycle and unwrapped from its response envelope before the
 * CommonObserver callbacks run. Page 1 replaces the list and ends the refresh, while any other
 * page appends and ends load-more. Categories are loaded separately and only cached for
 * getCategories, while screens are pushed straight to the view.
 */
package com.braderex.app.search.result.mvp.presenter;

import com.braderex.app.lib.common.module.search.bean.SearchCategoryBean;
import com.braderex.app.lib.common.module.search.bean.SearchGoodBean;
import com.braderex.app.lib.common.module.search.bean.SearchScreenBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.search.result.mvp.contract.SearchGoodContract;
import com.braderex.common.basic.di.scope.FragmentScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class SearchGoodPresenter extends BasePresenter<SearchGoodContract.Model, SearchGoodContract.View> {
    /**
     * Number of results asked for per page, sent as pageSize.
     */
    private static final int pageSize = 20;
    /**
     * Shared with the view through getGoods. It is only ever cleared and refilled in place, never
     * reassigned, so a reference the view holds stays current.
     */
    private List<SearchGoodBean> goods = new ArrayList<>();
    /**
     * Null until loadCategories first receives a non-empty list.
     */
    private ArrayList<SearchCategoryBean> categories;

    @Inject
    public SearchGoodPresenter(SearchGoodContract.Model model, SearchGoodContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void search(String keyword) {
        // type is fixed at 1 here, where SearchShopPresenter sends 2. Price, category and
        // attribute filters are read from the view at call time, so whatever the view currently
        // holds applies to this request.
        Map<String, Object> options = new ParamsBuilder()
                .add("keyword", keyword)
                .add("type", 1)
                .add("price", mRootView.getPrice())
                .add("pageNo", mRootView.getPageNo())
                .add("pageSize", pageSize)
                .add("cid", mRootView.getCategoryId())
                .add("attrIds", mRootView.getAttrIds())
                .toSignedMap();

        // Lifecycle binding comes first so the request is tied to the view's lifecycle.
        // unwrapResult then yields the bare list, and failures arrive in onFailure as
        // HttpRespException.
        mModel.searchGoods(options)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<List<SearchGoodBean>>() {
                    @Override
                    public void onSuccess(List<SearchGoodBean> goods) {
                        // The first page replaces the list, later pages are appended
                        if(mRootView.getPageNo() == 1) {
                            // The branch was chosen from the page number read now, at response
                            // time. The view must therefore keep that value unchanged until this
                            // callback runs.
                            SearchGoodPresenter.this.goods.clear();
                            SearchGoodPresenter.this.goods.addAll(goods);
                            mRootView.onRefreshComplete();
                        } else {
                            // For example, page 3 with 20 results grows a list of 40 to 60,
                            // provided the earlier pages were full.
                            SearchGoodPresenter.this.goods.addAll(goods);
                            mRootView.onLoadMoreComplete();
                        }
                    }

                    @Override
                    public void onFailure(HttpRespException exception) {
                        // Runs CommonObserver's own failure handling first. The goods list is left
                        // as it was.
                        super.onFailure(exception);
                        // The view's refresh or load-more state is ended on failure, matching
                        // the page that was requested.
                        if(mRootView.getPageNo() == 1) {
                            mRootView.onRefreshComplete();
                        } else {
                            mRootView.onLoadMoreComplete();
                        }
                    }
                });
    }



    /**
     * Returns the live list, not a copy, so its contents change after each successful search.
     */
    public List<SearchGoodBean> getGoods() {
        return goods;
    }

    public ArrayList<SearchCategoryBean> getCategories() {
        return categories;
    }

    public void loadCategories() {
        // Sends only a fixed type value, with no keyword or filters.
        Map<String, Object> options = new ParamsBuilder()
                .add("type", "0003")
                .toSignedMap();
        // No view callback follows, so the view has to read getCategories itself once loading is
        // done.
        mModel.searchCategories(options)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<List<SearchCategoryBean>>() {
                    @Override
                    public void onSuccess(List<SearchCategoryBean> categoryBeans) {
                        // When EmptyUtils reports the result empty, nothing is rebuilt and
                        // categories keeps its earlier value.
                        if(!EmptyUtils.isEmpty(categoryBeans)) {
                            // A new list is built each time, so a list handed out earlier by
                            // getCategories is not changed.
                            categories = new ArrayList<>();

                            // Leading "all" entry without subcategories
                            SearchCategoryBean allCategory = new SearchCategoryBean();
                            ArrayList<SearchCategoryBean> beans = new ArrayList<>();
                            allCategory.setName("全部");
                            // The "all" entry gets an empty, non-null subcategory list.
                            allCategory.setSubFrontCategorys(beans);

                            // The "all" entry is always at index 0, so server categories start at
                            // index 1. For example, 5 returned categories give a list of 6.
                            categories.add(allCategory);
                            categories.addAll(categoryBeans);
                        }
                    }
                });

    }

    public void loadScreens(String cids) {
        Map<String, Object> options = new ParamsBuilder()
                .add("cids", cids)
                .toSignedMap();
        mModel.searchScreens(options)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<List<SearchScreenBean>>() {
                    @Override
                    public void onSuccess(List<SearchScreenBean> screens) {
                        // The list goes to the view unchanged and is not cached here.
                        mRootView.showScreens(screens);
                    }
                });
    }
}
