/*
 * Entry search screen: while the text field is empty it shows the default panel that MapSearchHelp
 * builds, and once text is typed it swaps to the normal panel and has the helper fill it. Pressing
 * Enter hides the keyboard, records the query in a local history for users who are not logged in,
 * and opens SearchContentActivity with the query. Picking an item on the default panel opens the
 * same screen through onDefaultSortClick.
 */
package com.braderex.app.search.act;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.search.helper.MapSearchHelp;
import com.braderex.app.utils.PreferenceUtils;
import com.braderex.app.utils.UserInfo;
import com.braderex.kdlibrary.View.NoScrollListView;
import com.braderex.kdlibrary.utils.EmptyUtils;

import java.util.Arrays;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity implements MapSearchHelp.OnDefaultSortItemClickListener {

    @BindView(R.id.et_map_search)
    EditText etSearch;
    @BindView(R.id.ll_search_default)
    LinearLayout llDefault;
    @BindView(R.id.ll_search_normal_map)
    LinearLayout llNormalMap;
    @BindView(R.id.lv_search_normal)
    NoScrollListView lvNormal;
    private MapSearchHelp searchHelp;

    /**
     * Intent extra keys shared with SearchContentActivity, which reads both; this screen only ever
     * puts the content key.
     */
    public static final String EXTRA_SEARCH_CONTENT = "search_content";
    public static final String EXTRA_SEARCH_INDEX = "search_index";

    @Override
    protected void init() {
        hideTitleBar();
        searchHelp = new MapSearchHelp(this);
        // Sets the starting state before any typing, so the default panel is visible and the
        // normal panel hidden when the screen opens.
        noSearch();
        searchHelp.setOnDefaultSortItemClickListener(this);
        searchHelp.initView(llDefault);
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit decides the panel again: clearing the text, including through the
                // delete icon, returns to the default panel, and any other text shows the normal
                // panel.
                if (EmptyUtils.isEmpty(s.toString())) {
                    noSearch();
                } else {
                    searchNormal(s.toString());
                }
            }
        });
        etSearch.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter is handled, so one press triggers one search; the
                // matching key-up falls through to return false.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getThis().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String search = etSearch.getText().toString();


                    // An empty query still consumes the Enter press (true is returned below) but
                    // neither saves history nor navigates.
                    if (!EmptyUtils.isEmpty(search)) {
                        // 搜索记录的保存

                        if (!UserInfo.getUserInfo(getThis()).getLogin()) {
                            // History is one preference string with entries joined by ",/,", and a
                            // query is appended only if it is not already present. Example: stored
                            // "a" with query "b" takes the single-entry branch and becomes
                            // "a,/,b"; a later query "a" splits to [a, b], finds it, and leaves
                            // the string unchanged.
                            String mHistory = PreferenceUtils.getString(getThis(), "search_history");
                            if (EmptyUtils.isEmpty(mHistory)) {
                                mHistory = search;
                            } else if (mHistory.contains(",/,")) {
                                String[] mHistoryArr = mHistory.split(",/,");

                                if (!Arrays.asList(mHistoryArr).contains(search)) {
                                    mHistory = mHistory + ",/," + search;
                                }
                            } else {
                                // With only one stored entry there is no separator to split on, so
                                // the entry is compared directly.
                                if (!mHistory.equals(search)) {
                                    mHistory = mHistory + ",/," + search;
                                }
                            }
                            // Written back even when the string did not change.
                            PreferenceUtils.setString(getThis(), "search_history", mHistory);
                        }
                        // Navigation happens for logged-in users too; only the history write is
                        // limited to users who are not logged in.
                        Intent mIntent = new Intent(getThis(), SearchContentActivity.class);
                        mIntent.putExtra(EXTRA_SEARCH_CONTENT, search);
                        startActivity(mIntent);
                    }
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_search;
    }

    /**
     * The edit text is listed here but has no case below, so tapping it does nothing in this
     * handler.
     */
    @OnClick({R.id.iv_map_search_back, R.id.et_map_search, R.id.iv_map_search_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_map_search_back:
                finish();
                break;
            case R.id.iv_map_search_delete:
                // Clearing the text fires the watcher, which switches back to the default panel.
                if(!EmptyUtils.isEmpty(etSearch.getText().toString())) {
                    etSearch.setText("");
                }
                break;
        }
    }

    public void noSearch() {
        llDefault.setVisibility(View.VISIBLE);
        llNormalMap.setVisibility(View.GONE);
    }

    public void searchNormal(String searchContent) {
        llDefault.setVisibility(View.GONE);
        llNormalMap.setVisibility(View.VISIBLE);
        searchHelp.processNormalMap(llNormalMap);
    }

    @Override
    public void onDefaultSortClick(String sortContent) {
        Intent mIntent = new Intent(this, SearchContentActivity.class);
        mIntent.putExtra(EXTRA_SEARCH_CONTENT, sortContent);
        startActivity(mIntent);
    }
}
