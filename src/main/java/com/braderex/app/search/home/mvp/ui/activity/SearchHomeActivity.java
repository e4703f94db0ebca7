/*
 * A search entry screen where the user types a keyword, taps a hot word or a past keyword, and
 * picks a category from a drop-down list. Typed queries and hot words go to the presenter through
 * addSearchHistory. showSearchKeyword opens the result screen with the keyword and
 * selectedCategoryId, then empties the input box. It belongs to the view contract and history tags
 * also call it directly. selectedCategoryId is written by the category popup and read at each
 * launch. History is read from the presenter at start and again when the result screen returns
 * with its back code.
 */
package com.braderex.app.search.home.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.search.bean.SearchHotWordBean;
import com.braderex.app.lib.common.module.search.router.SearchModuleManager;
import com.braderex.app.search.R;
import com.braderex.app.search.R2;
import com.braderex.app.search.home.di.component.DaggerSearchHomeComponent;
import com.braderex.app.search.home.di.module.SearchHomeModule;
import com.braderex.app.search.home.mvp.contract.SearchHomeContract;
import com.braderex.app.search.home.mvp.presenter.SearchHomePresenter;
import com.braderex.app.search.result.mvp.ui.activity.SearchResultActivity;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.EmptyUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

@Route(path = "/search/SearchHomeActivity")
public class SearchHomeActivity extends BaseMvpActivity<SearchHomePresenter> implements SearchHomeContract.View {
    @BindView(R2.id.iv_search_home_back)
    ImageView ivSearchHomeBack;
    @BindView(R2.id.tv_search)
    TextView tvSearch;
    @BindView(R2.id.tv_search_type)
    TextView tvSearchType;
    @BindView(R2.id.et_search_home)
    EditText etSearchHome;
    @BindView(R2.id.iv_search_home_clear)
    ImageView ivSearchHomeClear;
    @BindView(R2.id.fl_search_hot)
    TagFlowLayout flSearchHot;
    @BindView(R2.id.iv_delete_history)
    ImageView ivDeleteHistory;
    @BindView(R2.id.rl_search_history)
    RelativeLayout rlSearchHistory;
    @BindView(R2.id.fl_search_history)
    TagFlowLayout flSearchHistory;

