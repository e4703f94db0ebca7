/*
 * Shows the combined search results for one keyword, read from the arguments that newInstance
 * sets. lazyLoad sends one signed searchAll request. If both the goods and mall lists come back
 * empty, the no-data layout is shown. Otherwise each non-empty list is appended to contentLayout
 * as a section view from viewHelper plus a "see more" view tagged with a tab label, and
 * resultHelper fills the section. A click on a "see more" view returns through onChildViewClick,
 * which maps the tag to a page index for the listener set by setOnChangePageButtonClick.
 */
package com.braderex.app.search.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.search.bean.SearchAllBean;
import com.braderex.app.lib.common.module.search.bean.SearchGoodBean;
import com.braderex.app.lib.common.module.search.bean.SearchMallBean;
import com.braderex.app.lib.common.module.search.bean.SearchPostBean;
import com.braderex.app.lib.common.module.search.bean.SearchSnsBean;
import com.braderex.app.lib.common.module.search.bean.SearchWikiBean;
import com.braderex.app.lib.pub.base.fragment.BaseFragment;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.search.R;
import com.braderex.app.search.helper.SearchAllViewHelper;
import com.braderex.app.search.helper.SearchResultAllHelper;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SearchAllFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SearchAllFragment extends BaseFragment implements SearchAllViewHelper.SearchResultChildViewClick {

    private SearchAllViewHelper viewHelper;
    private SearchResultAllHelper resultHelper;

    private String searchContent;

    private LinearLayout contentLayout;
    private LinearLayout noDataLayout;

    private OnChangePageButtonClick pageChangeListener;

    /**
     * These labels are passed to createSeeMoreView, come back as the clicked view's tag, and act
     * as the case keys in onChildViewClick. Changing one here changes both ends at once.
     */
    private static final String TAB_TAG_1 = "服务";
    private static final String TAB_TAG_2 = "店铺";
    private static final String TAB_TAG_3 = "资讯";
    private static final String TAB_TAG_4 = "社区";
    private static final String TAB_TAG_5 = "百科";

    public SearchAllFragment() {
        // Required empty public constructor
    }

    /**
     * The keyword travels in the arguments Bundle under "search_content". This keeps it with the
     * fragment when the fragment is recreated, and initView reads it back.
     */
    public static SearchAllFragment newInstance(String searchParam) {
        SearchAllFragment fragment = new SearchAllFragment();
        Bundle args = new Bundle(1);
        args.putString("search_content", searchParam);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_all;
    }

    @Override
    protected void initView(View rootView) {
        viewHelper = new SearchAllViewHelper(getActivity());
        resultHelper = new SearchResultAllHelper(getActivity());
        if (getArguments() != null) {
            // Without arguments, searchContent stays null. A missing key yields "" instead.
            searchContent = getArguments().getString("search_content", "");
        }
        bindViews(rootView);
    }

    private void bindViews(View root) {
        contentLayout = (LinearLayout) root.findViewById(R.id.ll_search_all);
        noDataLayout = (LinearLayout)root.findViewById(R.id.ll_no_data);
    }

    @Override
    protected void lazyLoad() {
        loadIfVisible();
    }

    private void loadIfVisible(){
        // toSignedMap produces the signed parameter map that searchAll expects, with the keyword
        // as its only added value.
        Map<String,Object> params = new ParamsBuilder()
                .add("keyword",searchContent)
                .toSignedMap();
        ServiceManager.getSearchModule().searchAll(params)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.<SearchAllBean>unwrapResult())
                .subscribe(new CommonObserver<SearchAllBean>() {
                    @Override
                    public void onSuccess(SearchAllBean data) {
                        // Only goods and mall decide the empty state. If either list is non-empty,
                        // the no-data layout is hidden and both show methods run, each skipping
                        // its own empty list.
                        if(EmptyUtils.isEmpty(data.getGoods()) && EmptyUtils.isEmpty(data.getMall())){
                            noDataLayout.setVisibility(View.VISIBLE);
                        }else {
                            noDataLayout.setVisibility(View.GONE);
                            showGoods(data.getGoods());
                            showMalls(data.getMall());
                        }
                    }
                });
    }

    private void showGoods(List<SearchGoodBean> goodBeanList) {
        if (!EmptyUtils.isEmpty(goodBeanList)) {
            // Sections are appended in call order, goods then malls, each followed by its "see
            // more" view. getGoodsGridView is called twice here, so resultHelper binds the list to
            // the view returned by the second call.
            contentLayout.addView(viewHelper.getGoodsGridView());
            // true is passed only for the goods section; every other section passes false.
            contentLayout.addView(viewHelper.createSeeMoreView(this, true,TAB_TAG_1));
            resultHelper.bindGoodList(viewHelper.getGoodsGridView(), goodBeanList);
        }
    }

    private void showMalls(List<SearchMallBean> mallBeanList) {
        if (!EmptyUtils.isEmpty(mallBeanList)) {
            contentLayout.addView(viewHelper.getMallListView());
            contentLayout.addView(viewHelper.createSeeMoreView(this, false,TAB_TAG_2));
            resultHelper.bindMallList(viewHelper.getMallListView(),mallBeanList);
        }
    }

    private void showPosts(List<SearchPostBean> postBeanList) {
        if (!EmptyUtils.isEmpty(postBeanList)) {
            contentLayout.addView(viewHelper.getPostListView());
            contentLayout.addView(viewHelper.createSeeMoreView(this, false,TAB_TAG_3));
            resultHelper.bindPostList(viewHelper.getPostListView(),postBeanList);
        }
    }

    private void showSns(List<SearchSnsBean> snsBeanList) {
        if (!EmptyUtils.isEmpty(snsBeanList)) {
            contentLayout.addView(viewHelper.getSnsListView());
            contentLayout.addView(viewHelper.createSeeMoreView(this, false,TAB_TAG_4));
            resultHelper.bindSnsList(viewHelper.getSnsListView(),snsBeanList);
        }
    }

    private void showWikis(List<SearchWikiBean> wikiBeanList) {
        if (!EmptyUtils.isEmpty(wikiBeanList)) {
            contentLayout.addView(viewHelper.getWikiListView());
            contentLayout.addView(viewHelper.createSeeMoreView(this, false,TAB_TAG_5));
            resultHelper.bindWikiList(viewHelper.getWikiListView(),wikiBeanList);
        }
    }

    @Override
    public void onChildViewClick(View view) {
        // The tag must be a String, or the cast throws. A null tag throws in the switch.
        // pageChangeListener must be set before any click, or the call throws
        // NullPointerException.
        switch ((String) view.getTag()){
            case TAB_TAG_1:
                pageChangeListener.onPageSelected(1);
                break;
            case TAB_TAG_2:
                pageChangeListener.onPageSelected(2);
                break;
            case TAB_TAG_3:
                pageChangeListener.onPageSelected(3);
                break;
            case TAB_TAG_4:
                // The fourth tab label maps to index 5 and the fifth to index 4. The page index
                // does not follow the label numbering here.
                pageChangeListener.onPageSelected(5);
                break;
            case TAB_TAG_5:
                pageChangeListener.onPageSelected(4);
                break;
            default:
                // Any other tag, such as a label not declared above, selects page 0.
                pageChangeListener.onPageSelected(0);
                break;
        }
    }

    public interface OnChangePageButtonClick {
        void onPageSelected(int index);
    }

    public void setOnChangePageButtonClick(OnChangePageButtonClick listener){
        this.pageChangeListener = listener;
    }
}
