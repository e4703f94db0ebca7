/*
 * Runs a keyword search for one result category, decrypts each answer and either hands the first
 * successful page to the screen or merges later pages into a list or grid adapter. The constructor
 * maps the top category id to a search type, and that type picks both the request's "type" value
 * and the branch in processSearchData. Public fields such as pageNum, orderBy, cid, city, province
 * and attrIds are set by the caller before getSearchResultData, which reads them all when it
 * builds the request. Results flow back through OnChangeViewCallBack, which also gets the no-data
 * count and whether more pages remain. A separate request loads the category tree used by the
 * filter dialog.
 */
package com.braderex.app.search.helper;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.braderex.app.community.act.BbsWebActivity;
import com.braderex.app.community.model.entity.ArtListEntity;
import com.braderex.app.community.model.entity.EncyclopediasListEntity;
import com.braderex.app.helper.TypeHelper;
import com.braderex.app.mine.act.WebViewContentActivity;
import com.braderex.app.search.adapter.SearchResultInformationThreeAdapter;
import com.braderex.app.search.adapter.SearchResultServiceTwoAdapter;
import com.braderex.app.search.adapter.SearchResultShopThreeAdapter;
import com.braderex.app.search.adapter.SearchResultSnsThreeAdapter;
import com.braderex.app.search.adapter.SearchResultWikiThreeAdapter;
import com.braderex.app.search.bean.NewSearchGoodsBean;
import com.braderex.app.search.bean.NewSearchMallBean;
import com.braderex.app.search.bean.NewSearchPostBean;
import com.braderex.app.search.bean.NewSearchSnsBean;
import com.braderex.app.search.bean.NewSearchWikiBean;
import com.braderex.app.search.bean.SearchAllTwoRootBean;
import com.braderex.app.search.bean.SearchScreenCategoryTwoBean;
import com.braderex.app.search.bean.SearchScreenCategoryTwoRootBean;
import com.braderex.app.search.bean.SearchHotTwoBean;
import com.braderex.app.search.callback.OnChangeViewCallBack;
import com.braderex.app.search.view.SearchScreenTwoDialog;
import com.braderex.app.serviceshop.act.GoodsHomeActivity;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.View.LoadingDialog;
import com.braderex.kdlibrary.View.NoScrollGridView;
import com.braderex.kdlibrary.View.NoScrollListView;
import com.braderex.kdlibrary.utils.APIUtil;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.L;
import com.braderex.kdlibrary.utils.ScreenUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one search session's state; create one per category and keyword, because the adapters, the
 * type and the paging fields live here.
 */
public class SearchResultHelperTwo {
    private static String TAG = "OkHttpUtil";

    private SearchResultInformationThreeAdapter infoThreeAdapter;
    private SearchResultShopThreeAdapter shopThreeAdapter;
    private SearchResultServiceTwoAdapter goodsAdapter;
    private SearchResultWikiThreeAdapter encyAdapter;
    private SearchResultSnsThreeAdapter snsAdapter;
    /**
     * Search type sent as "type" and used to pick the bean class and adapter; "1" (goods grid)
     * unless processTopType matches typeId.
     */
    private String type = "1";
    public String typeId;
    private Context mContext;
    public String searchContent;
    public final String priceAsc = "asc";//升序
    public final String priceDesc = "desc";//降序
    public String city="";//城市id
    public String province="";//省id
    public String attrIds="";//筛选id
    public String cid="";//分类id
    public String price="";//价格类型：asc升序，desc降序
    /**
     * 排序："bug_price asc" 价格升序，"bug_price desc" 价格降序，空为综合；sent as price.
     */
    public String orderBy = "";
    public boolean isMem;//是否会员
    /**
     * 是否专家搜索; nothing of this version sets it, so services show in the grid.
     */
    public boolean isSearchExpert;

    /**
     * 品类筛选列表：data 为当前分类树 (childList 为各分类，其 childList 为筛选类目)，未取得时为 null
     */
    private SearchScreenCategoryTwoBean screenCategoryData;
    private SearchScreenTwoDialog screenCategoryDialog;

