/*
 * Drives the newer home screen: loadData shows a cached NewHomeBean first and then fetches fresh
 * data, and refreshData only fetches. A successful fetch saves the bean and renders it, and
 * renderNewHome sends each APPA section to its own helper, which skips the section when it is null
 * or has no ads. The class also builds news requests keyed by category id. Requests are tied to
 * the View's lifecycle and unwrapped from HttpRespResult before the observer sees them.
 */
package com.braderex.app.module.main.mvp.presenter;

import com.braderex.app.lib.common.action.RedirectAction;
import com.braderex.app.lib.common.module.main.bean.NewHomeBean;
import com.braderex.app.lib.common.module.main.bean.NewsContentBean;
import com.braderex.app.lib.common.module.main.bean.NewsTypeBean;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.module.main.mvp.contract.NewHomeContract;
import com.braderex.common.basic.di.scope.FragmentScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class NewHomePresenter extends BasePresenter<NewHomeContract.Model, NewHomeContract.View> {

    @Inject
    public NewHomePresenter(NewHomeContract.Model model, NewHomeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Cache first, then network: cached sections appear before the request completes and are
     * overwritten by whatever the fetch renders.
     */
    public void loadData() {
        NewHomeBean homeData = mModel.loadNewHome();
        if (homeData != null) {
            renderNewHome(homeData);
        }

        fetchNewHome(false);

    }

    private void fetchNewsTypes(final boolean isRefreshing) {
        mModel.requestNewsTypes()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<List<NewsTypeBean>>unwrapResult())
                .subscribe(new CommonObserver<List<NewsTypeBean>>() {
                    @Override
                    public void onSuccess(List<NewsTypeBean> newsTypeBeen) {
                        if (mRootView != null) {
                            mRootView.setRefreshing(isRefreshing);
                        }
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.showError(e.getMessage());
                        }
                    }
                });
    }

    public void loadNewsContent(String id) {
        // The request body carries one entry, cateId, holding the id as given; for example id "3"
        // sends a map with cateId mapped to "3".
        Map<String, Object> body = new HashMap<>();
        body.put("cateId", id);
        mModel.requestNewsContent(body)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<NewsContentBean>unwrapResult())
                .subscribe(new CommonObserver<NewsContentBean>() {
                    @Override
                    public void onSuccess(NewsContentBean newsContentBean) {
                        if (mRootView != null) {

                        }
                    }
                });
    }

    public void refreshData() {
        fetchNewHome(true);
    }

    private void fetchNewHome(final boolean isRefreshing) {
        // Lifecycle binding comes before unwrapping, so the observer receives a NewHomeBean rather
        // than the HttpRespResult wrapper.
        mModel.requestNewHome()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<NewHomeBean>unwrapResult())
                .subscribe(new CommonObserver<NewHomeBean>() {
                    @Override
                    public void onSuccess(NewHomeBean homeData) {
                        // A null bean skips saving, rendering and the indicator update alike, so
                        // the cached copy read by loadNewHome stays in place.
                        if (homeData != null) {
                            // Saved before rendering, so the next loadData starts from this bean.
                            mModel.saveNewHome(homeData);
                            renderNewHome(homeData);
                            mRootView.setRefreshing(isRefreshing);
                        }

                    }

                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);
                        // No sections are cleared on error; whatever loadData or an earlier fetch
                        // rendered stays on screen and the exception message is passed to
                        // showError.
                        mRootView.showError(e.getMessage());
                    }
                });
    }

    private void renderNewHome(NewHomeBean homeData) {

        if (homeData == null) {
            mRootView.showError("数据加载失败");
            return;
        }

        // This order is the order of the show calls; each helper decides on its own whether its
        // section is shown, so one empty section never hides another.
        renderBanners10081(homeData.getAPPA10081());
        renderAds10082(homeData.getAPPA10082());
        renderAds10083(homeData.getAPPA10083());
        renderAds10084(homeData.getAPPA10084());
        renderAds10085(homeData.getAPPA10085());
        renderAds10087(homeData.getAPPA10087());
        renderAds10088(homeData.getAPPA10088());
        renderAds10089(homeData.getAPPA10089());
        renderAds10090(homeData.getAPPA10090());
        renderAds10092(homeData.getAPPA10092());
        renderAds10093(homeData.getAPPA10093());
        renderAds10094(homeData.getAPPA10094());
        renderAds10095(homeData.getAPPA10095());
        renderAds10096(homeData.getAPPA10096());

    }

    private void renderAds10088(NewHomeBean.APPA10088Bean ads10088) {
        // Bean-level sections are skipped when the bean is null or its ads list is empty; when
        // shown, the View receives the whole bean, not just its ads. Every helper below repeats
        // this check in one line except renderAds10082 and renderBanners10081.
        if (ads10088 == null || EmptyUtils.isEmpty(ads10088.getAds())) {
            return;
        }
        mRootView.showAds10088(ads10088);
    }

    private void renderAds10083(NewHomeBean.APPA10083Bean ads10083) {
        if (ads10083 == null || EmptyUtils.isEmpty(ads10083.getAds())) {
            return;
        }
        mRootView.showAds10083(ads10083);
    }

    private void renderAds10093(NewHomeBean.APPA10093Bean ads10093) {
        if (ads10093 == null || EmptyUtils.isEmpty(ads10093.getAds())) {
            return;
        }
        mRootView.showAds10093(ads10093);
    }

    private void renderAds10095(NewHomeBean.APPA10095Bean ads10095) {
        if (ads10095 == null || EmptyUtils.isEmpty(ads10095.getAds())) {
            return;
        }
        mRootView.showAds10095(ads10095);
    }

    private void renderAds10087(NewHomeBean.APPA10087Bean ads10087) {
        if (ads10087 == null || EmptyUtils.isEmpty(ads10087.getAds())) {
            return;
        }
        mRootView.showAds10087(ads10087);
    }

    private void renderAds10096(NewHomeBean.APPA10096Bean ads10096) {
        if (ads10096 == null || EmptyUtils.isEmpty(ads10096.getAds())) {
            return;
        }
        mRootView.showAds10096(ads10096);
    }

    private void renderAds10094(NewHomeBean.APPA10094Bean ads10094) {
        if (ads10094 == null || EmptyUtils.isEmpty(ads10094.getAds())) {
            return;
        }
        mRootView.showAds10094(ads10094);
    }

    private void renderAds10092(NewHomeBean.APPA10092Bean ads10092) {
        if (ads10092 == null || EmptyUtils.isEmpty(ads10092.getAds())) {
            return;
        }
        mRootView.showAds10092(ads10092);
    }

    private void renderAds10085(NewHomeBean.APPA10085Bean ads10085) {
        if (ads10085 == null || EmptyUtils.isEmpty(ads10085.getAds())) {
            return;
        }
        mRootView.showAds10085(ads10085);
    }

    private void renderAds10084(NewHomeBean.APPA10084Bean ads10084) {
        if (ads10084 == null || EmptyUtils.isEmpty(ads10084.getAds())) {
            return;
        }
        mRootView.showAds10084(ads10084);
    }

    /**
     * Checks the bean and its list in two steps and passes only the ads list, matching the
     * showAds10082 signature.
     */
    private void renderAds10082(NewHomeBean.APPA10082Bean ads10082) {
        if (ads10082 == null) {
            return;
        }

        List<NewHomeBean.APPA10082Bean.AdsBean> ads = ads10082.getAds();
        if (EmptyUtils.isEmpty(ads)) {
            return;
        }

        mRootView.showAds10082(ads);
    }

    /**
     * Same null and empty guards as the other sections, then the ads are split into parallel
     * image-url and action lists.
     */
    private void renderBanners10081(NewHomeBean.APPA10081Bean banners) {
        if (banners == null) {
            return;
        }

        List<NewHomeBean.APPA10081Bean.AdsBean> ads = banners.getAds();
        if (EmptyUtils.isEmpty(ads)) {
            return;
        }

        List<String> bannerUrls = new ArrayList<>();
        List<RedirectAction> bannerActions = new ArrayList<>();
        // Each ad contributes its first picture URL and its action at the same index; with ads [X,
        // Y] the View gets urls [X.pictureUrlOne, Y.pictureUrlOne], actions [X.action, Y.action]
        // and the original ads list.
        for (NewHomeBean.APPA10081Bean.AdsBean ad : ads) {
            bannerUrls.add(ad.getPictureUrlOne());
            bannerActions.add(ad.getAction());
        }
        mRootView.showBanners10081(bannerUrls, bannerActions, ads);
    }

    private void renderAds10089(NewHomeBean.APPA10089Bean ads10089) {
        if (ads10089 == null || EmptyUtils.isEmpty(ads10089.getAds())) {
            return;
        }
        mRootView.showAds10089(ads10089);
    }

    private void renderAds10090(NewHomeBean.APPA10090Bean ads10090) {
        if (ads10090 == null || EmptyUtils.isEmpty(ads10090.getAds())) {
            return;
        }
        mRootView.showAds10090(ads10090);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
