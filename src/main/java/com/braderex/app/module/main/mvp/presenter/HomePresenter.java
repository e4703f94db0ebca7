/*
 * Drives the home screen: loadData shows any cached HomeData at once and then fetches fresh data,
 * while refreshData only fetches. A successful fetch stores the payload through the Model and
 * renders it, and renderHomeData hands each section to its own helper, which skips null or empty
 * sections and leaves that part of the View untouched. Requests are bound to the View's lifecycle
 * and unwrapped from HttpRespResult before reaching the observer.
 */
package com.braderex.app.module.main.mvp.presenter;

import com.braderex.app.lib.common.action.RedirectAction;
import com.braderex.app.lib.common.module.main.bean.HomeData;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.module.main.mvp.contract.HomeContract;
import com.braderex.common.basic.di.scope.FragmentScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Cache first, then network: with a cached payload the screen is filled before the request
     * returns, and the fetched data later overwrites it.
     */
    public void loadData() {
        HomeData homeData = mModel.loadHomeData();
        if (homeData != null) {
            renderHomeData(homeData);
        }
        fetchHomeData(false);
    }

    public void refreshData() {
        fetchHomeData(true);
    }

    private void fetchHomeData(final boolean isRefreshing) {
        // The request is composed with the View's lifecycle binding and then unwrapped, so the
        // observer receives HomeData rather than the HttpRespResult wrapper.
        mModel.requestHomeData()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<HomeData>unwrapResult())
                .subscribe(new CommonObserver<HomeData>() {
                    @Override
                    public void onSuccess(HomeData homeData) {
                        // A null body is neither cached nor rendered, so the last saved payload
                        // stays in the cache.
                        if (homeData != null) {
                            // Saved before rendering, so the next loadData call starts from this
                            // payload.
                            mModel.saveHomeData(homeData);
                            renderHomeData(homeData);
                        }
                        // The refresh indicator is cleared whatever the result.
                        mRootView.setRefreshing(false);

                    }

                    @Override
                    public void onFailure(HttpRespException e) {
                        // Beyond the base handling, a failed fetch renders nothing, so sections
                        // already on screen from the cache or an earlier fetch stay; only the
                        // indicator and the error message change.
                        super.onFailure(e);
                        mRootView.setRefreshing(false);
                        mRootView.showError(e.getMessage());
                    }
                });
    }

    private void renderHomeData(HomeData homeData) {
        if (homeData == null) {
            mRootView.showError("数据加载失败");
            return;
        }

        // Each section is rendered independently, so a missing section skips only its own show
        // call; the suspended ad is shown last.
        renderBanners(homeData.getBanner());
        renderCore(homeData.getCore());
        renderAdFirst(homeData.getAdFirst());
        renderHotServices(homeData.getHotService());
        renderAdSeconds(homeData.getAdSecond());
        renderHotShops(homeData.getHotShop());
        renderAdThird(homeData.getAdThird());
        renderSuspendAd(homeData.getSusupendAd());
    }

    private void renderBanners(List<HomeData.BannerBean> banners) {
        // An empty list makes no showBanners call at all, rather than calling it with empty lists.
        if (EmptyUtils.isEmpty(banners)) {
            return;
        }

        List<String> bannerUrls = new ArrayList<>();
        List<RedirectAction> bannerActions = new ArrayList<>();
        // One pass builds two parallel lists: with banners A and B, urls become [A.imageUrl,
        // B.imageUrl] and actions [A.action, B.action], so index i pairs an image with its action.
        for (HomeData.BannerBean banner : banners) {
            bannerUrls.add(banner.getImageUrl());
            bannerActions.add(banner.getAction());
        }
        mRootView.showBanners(bannerUrls, bannerActions);
    }

    private void renderCore(List<HomeData.CoreBean> cores) {

        // Empty lists are dropped so the View is called only for sections that have items; the
        // same rule holds for hot services, second ads and hot shops.
        if (EmptyUtils.isEmpty(cores)) {
            return;
        }

        mRootView.showCore(cores);
    }

    private void renderAdFirst(HomeData.AdFirstBean adFirst) {
        if (adFirst == null) {
            return;
        }

        mRootView.showAdFirst(adFirst);
    }

    private void renderHotServices(List<HomeData.HotServiceBean> hotServices) {
        if (EmptyUtils.isEmpty(hotServices)) {
            return;
        }

        mRootView.showHotServices(hotServices);
    }

    private void renderAdSeconds(List<HomeData.AdSecondBean> adSeconds) {
        if (EmptyUtils.isEmpty(adSeconds)) {
            return;
        }

        mRootView.showAdSeconds(adSeconds);
    }

    private void renderHotShops(List<HomeData.HotShopBean> hotShops) {
        if (EmptyUtils.isEmpty(hotShops)) {
            return;
        }

        mRootView.showHotShops(hotShops);
    }

    private void renderAdThird(HomeData.AdThirdBean adThird) {
        if (adThird == null) {
            return;
        }

        mRootView.showAdThird(adThird);
    }

    private void renderSuspendAd(HomeData.SusupendAdBean suspendAd) {
        if (suspendAd == null) {
            return;
        }

        mRootView.showSuspendAd(suspendAd);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
