/*
 * Shows a pull-to-refresh screen with a banner carousel above a sticky tab strip and a ViewPager
 * that holds one GrabOrderListFragment per demand category. Opening the screen and every refresh
 * send two requests. The banner reply fills the carousel and closes the refresh header. The
 * category reply puts an added 全部 entry at the front and rebuilds the pager. categoryList is
 * shared by the pager adapter, the tab titles and the category popup opened from the sort icon,
 * where tapping a label jumps to its page; carousel turning runs only between start or resume and
 * pause.
 */
package com.braderex.app.demandcentre.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.lib.common.action.RedirectActivityEntry;
import com.braderex.app.act.utils.ToastUtils;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.base.MBaseCallback;
import com.braderex.app.demandcentre.bean.BannerBean;
import com.braderex.app.demandcentre.bean.DemandCategoryBean;
import com.braderex.app.demandcentre.bean.InfoBanner;
import com.braderex.app.demandcentre.event.RefreshEvent;
import com.braderex.app.demandcentre.view.StickyNavLayout;
import com.braderex.app.demandcentre.view.SupportPopupWindow;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.view.banner.BannerHelper;
import com.braderex.app.view.banner.CusConvenientBanner;
import com.braderex.kdlibrary.View.LinearLineWrapLayout;
import com.braderex.kdlibrary.View.PagerSlidingTabStrip;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.ScreenUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GrabOrderFragment extends BaseFragment implements OnItemClickListener {


    @BindView(R.id.id_stickynavlayout_topview)
    LinearLayout idStickynavlayoutTopview;
    @BindView(R.id.id_stickynavlayout_indicator)
    RelativeLayout mRlSort;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager mViewpager;
    @BindView(R.id.id_stick)
    StickyNavLayout idStick;
    @BindView(R.id.store_house_ptr_frame)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.psts_grabsort)
    PagerSlidingTabStrip psts_grabsort;
    @BindView(R.id.iv_grabsort)
    ImageView ivGrabsort;
    @BindView(R.id.banner)
    CusConvenientBanner convenientBanner;
    @BindView(R.id.ll_no_data)
    RelativeLayout llNoData;

    /**
     * Filled only by a category reply with at least one entry. Index i is pager page i, tab i and
     * popup label i, with index 0 being the added 全部 entry.
     */
    private List<DemandCategoryBean.DataBean> categoryList;
    /**
     * Replaced each time the popup opens; each label's click dismisses whichever window this field
     * holds at that moment.
     */
    private SupportPopupWindow sortPopupWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_graborder;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        initData();
        // The grab tab posts RefreshEvent(1); registration is paired with unregister in
        // onDestroyView, as in DemandHallFragment.
        EventBus.getDefault().register(this);

    }

    private void initData() {

        initBanner();
        initTitles();

        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // A refresh reloads banner and categories. The banner's reply, success or
                // failure, calls refreshComplete, so the header closes when the banner answers.
                initBanner();
                initTitles();
            }

            @Override
            public boolean checkCanDoRefresh(final PtrFrameLayout frame,
                                             final View content, final View header) {
                // Pulling starts a refresh only when the sticky layout is scrolled fully to the
                // top; at any other scroll position the frame does not start one.
                return idStick.getScrollY() == 0;
            }
        });
        // The header moves by the finger distance divided by 1.7, and release starts a refresh
        // only past 1.2 times the header height. For a 100 px header it must reach 120 px, which
        // takes a pull of about 204 px.
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        // 200 ms is the time to move back to the refreshing position after release, and 1000 ms is
        // the time to close the header after refreshComplete.
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // With pull-to-refresh off, the refresh begins on release rather than as soon as the
        // threshold is crossed. The header then stays visible until refreshComplete.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
    }

    private void initTitles() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "2");
        OkHttpUtil.postByToken(getActivity(), "openapi/V1/demandCenter/getFirstClass", params)
                .build()
                .execute(new BeanCallback<DemandCategoryBean>(getActivity()) {
                    @Override
                    public void onSuccess(DemandCategoryBean response) {
                        // The sticky area is shown after the null check. mViewpager is null once
                        // the views are unbound, and the return keeps this late reply from
                        // touching them.
                        if (mViewpager == null) {
                            return;
                        }
                        idStick.setVisibility(View.VISIBLE);
                        // The server's own list is extended in place. For a reply of [A, B] the
                        // pager ends up with three pages: 全部, A, B.
                        List<DemandCategoryBean.DataBean> data = response.getData();
                        //添加全部
                        DemandCategoryBean.DataBean allBean = new DemandCategoryBean.DataBean();
                        allBean.setName("全部");
                        // This -1 is passed to GrabOrderListFragment.getInstance for this page and
                        // so becomes its categoryId request parameter.
                        allBean.setDictSn(-1);
                        // A null or empty list hides the pager and shows the no-data view, leaving
                        // categoryList and the adapter as they were.
                        if (!EmptyUtils.isEmpty(data)) {
                            data.add(0, allBean);
                            categoryList = data;
                            setCategory();
                        } else {
                            mViewpager.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        }

                    }

                    /**
                     * 未获取到数据
                     */
                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        // Hides the whole sticky area, tabs and pager included. The views may
                        // already be unbound, hence the null check.
                        if (idStick != null) {
                            idStick.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent refreshEvent) {
        // Only index 1 (the grab tab) is handled here. Scrolling to the top first puts the layout in
        // the state checkCanDoRefresh requires, then autoRefresh runs the same handler.
        if (refreshEvent.getIndex() == 1) {
            idStick.scrollTo(0,0);
            mPtrFrame.autoRefresh();
        }
    }

    private void setCategory() {
        // A new adapter is built on every category reply. FragmentPagerAdapter looks pages up in
        // the child manager by position, so a page already added there is reattached rather than
        // built again through getItem.
        NoScrollViewPagerAdapter pagerAdapter = new NoScrollViewPagerAdapter(getChildFragmentManager());
        mViewpager.setAdapter(pagerAdapter);
        mViewpager.setOffscreenPageLimit(1);

        // The strip takes its tab count and titles from the pager's adapter, so the adapter is set
        // first.
        psts_grabsort.setViewPager(mViewpager);
    }

    /**
     * 初始化banner
     */
    private void initBanner() {
        final HashMap<String, String> params = new HashMap<>();
        params.put("code", "107");
        OkHttpUtil.getNoTokenEncyAndShowLoading(getActivity(), "v1/banner", params).build()
                .execute(new MBaseCallback<BannerBean>(getActivity()) {

                    @Override
                    public void onSuccess(BannerBean response) {
                        // A late reply after the views are unbound stops here, so refreshComplete
                        // is not called on a cleared field.
                        if (mPtrFrame == null) {
                            return;
                        }
                        // An empty banner list leaves the carousel showing its previous items.
                        InfoBanner data = response.getData();


                        final List<InfoBanner.BannersBean> banners = data.getBanners();
                        if (!EmptyUtils.isEmpty(banners)) {
                            setBanner(banners);
                        }
                        // Closes the refresh header whether or not the list had entries; the
                        // category request plays no part in this.
                        mPtrFrame.refreshComplete();

                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        if (mPtrFrame != null) {
                            mPtrFrame.refreshComplete();
                        }
                    }

                });
    }

    private void setBanner(final List<InfoBanner.BannersBean> banners) {
        BannerHelper.initInfoBanner(convenientBanner, banners);
        // Each call replaces the listener, so a tap's position indexes the latest list given to
        // initInfoBanner, and that banner's action goes to RedirectActivityEntry.
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (banners != null) {
                    RedirectActivityEntry.redirect(getActivity(), banners.get(position).getAction());
                }
            }
        });
    }

    @OnClick(R.id.iv_grabsort)
    public void onViewClicked() {
        showSortPopupWindow();
    }

    private void showSortPopupWindow() {

        // Content is inflated afresh on every open, so labels are never added twice to one layout.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_demand_sort, null);

        // Full screen and focusable (last argument true), so the window takes touches and key
        // events while open.
        sortPopupWindow = new SupportPopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        sortPopupWindow.setContentView(contentView);
        // A non-null background together with setOutsideTouchable lets a touch outside the content
        // dismiss the window.
        sortPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        sortPopupWindow.setOutsideTouchable(true);
        // This is 2.1% of the screen width. On a 1080 px wide screen it is 22 px (22.68 cut to
        // int), used as the top and bottom margin, with twice that, 44 px, on the right.
        int margin = (int) (ScreenUtils.getScreenWidth(getActivity()) * 0.021);
        LinearLineWrapLayout llw_data_parent = (LinearLineWrapLayout) contentView.findViewById(R.id.llwl_demand_sort);
        LinearLineWrapLayout.LayoutParams params = new LinearLineWrapLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, margin, 2 * margin, margin);
        //添加类别
        int position = 0;
        for (DemandCategoryBean.DataBean data : categoryList) {
            // Stores each label's page index in its bean. Counting from 0 over categoryList
            // matches the pager order.
            data.setPosition(position++);
            llw_data_parent.addView(addSortTv(data, params));
        }

        sortPopupWindow.showAsDropDown(mRlSort, 0, 1);
    }

    private TextView addSortTv(DemandCategoryBean.DataBean data, LinearLineWrapLayout.LayoutParams layoutParams) {
        TextView tv_sort = (TextView) (getActivity().getLayoutInflater().inflate(R.layout.layout_search_default_item, null));
        tv_sort.setText(data.getName());
        // On a 1080 px screen the label gets 43 px of side padding (4%) and 25 px top and bottom
        // (2.4%, 25.92 cut).
        int paddingXY = (int) (ScreenUtils.getScreenWidth(getActivity()) * 0.04);
        int paddingY = (int) (ScreenUtils.getScreenWidth(getActivity()) * 0.024);
        tv_sort.setPadding(paddingXY, paddingY, paddingXY, paddingY);
        tv_sort.setLayoutParams(layoutParams);
        tv_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/demandcentre/fragment/GrabOrderFragment$5",
                        "onClick", "onClick(Landroid/view/View;)V");
                // Moves the pager to the label's stored page, then closes the popup held in
                // sortPopupWindow.
                mViewpager.setCurrentItem(data.getPosition());
                sortPopupWindow.dismiss();
            }
        });
        return tv_sort;
    }

    /**
     * Count, titles and pages are read from categoryList at each call, so they follow whatever
     * list the latest reply stored.
     */
    private class NoScrollViewPagerAdapter extends FragmentPagerAdapter {

        NoScrollViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Builds the list page for that category, passing its dictSn (-1 for 全部).
            return GrabOrderListFragment.getInstance(categoryList.get(position).getDictSn());
        }

        @Override
        public int getCount() {
            return categoryList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categoryList.get(position).getName();
        }
    }

    @Override
    public void onItemClick(int position) {
        ToastUtils.showToast(getContext(),position+"");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops banner turning while the screen is not in front. onStart and onResume both restart
        // it with a 5000 ms interval.
        convenientBanner.stopTurning();
    }

    @Override
    public void onResume() {
        super.onResume();
        convenientBanner.startTurning(5000);
    }

    //开始自动翻页
    @Override
    public void onStart() {
        super.onStart();
        //开始自动翻页
        convenientBanner.startTurning(5000);
    }
}
