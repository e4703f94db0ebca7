/*
 * Runs a trademark search screen. A keyword and a search type, taken from the launching intent or
 * typed by the user, go to SearchAPI. The returned TrademarkList fills either a paged result list
 * or, when nothing matches, a panel of trademark classes. A filter grid built from the result's
 * class map lets the user tick class numbers, which are joined into filterWord and sent with the
 * next search. The search type comes from a popup whose labels and keys load from the server when
 * it first opens. keyword, type, filterWord, page and trademarkList are shared by the search,
 * filter and load-more paths, so each new search resets page to 1 and the submit paths clear the
 * filter state before searching.
 */
package com.braderex.app.act;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.google.gson.internal.LinkedTreeMap;
import com.qualenor.androidutils.StringUtil;
import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.SearchAPI;
import com.braderex.android.core.net.api.bean.Product;
import com.braderex.android.core.net.api.bean.TrademarkFilterType;
import com.braderex.android.core.net.api.bean.TrademarkList;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.TrademarkSearchNextpageResp;
import com.braderex.android.core.net.api.resp.TrademarkSearchResp;
import com.braderex.android.core.net.api.resp.TrademarkSearchTypeResp;
import com.braderex.app.R;
import com.braderex.app.act.adapter.SearchTypePopubwindowAdapter;
import com.braderex.app.act.adapter.TrademarkClassAdapter;
import com.braderex.app.act.adapter.TrademarkSearchAdapter;
import com.braderex.app.act.adapter.TrademarkSearchFilterAdapter;
import com.braderex.app.act.custom.MyListView;
import com.braderex.app.act.custom.PullToRefreshLayout;
import com.braderex.app.act.custom.ScrollViewExtend;
import com.braderex.app.act.entry.TrademarkBaseInfoActivityEntry;
import com.braderex.app.act.entry.TrademarkSearchOtherActivityEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 商标服务页面详情
 */
