/*
 * Builds the home screen from ad blocks. After Dagger injection, the presenter loads data and
 * calls back one show method per block. Each show method hands its bean to an injected stub, which
 * fills the matching ViewStub. Pulling down asks the presenter to refresh, and setRefreshing or
 * showError end the refresh. A second search bar, padded by the status bar height, is shown or
 * hidden as the in-page search box scrolls past the top. The checked radio button sets both the
 * hint text and the classify index of the search page opened in a web view.
 */
package com.braderex.app.module.main.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mta.MTAUtil;
import com.braderex.app.lib.common.action.RedirectAction;
import com.braderex.app.lib.common.action.RedirectActivityEntry;
import com.braderex.app.lib.common.module.content.router.ContentModuleManager;
import com.braderex.app.lib.common.module.main.bean.NewHomeBean;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.app.module.main.R;
import com.braderex.app.module.main.R2;
import com.braderex.app.module.main.di.component.DaggerNewHomeComponent;
import com.braderex.app.module.main.di.module.NewHomeModule;
import com.braderex.app.module.main.mvp.contract.NewHomeContract;
import com.braderex.app.module.main.mvp.presenter.NewHomePresenter;
import com.braderex.app.module.main.mvp.ui.fragment.stub.BaseHomeStub;
import com.braderex.app.module.main.util.ImageUtil;
import com.braderex.common.basic.base.BaseMvpFragment;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.AppInfo;
import com.braderex.common.basic.util.DensityUtils;
import com.braderex.common.basic.util.DeviceUtil;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.basic.util.NetworkUtils;
import com.braderex.common.ui.layout.ObservableScrollView;
import com.braderex.common.ui.widget.AutoChangeViewPager;
import com.braderex.common.ui.widget.MultipleStatusView;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Properties;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Registered under a router path so other modules can obtain this fragment by path. It also takes
 * the presenter through the generic base class and serves as click listener for the two search
 * views.
 */
