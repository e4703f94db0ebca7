/*
 * Shows the results for one keyword as tabbed pages. A ViewPager gets a PatentTypeAdapter built
 * from the keyword, and a SlidingTabLayout is linked to that pager. Title bar action 2 closes the
 * screen. Action 5 reopens the search screen with the same keyword and logs an analytics event.
 * The screen listens on the event bus for FinishSearchResultEvent and finishes when it arrives, so
 * a new search closes the old result screen. Selecting tabs 1 to 4 logs one analytics event per
 * tab.
 */
package com.braderex.app.patent.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.mta.MTAUtil;
import com.braderex.app.lib.common.module.patent.router.PatentModuleManager;
import com.braderex.app.patent.R;
import com.braderex.app.patent.R2;
import com.braderex.app.patent.bean.FinishSearchResultEvent;
import com.braderex.app.patent.mvp.ui.adapter.PatentTypeAdapter;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.mvp.IPresenter;
import com.braderex.common.ui.widget.CommonTitleBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/patent/PatentSearchResultActivity")
public class PatentSearchResultActivity extends BaseMvpActivity<IPresenter> implements OnTabSelectListener, CommonTitleBar.OnTitleBarClickListener {

    @BindView(R2.id.rl_common_title)
    CommonTitleBar mCommonTitle;

    @BindView(R2.id.vp_content)
    ViewPager mViewPager;

    @BindView(R2.id.tl_patent_type)
    SlidingTabLayout mSlidingTabLayout;

    /**
     * Holds the keyword from the intent. It is reused to prefill the search screen when that
     * screen is reopened.
     */
    private String searchResultTitle;

    @Override
    public int getContentView() {
        return R.layout.patent_activity_search_result;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        searchResultTitle = getIntent().getStringExtra("SEARCH_RESULT_TITLE");
        // Every page gets the same keyword. It is null if the "SEARCH_RESULT_TITLE" extra was not
        // passed.
        PatentTypeAdapter patentTypeAdapter = new PatentTypeAdapter(getSupportFragmentManager(), searchResultTitle);
        mViewPager.setAdapter(patentTypeAdapter);
        mViewPager.setCurrentItem(0);
        // The tab layout builds its tabs from the pager's adapter, so the adapter must be set on
        // the pager before this call.
        mSlidingTabLayout.setViewPager(mViewPager);
        mSlidingTabLayout.setOnTabSelectListener(this);
        mCommonTitle.setListener(this);
        mCommonTitle.setSearchKey(searchResultTitle);

    }


    @Override
    public boolean useEventBus() {
        // Opts this screen into the event bus so that onEventMainThread receives
        // FinishSearchResultEvent.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishSearchResultEvent event){
        finish();
    }

    private void openSearch(String searchTitle) {
        MTAUtil.trackEvent(this, "000104", null);
        // This screen is not finished here. It stays open until a new search from the search
        // screen posts FinishSearchResultEvent.
        PatentModuleManager.navigatePatentSearchWithTitle(this, searchTitle);
    }


    @Override
    public void onTitleClicked(View v, int which, String key) {
        if (which == 2) {
            finish();
        } else if (which == 5) {
            openSearch(searchResultTitle);
        }
    }

    @Override
    public void onTabSelect(int position) {
        // Positions 1 to 4 each log their own fixed event id. Position 0 and any other position
        // log nothing.
        if (position == 1) {
            MTAUtil.trackEvent(this, "000101", null);
        } else if (position == 2) {
            MTAUtil.trackEvent(this, "000102", null);
        } else if (position == 3) {
            MTAUtil.trackEvent(this, "000103", null);
        } else if (position == 4) {
            MTAUtil.trackEvent(this, "000100", null);
        }
    }

    @Override
    public void onTabReselect(int position) {
    }
}