    public String paramsJson = "";

    public Map<String,Object> shopParams = new HashMap<>();

    /**
     * Passed unchanged to updateNoDataView and updateChangeWordViewCallBack on every page.
     */
    private ArrayList<SearchHotTwoBean> anotherWordList=null;
    private Gson gson;

    /**
     * Set after each parsed page by processCanLoadMore; the screen reads it to decide whether to
     * request the next page.
     */
    public boolean canLoadMore = true;
    /**
     * Sent as pageSize and used as the full-page test: a page with fewer than 20 items ends
     * paging.
     */
    private final int pageSize = 20;
    /**
     * 1-based page sent as pageNo; page 1 replaces the adapter's list, any other value appends to
     * it.
     */
    public int pageNum = 1;

    /**
     * True until the first "200" answer, which goes raw to initViewCallBack instead of
     * processSearchData; reset it to true to make the next answer rebuild the view again.
     */
    public boolean isFirst = true;

    private OnChangeViewCallBack changeViewCallBack;

    /**
     * Stores the inputs and derives type straight away, so typeId must be set before any request
     * is built.
     */
    public SearchResultHelperTwo(Context mContext,String typeId,String content,OnChangeViewCallBack mChangeViewCallBack){
        this.mContext = mContext;
        this.typeId = typeId;
        searchContent = content;
        changeViewCallBack = mChangeViewCallBack;
        gson = new Gson();
        processTopType();
    }

    /**
     * @param categoryScreen 筛选类目 id (空为不筛选), sent as cid
     * @param isMem          是否会员
     */
    public SearchResultHelperTwo(Context mContext, String typeId, String content, String categoryScreen, boolean isMem,
                                 OnChangeViewCallBack mChangeViewCallBack) {
        // Delegation runs processTopType first; cid and isMem are assigned afterwards and do not
        // affect type.
        this(mContext, typeId, content, mChangeViewCallBack);
        // Null is stored as "" so the "cid" request parameter is never null.
        this.cid = categoryScreen == null ? "" : categoryScreen;
        this.isMem = isMem;
    }