@Route(path = "/main/HomeFragment")
public class NewHomeFragment extends BaseMvpFragment<NewHomePresenter> implements NewHomeContract.View, View.OnClickListener {
    @BindView(R2.id.acvp)
    AutoChangeViewPager acvp;
    @BindView(R2.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(2131493136)
    MultipleStatusView statusView;
    @BindView(R2.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    /**
     * These placeholders stay uninflated until the matching stub's showStub receives data. A block
     * whose bean is null, or whose list is empty, leaves its placeholder untouched.
     */
    @BindView(R2.id.vs_ad_hotservicerecommend)
    ViewStub vsAdHotservicerecommend;
    @BindView(R2.id.vs_ad_allLifecycleServiceRecommend)
    ViewStub vsAdAllLifecycleServiceRecommend;
    @BindView(R2.id.vs_ad_serviceCase)
    ViewStub vsAdServicecase;
    @BindView(R2.id.vs_ad_betterServiceRecommend)
    ViewStub vsAdBetterServiceRecommend;
    @BindView(R2.id.vs_home_functionRecommend)
    ViewStub vsHomeFunction;
    @BindView(R2.id.vs_home_menu1)
    ViewStub vsHomeMenu1;
    @BindView(R2.id.vs_home_science)
    ViewStub vsHomeScience;
    @BindView(R2.id.vs_home_deal)
    ViewStub vsHomeDeal;
    @BindView(R2.id.vs_home_company)
    ViewStub vsHomeCompany;
    @BindView(R2.id.vs_home_tool)
    ViewStub vsHomeTool;
    @BindView(R2.id.vs_home_customized)
    ViewStub vsHomeCustomized;
    @BindView(R2.id.vs_home_serviceProvider)
    ViewStub vsHomeServiceProvider;
    @BindView(R2.id.iv_floatingBtn)
    ImageView ivFloatingBtn;
    /**
     * The in-page search box; its position on screen decides whether the pinned bar llSearchView
     * is shown.
     */
    @BindView(R2.id.vs_home_search_center)
    LinearLayout vsHomeSearchCenter;
    @BindView(R2.id.tv_search)
    TextView tvSearch;
    /**
     * The pinned search bar. It starts hidden, and only updateSearchBarVisibility ever makes it
     * visible.
     */
    @BindView(R2.id.ll_search_view)
    LinearLayout llSearchView;
    @BindView(R2.id.rb_home_search_icon)
    RadioButton rbHomeSearchIcon;
    @BindView(R2.id.rb_home_search_patent)
    RadioButton rbHomeSearchPatent;
    @BindView(R2.id.rb_home_search_copyright)
    RadioButton rbHomeSearchCopyright;
    @BindView(R2.id.rb_home_search_policy)
    RadioButton rbHomeSearchPolicy;
    @BindView(R2.id.rb_home_search_inspect)
    RadioButton rbHomeSearchInspect;
    @BindView(R2.id.rb_home_search_service)
    RadioButton rbHomeSearchService;
    /**
     * The checked button picks the hint in tvSearch and the classify index used by onClick.
     */
    @BindView(R2.id.rg)
    RadioGroup rgHomeSearch;

    @BindView(R2.id.layout_home_search)
    LinearLayout layoutHomeSearch;
    @BindView(2131493220)
    TextView textHomeSearchBt;
    @BindView(R2.id.text_search_top)
    TextView textSearchTop;

    @Inject
    @Named("HomeFunctionStub")
    BaseHomeStub homeFunctionStub;
    @Inject
    @Named("HomeMenuStub")
    BaseHomeStub homeMenuStub;
    @Inject
    @Named("HomeScienceStub")
    BaseHomeStub homeScienceStub;
    @Inject
    @Named("HomeDealStub")
    BaseHomeStub homeDealStub;
    @Inject
    @Named("HomeCompanyStub")
    BaseHomeStub homeCompanyStub;
    @Inject
    @Named("HomeServiceCaseStub")
    BaseHomeStub homeServiceCaseStub;
    @Inject
    @Named("HomeServiceCaseContentStub")
    BaseHomeStub homeServiceCaseContentStub;
    @Inject
    @Named("HomeBetterServiceStub")
    BaseHomeStub homeBetterServiceStub;
    @Inject
    @Named("HomeCustomizedStub")
    BaseHomeStub homeCustomizedStub;
    @Inject
    @Named("HomeServiceProviderStub")
    BaseHomeStub homeServiceProviderStub;
    @Inject
    @Named("HomeToolsStub")
    BaseHomeStub homeToolsStub;
    @Inject
    @Named("HotServiceRecommendStub")
    BaseHomeStub hotServiceRecommendStub;
    @Inject
    @Named("AllLifecycleServiceRecommendStub")
    BaseHomeStub allLifecycleServiceRecommendStub;

    /**
     * Supplies the header view for the pull-to-refresh layout; initWidget detaches it from any
     * previous parent before use.
     */
    @Inject
    BGARefreshViewHolder refreshViewHolder;

    /**
     * Forwards every scroll event to updateSearchBarVisibility, which recomputes the pinned bar's
     * visibility from scratch each time.
     */
    private ObservableScrollView.ScrollViewListener scrollListener = (ObservableScrollView scrollView, int x, int y, int oldx, int oldy) -> updateSearchBarVisibility(scrollView, x, y, oldx, oldy);
    /**
     * Handles only the pull-down gesture; loading more is declined below.
     */
    private BGARefreshLayout.BGARefreshLayoutDelegate refreshDelegate = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
            // The pinned bar is hidden while a refresh runs. The next scroll event decides whether
            // it comes back.
            llSearchView.setVisibility(View.GONE);
            // Guarded because the presenter field may still be null when the gesture arrives.
            if (mPresenter != null) {
                mPresenter.refreshData();
            }
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
            // Returning false declines load-more, so the layout behaves as pull-to-refresh only.
            return false;
        }
    };


