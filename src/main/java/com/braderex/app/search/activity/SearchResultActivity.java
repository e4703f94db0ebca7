/*
 * Shows search results in a tabbed pager, with one page for each entry of R.array.search_category
 * and fragments built by FragmentFactory; it opens on the tab that matches the category code in
 * the intent. The back button, the back key and, when the screen came from the home screen, a tap
 * on the header all go through bindViews, which sets RESULT_BACK_CODE so the caller can refresh.
 * The location view instead opens the main screen and selects the search text as a city.
 */
package com.braderex.app.search.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braderex.app.lib.common.module.main.router.MainModuleManager;
import com.braderex.app.lib.common.module.map.provider.MapModuleProviderManager;
import com.braderex.app.lib.common.module.search.router.SearchModuleManager;
import com.braderex.app.lib.pub.base.activity.BaseTitleActivity;
import com.braderex.app.search.R;
import com.braderex.app.search.fragment.SearchAllFragment;
import com.braderex.app.search.result.mvp.ui.fragment.FragmentFactory;
import com.braderex.app.search.views.PagerSlidingTabStrip;
import com.braderex.common.ui.layout.NoScrollViewPager;

/**
 * 搜索结果
 */
@Deprecated
public class SearchResultActivity extends BaseTitleActivity implements View.OnClickListener, SearchAllFragment.OnChangePageButtonClick {
    /**
     * Result code that the home screen checks before it rebuilds its history tags.
     */
    public static final int RESULT_BACK_CODE = 4;

    TextView searchContentView;
    PagerSlidingTabStrip tabStrip;
    NoScrollViewPager resultViewPager;
    ImageView backButton;
    TextView locationView;
    RelativeLayout resultLayout;

    private String searchContent;
    private String searchCategory;
    private boolean isFromSearchHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        searchContent = getIntent().getStringExtra("search_content");
        searchCategory = getIntent().getStringExtra("search_category");
        // Defaults to true when the extra is absent. The header tap then returns to the caller
        // instead of launching a new home screen.
        isFromSearchHome = getIntent().getBooleanExtra("isSearchHome", true);
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        locationView.setOnClickListener(this);
        resultLayout.setOnClickListener(this);
    }

    private void initViews() {
        searchContentView = (TextView) findViewById(R.id.tv_search_content);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.psts_search_type);
        resultViewPager = (NoScrollViewPager) findViewById(R.id.vp_search_result);
        backButton = (ImageView) findViewById(R.id.iv_search_home_back);
        locationView = (TextView) findViewById(R.id.tv_search_location);
        resultLayout = (RelativeLayout) findViewById(R.id.rl_search_result);

        searchContentView.setText(searchContent);
        resultViewPager.setAdapter(new SearchResultViewPager(getSupportFragmentManager()));
        tabStrip.setViewPager(resultViewPager);
        // Maps category codes to tabs: "0001" opens page 0, "0026" opens page 1, and any other
        // code opens page 0.
        switch (searchCategory) {
            case "0001":
                resultViewPager.setCurrentItem(0);
                break;
            case "0026":
                resultViewPager.setCurrentItem(1);
                break;
            default:
                resultViewPager.setCurrentItem(0);
                break;
        }
        // Keeps one page alive on each side of the current page.
        resultViewPager.setOffscreenPageLimit(1);
    }

    /**
     * SearchAllFragment calls this through OnChangePageButtonClick to move the pager to another
     * tab.
     */
    @Override
    public void onPageSelected(int position) {
        resultViewPager.setCurrentItem(position);
    }

    private class SearchResultViewPager extends FragmentPagerAdapter {

        SearchResultViewPager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles and page count both read R.array.search_category, so tab labels line up by
            // index with the pages FragmentFactory creates.
            return getResources().getStringArray(R.array.search_category)[position];
        }

        @Override
        public Fragment getItem(int position) {
            return FragmentFactory.createFragment(position);
        }

        @Override
        public int getCount() {
            return getResources().getStringArray(R.array.search_category).length;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_search_home_back) {
            bindViews();
        } else if (id == R.id.tv_search_location) {
            // Opens the main screen at index 1, asks the city-list provider to select the search
            // text as a city, then closes this screen.
            MainModuleManager.openMainActivityAt(this, 1);
            MapModuleProviderManager.getCityListProvider().selectCity(searchContent);
            finish();
        } else if (id == R.id.rl_search_result) {
            if (isFromSearchHome)
                bindViews();
            else
                SearchModuleManager.launchSearchHome(this);
        }
    }

    /**
     * Sets RESULT_BACK_CODE with an empty intent and finishes, which makes the home screen reload
     * its history.
     */
    public void bindViews() {
        Intent intent = new Intent();
        setResult(RESULT_BACK_CODE, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back records RESULT_BACK_CODE before super handles the key, so the system back key
        // reports the same result as the on-screen back button.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            bindViews();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean isTitleBarEnabled() {
        return false;
    }
}
