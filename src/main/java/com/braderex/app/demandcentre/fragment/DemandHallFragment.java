/*
 * Fragment that loads a banner list and a category list through two HTTP requests. The banners go
 * into a carousel that turns automatically. The categories become one pager page each under a tab
 * strip, with a 全部 entry of dict sn -1 placed first. Pull-to-refresh is allowed only while the
 * sticky layout sits at its top, and it reissues both requests. A RefreshEvent with index 0
 * arriving on the event bus scrolls to the top and starts the same refresh. The sort icon opens a
 * popup of category chips, and tapping a chip jumps the pager to that category. The network
 * callbacks write categoryList and banners; the adapter, the popup and the banner click handler
 * read them.
 */
package com.braderex.app.demandcentre.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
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

public class DemandHallFragment extends BaseFragment {
    /**
     * These views are assigned by DemandHallFragment_ViewBinding and set back to null by its
     * unbind, which is why the network callbacks test mViewpager or mPtrFrame for null before
     * touching views.
     */
    @BindView(R.id.cb_demand_hall)
    CusConvenientBanner mBanner;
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
    @BindView(R.id.psts_demandsort)
    PagerSlidingTabStrip pstsDemandsort;
    @BindView(R.id.iv_demandsort)
    ImageView ivDemandsort;

