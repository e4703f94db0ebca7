/*
 * Runs the keyword search for the combined "all" results screen and hands each result section to
 * its own list or grid view. The constructor stores the context, the category, the keyword and a
 * callback. getSearchResultData posts the keyword, stores the five result lists from a successful
 * reply and then calls the callback. The screen is expected to respond by calling the
 * processSearchResultDataBy* methods, each of which binds one stored list to the view it is given.
 * getScreenCategoryData and getSearchRecommendData are separate requests. The first fills the
 * category tree used by the filter dialog, and the second passes the decrypted recommend text
 * straight to the callback.
 */
package com.braderex.app.search.helper;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.base.BeanCallback;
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
import com.braderex.app.search.bean.NewSearchAllBean;
import com.braderex.app.search.bean.NewSearchGoodsBean;
import com.braderex.app.search.bean.NewSearchMallBean;
import com.braderex.app.search.bean.NewSearchPostBean;
import com.braderex.app.search.bean.NewSearchSnsBean;
import com.braderex.app.search.bean.NewSearchWikiBean;
import com.braderex.app.search.bean.SearchScreenCategoryTwoBean;
import com.braderex.app.search.bean.SearchScreenCategoryTwoRootBean;
import com.braderex.app.search.callback.OnChangeViewCallBack;
import com.braderex.app.search.view.SearchScreenTwoDialog;
import com.braderex.app.serviceshop.act.GoodsHomeActivity;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.View.NoScrollGridView;
import com.braderex.kdlibrary.View.NoScrollListView;
import com.braderex.kdlibrary.utils.APIUtil;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.ScreenUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 功能：处理全部模块中的数据结果并抽离部分数据处理的方法
 */
public class SearchResultAllHelperTwo {
    private static String TAG = "OkHttpUtil"; //添加TAG

    //搜索资源信息
    private List<NewSearchGoodsBean.DataBean> goodsList;
    /**
     * These lists stay null until the first successful newSearchAll reply and are replaced as a
     * set on each later one. A process method called before that passes null to its adapter.
     */
    private List<NewSearchPostBean.DataBean> infoList;
    private List<NewSearchWikiBean.DataBean> wikisList;
    private List<NewSearchMallBean.DataBean> mallsList;
    private List<NewSearchSnsBean.DataBean> snssList;

    /**
     * searchContent is sent as the "keyword" parameter by both the search and recommend requests.
     * categoryId is handed to the filter dialog as its selected entry.
     */
    public String categoryId;
    public String searchContent;
    private Context mContext;
    /**
     * Each adapter is created on the first call to its process method. From then on the adapter,
     * divider and click listener are not attached again, so later calls only push the current
     * list, even if a different view is passed.
     */
    private SearchResultServiceTwoAdapter serviceAdapter;//服务
    private SearchResultInformationThreeAdapter infoAdapter;//资讯
    private SearchResultShopThreeAdapter shopAdapter;//服务商铺
    private SearchResultWikiThreeAdapter wikiAdapter;//百科
    private OnChangeViewCallBack changeViewCallBack;
    private SearchResultSnsThreeAdapter snsAdapter;//社区
    /**
     * 品类筛选列表：分类树 (childList 为各分类)，未取得时为 null
     */
    private SearchScreenCategoryTwoBean screenCategoryData;
    /**
     * Created on the first showScreenCategoryDialog call and reused after that.
     */
    private SearchScreenTwoDialog screenCategoryDialog;


    public SearchResultAllHelperTwo(Context mContext, String categoryId,
                                    String searchContent, OnChangeViewCallBack changeViewCallBack) {
        this.mContext = mContext;
        this.categoryId = categoryId;
        this.searchContent = searchContent;
        this.changeViewCallBack = changeViewCallBack;
    }