    /**
     * Fills the presenter, every stub and refreshViewHolder. initWidget and the show methods read
     * these fields, so injection has to happen before they run.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerNewHomeComponent.builder()
                .appComponent(appComponent)
                .newHomeModule(new NewHomeModule(this, getContext()))
                .build().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root check and the proxy check are independent, so both toasts can appear on one
        // creation.
        if (AppInfo.isRooted()) {
            SimpleToast.showToast("手机已被root，请注意手机安全");
        }
        if (NetworkUtils.isWifiProxy()) {
            SimpleToast.showToast("网络设置了代理，请注意网络安全");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_home;
    }

    @Override
    public void initWidget(View view) {
        // Adds the status bar height to the bar's existing top padding, so its content sits below
        // the status bar.
        super.initWidget(view);
        //使搜索view与状态栏高度匹配
        llSearchView.setPadding(llSearchView.getPaddingLeft(),
                llSearchView.getPaddingTop() + DeviceUtil.getStatusHeight(Objects.requireNonNull(getActivity())),
                llSearchView.getPaddingRight(),
                llSearchView.getPaddingBottom());
        // Hidden at start. The first scroll event shows it once the in-page box has reached the
        // top.
        llSearchView.setVisibility(View.GONE);
        scrollView.setScrollViewListener(scrollListener);
        // The holder is injected once, so its header may still sit in the view the pager dropped.
        View header = refreshViewHolder.getRefreshHeaderView();
        // Without this, adding the header to the new layout would throw, because an Android view
        // can have only one parent.
        if (header.getParent() != null) {
            ((ViewGroup) header.getParent()).removeView(header);
        }
        rlRefresh.setRefreshViewHolder(refreshViewHolder);
        rlRefresh.setDelegate(refreshDelegate);
        bindSearchTypeListener();
    }

    /**
     * 绑定搜索类型选处变化
     */
    @SuppressLint("SetTextI18n")
    private void bindSearchTypeListener() {
        rgHomeSearch.setOnCheckedChangeListener(
                (radioGroup, rId) -> onSearchTypeChanged(radioGroup, rId));
    }

