/*
 * Result screen that pages through one SearchFragment per entry in SearchTapHelp.searchTaps, with
 * a tab strip bound to the pager. The fragments array is shared state: the adapter fills it as
 * pages are created or restored, the page listener uses it to reload the selected page, and
 * onKeyDown uses it to offer Back to the current page. The query arrives in SearchActivity's
 * extras and is shown in a field that cannot take focus, so tapping the field, back or delete
 * simply closes this screen.
 */
package com.braderex.app.search.act;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.search.fragment.SearchFragment;
import com.braderex.app.search.helper.SearchTapHelp;
import com.braderex.kdlibrary.View.PagerSlidingTabStrip;
import com.braderex.kdlibrary.utils.ValueUtils;

/**
 * 搜索结果界面
 */
public class SearchContentActivity extends BaseActivity {

    @BindView(R.id.et_map_search)
    EditText etSearch;
    @BindView(R.id.search_contnet_tabs)
    PagerSlidingTabStrip searchContentTabs;
    @BindView(R.id.search_content_vp)
    ViewPager searchContentVp;
    private SearchContentAdapter mSearchContentAdapter;

    /**
     * Indexed by page position; a slot stays null until the adapter creates or restores that page.
     */
    SearchFragment[] fragments = new SearchFragment[SearchTapHelp.searchTaps.length];
    private String searchContent;
    private int searchIndex;
    /**
     * Position of the selected page; it starts at 0 and is changed only by onPageSelected, and
     * onKeyDown reads it.
     */
    private int searchType;

    @Override
    protected void init() {
        hideTitleBar();
        // The field only displays the query here, so it is kept from taking focus and opening the
        // keyboard.
        etSearch.setFocusable(false);

        searchContent = getIntent().getStringExtra(SearchActivity.EXTRA_SEARCH_CONTENT);
        // -1 when the extra is absent; SearchActivity never puts this key, so launches from it get
        // -1.
        searchIndex = getIntent().getIntExtra(SearchActivity.EXTRA_SEARCH_INDEX, -1);
        // Runs before the adapter exists, so every fragment slot is still null and only the field
        // is filled; the loop matters only when this is called after pages exist.
        setSearchContent(searchContent);
        mSearchContentAdapter = new SearchContentAdapter(getSupportFragmentManager());
        searchContentVp.setAdapter(mSearchContentAdapter);
        searchContentTabs.setViewPager(searchContentVp);
        searchContentVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Each time a page becomes current it is asked to load its data; a page whose
                // fragment is not yet created is skipped.
                searchType = position;
                SearchFragment fragment = fragments[position];
                if (fragment != null) {
                    fragment.getData();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The index is offset by one, so an index of 0 opens page 1. The listener is already
        // attached, so this jump also updates searchType.
        if (searchIndex != -1)
            searchContentVp.setCurrentItem(searchIndex + 1);
        // A limit equal to the page count keeps every page alive offscreen, so fragments are not
        // destroyed and rebuilt while swiping.
        searchContentVp.setOffscreenPageLimit(fragments.length);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_content;
    }

    @OnClick({R.id.iv_map_search_back, R.id.et_map_search, R.id.iv_map_search_delete, R.id.iv_map_search_tip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_map_search_tip:
                selGoNotifyCenterActivity();
                break;
            case R.id.iv_map_search_back:
            // The field, back and delete all just close this screen and return to the previous
            // one.
            case R.id.et_map_search:
            case R.id.iv_map_search_delete:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        SearchFragment searchFragment = fragments[searchType];
        boolean flag;
        // Back is offered to the current page first. If the page returns true, this returns false
        // without calling super, so the activity's default Back handling does not run; any other
        // key, or Back with no page created, goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && searchFragment != null) {
            flag = searchFragment.onKeyDown(keyCode, event);
            if (!flag) {
                return super.onKeyDown(keyCode, event);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pushes the query into the field and into every page already created.
     */
    public void setSearchContent(String searchContent) {
        ValueUtils.setValue(searchContent, "", etSearch);
        for (SearchFragment fragment : fragments) {
            if (fragment != null) {
                fragment.setSearchContent(searchContent);
            }
        }
    }

    private class SearchContentAdapter extends FragmentPagerAdapter {

        public SearchContentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (fragments[position] == null) {
                // The page at searchIndex + 1 is created with the flag true and all others with
                // false; with no index extra (-1) that is page 0.
                if (position == searchIndex + 1) {
                    fragments[position] = SearchFragment.newInstance(position, true, searchContent);
                } else {
                    fragments[position] = SearchFragment.newInstance(position, false, searchContent);
                }
            }
            return fragments[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SearchFragment fragment = (SearchFragment) super.instantiateItem(container, position);
            fragments[position] = fragment;
            return fragment;
        }

        @Override
        public int getCount() {
            // Tab count and titles both come from searchTaps, the same length the fragments array
            // was sized with.
            return SearchTapHelp.searchTaps.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return SearchTapHelp.searchTaps[position];
        }
    }
}
