/*
 * Lets the user pick a map search term, then posts it on the default EventBus as a
 * MapSearchContent and closes. init loads past searches from one SharedPreferences string into the
 * list and adds a tag for each stored map type. Typing hides these views and shows a clear icon.
 * Enter, the search button, a history row and a type tag all go through processSearch. It appends
 * a new term to the stored string before toSearch posts it. The clear-history button empties the
 * store, the list and searchHistory.
 */
package com.braderex.app.map.act;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.map.adapter.MapSearchTwoAdapter;
import com.braderex.app.map.bean.MapSearchContent;
import com.braderex.app.map.bean.MapTypeTwo;
import com.braderex.app.map.bean.SearchTipRootTwo;
import com.braderex.app.orm.dao.MapTypeDaoTwo;
import com.braderex.app.utils.PreferenceUtils;
import com.braderex.kdlibrary.View.LinearLineWrapLayout;
import com.braderex.kdlibrary.View.NoScrollListView;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.ScreenUtils;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索二期
 */
public class MapSearchTwoActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    @BindView(R.id.et_map_search_two_search)
    EditText etSearch;
    @BindView(R.id.ll_map_search_two_type)
    LinearLineWrapLayout llSearchType;
    @BindView(R.id.lv_map_search_two)
    NoScrollListView lvSearch;
    @BindView(R.id.iv_map_search_two_search_clear)
    ImageView ivSearchClear;
    @BindView(R.id.ll_map_search_two_clear_history)
    PercentLinearLayout llClearHistory;
    private MapSearchTwoAdapter searchAdapter;
    /**
     * Keywords shown as history. It is null when nothing is stored or after the user clears
     * history, and later searches on this screen do not add to it.
     */
    private ArrayList<SearchTipRootTwo.SearchTips> searchHistory;

    private static final String MAP_SEARCH_HISTORY = "mapSearchHistory";//搜索历史在SharedPreference中的key
    private static final String MAP_SEARCH_CHAR = ",_/_,";//搜索历史在SharedPreference中的分隔符
    /**
     * Plain-string copy of the loaded keywords, used by processSearch to skip duplicates. It is
     * built only when stored history is non-empty, so processSearch reads it only after finding
     * searchHistory non-empty.
     */
    private ArrayList<String> searchHistoryStr;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_search_two;
    }

    @Override
    protected void init() {
        hideTitleBar();

        // History is loaded before the adapter is built, so the list opens showing past searches.
        searchHistory = getMapSearchHistory();
        if (EmptyUtils.isEmpty(searchHistory)) {
            llClearHistory.setVisibility(View.GONE);
        }

        lvSearch.setOnItemClickListener(this);
        searchAdapter = new MapSearchTwoAdapter(this);
        searchAdapter.setList(searchHistory);
        lvSearch.setAdapter(searchAdapter);
        initMapSearchType();

        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean flag = false;
                // Only the key-down half of Enter starts a search, so one press does not search
                // twice. Returning true consumes that event, and every other key falls through to
                // the EditText.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getThis().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    processSearch(etSearch.getText().toString());
                    flag = true;
                }
                return flag;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //从开头输入文字时，清空历史列表
                if (0 == start && 0 != count) {
                    // A deletion reports count 0 and leaves the list alone. The history comes back
                    // through clearEditText once the box is empty.
                    searchAdapter.setList(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (EmptyUtils.isEmpty(s.toString())) {//当输入框为空时，显示搜索热门条目
                    clearEditText();
                } else {//当输入框不为空时，隐藏搜索热门条目
                    haveSearchContent(s.toString());
                }
            }
        });
    }


    @OnClick({R.id.iv_map_search_two_back, R.id.tv_map_search_two_search,
            R.id.iv_map_search_two_search_clear, R.id.ll_map_search_two_clear_history})
    public void onClick(View view) {
        // Every click first passes the clicked view and this method's descriptor to
        // MobileDispatcher.monitorListener, then the switch acts on it.
        List<Object> list = new ArrayList<>();
        list.add(view);
        MobileDispatcher.monitorListener(list, "com/braderex/app/map/act/MapSearchTwoActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (view.getId()) {
            case R.id.iv_map_search_two_back://返回
                finish();
                break;
            case R.id.tv_map_search_two_search://搜索
                processSearch(etSearch.getText().toString());
                break;
            case R.id.iv_map_search_two_search_clear://清空
                clearEditText();
                break;
            case R.id.ll_map_search_two_clear_history://清空历史
                // The stored history, the on-screen list and the in-memory searchHistory are
                // all emptied.
                PreferenceUtils.setString(getThis(), MAP_SEARCH_HISTORY, "");
                // Setting searchHistory to null makes processSearch skip the duplicate check. A
                // term searched after clearing is therefore stored even if it was in the old
                // history.
                searchHistory = null;
                searchAdapter.setList(null);
                llClearHistory.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 获取搜索历史
     */
    private ArrayList<SearchTipRootTwo.SearchTips> getMapSearchHistory() {
        // Returns null when the stored string is empty. Otherwise it returns one SearchTips per
        // stored keyword, in stored order, and fills searchHistoryStr alongside.
        ArrayList<SearchTipRootTwo.SearchTips> mapSearchList = null;
        String mapSearchHistory = PreferenceUtils.getString(getThis(), MAP_SEARCH_HISTORY);
        if (!EmptyUtils.isEmpty(mapSearchHistory)) {
            mapSearchList = new ArrayList<>();
            searchHistoryStr = new ArrayList<>();
            // For example, "park,_/_,bank" gives park and bank, while a string without the
            // separator is one keyword. split treats the separator as a regular expression, and
            // each of its characters matches itself.
            if (mapSearchHistory.contains(MAP_SEARCH_CHAR)) {
                String[] mapSearchGroup = mapSearchHistory.split(MAP_SEARCH_CHAR);
                for (String mapSearch : mapSearchGroup) {
                    SearchTipRootTwo.SearchTips mapSearchTemp = new SearchTipRootTwo.SearchTips();
                    mapSearchTemp.setKeyword(mapSearch);
                    mapSearchList.add(mapSearchTemp);
                    searchHistoryStr.add(mapSearch);
                }
            } else {
                SearchTipRootTwo.SearchTips mapSearchTemp = new SearchTipRootTwo.SearchTips();
                mapSearchTemp.setKeyword(mapSearchHistory);
                mapSearchList.add(mapSearchTemp);
                searchHistoryStr.add(mapSearchHistory);
            }

        }
        return mapSearchList;
    }

    /**
     * 初始化搜索类型
     */
    private void initMapSearchType() {
        // Tag spacing is 2.1% of screen width. On a 1080 px screen that is 22 px above and below
        // each tag and 44 px to its right. One LayoutParams object is shared by every tag.
        int space = (int) (ScreenUtils.getScreenWidth(this) * 0.021);
        LinearLineWrapLayout.LayoutParams itemParams = new LinearLineWrapLayout.LayoutParams(LinearLineWrapLayout.LayoutParams.WRAP_CONTENT, LinearLineWrapLayout.LayoutParams.WRAP_CONTENT);
        itemParams.setMargins(0, space, 2 * space, space);

        MapTypeDaoTwo typeDaoTwo = new MapTypeDaoTwo(this);
        List<MapTypeTwo> mapTypeList = typeDaoTwo.queryAll();
        if (!EmptyUtils.isEmpty(mapTypeList)) {
            for (MapTypeTwo map : mapTypeList) {
                llSearchType.addView(addSortTv(map.getNavName(), itemParams));
            }
        } else {
            // When no types are stored, the clear-history row is hidden as well, whatever the
            // history holds.
            llClearHistory.setVisibility(View.GONE);
        }
    }

    /**
     * 处理搜索（给出提示下的搜索和输入框搜索）
     */
    private void processSearch(String searchContent) {
        // Empty text is neither stored nor posted. A term is appended when no history was loaded
        // or it is not among the loaded keywords. For example, stored "park" plus a search for
        // "bank" stores "park,_/_,bank", and an empty store just gets "bank". New terms go last,
        // so the list shows the oldest first.
        if (!EmptyUtils.isEmpty(searchContent)) {
            if (EmptyUtils.isEmpty(searchHistory) || !searchHistoryStr.contains(searchContent)) {
                String mapSearchHistory = PreferenceUtils.getString(getThis(), MAP_SEARCH_HISTORY);
                String allSearchHistory;
                if (!EmptyUtils.isEmpty(mapSearchHistory)) {
                    allSearchHistory = mapSearchHistory + MAP_SEARCH_CHAR + searchContent;
                } else {
                    allSearchHistory = searchContent;
                }
                PreferenceUtils.setString(getThis(), MAP_SEARCH_HISTORY, allSearchHistory);
            }
        }
        toSearch(searchContent);
    }

    /**
     * 清空editText
     */
    private void clearEditText() {
        // setText runs only when the box holds non-blank text. It fires afterTextChanged, which
        // calls this method again with an empty box, and there this check stops a further round.
        if (!EmptyUtils.isEmpty(etSearch.getText().toString().trim())) {
            etSearch.setText("");
        }
        llSearchType.setVisibility(View.VISIBLE);
        ivSearchClear.setVisibility(View.GONE);
        if (!EmptyUtils.isEmpty(searchHistory)) {
            llClearHistory.setVisibility(View.VISIBLE);
            searchAdapter.setList(searchHistory);
        }
    }

    /**
     * 编辑框有文字监听
     */
    private void haveSearchContent(String searchContent) {
        llSearchType.setVisibility(View.GONE);
        llClearHistory.setVisibility(View.GONE);
        ivSearchClear.setVisibility(View.VISIBLE);
    }

    /**
     * 取得搜索内容，通过EventBus发送并关闭页面
     */
    private void toSearch(String searchContent) {
        // Empty text leaves the screen open. Otherwise the term is posted once on the default
        // EventBus for any MapSearchContent subscriber, and the activity finishes.
        if (!EmptyUtils.isEmpty(searchContent)) {
            MapSearchContent mapSearchContent = new MapSearchContent();
            mapSearchContent.setSearchCotnent(searchContent);
            EventBus.getDefault().post(mapSearchContent);
            finish();
        }
    }

    /**
     * 创建文字标签
     */
    private TextView addSortTv(final String info, LinearLineWrapLayout.LayoutParams itemParams) {
        TextView tvSort = (TextView) getLayoutInflater().inflate(R.layout.layout_search_default_item, null);
        tvSort.setText(info);

        // Padding is 4% of screen width on the sides and 2.4% at top and bottom. On 1080 px that
        // is 43 px and 25 px.
        int mapSreachTypeHor = (int) (ScreenUtils.getScreenWidth(this) * 0.04);
        int mapSreachTypleVec = (int) (ScreenUtils.getScreenWidth(this) * 0.024);
        tvSort.setPadding(mapSreachTypeHor, mapSreachTypleVec, mapSreachTypeHor, mapSreachTypleVec);
        tvSort.setLayoutParams(itemParams);
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/map/act/MapSearchTwoActivity$3", "onClick",
                        "onClick(Landroid/view/View;)V");
                // A tag click searches the tag's nav name directly, so tag names are saved to
                // history too.
                processSearch(info);
            }
        });
        return tvSort;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/map/act/MapSearchTwoActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        // The tapped row's keyword is searched. Rows exist here only while history is shown,
        // because typing empties the list.
        processSearch(searchAdapter.getItem(position).getKeyword());
    }
}
