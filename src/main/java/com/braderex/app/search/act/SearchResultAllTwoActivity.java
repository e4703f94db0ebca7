/*
 * Combined "all" results screen for a query read with SearchResultTypeTwoActivity's extra key.
 * SearchResultAllHelperTwo runs the requests and reports back through OnChangeViewCallBack, while
 * SearchResultViewHelperTwo builds the views that are appended to a single container. init asks
 * for screen categories and recommendations; the recommend callback then requests the main
 * results, whose callback either shows the no-data panel with alternative words or adds goods and
 * info sections with see-more links. A see-more click opens the type-specific result screen with
 * that section's category code and finishes this one.
 */
package com.braderex.app.search.act;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.mine.act.NotifyCenterActivity;
import com.braderex.app.search.bean.SearchAllTwoRootBean;
import com.braderex.app.search.bean.SearchHotTwoBean;
import com.braderex.app.search.bean.SearchResultRecommendTwoRootBean;
import com.braderex.app.search.callback.OnChangeViewCallBack;
import com.braderex.app.search.helper.SearchResultAllHelperTwo;
import com.braderex.app.search.helper.SearchResultViewHelperTwo;
import com.braderex.kdlibrary.View.LinearLineWrapLayout;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.L;
import com.braderex.kdlibrary.utils.ScreenUtils;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索界面全部二
 */
