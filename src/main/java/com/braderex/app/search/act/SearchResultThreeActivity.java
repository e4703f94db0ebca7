/*
 * Shows search results for one keyword as tabs in a pager, opening on the tab that matches the
 * category code passed in the launching intent. Tab titles come from the search_category array,
 * and the inner adapter makes each tab's fragment. Position 0 is the all-results fragment, wired
 * back to this activity; every other position comes from FragmentFactory with the id at the same
 * index of search_categoryId. The activity registers on EventBus in init and unregisters in
 * onDestroy, and a keyword change event rewrites the shown keyword. Every exit through back() sets
 * result code 4.
 */
package com.braderex.app.search.act;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.search.callback.ChangeKeyWordEvent;
import com.braderex.app.search.callback.ToMapEvent;
import com.braderex.app.search.fragment.FragmentFactory;
import com.braderex.app.search.fragment.SearchAllFragment;
import com.braderex.kdlibrary.View.NoScrollViewPager;
import com.braderex.kdlibrary.View.PagerSlidingTabStrip;
import com.zhy.android.percent.support.PercentRelativeLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchResultThreeActivity extends BaseActivity implements SearchAllFragment.OnChangePageButtonClick {
    /**
     * Intent extra keys read in init: the category code picks the first tab, and the keyword is
     * shown in the title and passed to the all-results tab.
     */
    public static final String EXTRA_SEARCH_CATEGORY = "search_category";
    public static final String EXTRA_SEARCH_CONTENT = "search_content";
    @BindView(R.id.iv_search_result_all_two_back)
    ImageView ivSearchResultAllTwoBack;
    @BindView(R.id.tv_search_result_all_two)
    TextView tvSearchResultAllTwo;
    @BindView(R.id.iv_search_result_all_three_clear)
    ImageView ivSearchResultAllTwoClear;
    @BindView(R.id.rl_search_result_all_two_title)
    PercentRelativeLayout rlSearchResultAllTwoTitle;
    @BindView(R.id.psts_search_type)
    PagerSlidingTabStrip pstsSearchType;
    @BindView(R.id.vp_search_result)
    NoScrollViewPager vpSearchResult;
    /**
     * Category code from the intent; "0" matches no case in initView and so selects tab 0.
     */
    private String categoryId="0";
    private String searchContent;
    /**
     * Per-tab category ids, read at the same position as the tab titles, so it must hold at least
     * as many entries as search_category.
     */
    private String[] searchCategoryId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result_three;
    }


    @Override
    protected void init() {
        hideTitleBar();
        // Registered here and unregistered in onDestroy, so the two @Subscribe methods get events
        // only between init and onDestroy.
        EventBus.getDefault().register(this);
        categoryId = getIntent().getStringExtra(EXTRA_SEARCH_CATEGORY);
        // A missing extra becomes "0"; switching on a null String in initView would throw
        // NullPointerException.
        if (categoryId == null) {
            categoryId = "0";
        }
        searchContent = getIntent().getStringExtra(EXTRA_SEARCH_CONTENT);
        // Loaded before initView, since the adapter's getItem indexes this array as soon as the
        // pager asks for pages.
        searchCategoryId = (getResources().getStringArray(R.array.search_categoryId));
        initView();
    }

    private void initView() {
        tvSearchResultAllTwo.setText(searchContent);

        vpSearchResult.setAdapter(new SearchResultViewPager(getSupportFragmentManager()));
        pstsSearchType.setViewPager(vpSearchResult);
        // Maps the category code to a tab index: for example "0030" opens tab 5 and "0001" opens
        // tab 1, while any other code, including the default "0", opens tab 0. These indexes must
        // follow the order of search_category.
        switch (categoryId){
            case "0026":
                vpSearchResult.setCurrentItem(2);
                break;
            case "0030":
                vpSearchResult.setCurrentItem(5);
                break;
            case "0028":
                vpSearchResult.setCurrentItem(3);
                break;
            case "0029":
                vpSearchResult.setCurrentItem(4);
                break;
            case "0001":
                vpSearchResult.setCurrentItem(1);
                break;
            default:
                vpSearchResult.setCurrentItem(0);
                break;
        }
        // Keeps one page on each side of the current page alive while the user moves between tabs.
        vpSearchResult.setOffscreenPageLimit(1);
    }

    @OnClick({R.id.iv_search_result_all_three_clear, R.id.iv_search_result_all_two_back,
            R.id.tv_search_result_all_two,R.id.tv_search_location})
    public void onClick(View view) {
        // The back icon, title text and clear icon all leave through back(); only the location
        // text stays on this screen, and it posts an event.
        switch (view.getId()) {
            case R.id.iv_search_result_all_two_back:
                back();
                break;
            case R.id.tv_search_result_all_two:
                back();
                break;
            case R.id.tv_search_location:
                // Sends the current keyword, which a ChangeKeyWordEvent may already have replaced;
                // this activity's own toMapEvent subscriber also receives it on the main thread.
                EventBus.getDefault().post(new ToMapEvent(searchContent));
                break;
            case R.id.iv_search_result_all_three_clear:
                back();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {
        vpSearchResult.setCurrentItem(position);
    }

    /**
     * FragmentPagerAdapter keeps the fragments it makes in the fragment manager and calls getItem
     * only for a position it does not hold yet, so the listener below is set when the all-results
     * fragment is first created.
     */
    private class SearchResultViewPager extends FragmentPagerAdapter {

        SearchResultViewPager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the title at this position; getCount uses the same array's length, so
            // positions stay in range.
            return getResources().getStringArray(R.array.search_category)[position];
        }

        @Override
        public Fragment getItem(int position) {
            Fragment f = null;
            // Position 0 is the "all" tab. It gets this activity as its listener so its buttons
            // can reach onPageSelected.
            if (position == 0) {
                f = SearchAllFragment.newInstance(searchContent);
                ((SearchAllFragment)f).setOnChangePageButtonClick(SearchResultThreeActivity.this);
            } else {
                // For the other tabs the category id comes from the same index, e.g. position 3
                // passes searchCategoryId[3].
                f = FragmentFactory.create(position,searchCategoryId[position].toString());
            }
            return f;
        }

        @Override
        public int getCount() {
            return getResources().getStringArray(R.array.search_category).length;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toMapEvent(ToMapEvent toMapEvent){

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeKeyWordEvent(ChangeKeyWordEvent changeKeyWordEvent){
        // Replaces the keyword used for the title and for later ToMapEvent posts; the pages are
        // not reloaded here.
        searchContent = changeKeyWordEvent.keyWord;
        tvSearchResultAllTwo.setText(searchContent);
    }

    public void back() {
        Intent intent = new Intent();
        // Result code 4 with an empty intent. It is reached from the back icon, the title tap, the
        // clear icon and the Back key.
        setResult(4, intent);
        finish();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the Back key ends the screen here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
        }
        // After back() the key still goes to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
