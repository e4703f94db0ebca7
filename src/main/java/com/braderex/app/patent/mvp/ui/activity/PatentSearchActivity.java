/*
 * Lets the user enter a patent search keyword or pick one from their past searches. initData fills
 * in the keyword passed by the caller, listens to the title bar and asks the presenter for the
 * history. The presenter answers through showHistory or clearHistory. A search starts either from
 * title bar action 3, after the presenter accepts the keyword, or from a tapped history item. Each
 * search first posts FinishSearchResultEvent so that an open result screen closes. It then opens a
 * new result screen and finishes this one. Edits made in the adapter flow back to the presenter
 * through onHistoryChanged.
 */
package com.braderex.app.patent.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.patent.router.PatentModuleManager;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.app.patent.R;
import com.braderex.app.patent.R2;
import com.braderex.app.patent.bean.FinishSearchResultEvent;
import com.braderex.app.patent.di.component.DaggerPatentSearchComponent;
import com.braderex.app.patent.di.module.PatentSearchModule;
import com.braderex.app.patent.mvp.contract.PatentSearchContract;
import com.braderex.app.patent.mvp.presenter.PatentSearchPresenter;
import com.braderex.app.patent.mvp.ui.adapter.SearchHistoryAdapter;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.integration.EventBusManager;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.ui.widget.CommonTitleBar;

import java.util.List;

import javax.inject.Inject;

@Route(path = "/patent/PatentSearchActivity")
public class PatentSearchActivity extends BaseMvpActivity<PatentSearchPresenter> implements PatentSearchContract.View, SearchHistoryAdapter.OnHistoryChangeListener, CommonTitleBar.OnTitleBarClickListener {


    @BindView(R2.id.rl_common_title)
    CommonTitleBar mCommonTitle;
    @BindView(R2.id.rv_search_history)
    RecyclerView rvSearchHistory;

    @Inject
    SearchHistoryAdapter searchHistoryAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Fills mPresenter and searchHistoryAdapter. Both are read in initData and showHistory, so
        // this injection has to have run before them.
        DaggerPatentSearchComponent.builder().appComponent(appComponent).patentSearchModule(new PatentSearchModule(this)).build().inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.patent_activity_patent_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // If the caller passed no "SEARCH_TITLE" extra, this is null and the title bar gets a null
        // key.
        String defaultKeyword = getIntent().getStringExtra("SEARCH_TITLE");
        mCommonTitle.setSearchKey(defaultKeyword);
        mCommonTitle.setListener(this);
        mPresenter.loadHistory();
    }

    @Override
    public void showHistory(List<String> history) {
        rvSearchHistory.setVisibility(View.VISIBLE);
        // The footer is inflated with attachToRoot false. addFooterView then adds it as the list's
        // clear history row.
        View clearFooterView = LayoutInflater.from(this).inflate(R.layout.patent_layout_search_cleanhistory, searchHistoryAdapter.getRecyclerView(), false);
        searchHistoryAdapter.setOnHistoryChangeListener(this);
        searchHistoryAdapter.setNewData(history);
        searchHistoryAdapter.setOnItemClickListener(this::onHistoryItemClicked);
        searchHistoryAdapter.addFooterView(clearFooterView);
        rvSearchHistory.setLayoutManager(new LinearLayoutManager(this));
        // Binding comes last, after the data, listeners, footer and layout manager are all set on
        // the adapter and the list.
        searchHistoryAdapter.bindToRecyclerView(rvSearchHistory);
    }

    /**
     * 搜索历史点击事件
     */
    private void onHistoryItemClicked(BaseQuickAdapter adapter, View view, int position) {
        // The tapped item is turned into text with toString and searched for directly. It does not
        // go through saveKeyword, unlike a typed keyword.
        startSearch(adapter.getItem(position).toString());
    }

    @Override
    public void clearHistory() {
        rvSearchHistory.setVisibility(View.GONE);
    }

    @Override
    public void onTitleClicked(View view, int which, String key) {
        // 2 closes the screen and 3 submits the typed keyword. Any other value of which is
        // ignored.
        if (which == 2) {
            finish();
        } else if (which == 3) {
            String search = mCommonTitle.getSearchKey();
            // saveKeyword returns an error message when it rejects the keyword. In that case the
            // message is shown as a toast and no search starts. An empty result lets the search go
            // ahead.
            String error = mPresenter.saveKeyword(search);
            if (!EmptyUtils.isEmpty(error)) {
                SimpleToast.showToast(error);
                return;
            }
            startSearch(search);
        }
    }

    private void startSearch(String keyword) {
        // PatentSearchResultActivity finishes itself on this event, so posting before navigating
        // closes any result screen that is already open.
        EventBusManager.getInstance().post(new FinishSearchResultEvent());
        PatentModuleManager.navigatePatentSearchResult(this, keyword);
        // Finishing here leaves the new result screen on top, with neither this screen nor an
        // older result screen under it.
        finish();
    }

    @Override
    public void onHistoryChanged(List<String> list) {
        // Passes the adapter's updated list to the presenter, so the presenter's history matches
        // what is shown.
        mPresenter.setHistoryList(list);
    }
}