public class TrademarkSearchActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener
        , AdapterView.OnItemClickListener, TrademarkSearchFilterAdapter.OnTypeGridviewItemClik, PullToRefreshLayout.OnRefreshListener {

    private EditText rearch_edittext;
    private TrademarkSearchAdapter adapter;
    private ImageView imageButton;
    private TextView textView_search;
    private ListView lvResults;
    /**
     * List inside the search-type popup; assigned in initPopupWindow, so it stays null until the
     * popup is first opened.
     */
    ListView lvSearchTypePopup;
    private TextView tvTotal;
    private Button btnFilter;
    private LinearLayout btnType;
    //商标搜索对象
    private TrademarkList trademarkList;
    private EditText etDesc;
    private ScrollViewExtend scrollViewExtend;
    private TextView tvName;
    private RadioGroup rgCompany;
    private MyListView listView_searchNUll;
    //筛选头分割线
    private View viewHeaderBottomLine;
    private LinearLayout rlFilfer;
    //筛选的viewGroup
    private GridView gridView;
    //筛选类型的集合
    List<HashMap<String, String>> filterList = new ArrayList<HashMap<String, String>>();
    /**
     * Created by showFilters when the grid is filled for the first time after a new search.
     */
    TrademarkSearchFilterAdapter filterAdapter;
    /**
     * Class keys the user has ticked, in tick order; doClickCommitType joins them into filterWord.
     */
    List<String> listTypes = new ArrayList<String>();
    /**
     * Semicolon-joined class numbers sent with searches and load-more requests; empty means no
     * class filter.
     */
    private String filterWord = "";
    /**
     * The list last handed to the result adapter; onLoadMore appends later pages to it.
     */
    List<Product> products;
    /**
     * 1-based page index; getSearchResult resets it to 1 and onLoadMore increments it before each
     * request.
     */
    private int page = 1;
    private TextView tv_nodata;
    private TextView tvCommitType;
    //隐藏筛选背景的view
    private View vFilter;
    private PullToRefreshLayout pullToRefreshLayout;
    /**
     * Last trimmed keyword that was submitted; onLoadMore reuses it for later pages.
     */
    String keyword = "";
    /**
     * Search type key as sent to the API; starts at "4", then is replaced by the intent's value or
     * by the popup key at typePosition.
     */
    String type = "4";
    /**
     * Class number to label map from the latest empty result; row positions in the no-result list
     * index its keys in iteration order.
     */
    private HashMap<String, String> trademarkClass = new HashMap<String, String>();
    //商标服务搜索分类
    HashMap<String, String> hmSearchType;
    private TextView tvReset;

    private TextView trademarkTypeTV;
    /**
     * Popup labels; the key at the same index in searchTypePositionList is the type value sent for
     * that label.
     */
    List<String> searchTypeList = new ArrayList<String>();
    List<String> searchTypePositionList = new ArrayList<String>();

    /**
     * Null until the type button is first tapped, and set back to null when loading the types
     * fails.
     */
    PopupWindow searchTypePopupWindow;
    /**
     * Row picked in the popup; 0 until a row is picked, so once types are loaded the first key is
     * used by default.
     */
    private int typePosition = 0;

    /**
     * Static, so every instance of this activity shares it. Maps grid position to ticked state,
     * and a missing entry means unticked; a new search, a reset or a grid rebuild replaces it.
     */
    public static HashMap<Integer, Boolean> isCheckedHashmap = new HashMap<Integer, Boolean>();
    /**
     * Class keys from the result, sorted numerically by showFilters; grid position i holds
     * strings[i].
     */
    Object strings[];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_trademark_search);
        // Views must be found before listeners attach and before initDatas, which may start a
        // search at once.
        initViews();
        initEvents();
        initDatas();
        OnRefreshListener();
    }

    private void OnRefreshListener() {
        // Only pull-up load-more is enabled; pull-down is switched off, and onRefresh does
        // nothing.
        pullToRefreshLayout.setIsCanPullDown(false);
        pullToRefreshLayout.setIsCanPullUp(true);
        pullToRefreshLayout.setOnRefreshListener(this);
    }

    private void initEvents() {
        lvResults.setOnItemClickListener(this);
        imageButton.setOnClickListener(this);
        textView_search.setOnClickListener(this);
        btnType.setOnClickListener(this);
        btnFilter.setOnClickListener(this);
        tvCommitType.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        rgCompany.setOnCheckedChangeListener(this);
        vFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<Object>();
                list.add(v);
                // Hands this callback and its arguments to MobileDispatcher before acting; every
                // listener in this class opens the same way.
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/TrademarkSearchActivity$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                // Tapping the dimmed backdrop closes the filter panel without searching; listTypes
                // keeps the ticks for the next opening.
                rlFilfer.setVisibility(View.GONE);
                vFilter.setVisibility(View.GONE);
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> list = new ArrayList<Object>();
                list.add(parent);
                list.add(view);
                list.add(Integer.valueOf(position));
                list.add(Long.valueOf(id));
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/TrademarkSearchActivity$2", "onItemClick",
                        "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // An absent entry counts as unticked, so the first tap on a cell sets it to true
                // and a second tap sets it back to false.
                if(isCheckedHashmap.get(position) != null){
                    boolean flag = isCheckedHashmap.get(position);
                    isCheckedHashmap.put(position,!flag);
                }else{
                    isCheckedHashmap.put(position,true);
                }
                // Each filterList entry holds one class key. Example: tapping the cell for {"1":
                // label} once adds "1" to listTypes, and tapping it again removes it.
                HashMap<String,String> hashMap = filterList.get(position);

                for (String key:hashMap.keySet()) {
                    if(isCheckedHashmap.get(position)){
                        listTypes.add(key);
                    }else{
                        listTypes.remove(key);
                    }
                }
                filterAdapter.notifyDataSetChanged();
            }
        });
        rearch_edittext.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        rearch_edittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // The keyboard search action or an Enter key runs the same resets as the search
                // button, then searches; returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    filterWord = "";
                    isCheckedHashmap = new HashMap<Integer, Boolean>();
                    if (filterList != null) {
                        // An empty filterList makes showFilters rebuild the grid from the next
                        // result's classes.
                        filterList = new ArrayList<HashMap<String, String>>();
                    }
                    rlFilfer.setVisibility(View.GONE);
                    vFilter.setVisibility(View.GONE);
                    listTypes = new ArrayList<String>();
                    //检索操作
                    setDatas();
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * 从主页进行跳转
     */
    private void initDatas() {
        // Searches at once only when launched with isJump set; otherwise the screen waits for user
        // input.
        boolean isJump = getIntent().getBooleanExtra("isJump", false);
        if (isJump) {
            keyword = getIntent().getStringExtra("keyword");
            // With isJump set, the intent must carry "keyword"; it is trimmed before the empty
            // check.
            keyword=keyword.trim();
            if (!TextUtils.isEmpty(keyword)) {
                rearch_edittext.setText(keyword);
                // type is a 1-based position in the five labels below, in the same order as
                // getSearchResult's doc comment. Example: type "4" picks index 3, the fourth
                // label.
                type = getIntent().getStringExtra("type");
                searchTypeList.add("商标名称");
                searchTypeList.add("注册号");
                searchTypeList.add("申请人");
                searchTypeList.add("全部");
                searchTypeList.add("代理公司");
                trademarkTypeTV.setText(searchTypeList.get(Integer.parseInt(type)-1));
                //隐藏输入框焦点
                btnFilter.setFocusable(true);
                btnFilter.setFocusableInTouchMode(true);
                btnFilter.requestFocus();
                rearch_edittext.clearFocus();
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(rearch_edittext.getWindowToken(), 0);
                //清空筛选选中状态
                isCheckedHashmap = new HashMap<Integer, Boolean>();
                getSearchResult(keyword, type, filterWord);
            }else{
                ToastHelper.alert(context, getString(R.string.keyword_cannot_for_empty));
            }
        }
    }

    private void setDatas() {
        keyword = rearch_edittext.getText().toString();
        keyword=keyword.trim();
        if (StringUtil.isEmptyOrNull(keyword)) {
            ToastHelper.alert(context, getString(R.string.keyword_cannot_for_empty));
        } else {
            // Popup keys exist only after the type list has loaded; before that, the current type
            // is kept.
            if(searchTypePositionList.size()>0) {
                type = searchTypePositionList.get(typePosition);
            }
            // filterWord is passed as it is: the submit paths clear it first, and
            // doClickCommitType rebuilds it.
            getSearchResult(keyword, type, filterWord);
        }
    }

    /**
     * 根据关键字和搜索类型查询商标列表
     *
     * @param keyword    关键字
     * @param type       搜索类型 1 商标名,2 注册号,3 申请人,4 全部,5 代理公司
     * @param filterWord 筛选过滤使用,分类号
     */
    private void getSearchResult(final String keyword, final String type, String filterWord) {
        //新的搜索从第一页开始分页
        page = 1;
        //隐藏输入框焦点
        lvResults.setFocusable(true);
        // Same focus move as in initDatas, here onto the result list, so the keyboard closes on
        // every search.
        lvResults.setFocusableInTouchMode(true);
        lvResults.requestFocus();
        rearch_edittext.clearFocus();
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(rearch_edittext.getWindowToken(), 0);
        // onStart shows the loading state; onComplete hides it and picks between the result list
        // and the no-result panel.
        SearchAPI.getInstance(this).getTrademarkSearch(keyword, type, filterWord, new
                APIListener<TrademarkSearchResp>() {
                    @Override
                    public void onStart() {
                        loading(true);
                    }

                    @Override
                    public void onComplete(TrademarkSearchResp t) {
                        loading(false);
                        trademarkList = t.getData();
                        // A null list, null products or zero products all count as no match: the
                        // list and total are hidden and the class panel is shown.
                        if (trademarkList == null || trademarkList.getProducts() == null || trademarkList.getProducts().size() == 0) {
                            lvResults.setVisibility(View.GONE);
                            tvTotal.setVisibility(View.GONE);
                            scrollViewExtend.setVisibility(View.VISIBLE);
                            showResultForNull();
                        } else {
                            lvResults.setVisibility(View.VISIBLE);
                            tvTotal.setVisibility(View.VISIBLE);
                            btnFilter.setVisibility(View.VISIBLE);
                            // The total reads as a prefix string, trademarkList's total, then a
                            // suffix string.
                            tvTotal.setText(getString(R.string.trademark_search_rt_first) + trademarkList.getTotal()
                                    + getString(R.string.trademark_search_rt_last));
                            scrollViewExtend.setVisibility(View.GONE);
                            // Re-enables pull-up, which onLoadMore turns off when a page comes
                            // back empty.
                            pullToRefreshLayout.setIsCanPullUp(true);
                            showResult();
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        // On failure only the loading state is cleared, and the earlier views stay
                        // as they were.
                        loading(false);
                    }
                });
    }


    /**
     * 搜索成功，显示搜索结果
     */
    private void showResult() {
        // The adapter is created once and reused; each call hands it the whole current product
        // list.
        products = trademarkList.getProducts();
        if (adapter == null) {
            adapter = new TrademarkSearchAdapter(this);
            lvResults.setAdapter(adapter);
        }
        adapter.setDatas(products);


    }

    /**
     * 没有搜索到相对于数据，处理
     */
    private void showResultForNull() {
        // Types "2", "3" and "5" get a fixed no-data text; any other type, including "1" and "4",
        // gets the string resource.
        if (type.equals("3") || type.equals("5") || type.equals("2")) {
            tv_nodata.setText("暂无相关数据！");
        } else {
            tv_nodata.setText(getResources().getString(R.string.trademark_con));
        }
        tvName.setText(rearch_edittext.getText().toString());
        // A null trademarkList gives an empty map, so the panel shows no class rows.
        trademarkClass = trademarkList != null ? trademarkList.getTrademarkClass() : new HashMap<String, String>();
        List<String> classDatas = new ArrayList<String>();
        // Rows show the values in the map's key iteration order; the click handler below uses the
        // same order to map a row back to its key.
        for (String key : trademarkClass.keySet()) {
            String value = trademarkClass.get(key);
            classDatas.add(value);
        }
        // A new adapter and click listener are set each time the panel is shown.
        TrademarkClassAdapter adapter = new TrademarkClassAdapter(context);
        adapter.setDatas(classDatas);
        listView_searchNUll.setAdapter(adapter);
        listView_searchNUll.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> list = new ArrayList<Object>();
                list.add(parent);
                list.add(view);
                list.add(Integer.valueOf(position));
                list.add(Long.valueOf(id));
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/TrademarkSearchActivity$5", "onItemClick",
                        "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // the clicked row's class number: the rows show the map's values in its key order
                TrademarkSearchOtherActivityEntry.toActivity(context, Integer.parseInt(new ArrayList<String>(trademarkClass.keySet()).get(position)), trademarkList.getPrice(), trademarkList.getProductId(), trademarkList.getTypeid());
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        tvTotal = (TextView) findViewById(R.id.trademark_search_list_total);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        imageButton = (ImageView) findViewById(R.id.reach_return);
        rearch_edittext = (EditText) findViewById(R.id.rearch_edittext);
        textView_search = (TextView) findViewById(R.id.rearch_commit);
        btnType = (LinearLayout) findViewById(R.id.trademark_search_type_btn);
        trademarkTypeTV = (TextView) findViewById(R.id.tv_trademark_search);
        lvResults = (ListView) findViewById(R.id.main_lv_search_results);
        scrollViewExtend = (ScrollViewExtend) findViewById(R.id.trademark_search_list_none_scrollview);
        btnFilter = (Button) findViewById(R.id.trademark_search_list_filter_btn);
        tvName = (TextView) findViewById(R.id.trademark_search_list_none_trademark_name);
        etDesc = (EditText) findViewById(R.id.trademark_search_list_none_trademark_desc);
        rgCompany = (RadioGroup) findViewById(R.id.trademark_search_list_none_radiogroup);
        listView_searchNUll = (MyListView) findViewById(R.id.trademark_search_list_none_listview);
        viewHeaderBottomLine = findViewById(R.id.trademark_search_list_filter_header_bottom_line);
        rlFilfer = (LinearLayout) findViewById(R.id.trademark_search_inclue_filter);
        gridView = (GridView) findViewById(R.id.trademark_search_list_filter_gridview);
        // The ids textview1 and textview2 are the filter panel's apply and reset buttons, as the
        // click switch below shows.
        tvCommitType = (TextView) findViewById(R.id.textview1);
        vFilter = findViewById(R.id.view1);
        pullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        tvReset = (TextView) findViewById(R.id.textview2);
    }

    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<Object>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/TrademarkSearchActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (v.getId()) {
            case R.id.reach_return:
                finish();
                break;
            case R.id.rearch_commit:
                // Clears filterWord, ticks and grid data and hides the filter panel, so the grid
                // is rebuilt from the next result's classes.
                filterWord = "";
                //清空筛选内容
                isCheckedHashmap = new HashMap<Integer, Boolean>();
                if (filterList != null) {
                    filterList = new ArrayList<HashMap<String, String>>();
                }
                rlFilfer.setVisibility(View.GONE);
                vFilter.setVisibility(View.GONE);
                listTypes = new ArrayList<String>();
                //检索操作
                setDatas();
                break;
            case R.id.trademark_search_type_btn:
                showPopupWindow();
                break;
            case R.id.trademark_search_list_filter_btn:
                showFilters();
                break;
            case R.id.textview1:
                // Apply: doClickCommitType rebuilds filterWord from listTypes and searches.
                filterWord = "";
                doClickCommitType();
                break;
            case R.id.textview2:
                // Reset clears ticks and filterWord but keeps filterList, so the grid keeps the
                // same classes, all unticked, and the panel stays open.
                filterWord = "";
                listTypes = new ArrayList<String>();
                isCheckedHashmap = new HashMap<Integer, Boolean>();
                filterAdapter.notifyDataSetInvalidated();
                break;
            default:
                break;
        }
    }

    /**
     * 筛选弹窗进行筛选操作
     */
    private void doClickCommitType() {
        // Hides the panel, then searches. Example: listTypes ["3","25","9"] joins into "3;25;9",
        // one entry "3" stays "3", and an empty list searches with no filter.
        rlFilfer.setVisibility(View.GONE);
        vFilter.setVisibility(View.GONE);
        filterWord = "";
        if (listTypes == null || listTypes.size() == 0) {
            setDatas();
        } else {
            if (listTypes.size() == 1) {
                filterWord = listTypes.get(0);
            }
            if(listTypes.size() > 1){
                for (int i = 0;i<listTypes.size()-1;i++) {
                    filterWord = filterWord+listTypes.get(i)+";";
                }
                filterWord = filterWord+listTypes.get(listTypes.size()-1);
            }
            setDatas();
        }
    }

    /**
     * 显示筛选视图列表
     */
    private void showFilters() {
        // The grid is built only when filterList is empty, so reopening the panel keeps the
        // current ticks.
        rlFilfer.setVisibility(View.VISIBLE);
        vFilter.setVisibility(View.VISIBLE);

        if (filterList == null || filterList.size() == 0) {
            isCheckedHashmap = new HashMap<Integer, Boolean>();
            filterAdapter = new TrademarkSearchFilterAdapter(this);
            // Needs trademarkList from a non-empty result; the filter button is only made visible
            // after one. The class map sits under "data" in getIntCls as a Gson LinkedTreeMap.
            LinkedTreeMap<String, String> intCls = (LinkedTreeMap) trademarkList.getIntCls().get("data");
            strings = intCls.keySet().toArray();
            // Sorts keys as integers, so "10" comes after "9" instead of after "1" as string order
            // would; every key must parse as an int.
            Arrays.sort(strings, new Comparator<Object>() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    int m = Integer.parseInt((String)lhs);
                    int n = Integer.parseInt(String.valueOf(rhs));
                    return m>n?1:-1;
                }
            });

            // One single-entry map per class, in sorted order, so grid position i matches
            // strings[i] and isCheckedHashmap position i.
            for (Object key:strings) {
                HashMap<String,String> hashMap = new HashMap<String, String>();
                hashMap.put((String)key,intCls.get(key));
                filterList.add(hashMap);
            }
            filterAdapter.setDatas(filterList);
            filterAdapter.setOnTypeGridviewItemClik(this);
            gridView.setAdapter(filterAdapter);
        }
    }

    /**
     * 展示商标服务弹窗
     */
    private void showPopupWindow() {
        // The first tap builds and shows the window; later taps show the existing one again.
        if (searchTypePopupWindow == null) {
            initPopupWindow();
        } else {
            searchTypePopupWindow.showAsDropDown(btnType, 0, 0);
        }
    }

    /**
     * 初始化商标服务弹窗
     */
    private void initPopupWindow() {
        View view = View.inflate(this, R.layout.search_type_popubwindow, null);
        lvSearchTypePopup = (ListView) view.findViewById(R.id.trademark_search_type_popup_list);
        // Types are requested asynchronously while the window is created and shown at once; the
        // list fills when the response arrives.
        SearchAPI.getInstance(this).getTrademarkSearchType(new
                APIListener<TrademarkSearchTypeResp>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(TrademarkSearchTypeResp resp) {
                        // The response data is read as a map whose "searchType" entry maps type
                        // key to label.
                        HashMap<String, LinkedHashMap<String, String>> searchTypeMap = (HashMap) resp.getData();
                        hmSearchType = searchTypeMap.get("searchType");
                        searchTypeList = new ArrayList<String>();
                        // Labels and keys are appended at matching indexes in the map's iteration
                        // order; picking popup row i later selects searchTypePositionList.get(i)
                        // in setDatas.
                        for (String key : hmSearchType.keySet()) {
                            searchTypeList.add(hmSearchType.get(key));
                            searchTypePositionList.add(key);
                        }
                        if (searchTypeList != null) {
                            SearchTypePopubwindowAdapter adapter = new SearchTypePopubwindowAdapter(TrademarkSearchActivity.this);
                            adapter.setDatas(searchTypeList);
                            lvSearchTypePopup.setAdapter(adapter);
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        // Dropping the window lets the next tap build it again and reload the types.
                        closePopupWindow(searchTypePopupWindow);
                        searchTypePopupWindow = null;
                    }
                });
        // A focusable window sized to its content, shown under the type button and shifted 4
        // pixels up.
        searchTypePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        searchTypePopupWindow.setAnimationStyle(R.anim.anim_down_to_up_in);
        searchTypePopupWindow.showAsDropDown(btnType, 0, -4);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                List<Object> list = new ArrayList<Object>();
                list.add(v);
                list.add(event);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/TrademarkSearchActivity$8", "onTouch",
                        "onTouch(Landroid/view/View;Landroid/view/MotionEvent;)Z");
                // Any touch that reaches this listener closes the window; returning false leaves
                // the event unconsumed.
                closePopupWindow(searchTypePopupWindow);
                return false;
            }
        });
        lvSearchTypePopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> list = new ArrayList<Object>();
                list.add(parent);
                list.add(view);
                list.add(Integer.valueOf(position));
                list.add(Long.valueOf(id));
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/TrademarkSearchActivity$9", "onItemClick",
                        "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                resetSearchType(position);
            }
        });
    }

    /**
     * 重置服务分类类型
     *
     * @param position 分类类型在服务集合中的位置
     */
    private void resetSearchType(int position) {
        // Records the pick and its label only; type itself changes on the next setDatas.
        typePosition = position;
        trademarkTypeTV.setText(searchTypeList.get(position));
        closePopupWindow(searchTypePopupWindow);
    }

    /**
     * 关闭商标服务分类弹窗
     *
     * @param popupWindow 要关闭的商标服务分类弹窗实例
     */
    private void closePopupWindow(PopupWindow
                                          popupWindow) {
        // Does nothing when the window is null or hidden; otherwise restores window alpha to 1
        // before dismissing.
        if (popupWindow != null && popupWindow.isShowing()) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
            popupWindow.dismiss();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        List<Object> list = new ArrayList<Object>();
        list.add(group);
        list.add(Integer.valueOf(checkedId));
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/TrademarkSearchActivity", "onCheckedChanged",
                "onCheckedChanged(Landroid/widget/RadioGroup;I)V");
        // No case matches, so a radio change does nothing past the report.
        switch (checkedId) {
            default:
                return;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Object> list = new ArrayList<Object>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/TrademarkSearchActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        // Reads "regNo" from the add map of the product at the clicked position in trademarkList
        // and opens its detail screen.
        String regNo = (String) trademarkList.getProducts().get(position).getAddMap().get("regNo");
        TrademarkBaseInfoActivityEntry.toActivity(context, regNo);
    }

    @Override
    public void checkTypeItem(boolean isChecked, String key, int position) {
        // Called by the filter adapter; adds or removes the key in listTypes like the grid click
        // handler does.
        if (isChecked) {
            listTypes.add(key);
        } else {
            listTypes.remove(key);
        }
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        // Incremented before the request, so the first load-more after a search asks for page 2.
        page++;
        // keyword holds the last submitted, trimmed search, so later pages match the shown results.
        if (StringUtil.isEmptyOrNull(keyword)) {
            // With no keyword, finishes with code 1 and turns pull-up off.
            pullToRefreshLayout.refreshFinish(1);
            pullToRefreshLayout.setIsCanPullUp(false);
        } else {
            TrademarkFilterType trademarkFilterType = new TrademarkFilterType();
            // The class filter is sent only when filterWord is non-empty; the page goes as a
            // string.
            if (! TextUtils.isEmpty(filterWord)) {
                trademarkFilterType.intCls = filterWord;
            }
            trademarkFilterType.pageIndex = "" + page;
            trademarkFilterType.trademarkName = keyword;
            trademarkFilterType.searchType = type;
            SearchAPI.getInstance(context).getTrademarkSearchNextpage(trademarkFilterType,
                    new APIListener<TrademarkSearchNextpageResp>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onComplete(TrademarkSearchNextpageResp resp) {
                            // An empty page shows an all-loaded toast and turns pull-up off until
                            // the next successful search turns it back on.
                            if (resp.getData() == null || resp.getData().size() == 0) {
                                ToastHelper.alert(context, "已加载全部数据");
                                pullToRefreshLayout.setIsCanPullUp(false);
                            } else {
                                // Appends the new page to products and hands the grown list back
                                // to the adapter.
                                products.addAll((Collection) resp.getData());
                                showResult();
                            }
                            // A completed request finishes with code 0, whether or not it returned
                            // rows.
                            pullToRefreshLayout.refreshFinish(0);
                        }

                        @Override
                        public void onFail(ApiException e) {
                            // A failed request finishes with code 1.
                            pullToRefreshLayout.refreshFinish(1);
                        }
                    });
        }

    }
}