public class SearchResultAllTwoActivity extends BaseActivity implements SearchResultViewHelperTwo.SearchResultChildViewClick,
        OnChangeViewCallBack {

    @BindView(R.id.sv_search_result_all_two_result)
    ScrollView svSearchResult;
    @BindView(R.id.ll_search_result_all_two_result)
    PercentLinearLayout llSearchResult;
    @BindView(R.id.tv_search_result_all_two)
    TextView tvSearchContent;

    @BindView(R.id.ll_search_result_type_two_no_data)
    PercentLinearLayout llSearchNoData;
    @BindView(R.id.tv_search_result_all_two_word)
    TextView tvSearchNoData;
    @BindView(R.id.ll_search_result_all_two_word)
    LinearLineWrapLayout llSearchNoDataItem;

    /**
     * Holds the query, read back here through its searchContent field.
     */
    private SearchResultAllHelperTwo resultHelper;
    private SearchResultViewHelperTwo resultViewHelper;

    @Override
    protected void init() {
        hideTitleBar();
        resultViewHelper = new SearchResultViewHelperTwo(this);
        // Both helpers take this activity as context, and the trailing this is the
        // OnChangeViewCallBack that receives their results.
        resultHelper = new SearchResultAllHelperTwo(this, "0", getIntent().getStringExtra(SearchResultTypeTwoActivity.EXTRA_SEARCH_CONTENT),
                this);
        // Only these two requests start here; the main result request is started from
        // initRecommendViewCallBack.
        resultHelper.getScreenCategoryData();
        resultHelper.getSearchRecommendData();
        tvSearchContent.setText(resultHelper.searchContent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result_all_two;
    }

    @OnClick({R.id.iv_search_result_all_two_back, R.id.iv_search_result_all_two_tip, R.id.tv_search_result_all_two})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_result_all_two_back:
                finish();
                break;
            case R.id.iv_search_result_all_two_tip:
                gotoActivity(NotifyCenterActivity.class);
                break;
            case R.id.tv_search_result_all_two:
                gotoActivity(SearchHomeTwoActivity.class);
                break;
        }
    }

    @Override
    public void searchResultChildClick(View v) {
        // One intent is prepared for every case, carrying the query and an empty screen filter;
        // only the see-more branches add a category code and launch it.
        Intent intent = new Intent(this, SearchResultTypeTwoActivity.class);
        intent.putExtra(SearchResultTypeTwoActivity.EXTRA_SEARCH_CONTENT, resultHelper.searchContent);
        intent.putExtra("search_category_screen", "");
        switch (v.getId()) {
            // See-more views are matched by the R.string id passed to getSeeMoreView, not by a
            // layout id, and each maps to a fixed category code; for example goods sends "0001".
            case R.string.id_search_see_more_goods:
                intent.putExtra("search_category", "0001");
                startActivity(intent);
                finish();
                break;
            case R.string.id_search_see_more_shop:
                intent.putExtra("search_category", "0026");
                startActivity(intent);
                finish();

                break;
            // The filter entry only opens the category dialog; the prepared intent is dropped and
            // this screen stays open.
            case R.id.ll_search_result_sort_two_screen:
                resultHelper.showScreenCategoryDialog();
                break;
            case R.string.id_search_see_more_info:
                intent.putExtra("search_category", "0028");
                startActivity(intent);
                finish();
                break;
            case R.string.id_search_see_more_ency:
                intent.putExtra("search_category", "0029");
                startActivity(intent);
                finish();
                break;
            case R.string.id_search_see_more_member:
                intent.putExtra("search_category", "0005");
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void initViewCallBack(String response, SearchAllTwoRootBean responseBean) {
        // The container is made visible even when the count is zero, so recommendation content
        // stays shown alongside the no-data panel.
        llSearchResult.setVisibility(View.VISIBLE);
        if (responseBean.getData().getCount() == 0) {
            updateNoDataView(responseBean.getData().getCount(), responseBean.getData().getAnotherWords());
        } else {
            // A section is added only when its list is non-empty, and always as a pair: the
            // content view, then its see-more link, after which the helper fills the content view.
            if (!EmptyUtils.isEmpty(responseBean.getData().getServices())) {
                llSearchResult.addView(resultViewHelper.getGridView());
                llSearchResult.addView(resultViewHelper.getSeeMoreView(this, true, R.string.id_search_see_more_goods));
                resultHelper.processSearchResultDataByGoods(resultViewHelper.getGridView());
            }
            if (!EmptyUtils.isEmpty(responseBean.getData().getPosts())) {
                llSearchResult.addView(resultViewHelper.getListView());
                llSearchResult.addView(resultViewHelper.getSeeMoreView(this, false, R.string.id_search_see_more_info));
                resultHelper.processSearchResultDataByInfo(resultViewHelper.getListView());
            }
        }
    }

    @Override
    public void initRecommendViewCallBack(String response) {
        L.e("recommend response = " + response);
        // The main result request is issued first and whatever the recommend response holds, so a
        // failed recommendation does not stop the results from loading.
        resultHelper.getSearchResultData();
        if (!EmptyUtils.isEmpty(response)) {
            try {
                JSONObject object = new JSONObject(response);
                // Success means the string "200" in the code field. A body that is not JSON or has
                // no code field throws JSONException and, like any other code or an empty
                // response, shows the empty recommendation view.
                if ("200".equals(object.getString("code"))) {
                    Gson gson = new Gson();
                    // On success the whole response is parsed again with Gson into the root bean
                    // that the view helper renders.
                    resultViewHelper.processRecommend(llSearchResult,
                            gson.fromJson(response, SearchResultRecommendTwoRootBean.class), this, false);
                } else {
                    resultViewHelper.processRecommendNull(llSearchResult, this, false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                resultViewHelper.processRecommendNull(llSearchResult, this, false);
            }
        } else {
            resultViewHelper.processRecommendNull(llSearchResult, this, false);
        }
    }

    /**
     * No-op here; present because OnChangeViewCallBack requires it, as does the method below.
     */
    @Override
    public void updateScreenViewCallBack(boolean status) {

    }

    @Override
    public void updateChangeWordViewCallBack(ArrayList<SearchHotTwoBean> anotherWordList, boolean isShow) {

    }

    @Override
    public void updateNoDataView(int count, ArrayList<SearchHotTwoBean> anotherWordList) {
        // Only a zero count shows the panel; any other count hides it.
        if (count == 0) {
            llSearchNoData.setVisibility(View.VISIBLE);
            processNoDataView(anotherWordList);
        } else {
            llSearchNoData.setVisibility(View.GONE);
        }
    }

    private void processNoDataView(ArrayList<SearchHotTwoBean> anotherWordList) {
        // With no alternative words, both the hint text and the word area are hidden, leaving only
        // the panel itself.
        if (EmptyUtils.isEmpty(anotherWordList)) {
            tvSearchNoData.setVisibility(View.GONE);
            llSearchNoDataItem.setVisibility(View.GONE);
        } else {
            tvSearchNoData.setVisibility(View.VISIBLE);
            llSearchNoDataItem.setVisibility(View.VISIBLE);
            // Clearing first means repeated calls replace the word views instead of stacking them.
            llSearchNoDataItem.removeAllViews();
            // The margin is 3.2% of the screen width, truncated: on a 1080 px wide screen that is
            // 34 px (34.56 cut down), applied to the top and right of each word.
            int margin = (int) (ScreenUtils.getScreenWidth(this) * 0.032);
            LinearLineWrapLayout.LayoutParams params = new LinearLineWrapLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, margin, margin, 0);
            // The same params object is passed for every word.
            for (SearchHotTwoBean hotTwoBean : anotherWordList) {
                llSearchNoDataItem.addView(resultViewHelper.addWordTv(hotTwoBean.getDictName(), params));
            }
        }
    }
}
