/*
 * Drives the shop search screen by sending the keyword, page, category and region filters from the
 * view, and keeping the accumulated shops in a list read through getMalls. Requests are bound to
 * the view's lifecycle and unwrapped before the callbacks run. Page 1 replaces the list and any
 * later page appends to it. loadCategories fills the cached categories, provinces and cities, adds
 * leading "all" and nationwide entries, and then signals the view to show the region filter.
 */
package com.braderex.app.search.result.mvp.presenter;

import com.braderex.app.lib.common.module.search.bean.SearchCategoryBean;
import com.braderex.app.lib.common.module.search.bean.SearchMallBean;
import com.braderex.app.lib.common.module.search.bean.SearchShopCategoryBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.search.result.mvp.contract.SearchShopContract;
import com.braderex.common.basic.di.scope.FragmentScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class SearchShopPresenter extends BasePresenter<SearchShopContract.Model, SearchShopContract.View> {
    /**
     * Number of shops asked for per page, sent as pageSize.
     */
    private static final int pageSize = 20;
    /**
     * Shared with the view through getMalls and only changed in place, so the view's reference
     * stays current.
     */
    private List<SearchMallBean> malls = new ArrayList<>();
    /**
     * Null until the first successful loadCategories, then rebuilt on every success.
     */
    private ArrayList<SearchCategoryBean> categories;
    /**
     * Holds whatever the last category response carried, which may be null. When both province and
     * city are present, they also hold the nationwide entries added here.
     */
    private SearchShopCategoryBean.ProvinceBean province;
    private SearchShopCategoryBean.CityBean city;

    @Inject
    public SearchShopPresenter(SearchShopContract.Model model, SearchShopContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public List<SearchMallBean> getMalls() {
        return malls;
    }

    public ArrayList<SearchCategoryBean> getCategories() {
        return categories;
    }


    public SearchShopCategoryBean.ProvinceBean getProvince() {
        return province;
    }

    public SearchShopCategoryBean.CityBean getCity() {
        return city;
    }

    public void search(String keyword) {
        // type is fixed at 2, where the goods presenter sends 1. City and province are read from
        // the view at call time.
        Map<String, Object> options = new ParamsBuilder()
                .add("keyword", keyword)
                .add("type", 2)
                .add("pageNo", mRootView.getPageNo())
                .add("pageSize", pageSize)
                .add("cid", mRootView.getCategoryId())
                .add("city", mRootView.getCity())
                .add("province", mRootView.getProvince())
                .toSignedMap();

        mModel.searchMalls(options)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<List<SearchMallBean>>() {
                    @Override
                    public void onSuccess(List<SearchMallBean> malls) {
                        // The first page replaces the list, later pages are appended
                        if(mRootView.getPageNo() == 1) {
                            // The branch depends on the page number read at response time, so the
                            // view must not change it until this callback runs.
                            SearchShopPresenter.this.malls.clear();
                            SearchShopPresenter.this.malls.addAll(malls);
                            mRootView.onRefreshComplete();
                        } else {
                            // For example, page 2 with 20 results grows a list of 20 to 40.
                            SearchShopPresenter.this.malls.addAll(malls);
                            mRootView.onLoadMoreComplete();
                        }
                    }

                    @Override
                    public void onFailure(HttpRespException exception) {
                        // Runs CommonObserver's own failure handling first and leaves the shop
                        // list unchanged.
                        super.onFailure(exception);
                        // The view's refresh or load-more state is ended on failure, matching
                        // the requested page.
                        if(mRootView.getPageNo() == 1) {
                            mRootView.onRefreshComplete();
                        } else {
                            mRootView.onLoadMoreComplete();
                        }
                    }
                });
    }

    public void loadCategories() {
        // Sends only a fixed type value, with no keyword or region.
        Map<String, Object> options = new ParamsBuilder()
                .add("type", "0004")
                .toSignedMap();
        mModel.searchShopCategories(options)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<SearchShopCategoryBean>() {
                    @Override
                    public void onSuccess(SearchShopCategoryBean data) {
                        // Rebuilt on every success, even when the response holds no categories.
                        categories = new ArrayList<>();
                        ArrayList<SearchCategoryBean> hangye = data.getHangye();

                        // Leading "all" entry without subcategories
                        SearchCategoryBean allCategory = new SearchCategoryBean();
                        ArrayList<SearchCategoryBean> beans = new ArrayList<>();
                        allCategory.setName("全部");
                        allCategory.setSubFrontCategorys(beans);

                        // With 8 hangye entries the list holds 9, with "all" at index 0.
                        categories.add(allCategory);
                        categories.addAll(hangye);

                        // Assigned before the null check, so getProvince or getCity can return
                        // null after a response that lacks either one.
                        province = data.getProvince();
                        city = data.getCity();
                        // If either is missing, no nationwide entries are added and
                        // showRegionFilter is not called, although categories is already updated.
                        if(province == null || city == null)
                            return;

                        // Nationwide entry with id 0 and an empty city list under key "0"
                        SearchShopCategoryBean.ProvinceBean.ProvinceListBean allProvince = new SearchShopCategoryBean.ProvinceBean.ProvinceListBean();
                        allProvince.setId(0);
                        allProvince.setName("全国");
                        // Inserted at index 0 so the nationwide entry is listed first.
                        province.getList().add(0, allProvince);

                        ArrayList<SearchShopCategoryBean.CityBean.CityData> allCities = new ArrayList<>();
                        // The key "0" matches the nationwide province id 0, so a lookup of cities
                        // for that province finds an empty list.
                        city.getList().put("0", allCities);
                        // Called last, after both lists hold their nationwide entries.
                        mRootView.showRegionFilter();
                    }
                });
    }
}
