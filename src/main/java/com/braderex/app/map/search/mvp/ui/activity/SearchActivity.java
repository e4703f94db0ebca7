/*
 * Search screen, reachable at the route /map/SearchActivity. It shows tags passed in the launching
 * Intent and the stored history, then returns the picked or typed keyword to its caller as a
 * RESULT_OK result. initData uses mPresenter, so the injection in setupActivityComponent has to
 * happen first. Tag clicks, history clicks and the search button all go through addHistory, which
 * saves the keyword and calls finishWithKeyword.
 */
package com.braderex.app.map.search.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.map.bean.MapSearchType;
import com.braderex.app.map.R;
import com.braderex.app.map.search.di.component.DaggerSearchComponent;
import com.braderex.app.map.search.di.module.SearchModule;
import com.braderex.app.map.search.mvp.contract.SearchContract;
import com.braderex.app.map.search.mvp.presenter.SearchPresenter;
import com.braderex.app.map.search.mvp.ui.adapter.SearchHistoryAdapter;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 地图搜索页面
 */
@Route(path = "/map/SearchActivity")
public class SearchActivity extends BaseMvpActivity<SearchPresenter> implements SearchContract.View {
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.iv_del_search_content)
    ImageView ivDelSearchContent;
    @BindView(R.id.tfl_search_tag)
    TagFlowLayout tflSearchTag;
    @BindView(R.id.rv_search_history)
    RecyclerView rvSearchHistory;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Passing this to SearchModule makes the activity itself the SearchContract.View that the
        // presenter calls back.
        DaggerSearchComponent //如找不到该类,请编译一下项目
                .newBuilder()
                .appComponent(appComponent)
                .searchModule(new SearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_search;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        // The clear button starts hidden. The watcher shows it only while the field has text:
        // typing "a" shows it, and deleting back to empty hides it again.
        ivDelSearchContent.setVisibility(View.GONE);
        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ivDelSearchContent.setVisibility(TextUtils.isEmpty(s)?View.GONE:View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTagFlowLayout();
        initHistoryList();
    }
    
    /**
     * 初始化热门标签
     */
    private void initTagFlowLayout() {
        //热门标签列表
        List<MapSearchType> mapSearchTypeList =
                (List<MapSearchType>) getIntent().getSerializableExtra("mapSearchTypeList");

        //无热门标签就隐藏热门标签的Layout
        if (mapSearchTypeList == null || mapSearchTypeList.isEmpty()){
            tflSearchTag.setVisibility(View.GONE);
        }else {//有热门标签就显示
            // Each tag is a TextView inflated from item_search_tag and labelled with the item's
            // getNavName.
            tflSearchTag.setAdapter(new TagAdapter<MapSearchType>(mapSearchTypeList) {

                @Override
                public View getView(FlowLayout parent, int position, MapSearchType mapSearchType) {
                    TextView tvTag =
                            (TextView) LayoutInflater.from(getApplication()).inflate(R.layout.item_search_tag, tflSearchTag, false);
                    tvTag.setText(mapSearchType.getNavName());
                    return tvTag;
                }
            });
        }

        // The tapped position indexes mapSearchTypeList directly, so the adapter and this listener
        // must share that list; the tag's name becomes the keyword.
        tflSearchTag.setOnTagClickListener((view, position, parent) -> {
            //添加到历史记录
            mPresenter.addHistory(mapSearchTypeList.get(position).getNavName());
            //结束回调关键字
            return false;
        });
    }

    //历史搜索记录列表
    private void initHistoryList() {
        rvSearchHistory.setLayoutManager(new LinearLayoutManager(this));
        rvSearchHistory.setNestedScrollingEnabled(false);
        // The adapter is given the presenter's display list, which is the stored history followed
        // by the clear entry.
        SearchHistoryAdapter adapter = new SearchHistoryAdapter(mPresenter.getDisplayHistory());
        rvSearchHistory.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // The last row is the clear entry. For example, history [a, b] shows [a, b, clear]:
            // position 2 clears the history, and position 0 or 1 picks a keyword.
            if (position == baseQuickAdapter.getData().size()-1) {
                //点击最下面一项清空历史记录
                mPresenter.getDisplayHistory().clear();
                adapter.notifyDataSetChanged();
                // Empties the in-memory history and writes the empty list back under the same key,
                // so the next load finds nothing stored.
                mPresenter.getHistory().clear();
                mPresenter.saveHistory(mPresenter.getHistory());
            }else{
                //添加到历史记录
                mPresenter.addHistory(mPresenter.getDisplayHistory().get(position));
            }
        });
    }

    /**
     * 完成输入,返回关键字
     */
    @Override
    public void finishWithKeyword(String keyword) {
        // The caller reads the chosen text from the "keyword" extra; the screen closes right after
        // the result is set.
        Intent intent = new Intent();
        intent.putExtra("keyword", keyword);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * One handler serves three views; each bound click is routed here, and the switch picks the
     * action by view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_del_search_content, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Closes without setResult, so the caller gets the default cancelled result and no
                // keyword.
                finish();
                break;
            case R.id.iv_del_search_content:
                //清空输入框
                etSearchContent.setText(null);
                break;
            case R.id.tv_search:
                // Empty input is ignored: tapping search with nothing typed neither saves a
                // keyword nor closes the screen.
                if (!TextUtils.isEmpty(etSearchContent.getText().toString())) {
                    //添加到历史记录
                    mPresenter.addHistory(etSearchContent.getText().toString());
                }
                break;
        }
    }
}
