/*
 * Displays results for a search passed in through the Intent. The query text heads the screen, and
 * a tab strip drives a pager whose pages come from SearchResultViewPagerAdapter; the category code
 * picks which tab opens first. onBindViewBefore copies the extras into fields that initWidget then
 * reads, so it must run first. The back icon and the hardware back key both leave through
 * finishWithResult. The location label hands the query to the map module's city list provider and
 * closes the screen, and the result row opens a web page.
 */
package com.braderex.app.search.result.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.content.router.ContentModuleManager;
import com.braderex.app.lib.common.module.main.router.MainModuleManager;
import com.braderex.app.lib.common.module.map.provider.MapModuleProviderManager;
import com.braderex.app.search.R;
import com.braderex.app.search.R2;
import com.braderex.app.search.result.mvp.ui.adapter.SearchResultViewPagerAdapter;
import com.braderex.app.search.views.PagerSlidingTabStrip;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.mvp.IPresenter;
import com.braderex.common.ui.layout.NoScrollViewPager;

@Route(path = "/search/SearchResultActivity")
public class SearchResultActivity extends BaseMvpActivity<IPresenter> {
    @BindView(R2.id.tv_search_content)
    TextView tvSearchContent;
    @BindView(R2.id.psts_search_type)
    PagerSlidingTabStrip pstsSearchType;
    @BindView(R2.id.vp_search_result)
    NoScrollViewPager vpSearchResult;

    private String searchContent;
    private String searchCategory;
    /**
     * Defaults to true when the extra is absent.
     */
    private boolean isSearchHome;

    /**
     * Result code handed to the caller by finishWithResult; the caller receives 4 together with an
     * empty Intent.
     */
    public static final int BACK_RESULT_CODE = 4;

    @Override
    public int getContentView() {
        return R.layout.activity_search_result;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onBindViewBefore() {
        searchContent = getIntent().getStringExtra("search_content");
        searchCategory = getIntent().getStringExtra("search_category");
        isSearchHome = getIntent().getBooleanExtra("isSearchHome", true);
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        //设置搜索文字
        tvSearchContent.setText(searchContent);
        //初始化viewPager的fragment
        vpSearchResult.setAdapter(new SearchResultViewPagerAdapter(getSupportFragmentManager()));
        // The adapter is set before the strip is linked, so the strip sees a pager that already
        // has its pages.
        pstsSearchType.setViewPager(vpSearchResult);
        //设置指定的viewPager显示
        switch (searchCategory) {
            case "0001":
                vpSearchResult.setCurrentItem(0);
                break;
            case "0026":
                vpSearchResult.setCurrentItem(1);
                break;
            default:
                vpSearchResult.setCurrentItem(0);
        }
        // Keeps one page on each side of the current one alive, so switching to a neighbouring tab
        // reuses its fragment instead of rebuilding it.
        vpSearchResult.setOffscreenPageLimit(1);
    }

    @OnClick({R2.id.iv_search_home_back, R2.id.tv_search_location, R2.id.rl_search_result})
    @SuppressLint("DefaultLocale")
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_search_home_back) {
            finishWithResult();

        } else if (id == R.id.tv_search_location) {
            // Opens the main screen at index 1 before passing the query on, then closes this
            // screen so back from the main screen does not return here.
            MainModuleManager.openMainActivityAt(SearchResultActivity.this, 1);
            //将搜索内容传递给地图模块
            // the provider hands the text to the map as a MapKeywordEvent
            MapModuleProviderManager.getCityListProvider().selectCity(searchContent);
            finish();
        } else if (id == R.id.rl_search_result) {
            // String.format uses Locale.ROOT here so the digits stay ASCII; with 0 the
            // query ends in "classify=0".
            ContentModuleManager.openWebViewByUrl(String.format(Locale.ROOT, "https://m.mall.example/search?classify=%d", 0));
        }
    }

    /**
     * Both back paths end here, so a caller that started this screen for a result gets code 4
     * instead of the default canceled result.
     */
    public void finishWithResult() {
        Intent in = new Intent();
        setResult(BACK_RESULT_CODE, in);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted; every key, back included, is still passed to the
        // superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
        }
        return super.onKeyDown(keyCode, event);
    }
}
