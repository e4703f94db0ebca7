/*
 * Runs a search entry screen: it fetches hot words from the search module into a tag layout, shows
 * up to ten past queries read from shared preferences, and lets the user pick a category from a
 * popup before searching. Typed, hot-word and history searches all end in doSearch, which opens
 * the result screen with the keyword and the current categoryId; typed and hot-word searches pass
 * through saveAndSearch first, which prepends a new keyword to the stored history string.
 * historyText and historyList are the in-memory copy of that string: loadHistory fills them, and
 * saveAndSearch and the delete button read them, so loadHistory has to run first. When the result
 * screen comes back with RESULT_BACK_CODE, the history tags are rebuilt.
 */
package com.braderex.app.search.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.search.bean.SearchHotWordBean;
import com.braderex.app.lib.common.module.search.router.SearchModuleManager;
import com.braderex.app.lib.pub.base.activity.BaseTitleActivity;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.search.R;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.basic.util.SharedPreUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索首页
 */
@Deprecated
public class SearchHomeActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * Each tag shows the bean's dictName. A tap trims that name and sends it through
     * saveAndSearch, so hot words enter history too. The adapter and the listener both capture
     * hotWords, so a tapped position indexes the same list the tags were drawn from.
     */
    private void setupHotWords(final List<SearchHotWordBean> hotWords) {
        hotWordsLayout.setAdapter(new TagAdapter<SearchHotWordBean>(hotWords) {
            @Override
            public View getView(FlowLayout parent, int position, SearchHotWordBean data) {
                View view = LayoutInflater.from(SearchHomeActivity.this).inflate(R.layout.search_hot_word_item,
                        hotWordsLayout, false);
                ((TextView) view).setText(data.getDictName());
                return view;
            }
        });

        hotWordsLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                saveAndSearch(hotWords.get(position).getDictName().trim());
                AppContext.logger().d(hotWords.get(position).getDictName());
                return true;
            }
        });
    }

    /**
     * History is kept as a single preference string, newest keyword first, with entries joined by
     * this separator. String.split reads the separator as a regex, but none of its characters is
     * special, so it splits on the literal text.
     */
    private static final String HISTORY_KEY = "allSearchHistory";
    private static final String HISTORY_SEPARATOR = ",_/_,";

    ImageView searchBackButton;
    TextView searchButton;
    TextView searchTypeView;
    EditText searchInput;
    ImageView clearInputButton;
    TagFlowLayout hotWordsLayout;
    ImageView deleteHistoryButton;
    RelativeLayout historyLayout;
    TagFlowLayout historyFlowLayout;

    private PopupWindow typePopup;
    private String[] searchCategories;
    /**
     * Category sent with every search. It stays "0" until the user picks from the popup, then
     * takes the entry of R.array.search_categoryId at the same index as the chosen label.
     */
    private String categoryId = "0";
    /**
     * Cached copy of the stored history string; saveAndSearch prepends to it and writes it back,
     * so the stored value is never reread here.
     */
    private String historyText;
    /**
     * Entries split from historyText and used for duplicate checks; it stays null until
     * loadHistory finds stored text.
     */
    private ArrayList<String> historyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_home);
        // The view lookups must come first, because bindViews and restoreHistoryView use the
        // fields they fill.
        initViews();
        bindViews();
        searchCategories = getResources().getStringArray(R.array.search_category);
        loadHotWords();
        restoreHistoryView();
        searchInput.setOnKeyListener(
                new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Only the ACTION_DOWN of Enter searches, so a single key press does not
                        // fire on both down and up. Returning false for other keys lets them reach
                        // the EditText as usual.
                        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                            InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
                            if (manager != null)
                                manager.hideSoftInputFromWindow(searchInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            saveAndSearch(searchInput.getText().toString().trim());
                            return true;
                        }
                        return false;
                    }
                });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This only shows the clear button. The clear button and doSearch hide it again.
                if (!EmptyUtils.isEmpty(s.toString())) {
                    clearInputButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void bindViews() {
        searchBackButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        searchTypeView.setOnClickListener(this);
        searchInput.setOnClickListener(this);
        clearInputButton.setOnClickListener(this);
        deleteHistoryButton.setOnClickListener(this);
    }

    private void initViews() {
        searchBackButton = (ImageView) findViewById(R.id.iv_search_home_back);
        searchButton = (TextView) findViewById(R.id.tv_search);
        searchTypeView = (TextView) findViewById(R.id.tv_search_type);
        searchInput = (EditText) findViewById(R.id.et_search_home);
        clearInputButton = (ImageView) findViewById(R.id.iv_search_home_clear);
        hotWordsLayout = (TagFlowLayout) findViewById(R.id.fl_search_hot);
        deleteHistoryButton = (ImageView) findViewById(R.id.iv_delete_history);
        historyLayout = (RelativeLayout) findViewById(R.id.rl_search_history);
        historyFlowLayout = (TagFlowLayout) findViewById(R.id.fl_search_history);
    }

    /**
     * Shows the loading state and unwraps the response to the hot-word list. bindToLifecycle ties
     * the request to this activity's lifecycle. onRetry calls this again after the error state.
     */
    private void loadHotWords() {
        showLoading();
        ServiceManager.getSearchModule().getHotWords()
                .compose(bindToLifecycle())
                .compose(ResultTransformer.<List<SearchHotWordBean>>unwrapResult())
                .subscribe(new CommonObserver<List<SearchHotWordBean>>() {
                    @Override
                    public void onSuccess(List<SearchHotWordBean> hotWords) {
                        hideTips();
                        setupHotWords(hotWords);
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        // 加载热词失败时显示错误页面
                        showErrorTips();
                    }
                });
    }

    /**
     * Returns at most the first ten entries, or null when nothing is stored, in which case the
     * history views are hidden. For example, stored "b,_/_,a" becomes [b, a], and text with no
     * separator becomes one entry. historyList keeps every entry, even past ten, so duplicate
     * checks in saveAndSearch cover all of them.
     */
    private List<String> loadHistory() {
        historyText = (String) SharedPreUtils.getParam(HISTORY_KEY, "");
        if (EmptyUtils.isEmpty(historyText)) {
            historyLayout.setVisibility(View.GONE);
            historyFlowLayout.setVisibility(View.GONE);
            return null;
        }
        historyList = new ArrayList<>();
        if (historyText.contains(HISTORY_SEPARATOR)) {
            historyList.addAll(Arrays.asList(historyText.split(HISTORY_SEPARATOR)));
            // subList returns a view backed by historyList, not a separate list.
            return historyList.size() > 10 ? historyList.subList(0, 10) : historyList;
        } else {
            historyList.add(historyText);
            return historyList;
        }
    }

    @Override
    protected void onRetry() {
        loadHotWords();
    }

    /**
     * Rebuilds the history tags from storage. A tap on a history tag calls doSearch directly, so
     * that entry is neither re-added nor moved to the front.
     */
    private void restoreHistoryView() {
        final List<String> history = loadHistory();
        if (!EmptyUtils.isEmpty(history)) {
            historyLayout.setVisibility(View.VISIBLE);
            historyFlowLayout.setVisibility(View.VISIBLE);
            historyFlowLayout.setAdapter(new TagAdapter<String>(history) {
                @Override
                public View getView(FlowLayout parent, int position, String data) {
                    View view = LayoutInflater.from(SearchHomeActivity.this)
                            .inflate(R.layout.search_hot_word_item, historyFlowLayout, false);
                    ((TextView) view).setText(data);
                    return view;
                }
            });
            historyFlowLayout.setOnTagClickListener(
                    new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            doSearch(history.get(position));
                            return true;
                        }
                    }
            );
        }
    }

    /**
     * An empty keyword skips the save but still reaches doSearch. A keyword already in historyList
     * is not stored again. Otherwise it goes in front: "c" onto "b,_/_,a" gives "c,_/_,b,_/_,a".
     */
    private void saveAndSearch(String keyword) {
        if (!EmptyUtils.isEmpty(keyword)) {
            if (EmptyUtils.isEmpty(historyList) || !historyList.contains(keyword)) {
                if (!EmptyUtils.isEmpty(historyText)) {
                    historyText = keyword + HISTORY_SEPARATOR + historyText;
                } else {
                    historyText = keyword;
                }
                SharedPreUtils.putParam(HISTORY_KEY, historyText);
            }
        }
        doSearch(keyword);
    }

    /**
     * After launching the result screen, this clears the input and hides the clear button, but
     * only when the input held non-blank text.
     */
    private void doSearch(String keyword) {
        SearchModuleManager.launchSearchHomeResult(this, keyword, categoryId);
        if (!EmptyUtils.isEmpty(searchInput.getText().toString().trim())) {
            searchInput.setText("");
            clearInputButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the request code and RESULT_BACK_CODE must match before the history is rebuilt; any
        // other result leaves the tags as they are.
        super.onActivityResult(requestCode, resultCode, data);
        // 从搜索结果页返回时刷新历史记录
        if (requestCode == SearchModuleManager.REQUEST_CODE && resultCode == SearchResultActivity.RESULT_BACK_CODE)
            restoreHistoryView();
    }

    /**
     * 展示搜索类型选择弹窗
     */
    private void showTypePopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.search_home_popupwindow, null);
        // A new popup is built on every call. The focusable flag, a background drawable and
        // setOutsideTouchable together let a tap outside the popup dismiss it.
        typePopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        typePopup.setContentView(view);
        typePopup.setBackgroundDrawable(new BitmapDrawable());
        typePopup.setOutsideTouchable(true);

        ListView typeList = (ListView) view.findViewById(R.id.lv_search_type);
        typeList.setAdapter(new SearchTypeAdapter());
        typeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Labels and ids come from two parallel resource arrays, so
                // R.array.search_categoryId needs an entry at every index of
                // R.array.search_category.
                categoryId = getResources().getStringArray(R.array.search_categoryId)[position];
                searchTypeView.setText(searchCategories[position]);
                typePopup.dismiss();
            }
        });
        typePopup.showAsDropDown(searchTypeView, 0, 0);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_search_home_back) {
            finish();
        } else if (id == R.id.tv_search) {
            saveAndSearch(searchInput.getText().toString().trim());
        } else if (id == R.id.tv_search_type) {
            // 展示搜索的类型popup
            showTypePopup();
        } else if (id == R.id.iv_search_home_clear) {
            searchInput.setText("");
            clearInputButton.setVisibility(View.GONE);
        } else if (id == R.id.iv_delete_history) {
            // Clears both the stored key and the cached copies, so the next saveAndSearch starts a
            // new history string.
            SharedPreUtils.deleteParam(HISTORY_KEY);
            historyText = "";
            historyList.clear();
            historyLayout.setVisibility(View.GONE);
            historyFlowLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isTitleBarEnabled() {
        return false;
    }

    /**
     * Lists the labels in searchCategories. getItemId returns 0 for every position, and getView
     * inflates a new row each time rather than reusing convertView.
     */
    private class SearchTypeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return searchCategories.length;
        }

        @Override
        public Object getItem(int position) {
            return getTypeName(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public String getTypeName(int position) {
            return searchCategories[position];
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View typeItem = LayoutInflater.from(SearchHomeActivity.this).inflate(R.layout.search_home_popupwindow_list_item, null);
            ((TextView) typeItem.findViewById(R.id.trademark_search_type_popup_list_item_tv)).setText(getTypeName(position));
            return typeItem;
        }

    }
}