    /**
     * A new window is built on every tap of the sort icon; chip clicks dismiss whichever window is
     * current.
     */
    private SupportPopupWindow sortPopupWindow;
    /**
     * Null until the first category reply that has data; after that it is the server list with the
     * 全部 entry at index 0, so list index, pager page and tab all line up.
     */
    private List<DemandCategoryBean.DataBean> categoryList;
    /**
     * Last non-empty banner list received; the carousel click handler indexes into it by position.
     */
    private List<InfoBanner.BannersBean> banners;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_demandhall;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        initData();
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
    }

    private void initData() {
        getBannerData();
        getCategory();
        // 下拉刷新初始化
        mPtrFrame.setLastUpdateTimeRelateObject(this);  //设置头部的刷新时间
        // A refresh reissues both requests. The banner reply, success or failure, calls
        // refreshComplete, so the header closes when the banner reply arrives, not the category
        // reply.
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getBannerData();
                getCategory();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh may start only when the sticky layout is scrolled to its very top, so a
                // downward drag in the middle of the content does not trigger it.
                return idStick.getScrollY()==0;
            }
        });
        mPtrFrame.setResistance(1.7f);            //设置阻力大小
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);   //设置释放刷新的比率
        mPtrFrame.setDurationToClose(200);        //刷新完毕后滚动到目标位置的时间
        mPtrFrame.setDurationToCloseHeader(1000); //刷新后滚到刷新位置的时间
        mPtrFrame.setPullToRefresh(false);        //true将不释放直接刷新
        mPtrFrame.setKeepHeaderWhenRefresh(true); //刷新时保持头部显示
    }

    /**
     * Asks for the first-level categories with the token. On a non-empty reply it rebuilds the
     * pager. On error it hides the sticky layout.
     */
    private void getCategory() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "1");
        OkHttpUtil.postByToken(getActivity(), "openapi/V1/demandCenter/getFirstClass", params)
                .build().execute(new BeanCallback<DemandCategoryBean>(getActivity()) {
            @Override
            public void onSuccess(DemandCategoryBean response) {
                // The reply can arrive after the view was unbound; a null field means there is no
                // view to update.
                if (mViewpager == null) return;
                // Shown again here because an earlier error may have hidden it.
                idStick.setVisibility(View.VISIBLE);
                List<DemandCategoryBean.DataBean> data = response.getData();
                DemandCategoryBean.DataBean dataBean = new DemandCategoryBean.DataBean();
                dataBean.setName("全部");
                dataBean.setDictSn(-1);
                // A null or empty list leaves categoryList and the pager unchanged. With three
                // server categories the list becomes four entries, 全部 at 0, and the pager gets
                // pages 0 to 3.
                if (!EmptyUtils.isEmpty(data)) {
                    data.add(0, dataBean);
                    categoryList = data;
                    setCategory();
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                if (idStick != null) idStick.setVisibility(View.GONE);
            }
        });
    }

    private void setCategory() {
        // A fresh adapter is set on each successful reply, so a refresh rebuilds the pages from
        // the new list.
        NoScrollViewPagerAdapter noScrollViewPagerAdapter = new NoScrollViewPagerAdapter(getChildFragmentManager());
        mViewpager.setAdapter(noScrollViewPagerAdapter);
        // Keeps one page on each side of the current page alive.
        mViewpager.setOffscreenPageLimit(1);
        // The tab strip takes its titles from the adapter's getPageTitle.
        pstsDemandsort.setViewPager(mViewpager);
    }

    @OnClick(R.id.iv_demandsort)
    public void onViewClicked() {
        showSortPopupWindow();
    }

    private void showSortPopupWindow() {
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_demand_sort, null);
        sortPopupWindow = new SupportPopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);

        sortPopupWindow.setContentView(popView);
        // A PopupWindow needs a background drawable before touches outside it can dismiss it.
        sortPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        sortPopupWindow.setOutsideTouchable(true);

        // Chip margin is 2.1% of screen width; on a 1080 px screen that is (int)22.68 = 22, so
        // each chip gets 22 top, 44 right and 22 bottom.
        final int margin = (int) (ScreenUtils.getScreenWidth(getActivity())*0.021);
        LinearLineWrapLayout llwlSort = (LinearLineWrapLayout) popView.findViewById(R.id.llwl_demand_sort);
        LinearLineWrapLayout.LayoutParams childParams = new LinearLineWrapLayout.LayoutParams(LinearLineWrapLayout.LayoutParams.WRAP_CONTENT, LinearLineWrapLayout.LayoutParams.WRAP_CONTENT);
        childParams.setMargins(0, margin, margin*2, margin);
        // Positions are reassigned on each show to match list indices, so a chip's stored position
        // equals its pager page.
        int position = 0;
        for (DemandCategoryBean.DataBean hotBean : categoryList) {
            hotBean.setPosition(position++);
            llwlSort.addView(addSortTv(hotBean, childParams));
        }
        // Dropped below the sort bar, one pixel lower.
        sortPopupWindow.showAsDropDown(mRlSort,0,1);
    }

    private TextView addSortTv(final DemandCategoryBean.DataBean data, LinearLineWrapLayout.LayoutParams childParams) {
        TextView tvSort = (TextView) getActivity().getLayoutInflater().inflate(R.layout.layout_search_default_item, null);
        tvSort.setText(data.getName());
        // On a 1080 px screen this gives 43 px horizontal padding and (int)25.92 = 25 px vertical.
        int padding = (int) (ScreenUtils.getScreenWidth(getActivity())*0.04);
        int paddingTB = (int) (ScreenUtils.getScreenWidth(getActivity())*0.024);
        tvSort.setPadding(padding, paddingTB, padding, paddingTB);
        // The same params object is shared by every chip in the popup.
        tvSort.setLayoutParams(childParams);
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the clicked view and a fixed class and method descriptor to
                // MobileDispatcher before the click is handled.
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/demandcentre/fragment/DemandHallFragment$3",
                        "onClick", "onClick(Landroid/view/View;)V");
                mViewpager.setCurrentItem(data.getPosition());
                // Closes the popup through the field, which points to the window that was shown
                // last.
                sortPopupWindow.dismiss();
            }
        });
        return tvSort;
    }

    /**
     * Runs on the main thread; only index 0 acts. Scrolling the sticky layout to its top first
     * puts the header in view before autoRefresh starts the refresh handler's onRefreshBegin.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent refreshEvent) {
        if (0 == refreshEvent.getIndex()) {
            idStick.scrollTo(0, 0);
            mPtrFrame.autoRefresh();
        }
    }

    /**
     * Fetches banners without a token while a loading indicator shows. Success and error both call
     * refreshComplete, so this request decides when the refresh header closes.
     */
    private void getBannerData() {
        HashMap<String, String> params=new HashMap<>();
        params.put("code","108");

        OkHttpUtil.getNoTokenEncyAndShowLoading(getActivity(),"v1/banner",params).build().execute(new MBaseCallback<BannerBean>(getActivity()) {
            @Override
            public void onSuccess(BannerBean response) {
                if (mPtrFrame == null) return;
                InfoBanner data = response.getData();
                List<InfoBanner.BannersBean> list = data.getBanners();
                // An empty list keeps the banners already shown, and the header still closes
                // below.
                if(!EmptyUtils.isEmpty(list)){
                    banners = list;
                    showBanner();
                }
                mPtrFrame.refreshComplete();
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                if (mPtrFrame != null) mPtrFrame.refreshComplete();
            }
        });
    }

    private void showBanner() {
        // The click listener is reattached each time, and it reads the banners field when a click
        // happens, not when it was attached.
        BannerHelper.initInfoBanner(mBanner, banners);
        mBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (banners != null) {
                    // The carousel position is used directly as an index into banners.
                    RedirectActivityEntry.redirect(getActivity(), banners.get(position).getAction());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        // Stops the automatic turning while the fragment is not visible; onResume starts it again.
        super.onPause();
        //停止翻页
        mBanner.stopTurning();
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始翻页
        mBanner.startTurning(5000);
    }

    /**
     * Each page maps one-to-one to an entry of categoryList, so the page count and titles follow
     * that list.
     */
    private class NoScrollViewPagerAdapter extends FragmentPagerAdapter {
        NoScrollViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is a SortFragment for that entry's dict sn, so the 全部 page gets -1.
            // FragmentPagerAdapter calls this only when the page has no cached fragment yet.
            return SortFragment.getInstance(categoryList.get(position).getDictSn());
        }

        @Override
        public int getCount() {
            return categoryList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // 生成ViewPager的Title内容
            return categoryList.get(position).getName();
        }
    }
}
