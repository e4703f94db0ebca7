/*
 * Drives a search result screen. It copies the Intent's category, query, screen category and
 * member flag into a SearchResultHelperTwo, which fetches data and reports back through the
 * OnChangeViewCallBack methods below. SearchResultViewHelperTwo builds the views that are appended
 * to llSearchResult. Order matters: init asks only for screen categories and recommendations, and
 * the first recommendation callback then starts the first result request, so the recommendation
 * block is laid out before the results. Sort taps and pull-up paging change the helper's public
 * orderBy and pageNum fields and then request again, and canLoadMore and typeId are read from the
 * same helper.
 */
package com.braderex.app.search.act;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.mine.act.NotifyCenterActivity;
import com.braderex.app.search.bean.SearchAllTwoRootBean;
import com.braderex.app.search.bean.SearchHotTwoBean;
import com.braderex.app.search.bean.SearchResultRecommendGoodsTwoBean;
import com.braderex.app.search.bean.SearchResultRecommendShopTwoBean;
import com.braderex.app.search.bean.SearchResultRecommendTwoRootBean;
import com.braderex.app.search.callback.OnChangeViewCallBack;
import com.braderex.app.search.helper.SearchResultHelperTwo;
import com.braderex.app.search.helper.SearchResultViewHelperTwo;
import com.braderex.kdlibrary.View.LinearLineWrapLayout;
import com.braderex.kdlibrary.View.LoadingDialog;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.L;
import com.braderex.kdlibrary.utils.ScreenUtils;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：搜索结果页
 */
public class SearchResultTypeTwoActivity extends BaseActivity implements OnChangeViewCallBack, SearchResultViewHelperTwo.SearchResultChildViewClick {

    /**
     * Container that grows by appended children: the recommendation block, then the result grid or
     * list, then an optional change-word view as the last child.
     */
    @BindView(R.id.ll_search_result_type_two_result)
    PercentLinearLayout llSearchResult;
    @BindView(R.id.sv_search_result_type_two_result)
    PullToRefreshScrollView svSearchResult;
    @BindView(R.id.tv_search_result_type_two)
    TextView tvSearchContent;
    @BindView(R.id.ll_search_result_type_two_no_data)
    PercentLinearLayout llSearchNoData;
    @BindView(R.id.tv_search_result_type_two_word)
    TextView tvSearchNoData;
    @BindView(R.id.ll_search_result_type_two_word)
    LinearLineWrapLayout llSearchNoDataItem;

    /**
     * Builds the child views; resultHelper owns the request state and the parsing.
     */
    private SearchResultViewHelperTwo resultViewHelper;
    private SearchResultHelperTwo resultHelper;

    /**
     * Intent keys read in init; the member flag uses the literal key "isMem" and defaults to
     * false.
     */
    public static final String EXTRA_SEARCH_CATEGORY = "search_category";
    public static final String EXTRA_SEARCH_CONTENT = "search_content";
    public static final String EXTRA_SEARCH_CATEGORY_SCREEN = "search_category_screen";

    /**
     * Set to false by the first recommendation callback; later callbacks only refresh the
     * recommendation views instead of laying them out and starting a search.
     */
    private boolean isFirstRecommend = true;//是否首次获取推荐数据

