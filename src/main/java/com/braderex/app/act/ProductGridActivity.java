/*
 * Shows product search results for a keyword, a typeId and a map of filter conditions. typeId
 * selects the layout: "4" shows a domain list, "10" a waterfall view, and any other value a
 * pull-to-refresh grid. setLayout inflates the chosen layout, wires the views and runs the first
 * search. Pull-down refreshes page 1 from the search box, and pull-up appends the next page of 12
 * to the shared products list, whose positions item clicks use to look up the product to open. A
 * result from the filter screen (request 100) replaces the keyword, typeId and conditions, then
 * rebuilds the layout. Collect taps switch on the login requirement before checking login.
 */
package com.braderex.app.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.SearchAPI;
import com.braderex.android.core.net.api.bean.FilterCondition;
import com.braderex.android.core.net.api.bean.Product;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.FilterConditionsResp;
import com.braderex.android.core.net.api.resp.ProductGridResp;
import com.braderex.app.R;
import com.braderex.app.act.adapter.DomainListAdapter;
import com.braderex.app.act.adapter.MyGridViewAdapter;
import com.braderex.app.act.custom.MyGridViewForPulable;
import com.braderex.app.act.custom.MyListViewDomain;
import com.braderex.app.act.custom.PullToRefreshLayout;
import com.braderex.app.act.custom.WaterfallView;
import com.braderex.app.act.entry.ProductDetailsActivityEntry;
import com.braderex.app.act.entry.ProductGridFilterActivityEntry;
import com.braderex.app.act.entry.SearchActivityEntry;
import com.braderex.app.act.listener.WaterfallBinddata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductGridActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener,PullToRefreshLayout.OnRefreshListener,WaterfallBinddata.OnWaterFallItemClickListener,WaterfallBinddata.OnClickCollectListener,MyGridViewAdapter.OnItemClickListener {
    private String keyword;
    private MyGridViewAdapter myGridViewAdapter;
    /**
     * Filters sent with every search. getIntentData and onActivityResult replace the whole map.
     */
    private HashMap<String, String> conditions = new HashMap<>();
    /**
     * Returned by authRequired. It starts false and is set to true on the first collect tap;
     * nothing in this class sets it back to false.
     */
    private boolean requireLogin=false;
    private WaterfallView waterfallView;
    private View view_list;
    private TextView textView_search;
    private MyGridViewForPulable myGridViewForPulable;
    private String typeId;
    private EditText ed_title;
    private LinearLayout linearLayout_search;
    private LinearLayout llFilter;
    private DomainListAdapter adapter_domain;
    private PullToRefreshLayout pullToRefreshLayout;
    @Override
    protected boolean authRequired() {
        return requireLogin;
    }
    /**
     * Page number starting at 1. onLoadMore increments it before requesting and decrements it
     * again on failure; refresh, a new search and a filter result reset it to 1.
     */
    private int page=1;
    /**
     * Items per page, also used to detect the last page in onLoadMore.
     */
    private int size=12;
    /**
     * The list currently shown. Item positions from every view mode index into it.
     */
    private List<Product> products;
    private MyListViewDomain myListView_list;
    private View view_domain;
    private RelativeLayout rl_back;
    private int position=0;
    /**
     * Checked as a request code in onActivityResult to redraw collection state after returning
     * from a detail screen.
     */
    public static final int DETAIL_IS_COLLECTION = 20090;//详情中心收藏操作
    public static final int DETAIL_REMOVE_COLLECTION = 20091;//详情中心取消收藏操作
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setLayout, because typeId decides which layout is inflated.
        getIntentData();
        setLayout(typeId);
     loadFilterData();
    }

    /**
     * Stays empty until the conditions response arrives. The filter button passes whatever list is
     * held at that moment.
     */
    private List<FilterCondition> filterConditions=new ArrayList<>();
    private void loadFilterData() {
        SearchAPI.getInstance(this).getFilterConditions(new APIListener<FilterConditionsResp>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(FilterConditionsResp filterConditionsResp) {
                // A failed request keeps the previous list.
                filterConditions =  filterConditionsResp.getData();
            }

            @Override
            public void onFail(ApiException e) {

            }
        });
    }

    /**
     * Also called again from onActivityResult. setContentView replaces the view tree, so initViews
     * finds the views again and all listeners are attached again before the search reloads.
     */
    void setLayout(String typeId) {
        if("4".equalsIgnoreCase(typeId)){
            setContentView(R.layout.activity_list_domain);
            myListView_list = (MyListViewDomain) findViewById(R.id.list2);
            myListView_list.setOnItemClickListener(this);
        }else if("10".equalsIgnoreCase(typeId)){
            setContentView(R.layout.activity_list);
            waterfallView = (WaterfallView) findViewById(R.id.sve_attribute);
            WaterfallBinddata waterData = new WaterfallBinddata(context);
            waterData.setListener(this);
            waterData.setOnClickCollectListener(this);
            waterfallView.setWaterfallBindData(waterData);
        }else{
            setContentView(R.layout.activity_gridview);
            myGridViewForPulable = (MyGridViewForPulable) findViewById(R.id.gridview1);
            myGridViewForPulable.setOnItemClickListener(this);
        }
        initViews();
        setRefreshListener();
        getKeyWord();
        setOnClick();
        EditTextListener();
        // Uses the current page field. onActivityResult sets it to 1 before calling here.
        loadDatas(keyword, conditions,  typeId);
    }

    private void setRefreshListener() {
        pullToRefreshLayout.setOnRefreshListener(this);
        // Pull-up is enabled again each time the layout is built, because an earlier load-more may
        // have switched it off.
        pullToRefreshLayout.setIsCanPullUp(true);
    }

    private void getIntentData() {
        Intent intent= getIntent();
        keyword = intent.getStringExtra("keyword");
        typeId = intent.getStringExtra("typeId");
        // If no "conditions" map is supplied, every other extra except keyword and
        // lastActivityClass is copied in as a condition, cast to String. For example, extras
        // keyword="phone", typeId="4", brand="x" give {typeId:"4", brand:"x"}. When a supplied map
        // contains typeId, that value overrides the typeId extra.
        conditions = (HashMap<String, String>) intent.getSerializableExtra("conditions");
        if (conditions==null || conditions.isEmpty()) {
            conditions = new HashMap<>();
            Bundle bundle = intent.getExtras();
            for(String key : bundle.keySet()) {
                if(!"keyword".equalsIgnoreCase(key) && !"lastActivityClass".equalsIgnoreCase(key)){
                    Object o = bundle.get(key);
                    conditions.put(key, (String) o);
                }
            }
        }else if (conditions.containsKey("typeId")) {
            typeId = conditions.get("typeId");
        }
    }

    public void getKeyWord(){
        ed_title.setText(keyword);
        CharSequence text = ed_title.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable)text;
            Selection.setSelection(spanText, text.length());
        }
    }

    /**
     * The first load shows the loading indicator around the request. Success replaces products and
     * rebuilds the view; failure only hides the indicator and leaves the old content.
     */
    private void loadDatas(String keyword, HashMap<String, String> conditions, String typeId) {
        SearchAPI.getInstance(context).search(keyword, conditions, typeId, page, size, new APIListener<ProductGridResp>() {
            @Override
            public void onStart() {
                loading(true);
            }

            @Override
            public void onComplete(ProductGridResp response) {
                loading(false);
                products = response.getData();
                setGrid(products,true);
            }

            @Override
            public void onFail(ApiException e) {
                loading(false);

            }
        });
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // Refresh searches with the text currently in the box, stores it in the keyword field
        // used by load-more, and restarts at page 1.
        keyword = ed_title.getText().toString();
        page=1;
        SearchAPI.getInstance(context).search(keyword, conditions, typeId, page, size, new APIListener<ProductGridResp>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(ProductGridResp response) {
                // The whole list is replaced. Every branch below calls setGrid(products, true), so
                // the view is rebuilt from page 1 whichever adapters already exist.
                products = response.getData();

                //刷新adapter
                if(adapter_domain!=null && myGridViewAdapter!=null){
                    if(adapter_domain!=null){
                        setGrid(products,true);
                    }else if(myGridViewAdapter!=null){
                        setGrid(products,true);
                    }
                }else{
                    setGrid(products,true);
                }
                // refreshFinish receives 0 on success and 1 on failure. Pull-up is re-enabled
                // since the new first page may have more pages after it.
                pullToRefreshLayout.refreshFinish(0);
                pullToRefreshLayout.setIsCanPullUp(true);
            }

            @Override
            public void onFail(ApiException e) {
                pullToRefreshLayout.refreshFinish(1);
            }
        });
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        // The pre-increment requests the next page, so page 1 becomes a request for page 2. onFail
        // undoes the increment so the same page is requested again on the next pull.
        SearchAPI.getInstance(context).search(keyword, conditions, typeId, ++page, size, new APIListener<ProductGridResp>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(ProductGridResp response) {
                // This local list holds only the new page and is appended to the field. The domain
                // and grid adapters get the full list, while the waterfall view gets only the new
                // page, with false rather than the true that setGrid passes.
                List<Product> products = response.getData();
                if (products!=null) {
                    ProductGridActivity.this.products.addAll(products);

                    //刷新adapter
                    if("4".equalsIgnoreCase(typeId)){
                        adapter_domain.setDatas(ProductGridActivity.this.products);
                    }else if("10".equalsIgnoreCase(typeId)){
                        waterfallView.setProducts(products,false);
                    }else{
                       myGridViewAdapter.setDatas(ProductGridActivity.this.products);
                    }

                    // A short page ends paging. With 12 per page, a page of 5 (or an empty,
                    // non-null page) disables pull-up and shows the "all loaded" toast; a null
                    // page leaves pull-up enabled.
                    if(products.size()<size){
                        pullToRefreshLayout.setIsCanPullUp(false);
                        ToastHelper.alert(context,"已加载完全部数据");
                        pullToRefreshLayout.refreshFinish(0);
                    }else{
                        pullToRefreshLayout.refreshFinish(0);
                    }
                }else{
                    pullToRefreshLayout.refreshFinish(0);
                }
            }

            @Override
            public void onFail(ApiException e) {
                page--;
                pullToRefreshLayout.refreshFinish(1);
            }
        });
    }

    private void setGrid(List<Product> products,boolean isPullDown) {
        // A null or empty result hides the whole refresh layout, including the list or grid inside
        // it.
        if (products == null || products.size() == 0) {

            pullToRefreshLayout.setVisibility(View.GONE);
        } else {

            pullToRefreshLayout.setVisibility(View.VISIBLE);
            if("4".equalsIgnoreCase(typeId)){
                // Domain mode builds a new adapter and collect listener on every call. Grid mode
                // below creates its adapter once and reuses it with new data.
                adapter_domain=new DomainListAdapter(context);
                adapter_domain.setDatas(products);
                myListView_list.setAdapter(adapter_domain);
                //点击收藏
                adapter_domain.setOnClickCollectListener(new DomainListAdapter.OnClickCollectListener() {
                    @Override
                    public void onClickCollect(ImageView collection, TextView textView_collection, int typeId, int productId) {
                        checkCollection(collection, textView_collection, typeId, productId);
                    }
                });
            }else if("10".equalsIgnoreCase(typeId)){
                waterfallView.setProducts(products,true);
            }else {
                //设置adapter
                if(myGridViewAdapter==null){
                    myGridViewAdapter = new MyGridViewAdapter(context);
                    myGridViewAdapter.setListener(this);
                    myGridViewAdapter.setOnClickCollectListener(new MyGridViewAdapter.OnClickCollectListener() {
                        @Override
                        public void onClickCollect(ImageView collection, TextView textView_collection, int typeId, int productId) {
                            checkCollection(collection, textView_collection, typeId, productId);
                        }
                    });
                }
                myGridViewAdapter.setDatas(products);
                myGridViewForPulable.setAdapter(myGridViewAdapter);
            }

        }
    }

    private void checkCollection(ImageView collection, TextView textView_collection, int typeId, int productId) {
        // Set before checkLogin so that authRequired reports true from now on. onClickCollection
        // runs only when checkLogin returns true.
        requireLogin = true;
        if (checkLogin()) {
            onClickCollection(typeId, productId, collection, textView_collection);
        }
    }

    @Override
    public void refreshCollection() {
        adapter_domain.notifyDataSetChanged();
    }

    private void setOnClick() {
        llFilter.setOnClickListener(this);
        rl_back.setOnClickListener(this);
        linearLayout_search.setOnClickListener(this);
        textView_search.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        // Hands the clicked view, with this class path, the method name and its JVM descriptor, to
        // MobileDispatcher before the id switch runs.
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/ProductGridActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (v.getId()){
            case R.id.product_grid_activity_filter_button:
                String keyword_et = ed_title.getText().toString();
                // This tests the keyword field (from the intent or the last search), not the box. When that keyword is set,
                // the edited text goes to the filter screen; otherwise the original keyword does.
                if (keyword!=null&&!keyword.equalsIgnoreCase("")){

                    //goto filter
                    ProductGridFilterActivityEntry.toActivity(context,typeId,keyword_et,conditions, (ArrayList<FilterCondition>) filterConditions);
                }else {

                    //goto filter
                    ProductGridFilterActivityEntry.toActivity(context,typeId,keyword,conditions, (ArrayList<FilterCondition>) filterConditions);

                }

                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_selectGoods:
                SearchActivityEntry.toActivity(context);
                break;
            // This button is visible only while the search box holds text (see EditTextListener).
            case R.id.search_result:
                searchForKeyword();
                break;
        }
    }

    private void searchForKeyword() {
        // The box text becomes the keyword field even when it is empty. That affects which keyword
        // the filter button passes, though no request is made for empty text.
        keyword = ed_title.getText().toString();
        if (!TextUtils.isEmpty(keyword)) {

            page=1;
            loadDatas(keyword, conditions, typeId);
        } else {
            ToastHelper.alert(context, "请输入关键字");
        }
    }

    private void EditTextListener() {
        ed_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Shows the search button only while the box has at least one character.
                if (s.length() > 0) {
                    textView_search.setVisibility(View.VISIBLE);
                } else {
                    textView_search.setVisibility(View.GONE);
                }

            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void initViews() {
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        llFilter = (LinearLayout)findViewById(R.id.product_grid_activity_filter_button);
        ed_title = (EditText)findViewById(R.id.textView_titleResult);
        linearLayout_search = (LinearLayout) findViewById(R.id.ll_search);
        textView_search = (TextView) findViewById(R.id.search_result);
        pullToRefreshLayout=(PullToRefreshLayout)findViewById(R.id.refresh_view);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the result of request 100: typeId, keyword and "searchConditions" replace the
        // current state. The map must be non-null because typeId is put into it, so the search
        // sends typeId as a condition too. The layout is then rebuilt for the new typeId and
        // reloaded from page 1.
        if(requestCode == 100 && resultCode == RESULT_OK && null != data){
            typeId=data.getExtras().getString("typeId");
            keyword=data.getStringExtra("keyword");
            conditions = (HashMap<String, String>)data.getSerializableExtra("searchConditions");
            conditions.put("typeId", typeId);
            page=1;
            setLayout(typeId);
        }
        // After a detail screen opened with this request code, the domain or grid adapter is
        // redrawn so the collect icons reflect changes. Waterfall mode ("10") is not redrawn here.
        if(requestCode== DETAIL_IS_COLLECTION) {
            if ("4".equalsIgnoreCase(typeId)) {
                adapter_domain.notifyDataSetChanged();
            } else if (!"10".equalsIgnoreCase(typeId)) {
                //设置adapter
                myGridViewAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/ProductGridActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        this.position=position;
        // position indexes the products list that was last set by a load, refresh or load-more.
        int productId=products.get(position).getProductId();
        int typeId=products.get(position).getTypeId();
        ProductDetailsActivityEntry.toActivity(context,productId,typeId);
    }

    @Override
    protected void onDestroy() {
        // The list is cleared before the base class is destroyed.
        if(products!=null){
            products.clear();
        }
        super.onDestroy();
    }

    @Override
    public void waterfallItemClickListener(View gridItem, int position) {
        toProductDetail(gridItem,position);

    }

    @Override
    public void onItemClickListener(View gridItem, int position) {
        toProductDetail(gridItem,position);
    }

    private void toProductDetail(View view,int position){
        this.position=position;
        int productId=products.get(position).getProductId();
        int typeId=products.get(position).getTypeId();
        ProductDetailsActivityEntry.toActivity(context,productId,typeId);
    }

    @Override
    public void onClickCollect(ImageView collection, TextView textView_collection, int typeId, int productId) {
       checkCollection(collection, textView_collection, typeId, productId);
    }
}