    /**
     * Display names of the categories, loaded in initData; entry i pairs with categoryIds[i], so
     * both resource arrays must keep the same order and length.
     */
    private String[] categoryNames;
    private String[] categoryIds;
    /**
     * Rebuilt on every tap of the type label, so it only ever refers to the most recently shown
     * popup.
     */
    private PopupWindow searchTypePopup;
    /**
     * Category id passed with every launch; it stays "0" until the user picks a row in the popup.
     */
    private String selectedCategoryId = "0";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects this activity, which sets mPresenter; the listeners and initData below all call
        // through mPresenter.
        DaggerSearchHomeComponent
                .builder()
                .appComponent(appComponent)
                .searchHomeModule(new SearchHomeModule(this))
                .build()
                .inject(this);

    }

    @Override
    public int getContentView() {
        return R.layout.activity_search_home;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {

        etSearchHome.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so a single Enter press submits once even though
                // its key-up event also reaches this listener.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // The keyboard is hidden before submitting; getSystemService may return null,
                    // hence the check.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(etSearchHome.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // Same trimmed submit path as the search button; blank text is still handed to
                    // the presenter.
                    mPresenter.addSearchHistory(etSearchHome.getText().
                            toString().trim());
                    // Returning true consumes Enter so the EditText does not act on it as well.
                    return true;
                }
                // Every other key falls through to the EditText's own handling.
                return false;
            }
        });
        etSearchHome.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is only ever shown here; it is hidden by the clear button and by
                // showSearchKeyword, not when the text becomes empty.
                if (!EmptyUtils.isEmpty(s.toString())) {
                    ivSearchHomeClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both arrays are loaded before any popup can appear, since the adapter and click handler
        // index them.
        categoryNames = getResources().getStringArray(R.array.search_category);
        categoryIds = getResources().getStringArray(R.array.search_categoryId);

        // Hot words come back through showHotWords.
        mPresenter.requestHotWords(this);
        // Reads history straight from the presenter; an empty list leaves the history section as
        // the layout set it.
        loadSearchHistory();
    }

    @OnClick({R2.id.iv_search_home_back, R2.id.tv_search, R2.id.tv_search_type, R2.id.et_search_home, R2.id.iv_search_home_clear, R2.id.iv_delete_history})
    public void onViewClicked(View view) {
        // Ids are compared with if/else rather than switch; each branch matches one of the ids
        // bound in the annotation above.
        if(view.getId() == R.id.iv_search_home_back){
            this.finish();
        }else if(view.getId() == R.id.tv_search){
            mPresenter.addSearchHistory(etSearchHome.getText().
                    toString().trim());
        }else if(view.getId() == R.id.tv_search_type){
            showSearchTypePopup();
        }else if(view.getId() == R.id.et_search_home){
            // clicks on the input field need no handling
        }else if(view.getId() == R.id.iv_search_home_clear){
            // Clearing the text fires afterTextChanged with an empty string, which does nothing,
            // so the icon must be hidden here.
            etSearchHome.setText("");
            ivSearchHomeClear.setVisibility(View.GONE);
        }else if(view.getId() == R.id.iv_delete_history){
            mPresenter.clearSearchHistory();
        }
    }

    private void showSearchTypePopup() {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.search_home_popupwindow, null);
        searchTypePopup = new PopupWindow(contentView,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        searchTypePopup.setContentView(contentView);
        // An empty background is set because on older platform versions a PopupWindow closes on
        // outside touch or back only when it has one.
        Drawable dwBackground = new BitmapDrawable();
        searchTypePopup.setBackgroundDrawable(dwBackground);
        searchTypePopup.setOutsideTouchable(true);

        ListView searchTypeList = (ListView) contentView.findViewById(R.id.lv_search_type);
        searchTypeList.setAdapter(new SearchTypeAdapter());
        searchTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes both arrays: tapping row 2 sets the id to
                // categoryIds[2] and the label to categoryNames[2].
                selectedCategoryId = categoryIds[position];
                tvSearchType.setText(categoryNames[position]);
                searchTypePopup.dismiss();
            }
        });
        // Anchored directly below the type label with no offset.
        searchTypePopup.showAsDropDown(tvSearchType, 0, 0);
    }


    /**
     * Shows history tags when the presenter has any; hiding the section on empty is left to
     * showEmptyHistory.
     */
    private void loadSearchHistory() {
        final List<String> keywords = mPresenter.getSearchHistory();
        if (!EmptyUtils.isEmpty(keywords)) {
            rlSearchHistory.setVisibility(View.VISIBLE);
            flSearchHistory.setVisibility(View.VISIBLE);
            // A new adapter replaces the old one on every call, so a reload after returning from
            // results shows the current list.
            flSearchHistory.setAdapter(new TagAdapter<String>(keywords) {
                @Override
                public View getView(FlowLayout parent, int position, String keyword) {
                    TextView wordView = (TextView) LayoutInflater.from(AppContext.getContext()).inflate(
                            R.layout.search_hot_word_item,
                            flSearchHistory, false);
                    wordView.setText(keyword);
                    return wordView;
                }
            });
            flSearchHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // keywords is the same list the adapter shows, so position maps to the tapped
                    // tag; this launches directly and does not add the keyword to history again.
                    showSearchKeyword(keywords.get(position));
                    return true;
                }
            });
        }
    }

    @Override
    public void showHotWords(final List<SearchHotWordBean> hotWords) {
        // Each hot word is shown by its dictName; the list passed in is kept for the click
        // handler.
        flSearchHot.setAdapter(new TagAdapter<SearchHotWordBean>(hotWords) {
            @Override
            public View getView(FlowLayout parent, int position, SearchHotWordBean searchHotWord) {
                TextView wordView = (TextView) LayoutInflater.from(AppContext.getContext()).inflate(
                        R.layout.search_hot_word_item,
                        flSearchHot, false);
                wordView.setText(searchHotWord.getDictName());
                return wordView;
            }
        });

        flSearchHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A hot word tap takes the same presenter path as a typed query, trimmed first.
                mPresenter.addSearchHistory(hotWords.get(position).getDictName().trim());
                AppContext.logger().d(hotWords.get(position).getDictName());
                return true;
            }
        });
    }

    @Override
    public void showSearchKeyword(String keyword) {
        // Opens the result screen with the current category; onActivityResult later checks for
        // this launch's request code.
        SearchModuleManager.launchSearchHomeResult(this, keyword, selectedCategoryId);
        // The box is cleared after launch so the user comes back to an empty input; when it is
        // already blank nothing changes.
        if (!EmptyUtils.isEmpty(etSearchHome.getText().toString().trim())) {
            etSearchHome.setText("");
            ivSearchHomeClear.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmptyHistory() {
        // Hides both the history header with its delete icon and the tag list.
        rlSearchHistory.setVisibility(View.GONE);
        flSearchHistory.setVisibility(View.GONE);
    }

    /**
     * Lists the category names for the popup; its row positions line up with categoryIds.
     */
    private class SearchTypeAdapter extends BaseAdapter {
        @Override
        public Object getItem(int position) {
            return getTypeName(position);
        }

        @Override
        public int getCount() {
            return categoryNames.length;
        }

        public String getTypeName(int position) {
            return categoryNames[position];
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; the click handler relies on position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row without reusing convertView.
            convertView = LayoutInflater.from(AppContext.getContext()).inflate(
                    R.layout.search_home_popupwindow_list_item, null);
            TextView tv = (TextView) convertView.findViewById(R.id.trademark_search_type_popup_list_item_tv);
            tv.setText(getTypeName(position));
            return convertView;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // History is reloaded only when the result screen opened by launchSearchHomeResult comes
        // back with BACK_RESULT_CODE. Any other pair leaves the shown tags as they were.
        if (requestCode == SearchModuleManager.REQUEST_CODE && resultCode == SearchResultActivity.BACK_RESULT_CODE) {
            loadSearchHistory();
        }
    }
}