    @Override
    protected void init() {
        hideTitleBar();

        resultViewHelper = new SearchResultViewHelperTwo(this);
        // Any string extra missing from the Intent reaches the helper as null.
        resultHelper = new SearchResultHelperTwo(this, getIntent().getStringExtra(EXTRA_SEARCH_CATEGORY),
                getIntent().getStringExtra(EXTRA_SEARCH_CONTENT), getIntent().getStringExtra(EXTRA_SEARCH_CATEGORY_SCREEN),
                getIntent().getBooleanExtra("isMem",false),this);


        // Pull-down is a no-op, so the scroll view is used only for paging.
        svSearchResult.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // pageNum is incremented before the request, so page 1 is followed by page 2. The
                // scroll view is passed here, while fresh searches below pass null.
                if (resultHelper.canLoadMore) {
                    resultHelper.pageNum++;
                    resultHelper.getSearchResultData(svSearchResult);
                } else {
                    // With no more pages, the loading footer is closed without a request.
                    svSearchResult.onLoadComplete();
                }
            }
        });

        // Shown once for both requests started below.
        LoadingDialog.getInstance(this).showDialog();

        resultHelper.getScreenCategoryData();//获取品类筛选列表
        // The result request is not made here; it waits for initRecommendViewCallBack.
        resultHelper.getSearchRecommendData();//获取搜索结果推荐数据

        tvSearchContent.setText(resultHelper.searchContent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result_type_two;
    }

    @OnClick({R.id.iv_search_result_type_two_back, R.id.tv_search_result_type_two, R.id.iv_search_result_type_two_tip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_result_type_two_back:
                finish();
                break;
            // Tapping the query text opens the search home screen.
            case R.id.tv_search_result_type_two:
                gotoActivity(SearchHomeTwoActivity.class);
                break;
            case R.id.iv_search_result_type_two_tip:
                gotoActivity(NotifyCenterActivity.class);
                break;
        }
    }

    /**
     * 搜索结果页类目子控件点击事件
     */
    @Override
    public void searchResultChildClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search_result_sort_two_all:
                // The "all" tap reloads only when a sort is active; with an empty orderBy it does
                // nothing.
                if (!EmptyUtils.isEmpty(resultHelper.orderBy)) {
                    resultHelper.orderBy = "";
                    resultHelper.pageNum = 1;
                    LoadingDialog.getInstance(this).showDialog();
                    resultHelper.getSearchResultData(null);
                    resultViewHelper.processPriceSortStatus(false, false);
                    removeChangeWordView();
                }
                break;
            case R.id.ll_search_result_sort_two_price:
                // The price tap cycles the sort: empty becomes "bug_price asc", asc becomes desc,
                // and desc (or any other value) goes back to asc. The second argument of
                // processPriceSortStatus is true for ascending.
                if (EmptyUtils.isEmpty(resultHelper.orderBy)) {//默认按价格正序排列
                    resultHelper.orderBy = "bug_price asc";
                    resultViewHelper.processPriceSortStatus(true, true);
                } else {
                    if (resultHelper.orderBy.equals("bug_price asc")) {
                        resultHelper.orderBy = "bug_price desc";
                        resultViewHelper.processPriceSortStatus(true, false);
                    } else {
                        resultHelper.orderBy = "bug_price asc";
                        resultViewHelper.processPriceSortStatus(true, true);
                    }
                }
                // Every sort change restarts from page 1.
                resultHelper.pageNum = 1;
                LoadingDialog.getInstance(this).showDialog();
                resultHelper.getSearchResultData(null);
                removeChangeWordView();
                break;
            case R.id.ll_search_result_sort_two_screen:
                resultHelper.showScreenCategoryDialog();
                break;
        }
    }

    /**
     * 获取搜索结果页数据回调
     */
    @Override
    public void initViewCallBack(String response, SearchAllTwoRootBean responseBean) {

        llSearchResult.setVisibility(View.VISIBLE);

        // A grid is used only when typeId is "0001" and the search is either not an expert search
        // or the user is a member. For example, typeId "0001" with isSearchExpert true and isMem
        // false gets the list. The chosen view is appended each time this callback runs.
        if(resultHelper.typeId.equals("0001") && (!resultHelper.isSearchExpert || resultHelper.isMem)) {
            llSearchResult.addView(resultViewHelper.getGridView());
            resultHelper.processSearchData(response, null, resultViewHelper.getGridView());
        } else {
            llSearchResult.addView(resultViewHelper.getListView());
            resultHelper.processSearchData(response, resultViewHelper.getListView(), null);
        }
    }

    /**
     * 获取推荐数据回调
     */
    @Override
    public void initRecommendViewCallBack(String response) {

        L.e("recommend response = " +response);

        // Price is shown in the recommendation only for typeId "0001".
        boolean needPrice = false;

        if(resultHelper.typeId.equals("0001")){
            needPrice = true;
        }

        // On the first call, the result request is sent before the recommendation is parsed.
        if (isFirstRecommend) {//首次获取推荐后再加载搜索结果
            isFirstRecommend = false;

            LoadingDialog.getInstance(this).showDialog();
            resultHelper.getSearchResultData(null);

            // An empty response, a code other than "200", and unparsable JSON all fall back to
            // processRecommendNull.
            if (EmptyUtils.isEmpty(response)) {
                resultViewHelper.processRecommendNull(llSearchResult, this,needPrice);

            } else {
                try {
                    // getString throws JSONException when "code" is absent, so that case also ends
                    // in the fallback below.
                    if ("200".equals(new JSONObject(response).getString("code"))) {
                        Gson gson = new Gson();
                        resultViewHelper.processRecommend(llSearchResult, gson.fromJson(response, SearchResultRecommendTwoRootBean.class),
                                this,needPrice);
                    } else {
                        resultViewHelper.processRecommendNull(llSearchResult, this,needPrice);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    resultViewHelper.processRecommendNull(llSearchResult, this,needPrice);
                }
            }
        } else {//非首次获取时，仅需要更新数据即可
            changeScreenCategoryRecommendView(response);
        }
    }

    /**
     * 由于筛选分类切换导致的推荐更新
     */
    private void changeScreenCategoryRecommendView(String response) {

        // All three recommendation views are cleared with null first, so an empty response or an
        // empty block leaves no earlier content showing.
        resultViewHelper.getRecommendShopView(null);
        resultViewHelper.getRecommendAdvertView(null);
        resultViewHelper.getRecommendGoodsView(null);

        if (!EmptyUtils.isEmpty(response)) {
            Gson gson = new Gson();
            SearchResultRecommendTwoRootBean rootBean = gson.fromJson(response, SearchResultRecommendTwoRootBean.class);

            if (rootBean != null && rootBean.isSuccess() && rootBean.getData() != null) {
                //blockA
                ArrayList<SearchResultRecommendShopTwoBean> shopBeans = rootBean.getData().getBlockPcA();

                if (!EmptyUtils.isEmpty(shopBeans)) {
                    // Only the first blockPcA entry is used; isShop selects the shop view or the
                    // advert view.
                    SearchResultRecommendShopTwoBean shopBean = shopBeans.get(0);
                    if(shopBean.isShop()) {
                        resultViewHelper.getRecommendShopView(shopBean);
                    } else {
                        resultViewHelper.getRecommendAdvertView(shopBean);
                    }
                }
                //blockB
                ArrayList<SearchResultRecommendGoodsTwoBean> goodsBean = rootBean.getData().getBlockPcB();
                if (!EmptyUtils.isEmpty(goodsBean)) {
                    resultViewHelper.getRecommendGoodsView(goodsBean);
                }
            }
        }
    }

    /**
     * 筛选类目下品类回调
     * @param status
     */
    @Override
    public void updateScreenViewCallBack(boolean status) {
        //修改筛选状态
        resultViewHelper.processScreenStatus(status);
        // A filter change drops the trailing change-word view, if present, before new results
        // arrive.
        removeChangeWordView();

    }

    /**
     * 换一换视图数据加载
     * @param anotherWordList
     * @param status
     */
    @Override
    public void updateChangeWordViewCallBack(ArrayList<SearchHotTwoBean> anotherWordList, boolean status) {

        // The view is appended only when status is true, which places it as the last child that
        // removeChangeWordView checks.
        if(status) {
            View view = resultViewHelper.getChangeWordView(anotherWordList,0);
            llSearchResult.addView(view);
        }
    }

    /**
     * 无搜索数据时展示视图
     * @param dataCount
     */
    @Override
    public void updateNoDataView(int dataCount, ArrayList<SearchHotTwoBean> anotherWordList) {
        // A count of 0 shows the no-data panel; any other count hides it.
        if(dataCount == 0) {
            llSearchNoData.setVisibility(View.VISIBLE);
            processNoDataView(anotherWordList);
        } else {
            llSearchNoData.setVisibility(View.GONE);
        }
    }

    private void removeChangeWordView(){
        // Only the last child is checked, and it is removed when its tag equals the Integer 6. The
        // method reads that child's tag, so it expects the container to hold at least one child
        // carrying a tag.
        int childViewCount = llSearchResult.getChildCount();
        if(llSearchResult.getChildAt(childViewCount - 1).getTag().equals(6)){
            llSearchResult.removeView(llSearchResult.getChildAt(childViewCount - 1));
        }
    }

    /**
     * 处理结果为空时展示页面
     */
    private void processNoDataView(ArrayList<SearchHotTwoBean> anotherWordList) {

        // A null or empty word list hides both the heading and the word layout.
        if(EmptyUtils.isEmpty(anotherWordList)) {
            tvSearchNoData.setVisibility(View.GONE);
            llSearchNoDataItem.setVisibility(View.GONE);
        } else {
            tvSearchNoData.setVisibility(View.VISIBLE);
            llSearchNoDataItem.setVisibility(View.VISIBLE);

            // Clearing first keeps repeated no-data callbacks from stacking duplicate words.
            llSearchNoDataItem.removeAllViews();

            // The margin is 3.2% of the screen width, truncated: a 1080 px screen gives 34.56,
            // which becomes 34. It is applied to the top and right only.
            int margin = (int) (ScreenUtils.getScreenWidth(this) * 0.032);

            // One params object is shared by every word view added below.
            LinearLineWrapLayout.LayoutParams params = new LinearLineWrapLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0,margin,margin,0);

            for (SearchHotTwoBean bean : anotherWordList) {

                llSearchNoDataItem.addView(resultViewHelper.addWordTv(bean.getDictName(),params));
            }
        }
    }
}