    /**
     * 获取品类筛选列表 (分类树，加密返回); until it is answered the filter dialog offers "全部" and no
     * filter rows.
     */
    public void getScreenCategoryData() {
        // A failed request is ignored, leaving screenCategoryData as it was, null if no earlier
        // call succeeded.
        OkHttpUtil.postByToken(mContext, "openapi/v1/searchapi/searchScreenCategory").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                // The body arrives encrypted and is decrypted before Gson parses it.
                processScreenCategoryData(APIUtil.decrypt(response));
            }
        });
    }

    private void processScreenCategoryData(String response) {
        // Cleared first, so an empty body or an unsuccessful answer leaves no tree rather than an
        // older one.
        screenCategoryData = null;
        if (!EmptyUtils.isEmpty(response)) {
            SearchScreenCategoryTwoRootBean rootBean = gson.fromJson(response, SearchScreenCategoryTwoRootBean.class);
            if (rootBean != null && rootBean.isSuccess()) {
                screenCategoryData = rootBean.getData();
            }
        }
    }

    /**
     * 获取搜索结果推荐数据. A failed request gives the callback an empty response, which the screen
     * takes as "no recommend" (it still loads the results).
     */
    public void getSearchRecommendData() {
        // Only the keyword is sent; filters and paging do not affect the recommendation.
        HashMap<String, Object> params = new HashMap<>();
        params.put("keyword", searchContent);
        OkHttpUtil.postByToken(mContext, "openapi/v1/searchapi/searchRecommend", params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // An empty string stands for "no recommend" on the screen side, so the error path
                // still drives the view.
                changeViewCallBack.initRecommendViewCallBack("");
            }

            @Override
            public void onResponse(String response, int id) {
                changeViewCallBack.initRecommendViewCallBack(APIUtil.decrypt(response));
            }
        });
    }

    /**
     * 品类筛选弹窗：分类 (当前分类选中) 及当前分类下的筛选类目 (当前筛选选中). The dialog opens the
     * chosen results itself on confirm.
     */
    public void showScreenCategoryDialog() {
        // Created once and reused, so each call refreshes the same dialog with the current tree
        // and selection.
        if (screenCategoryDialog == null) {
            screenCategoryDialog = new SearchScreenTwoDialog(mContext);
        }
        screenCategoryDialog.setSearchTypeData(screenCategoryData, typeId);
        ArrayList<SearchScreenCategoryTwoBean> screens = null;
        // Finds the child whose gId equals typeId and takes its children as filter rows; with no
        // loop break the last match wins, and with no match or no tree screens stays null.
        if (screenCategoryData != null && screenCategoryData.getChildList() != null) {
            for (SearchScreenCategoryTwoBean category : screenCategoryData.getChildList()) {
                // Calling equals on getgId() means a child with a null gId throws here rather than
                // being skipped.
                if (category.getgId().equals(typeId)) {
                    screens = category.getChildList();
                }
            }
        }
        // cid is the currently selected filter, so the dialog can mark it as chosen.
        screenCategoryDialog.setSearchScreenData(screens, cid);
        screenCategoryDialog.showDialog(typeId, searchContent, null);
    }

    /**
     * 根据顶部分类id确定搜索类型，未匹配时保持默认的"1"
     */
    private void processTopType(){
        // typeId must not be null, because a switch on a null String throws NullPointerException.
        // Example: "0029" gives type "4", which processSearchData parses as NewSearchWikiBean;
        // "0099" keeps "1", the goods grid.
        switch (typeId) {
        case "0026":
            type = "2";
            break;
        case "0028":
            type = "5";
            break;
        case "0029":
            type = "4";
            break;
        case "0030":
            type = "6";
            break;
        }
    }

    /**
     * svSearchResult may be null; when present its load indicator is stopped on both success and
     * error.
     */
    public void getSearchResultData(final PullToRefreshScrollView svSearchResult){
        HashMap<String, Object> params = new HashMap<>();
        params.put("keyword", searchContent);
        // Derives the server's price order from orderBy's suffix: "bug_price desc" gives "desc",
        // "bug_price asc" gives "asc", "" gives "". The desc test runs first, but "desc" does not
        // end with "asc", so the order of the tests does not change the result.
        price = orderBy.endsWith(priceDesc) ? priceDesc : orderBy.endsWith(priceAsc) ? priceAsc : "";
        params.put("price",price);
        params.put("pageNo", pageNum);
        params.put("pageSize", pageSize);
        params.put("type",type);
        params.put("cid",cid);
        params.put("city",city);
        params.put("attrIds",attrIds);
        params.put("province",province);
        // This variant shows the shared loading dialog, which is why both callbacks hide it.
        OkHttpUtil.postByTokenAndShowLoading(mContext, "openapi/v1/searchapi/searchQuery", params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure nothing else changes: pageNum, canLoadMore and the adapters keep
                // their values.
                LoadingDialog.getInstance(mContext).hideDialog();
                if(svSearchResult!=null) {
                    svSearchResult.onLoadComplete();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                L.e(TAG, "返回密文:  " + response);
                response = APIUtil.decrypt(response);
                L.e(TAG, "返回明文:  " + response);
                // The indicator and dialog are stopped before parsing, so a malformed body still
                // ends the loading state.
                if(svSearchResult!=null) {
                    svSearchResult.onLoadComplete();
                }
                LoadingDialog.getInstance(mContext).hideDialog();
                try {
                    JSONObject result = new JSONObject(response);
                    // A body without "code" throws JSONException and is only logged; a code other
                    // than "200" leaves the view untouched.
                    String code = result.getString("code");
                    if ("200".equals(code)){
                        // The first page goes to the screen as raw JSON, and the screen is
                        // expected to call processSearchData with its list and grid so the
                        // adapters get created.
                        if (isFirst){
                            isFirst = false;
                            changeViewCallBack.initViewCallBack(response,(SearchAllTwoRootBean) null);
                        }else {
                            // Later pages pass null views, so they only reach an adapter that an
                            // earlier call with views created; otherwise nothing is shown or
                            // updated.
                            processSearchData(response,null,null);
                        }
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Parses jsonData into the bean for the current type and hands it to that type's handler. An
     * unknown type does nothing, and lvResult and gvResult matter only on the call that creates
     * the adapter.
     */
    public void processSearchData(String jsonData,NoScrollListView lvResult,NoScrollGridView gvResult) {
        switch (type){
            case "1":
                NewSearchGoodsBean serviceRootBean = gson.fromJson(jsonData,NewSearchGoodsBean.class);
                processGoods(serviceRootBean,gvResult);
                break;
            case "2":
                NewSearchMallBean shopRootBean = gson.fromJson(jsonData,NewSearchMallBean.class);
                processShop(shopRootBean,lvResult);
                break;
            case "5":
                NewSearchPostBean infoRootBean = gson.fromJson(jsonData,NewSearchPostBean.class);
                processInfo(infoRootBean,lvResult);
                break;
            case "4":
                NewSearchWikiBean encyRootBean = gson.fromJson(jsonData,NewSearchWikiBean.class);
                processEncy(encyRootBean,lvResult);
                break;
            case "6":
                NewSearchSnsBean snsRootBean = gson.fromJson(jsonData,NewSearchSnsBean.class);
                processSns(snsRootBean,lvResult);
                break;
        }

    }

    /**
     * Shop results: the adapter and click handler are set up once, when a list is supplied.
     */
    private void processShop(NewSearchMallBean shopRootBean,NoScrollListView lvResult){
        if (lvResult!=null && shopThreeAdapter == null){
            // The padding is cleared here; the other list types also set the divider height.
            lvResult.setPadding(0,0,0,0);
            shopThreeAdapter = new SearchResultShopThreeAdapter(mContext);
            lvResult.setAdapter(shopThreeAdapter);
            lvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    List<Object> list = new ArrayList<>();
                    list.add(adapterView);
                    list.add(view);
                    list.add(Integer.valueOf(i));
                    list.add(Long.valueOf(l));
                    // Passes the click's arguments to MobileDispatcher before the click is
                    // handled.
                    MobileDispatcher.monitorListener(list, "com/braderex/app/search/helper/SearchResultHelperTwo$2",
                            "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                    Intent mIntent = new Intent(mContext, GoodsHomeActivity.class);
                    // The row position indexes the adapter directly and its mall id becomes the
                    // "shop_id" extra for GoodsHomeActivity.
                    mIntent.putExtra("shop_id",shopThreeAdapter.getItem(i).getMallId());
                    mContext.startActivity(mIntent);
                }
            });
        }
        // Page 1 reports the item count, for the no-data view, and replaces the list; later pages
        // append. Example: a second page of 20 shops appends and keeps paging on, while 7 shops
        // ends it.
        if (shopThreeAdapter != null){
            if (1 == pageNum) {
                changeViewCallBack.updateNoDataView(shopRootBean.getData().size(),anotherWordList);
                shopThreeAdapter.setList(shopRootBean.getData());
            } else {
                shopThreeAdapter.addAll(shopRootBean.getData());
            }
            processCanLoadMore(!(shopRootBean.getData().size() < pageSize));
        }
    }

    /**
     * Article results: a row click copies the search bean's fields into an ArtListEntity for
     * WebViewContentActivity.
     */
    private void processInfo(NewSearchPostBean infoRootBean, NoScrollListView lvResult) {
        if (lvResult!=null && infoThreeAdapter == null){
            lvResult.setPadding(0,0,0,0);
            // The gap between rows scales with the screen: 2% of width, so 1080 px gives 21 after
            // the int cast truncates 21.6.
            lvResult.setDividerHeight((int) (ScreenUtils.getScreenWidth(mContext) * 0.02));
            infoThreeAdapter = new SearchResultInformationThreeAdapter(mContext);
            lvResult.setAdapter(infoThreeAdapter);
            lvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    List<Object> list = new ArrayList<>();
                    list.add(adapterView);
                    list.add(view);
                    list.add(Integer.valueOf(i));
                    list.add(Long.valueOf(l));
                    MobileDispatcher.monitorListener(list, "com/braderex/app/search/helper/SearchResultHelperTwo$3",
                            "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                    ArtListEntity infoEntity = new ArtListEntity();
                    Intent mIntent = new Intent(mContext, WebViewContentActivity.class);
                    NewSearchPostBean.DataBean bean = infoThreeAdapter.getItem(i);
                    infoEntity.setTitle(bean.getTitle());
                    infoEntity.setSummary(bean.getSummary());
                    infoEntity.setImageUrl(bean.getImage());
                    infoEntity.setAction(bean.getAction());
                    infoEntity.setArtId(bean.getId());
                    mIntent.putExtra("web_view_content_data",infoEntity);
                    // The key sent with the entity is 12 here, unlike the 11 used for wiki rows.
                    mIntent.putExtra("web_view_content_key", 12);
                    mContext.startActivity(mIntent);
                }
            });
        }
        // Paging follows the same page-1-replace, otherwise-append rule as the shop list, through
        // addList.
        if (infoThreeAdapter != null){
            if (1 == pageNum) {
                changeViewCallBack.updateNoDataView(infoRootBean.getData().size(),anotherWordList);
                infoThreeAdapter.setList(infoRootBean.getData());
            } else {
                infoThreeAdapter.addList(infoRootBean.getData());
            }
            processCanLoadMore(!(infoRootBean.getData().size() < pageSize));
        }


    }

    /**
     * Wiki results: a row click copies the bean into an EncyclopediasListEntity and opens
     * WebViewContentActivity.
     */
    private void processEncy(NewSearchWikiBean encyRootBean,NoScrollListView lvResult){
        if (lvResult!=null && encyAdapter == null){
            lvResult.setPadding(0,0,0,0);
            lvResult.setDividerHeight((int) (ScreenUtils.getScreenWidth(mContext) * 0.02));
            encyAdapter = new SearchResultWikiThreeAdapter(mContext);
            lvResult.setAdapter(encyAdapter);
            lvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    List<Object> list = new ArrayList<>();
                    list.add(adapterView);
                    list.add(view);
                    list.add(Integer.valueOf(i));
                    list.add(Long.valueOf(l));
                    MobileDispatcher.monitorListener(list, "com/braderex/app/search/helper/SearchResultHelperTwo$4",
                            "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                    EncyclopediasListEntity encyclopediasEntity = new EncyclopediasListEntity();
                    Intent mIntent = new Intent(mContext, WebViewContentActivity.class);
                    NewSearchWikiBean.DataBean b = encyAdapter.getItem(i);
                    encyclopediasEntity.setTitle(b.getTitle());
                    encyclopediasEntity.setImageUrl(b.getPicUrl());
                    encyclopediasEntity.setBrief(b.getBrief());
                    encyclopediasEntity.setAction(b.getAction());
                    // The wiki item's id is stored as the entity's baike id, which is the field
                    // WebViewContentActivity receives for this item.
                    encyclopediasEntity.setBaikeId(b.getId());
                    mIntent.putExtra("web_view_content_data",encyclopediasEntity);
                    mIntent.putExtra("web_view_content_key", 11);
                    mContext.startActivity(mIntent);
                }
            });
        }
        // A page shorter than pageSize ends paging; page 1 also reports its count to the no-data
        // view.
        if (encyAdapter != null){
            if (1 == pageNum) {
                changeViewCallBack.updateNoDataView(encyRootBean.getData().size(),anotherWordList);
                encyAdapter.setList(encyRootBean.getData());
            } else {
                encyAdapter.addList(encyRootBean.getData());
            }
            processCanLoadMore(!(encyRootBean.getData().size() < pageSize));
        }
    }

    /**
     * Social posts: a click opens BbsWebActivity on the https URL from the item's action, with no
     * entity built.
     */
    private void processSns(NewSearchSnsBean snsRootBean,NoScrollListView lvResult){
        if (lvResult!=null && snsAdapter == null){
            lvResult.setPadding(0,0,0,0);
            lvResult.setDividerHeight((int) (ScreenUtils.getScreenWidth(mContext) * 0.02));
            snsAdapter = new SearchResultSnsThreeAdapter(mContext);
            lvResult.setAdapter(snsAdapter);
            lvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    List<Object> list = new ArrayList<>();
                    list.add(adapterView);
                    list.add(view);
                    list.add(Integer.valueOf(i));
                    list.add(Long.valueOf(l));
                    MobileDispatcher.monitorListener(list, "com/braderex/app/search/helper/SearchResultHelperTwo$5",
                            "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                    NewSearchSnsBean.DataBean data = snsAdapter.getItem(i);
                    Intent mIntent = new Intent(mContext, BbsWebActivity.class);
                    // getAction() must be non-null for the item, since its URL is read without a
                    // check.
                    mIntent.putExtra("url", data.getAction().getHttpsurl());
                    mContext.startActivity(mIntent);
                }
            });
        }
        // Same replace-or-append paging as the other list types.
        if (snsAdapter != null){
            if (1 == pageNum) {
                changeViewCallBack.updateNoDataView(snsRootBean.getData().size(),anotherWordList);
                snsAdapter.setList(snsRootBean.getData());
            } else {
                snsAdapter.addList(snsRootBean.getData());
            }
            processCanLoadMore(!(snsRootBean.getData().size() < pageSize));
        }
    }



    /**
     * Goods results use the grid view and, unlike the list types, change no padding or divider.
     */
    private void processGoods(NewSearchGoodsBean goodsRootBean,NoScrollGridView gvResult){
        if (gvResult!=null && goodsAdapter == null){
            goodsAdapter = new SearchResultServiceTwoAdapter(mContext);
            gvResult.setAdapter(goodsAdapter);
            gvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    List<Object> list = new ArrayList<>();
                    list.add(adapterView);
                    list.add(view);
                    list.add(Integer.valueOf(i));
                    list.add(Long.valueOf(l));
                    MobileDispatcher.monitorListener(list, "com/braderex/app/search/helper/SearchResultHelperTwo$6",
                            "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                    // The goods id is turned into a string by concatenation with "" before
                    // TypeHelper opens the goods detail.
                    TypeHelper.getInstance(mContext).gotoNewGoodsDetail(""+goodsAdapter.getItem(i).getGoodsId());
                }
            });
        }
        // Page 1 replaces the grid contents and reports its size; other pages append through
        // addAll.
        if (goodsAdapter != null){
            if (1 == pageNum) {
                changeViewCallBack.updateNoDataView(goodsRootBean.getData().size(),anotherWordList);
                goodsAdapter.setList(goodsRootBean.getData());
            } else {
                goodsAdapter.addAll(goodsRootBean.getData());
            }
            // A full page of 20 keeps paging on; 19 or fewer turns it off.
            processCanLoadMore(!(goodsRootBean.getData().size() < pageSize));
        }

    }


    /**
     * 判断能否再滑动
     * @param canLoad
     */
    private void processCanLoadMore(boolean canLoad){
        // Stores the result in canLoadMore and tells the screen the inverse, true meaning the last
        // page was reached, along with the word list.
        if (canLoad){
            canLoadMore = true;
            changeViewCallBack.updateChangeWordViewCallBack(anotherWordList,false);
        }else {
            canLoadMore = false;
            changeViewCallBack.updateChangeWordViewCallBack(anotherWordList, true);
        }
    }
}