    /**
     * 获取品类筛选列表 (分类树，加密返回); until it is answered the filter dialog offers "全部" alone.
     */
    public void getScreenCategoryData() {
        // Errors are ignored, so any tree from an earlier successful call is kept. The body is
        // decrypted with APIUtil before it is parsed.
        OkHttpUtil.postByToken(mContext, "openapi/v1/searchapi/searchScreenCategory").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                processScreenCategoryData(APIUtil.decrypt(response));
            }
        });
    }

    private void processScreenCategoryData(String response) {
        // Cleared first so that an empty reply, a null parse or a reply without success drops any
        // older tree instead of leaving it in place.
        screenCategoryData = null;
        if (!EmptyUtils.isEmpty(response)) {
            SearchScreenCategoryTwoRootBean rootBean = new Gson().fromJson(response, SearchScreenCategoryTwoRootBean.class);
            if (rootBean != null && rootBean.isSuccess()) {
                screenCategoryData = rootBean.getData();
            }
        }
    }

    /**
     * 获取搜索结果推荐数据. A failed request gives the callback an empty response, which the screen
     * takes as "no recommend".
     */
    public void getSearchRecommendData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("keyword", searchContent);
        // The keyword is the only parameter. Both outcomes reach the callback if one was given, so
        // the screen always hears back.
        OkHttpUtil.postByToken(mContext, "openapi/v1/searchapi/searchRecommend", params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (changeViewCallBack != null) {
                    changeViewCallBack.initRecommendViewCallBack("");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (changeViewCallBack != null) {
                    changeViewCallBack.initRecommendViewCallBack(APIUtil.decrypt(response));
                }
            }
        });
    }

    /**
     * 品类筛选弹窗："全部" (categoryId) 选中，无筛选类目. The dialog opens the chosen results itself on
     * confirm.
     */
    public void showScreenCategoryDialog() {
        if (screenCategoryDialog == null) {
            screenCategoryDialog = new SearchScreenTwoDialog(mContext);
        }
        // Each call resets the same dialog to the current tree, which may still be null, with
        // categoryId selected and the screen filter cleared.
        screenCategoryDialog.setSearchTypeData(screenCategoryData, categoryId);
        screenCategoryDialog.setSearchScreenData(null, "");
        screenCategoryDialog.showDialog(categoryId, searchContent, null);
    }
    /**
     * 获取搜索结果的数据
     */
    public void getSearchResultData() {
        HashMap<String, Object> headParams = new HashMap<>();
        headParams.put("keyword",searchContent);
        // BeanCallback parses the reply into NewSearchAllBean before onSuccess, and this variant
        // shows a loading indicator during the request.
        OkHttpUtil.postByTokenAndShowLoading(mContext,"openapi/v1/searchapi/newSearchAll",headParams)
                .build().execute(new BeanCallback<NewSearchAllBean>(mContext) {
            @Override
            public void onSuccess(NewSearchAllBean response) {
                // The lists are replaced and the callback is told only when the reply is
                // successful and carries data. Otherwise the old lists stay and initViewCallBack
                // is not called. The callback gets an empty first argument and the whole bean.
                if(response!=null && response.isSuccess() &&response.getData()!=null){
                    infoList = response.getData().getPost();
                    goodsList =  response.getData().getGoods();
                    mallsList = response.getData().getMall() ;
                    snssList = response.getData().getSns() ;
                    wikisList = response.getData().getWiki();
                    if (changeViewCallBack != null) {
                        changeViewCallBack.initViewCallBack("", response);
                    }

                }

            }
            @Override
            public void onError(int errorCode, String msg){
                // Failures are left to BeanCallback's own handling; no list or callback is
                // touched.
                super.onError(errorCode,msg);
            }
        });

    }

    /**
     * 处理资讯栏目的数据
     * */

    public void processSearchResultDataByInfo(final NoScrollListView lvResult) {
        if (infoAdapter == null) {
            infoAdapter = new SearchResultInformationThreeAdapter(mContext);
            // The divider is 2% of screen width, truncated to int; for example, a width of 1080
            // gives 21.6, which becomes 21.
            lvResult.setDividerHeight((int) (ScreenUtils.getScreenWidth(mContext) * 0.02));
            lvResult.setAdapter(infoAdapter);
            lvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The four click arguments, together with the listener's class name, its
                    // method name and its JVM signature, are passed to
                    // MobileDispatcher.monitorListener before the click is handled. The other four
                    // listeners do the same.
                    List<Object> list = new ArrayList<>();
                    list.add(parent);
                    list.add(view);
                    list.add(Integer.valueOf(position));
                    list.add(Long.valueOf(id));
                    MobileDispatcher.monitorListener(list, "com/braderex/app/search/helper/SearchResultAllHelperTwo$2",
                            "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                    // Only the title, summary, image and action of the clicked item are copied
                    // into an ArtListEntity for WebViewContentActivity. web_view_content_key is 12
                    // here and 11 for wiki items, each paired with its own entity type.
                    ArtListEntity infoEntity = new ArtListEntity();
                    Intent mIntent = new Intent(mContext, WebViewContentActivity.class);

                   NewSearchPostBean.DataBean item = infoAdapter.getItem(position);
                    infoEntity.setTitle(item.getTitle());
                    infoEntity.setSummary(item.getSummary());
                    infoEntity.setImageUrl(item.getImage());
                    infoEntity.setAction(item.getAction());
					
                    mIntent.putExtra("web_view_content_data", infoEntity);
                    mIntent.putExtra("web_view_content_key", 12);
                    mContext.startActivity(mIntent);
                }
            });
        }
        // This may pass null when called before results arrive; see the field note above.
        infoAdapter.setList(infoList);

    }

    /**
     * 社区数据
     * @param lvResult
     */
    public void processSearchResultDataBySns(NoScrollListView lvResult) {
        if(snsAdapter ==null ){
            snsAdapter = new SearchResultSnsThreeAdapter(mContext);
            lvResult.setDividerHeight((int) (ScreenUtils.getScreenWidth(mContext) * 0.02));
            lvResult.setAdapter(snsAdapter);
            lvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    List<Object> list = new ArrayList<>();
                    list.add(parent);
                    list.add(view);
                    list.add(Integer.valueOf(position));
                    list.add(Long.valueOf(id));
                    MobileDispatcher.monitorListener(list, "com/braderex/app/search/helper/SearchResultAllHelperTwo$3",
                            "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                   // Community items skip the entity step. The action's https URL is passed to
                   // BbsWebActivity as "url".
                   NewSearchSnsBean.DataBean item = snsAdapter.getItem(position);

                    Intent mIntent = new Intent(mContext, BbsWebActivity.class);
                    mIntent.putExtra("url",item.getAction().getHttpsurl());
                    mContext.startActivity(mIntent);
                }
            });
        }
        snsAdapter.setList(snssList);
    }


    /**
     * 处理百科栏目的数据
     * */
    public void processSearchResultDataByWiki(final NoScrollListView lvResult) {
        if (wikiAdapter == null) {
            wikiAdapter = new SearchResultWikiThreeAdapter(mContext);
            lvResult.setDividerHeight((int) (ScreenUtils.getScreenWidth(mContext) * 0.02));
            lvResult.setAdapter(wikiAdapter);
            lvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    List<Object> list = new ArrayList<>();
                    list.add(parent);
                    list.add(view);
                    list.add(Integer.valueOf(position));
                    list.add(Long.valueOf(id));
                    MobileDispatcher.monitorListener(list, "com/braderex/app/search/helper/SearchResultAllHelperTwo$4",
                            "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                    Intent mIntent = new Intent(mContext, WebViewContentActivity.class);
                    EncyclopediasListEntity wikiEntity = new EncyclopediasListEntity();
                    // Only the action, title and brief of the wiki item are copied; the key 11 on
                    // the next lines marks this entity type.
                    NewSearchWikiBean.DataBean item = wikiAdapter.getItem(position);

                    wikiEntity.setAction(item.getAction());
                    wikiEntity.setTitle(item.getTitle());
                    wikiEntity.setBrief(item.getBrief());
                    //传入对象
                    mIntent.putExtra("web_view_content_data", wikiEntity);
                    mIntent.putExtra("web_view_content_key", 11);
                    mContext.startActivity(mIntent);
                }
            });
        }
    // This binds whatever wikisList holds now, which may be null before the first result.
    wikiAdapter.setList(wikisList);

    }

    /**
     * 处理店铺栏目的数据结果
     */
    public void processSearchResultDataByMall(final NoScrollListView lvResult) {
        if (shopAdapter == null) {
            shopAdapter = new SearchResultShopThreeAdapter(mContext);
            lvResult.setDividerHeight((int) (ScreenUtils.getScreenWidth(mContext) * 0.02));
            lvResult.setAdapter(shopAdapter);
            lvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    List<Object> list = new ArrayList<>();
                    list.add(parent);
                    list.add(view);
                    list.add(Integer.valueOf(position));
                    list.add(Long.valueOf(id));
                    MobileDispatcher.monitorListener(list, "com/braderex/app/search/helper/SearchResultAllHelperTwo$5",
                            "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                    // A shop item opens GoodsHomeActivity with its mall id under "shop_id".
                    Intent mIntent = new Intent(mContext, GoodsHomeActivity.class);
                    NewSearchMallBean.DataBean item = shopAdapter.getItem(position);
                    mIntent.putExtra("shop_id", item.getMallId());
                    mContext.startActivity(mIntent);
                }
            });
        }
        shopAdapter.setList(mallsList);
    }

    /**
     * 处理商品的数据结果
     * @param gvContent //服务列表
     */
    public void processSearchResultDataByGoods(NoScrollGridView gvContent) {
        // Unlike the list sections, the grid gets no divider setting.
        if (serviceAdapter == null) {
            serviceAdapter = new SearchResultServiceTwoAdapter(mContext);
            //更新数据源列表
            gvContent.setAdapter(serviceAdapter);
            //设置子项点击事件
            gvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    List<Object> list = new ArrayList<>();
                    list.add(parent);
                    list.add(view);
                    list.add(Integer.valueOf(position));
                    list.add(Long.valueOf(id));
                    MobileDispatcher.monitorListener(list, "com/braderex/app/search/helper/SearchResultAllHelperTwo$6",
                            "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");

                    //通过服务商品的id打开详情
                    NewSearchGoodsBean.DataBean item = serviceAdapter.getItem(position);
                    // The goods id is turned into a string by concatenation; for example, 123
                    // becomes "123". TypeHelper then opens the goods detail page for that id.
                    TypeHelper.getInstance(mContext).gotoNewGoodsDetail(item.getGoodsId() + "");

                }
            });
        }
        // This binds the stored goods list, which is null until a successful search reply.
        serviceAdapter.setList(goodsList);
    }

}
