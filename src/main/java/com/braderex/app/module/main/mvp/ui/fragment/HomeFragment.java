/*
 * Builds the home screen: a banner pager, a search bar whose background fades in while scrolling,
 * pull-to-refresh, and a set of sections, each handled by an injected BaseHomeStub that fills a
 * ViewStub from the layout. Dagger injects the presenter, the stubs and the refresh header in
 * setupFragmentComponent. initWidget wires the scroll and refresh listeners, and initData asks the
 * presenter to load. The presenter then fills each section through the show methods of
 * HomeContract.View. A pull-to-refresh hides the search bar until setRefreshing or showError ends
 * the refresh and shows the bar again.
 */
package com.braderex.app.module.main.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.braderex.app.lib.common.action.RedirectAction;
import com.braderex.app.lib.common.action.RedirectActivityEntry;
import com.braderex.app.lib.common.module.main.bean.HomeData;
import com.braderex.app.lib.common.module.search.router.SearchModuleManager;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.app.module.main.R;
import com.braderex.app.module.main.di.component.DaggerHomeComponent;
import com.braderex.app.module.main.di.module.HomeModule;
import com.braderex.app.module.main.mvp.contract.HomeContract;
import com.braderex.app.module.main.mvp.presenter.HomePresenter;
import com.braderex.app.module.main.mvp.ui.fragment.stub.BaseHomeStub;
import com.braderex.app.module.main.util.ImageUtil;
import com.braderex.common.basic.base.BaseMvpFragment;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.AppInfo;
import com.braderex.common.basic.util.DeviceUtil;
import com.braderex.common.basic.util.NetworkUtils;
import com.braderex.common.ui.layout.ObservableScrollView;
import com.braderex.common.ui.widget.AutoChangeViewPager;
import com.braderex.common.ui.widget.MultipleStatusView;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class HomeFragment extends BaseMvpFragment<HomePresenter> implements View.OnClickListener,HomeContract.View{

    @Inject
    @Named(value = "AdFirstStub")
    @NonNull
    BaseHomeStub adFirstStub;

    @Inject
    @Named(value = "MenuFunctionStub")
    BaseHomeStub menuFunctionStub;

    @Inject
    @Named(value = "RecommendServiceStub")
    BaseHomeStub recommendServiceStub;

    @Inject
    @Named(value = "AdSecondStub")
    BaseHomeStub adSecondStub;

    @Inject
    @Named(value = "RecommendShopStub")
    BaseHomeStub recommendShopStub;

    @Inject
    @Named(value = "AdThirdStub")
    BaseHomeStub adThirdStub;

    @Inject
    @Named(value = "OnlineStub")
    BaseHomeStub onlineStub;

    @Inject
    BGARefreshViewHolder refreshViewHolder;

    /**
     * ViewStub placeholders from fragment_home; each one is passed to a section stub's showStub.
     */
    @BindView(R.id.vs_recommandservice)
    ViewStub mRecommandServiceStub;

    @BindView(R.id.vs_recommandshop)
    ViewStub mRecommandShopStub;

    @BindView(R.id.vs_homechannel)
    ViewStub mHomeChannelStub;

    @BindView(R.id.vs_ad_four)
    ViewStub mHomeAdFourStub;

    @BindView(R.id.vs_home_menu)
    ViewStub mHomeMenuStub;

    @BindView(R.id.iv_floating_btn)
    ImageView ivFloatingBtn;

    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;

    @BindView(R.id.ll_search_view)
    LinearLayout llSearchView;

    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.ll_hj_service)
    TextView llHjService;

    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;

    @BindView(R.id.acvp)
    AutoChangeViewPager acvp;

    @BindView(R.id.rl_statusview)
    MultipleStatusView statusView;

    /**
     * Starting a pull hides the search bar and asks the presenter for fresh data. setRefreshing or
     * showError later ends the refresh and makes the bar visible again.
     */
    private BGARefreshLayout.BGARefreshLayoutDelegate refreshDelegate = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            llSearchView.setVisibility(View.GONE);
            mPresenter.refreshData();
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
            // Returning false declines load-more, so only pull-down refresh is active.
            return false;
        }
    };

    private ObservableScrollView.ScrollViewListener scrollListener = new ObservableScrollView.ScrollViewListener() {
        @Override
        public void onScrollChanged(ObservableScrollView scrollView,
                                    int x, int y, int oldx, int oldy) {

            if (y >= 0) {
                // Alpha grows linearly with scroll, from 0 at the top to 255 once the scroll
                // reaches the banner's bottom minus the bar height. Example: banner bottom 400 and
                // bar height 100 give a range of 300. y = 150 gives 150*255/300 = 127, and y = 600
                // gives 510, which is clamped to 255.
                int alpha = Math.min(Math.abs(y * 255 / (acvp.getBottom() - llSearchView.getHeight())), 255);
                // mutate() gives this view its own drawable state, so the alpha change does not
                // spread to other views that share the drawable.
                llSearchView.getBackground().mutate().setAlpha(alpha);
            }
        }
    };


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection has to be done before initWidget and initData use refreshViewHolder and
        // mPresenter.
        DaggerHomeComponent.builder().appComponent(appComponent).homeModule(new HomeModule(this, getContext())).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both checks only show a toast; loading goes on either way.
        if(AppInfo.isRooted()){
            SimpleToast.showToast("手机已被root，请注意手机安全");
        }
        if(NetworkUtils.isWifiProxy()){
            SimpleToast.showToast("网络设置了代理，请注意网络安全");
        }
    }

    @Override
    public void initWidget(View rootView) {
        super.initWidget(rootView);

        ViewGroup.LayoutParams layoutParams = acvp.getLayoutParams();
        layoutParams.width = DeviceUtil.getScreenWidth();
        // The banner spans the screen width at a fixed 0.57 ratio; a 1080 px wide screen gives a
        // height of 615 after int truncation.
        layoutParams.height = (int) (layoutParams.width * 0.57);

        // Adds the status bar height to the existing top padding, so the bar's content is pushed
        // down by that amount.
        llSearchView.setPadding(llSearchView.getPaddingLeft(), llSearchView.getPaddingTop() + DeviceUtil.getStatusHeight(getActivity()), llSearchView.getPaddingRight(), llSearchView.getPaddingBottom());
        // Starts fully transparent to match scroll position 0; scrollListener raises the alpha
        // from here.
        llSearchView.getBackground().mutate().setAlpha(0);
        scrollView.setScrollViewListener(scrollListener);
        rlRefresh.setRefreshViewHolder(refreshViewHolder);
        rlRefresh.setDelegate(refreshDelegate);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // First load; the presenter answers through the show methods below.
        mPresenter.loadData();
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        // Whatever the argument, this shows the content state, ends the refresh and shows the
        // search bar that onBGARefreshLayoutBeginRefreshing hid.
        statusView.showContent();
        rlRefresh.endRefreshing();
        llSearchView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String msg) {
        // Unlike setRefreshing, this leaves the status view as it is and only ends the refresh and
        // restores the search bar.
        rlRefresh.endRefreshing();
        llSearchView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto paging runs only while the fragment is resumed; onPause turns it off.
        acvp.setAutoChangePage(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        acvp.setAutoChangePage(false);
    }


    private void onBannerClick(List list, View view, int position) {
        // The position indexes the actions list, so the banner images and their actions must be in
        // the same order. The element is cast to RedirectAction.
        RedirectActivityEntry.redirect(getActivity(), (RedirectAction) list.get(position));
    }


    // ======================================  implements HomeContract.View  ===========================================

    @Override
    public void showBanners(List<String> images, List<RedirectAction> actions) {
        acvp.initView(images);
        // The listener captures this call's actions list, and a later showBanners call replaces it
        // with a listener bound to its own list.
        acvp.setOnImageClickListener((view, position) -> onBannerClick(actions, view, position));
    }

    @Override
    public void showCore(List<HomeData.CoreBean> coreBeanList) {
        // adFirstStub and menuFunctionStub share mHomeMenuStub. Whichever section arrives first
        // fills the ViewStub through showStub, and the second attaches to the view the first one
        // produced. So if showAdFirst ran first, adFirstStub has a view and the menu attaches to
        // it.
        if (adFirstStub.getView() != null) {
            menuFunctionStub.attachView(adFirstStub.getView(), coreBeanList);
        } else {
            menuFunctionStub.showStub(mHomeMenuStub, coreBeanList);
        }
    }

    @Override
    public void showAdFirst(HomeData.AdFirstBean adFirstList) {
        if (null == menuFunctionStub.getView()) {
            // Mirrors showCore: with no menu view yet, the ad fills the shared mHomeMenuStub;
            // otherwise it attaches to the menu's view.
            adFirstStub.showStub(mHomeMenuStub, adFirstList);
        } else {
            adFirstStub.attachView(menuFunctionStub.getView(), adFirstList);
        }
    }

    @Override
    public void showHotServices(List<HomeData.HotServiceBean> hotService) {
        recommendServiceStub.showStub(mRecommandServiceStub, hotService);
    }

    @Override
    public void showAdSeconds(List<HomeData.AdSecondBean> adSecondList) {
        // The second ad section goes into the vs_homechannel placeholder.
        adSecondStub.showStub(mHomeChannelStub, adSecondList);
    }

    @Override
    public void showHotShops(List<HomeData.HotShopBean> hotShop) {
        recommendShopStub.showStub(mRecommandShopStub, hotShop);
    }

    @Override
    public void showAdThird(HomeData.AdThirdBean adThirdList) {
        // The third ad section goes into the vs_ad_four placeholder.
        adThirdStub.showStub(mHomeAdFourStub, adThirdList);
    }


    @Override
    public void showSuspendAd(final HomeData.SusupendAdBean suspendAd) {
        // Each call reloads the floating image and replaces its click listener, so the latest
        // suspendAd decides where a tap leads.
        ImageUtil.loadImage(getActivity(), suspendAd.getImageUrl(), ivFloatingBtn);
        ivFloatingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RedirectActivityEntry.redirect(getActivity(), suspendAd.getAction());
            }
        });
    }

    //======================================== 点击事件 ========================================================

    @OnClick({R.id.tv_search, R.id.ll_hj_service})
    @Override
    public void onClick(View view) {
        // Only the search text and the service view are routed here through @OnClick; any other id
        // does nothing.
        int id = view.getId();
        if (id == R.id.tv_search) {
            SearchModuleManager.launchSearchHome(getActivity());
        } else if (id == R.id.ll_hj_service) {
            // This stub gets no ViewStub, only a fixed string argument.
            onlineStub.showStub(null, "跳客服");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // acvp is null once the view binding has been unbound, because unbind clears it;
        // removeDelay is only called while the pager is still bound.
        if (acvp != null) {
            acvp.removeDelay();
        }
    }
}