    /**
     * Maps the checked button id to hint text. An id not in the chain, such as -1 when the check
     * is cleared, leaves the current hint as it was.
     */
    private void onSearchTypeChanged(RadioGroup radioGroup, int rId) {
        if (rId == R.id.rb_home_search_icon) {
            tvSearch.setText("请输入要查询的商标名称");
        } else if (rId == R.id.rb_home_search_patent) {
            tvSearch.setText("请输入要查询的专利名称/申请号");
        } else if (rId == R.id.rb_home_search_copyright) {
            tvSearch.setText("请输入要查询的著作名称、登记号");
        } else if (rId == R.id.rb_home_search_policy) {
            tvSearch.setText("请输入地区或项目名称");
        } else if (rId == R.id.rb_home_search_inspect) {
            tvSearch.setText("请输入需要检测的企业名称");
        } else if (rId == R.id.rb_home_search_service) {
            tvSearch.setText("请输入需要的企业服务");
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The initial load. Its results come back through the show methods and setRefreshing.
        if (mPresenter != null) {
            mPresenter.loadData();
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    @OnClick({R2.id.text_search_top, R2.id.layout_home_search})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.text_search_top) {
            // Locale.ROOT keeps the formatted digits ASCII whatever the device locale is.
            ContentModuleManager.openWebViewByUrl(String.format(Locale.ROOT, "https://m.site.example/search?classify=%d", 0));
            MTAUtil.trackEvent(getActivity(), "search_click", null);
        } else if (id == R.id.layout_home_search) {
            MTAUtil.trackEvent(getActivity(), "search_click", null);
            if (rgHomeSearch.getCheckedRadioButtonId() == R.id.rb_home_search_icon) {
                //商标
                ContentModuleManager.openWebViewByUrl(String.format(Locale.ROOT, "https://m.site.example/search?classify=%d", 0));
            } else if (rgHomeSearch.getCheckedRadioButtonId() == R.id.rb_home_search_patent) {
                //专利
                ContentModuleManager.openWebViewByUrl(String.format(Locale.ROOT, "https://m.site.example/search?classify=%d", 1));
            } else if (rgHomeSearch.getCheckedRadioButtonId() == R.id.rb_home_search_copyright) {
                //版权登记
                ContentModuleManager.openWebViewByUrl(String.format(Locale.ROOT, "https://m.site.example/search?classify=%d", 2));
            } else if (rgHomeSearch.getCheckedRadioButtonId() == R.id.rb_home_search_policy) {
                //政策申报
                ContentModuleManager.openWebViewByUrl(String.format(Locale.ROOT, "https://m.site.example/search?classify=%d", 3));
            } else if (rgHomeSearch.getCheckedRadioButtonId() == R.id.rb_home_search_inspect) {
                //诚信检测
                ContentModuleManager.openWebViewByUrl(String.format(Locale.ROOT, "https://m.site.example/search?classify=%d", 4));
            } else if (rgHomeSearch.getCheckedRadioButtonId() == R.id.rb_home_search_service) {
                //企业服务
                ContentModuleManager.openWebViewByUrl(String.format(Locale.ROOT, "https://m.site.example/search?classify=%d", 5));
            }
        }
    }

    /**
     * Whatever the flag says, this switches the status view to content, stops the refresh header
     * and hides the pinned bar.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        statusView.showContent();
        rlRefresh.endRefreshing();
        llSearchView.setVisibility(View.GONE);
    }

    @Override
    public void showError(String errorMessage) {
        // Ends the refresh and hides the pinned bar; unlike setRefreshing, it does not switch the
        // status view.
        rlRefresh.endRefreshing();
        llSearchView.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paging runs only while the fragment is resumed. onPause turns it off again, so the pager
        // does not flip pages in the background.
        acvp.setAutoChangePage(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        acvp.setAutoChangePage(false);
    }

    /**
     * The three lists are parallel and are read at the same index. For example, tapping the third
     * image redirects with actionList.get(2) and reports the ad id of list.get(2). Each list
     * therefore needs an entry for every banner.
     */
    @Override
    public void showBanners10081(List<String> bannerList, final List<RedirectAction> actionList, final List<NewHomeBean.APPA10081Bean.AdsBean> list) {
        acvp.initView(bannerList);
        acvp.setOnImageClickListener((View view, int pos) -> onBannerClick(actionList, list, view, pos));
    }

    /**
     * Both lists arrive raw, so each element is cast. A list holding another type fails here with
     * a ClassCastException on click.
     */
    private void onBannerClick(List actionList, List list, View view, int pos) {
        RedirectActivityEntry.redirect(getActivity(), (RedirectAction) actionList.get(pos));
        Properties p = new Properties();
        p.put("ID", ((NewHomeBean.APPA10081Bean.AdsBean) list.get(pos)).getAdId());
        MTAUtil.trackEvent(getActivity(), "index_advertise_click", p);
    }

    @Override
    public void showAds10082(List<NewHomeBean.APPA10082Bean.AdsBean> list) {
        // An empty or null list leaves the function placeholder uninflated.
        if (!EmptyUtils.isEmpty(list)) {
            homeFunctionStub.showStub(vsHomeFunction, list);
        }
    }

    @Override
    public void showAds10083(NewHomeBean.APPA10083Bean bean) {
        // The same null rule applies to the menu, science, deal, company, tools, service case and
        // better service blocks below.
        if (bean != null) {
            homeMenuStub.showStub(vsHomeMenu1, bean);
        }
    }

    @Override
    public void showAds10084(NewHomeBean.APPA10084Bean bean) {
        if (bean != null) {
            homeScienceStub.showStub(vsHomeScience, bean);
        }
    }

    @Override
    public void showAds10085(NewHomeBean.APPA10085Bean bean) {
        if (bean != null) {
            homeDealStub.showStub(vsHomeDeal, bean);
        }
    }

    @Override
    public void showAds10087(NewHomeBean.APPA10087Bean bean) {
        if (bean != null) {
            homeCompanyStub.showStub(vsHomeCompany, bean);
        }
    }

    @Override
    public void showAds10088(NewHomeBean.APPA10088Bean bean) {
        if (bean != null) {
            homeToolsStub.showStub(vsHomeTool, bean);
        }
    }

    @Override
    public void showAds10093(NewHomeBean.APPA10093Bean bean) {
        if (bean != null) {
            homeServiceCaseStub.showStub(vsAdServicecase, bean);
        }
    }


    @Override
    public void showAds10095(NewHomeBean.APPA10095Bean bean) {
        if (bean != null) {
            homeBetterServiceStub.showStub(vsAdBetterServiceRecommend, bean);
        }
    }

    @Override
    public void showAds10094(NewHomeBean.APPA10094Bean bean) {
        // Unlike the blocks above, the bean is passed on unchecked, so handling of null is left to
        // the stub. The same holds for the service provider, hot service and all-lifecycle blocks.
        homeCustomizedStub.showStub(vsHomeCustomized, bean);
    }

    @Override
    public void showAds10092(NewHomeBean.APPA10092Bean bean) {
        homeServiceProviderStub.showStub(vsHomeServiceProvider, bean);
    }

    @Override
    public void showAds10089(NewHomeBean.APPA10089Bean bean) {
        hotServiceRecommendStub.showStub(vsAdHotservicerecommend, bean);
    }

    @Override
    public void showAds10096(NewHomeBean.APPA10096Bean bean) {
        // Only the first ad is used, for both the image and the click. With no ads at all the
        // button is hidden.
        if (bean != null && !EmptyUtils.isEmpty(bean.getAds())) {
            ImageUtil.loadImage(getActivity(), bean.getAds().get(0).getPictureUrlOne(), ivFloatingBtn);
            ivFloatingBtn.setOnClickListener(v -> onFloatingButtonClick(bean, v));
        } else {
            ivFloatingBtn.setVisibility(View.GONE);
        }
    }

    private void onFloatingButtonClick(NewHomeBean.APPA10096Bean bean, View v) {
        // A tap on an ad without an action does nothing and tracks nothing.
        if (bean.getAds().get(0).getAction() != null) {
            RedirectActivityEntry.redirect(getActivity(), bean.getAds().get(0).getAction());
            Properties p = new Properties();
            p.put("ID", bean.getAds().get(0).getAdId());
            MTAUtil.trackEvent(getActivity(), "bwindow_us_click", p);
        }
    }

    @Override
    public void showAds10090(NewHomeBean.APPA10090Bean bean) {
        allLifecycleServiceRecommendStub.showStub(vsAdAllLifecycleServiceRecommend, bean);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view may not be bound when the fragment is destroyed; removeDelay cancels pending
        // page changes.
        if (acvp != null) {
            acvp.removeDelay();
        }
    }

    /**
     * 更新搜索View显示
     *
     * @param scrollView 滚动 VIew
     * @param x          x
     * @param y          y
     * @param oldx       旧x
     * @param oldy       旧y
     */
    private void updateSearchBarVisibility(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // location[1] receives the box's top edge in screen coordinates.
        int[] location = new int[2];
        vsHomeSearchCenter.getLocationOnScreen(location);
        // The threshold is the status bar height minus the box height after px2dip. If the status
        // height is 72 and px2dip returns 50 for the box, h is 22. The pinned bar then shows once
        // the box's top reaches y 22 or above.
        int h = DeviceUtil.getStatusHeight(Objects.requireNonNull(getActivity())) - DensityUtils.px2dip(vsHomeSearchCenter.getHeight());
        int t = location[1];
        // The two tests are complementary. Checking the current visibility first means
        // setVisibility is called only when the state actually changes.
        if (t <= h) {
            if (llSearchView.getVisibility() == View.GONE)
                llSearchView.setVisibility(View.VISIBLE);
        }
        if (t > h) {
            if (llSearchView.getVisibility() == View.VISIBLE)
                llSearchView.setVisibility(View.GONE);
        }
    }

}
