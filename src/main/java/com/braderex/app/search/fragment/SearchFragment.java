/*
 * Shows search results for one search type, chosen from the fragment arguments. init builds a
 * SearchContentHelper, which drives sorting, no-result display and data loading. It then inflates
 * exactly one of four ViewStub layouts: a two-column RecyclerView, a grid, a pair of
 * recommendation lists, or a plain list. Pull-up refresh works out the next page from the item
 * count and asks the helper for more. The helper reports back through loadFinish, loadFinishNoMore
 * and loadError. searchContent is shared state: hot-search taps and setSearchContent replace it
 * before the next fetch.
 */
package com.braderex.app.search.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.braderex.app.R;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.search.adapter.SearchContentAdapter;
import com.braderex.app.search.adapter.SearchContentRvAdapter;
import com.braderex.app.search.helper.MyItemDecoration;
import com.braderex.app.search.helper.SearchContentHelper;
import com.braderex.kdlibrary.View.NoScrollListView;
import com.braderex.kdlibrary.utils.L;
import com.braderex.kdlibrary.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索内容的展示
 */

public class SearchFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2,
        SearchContentHelper.OnLoadListener {

    /**
     * Stays -1 until init reads the argument. Every layout and paging branch below tests this
     * value.
     */
    private int searchType = -1;

    @BindView(R.id.vs_search_two_sort_more)
    ViewStub vsSortMore;

    @BindView(R.id.vs_search_two_sort_single)
    ViewStub vsSortSingle;

    @BindView(R.id.vs_search_two_sort_lv)
    ViewStub vsLv;

    @BindView(R.id.vs_search_two_sort_gv)
    ViewStub vsGv;

    @BindView(R.id.vs_search_two_sort_rv)
    ViewStub vsRv;

    @BindView(R.id.vs_search_two_sort_recom)
    ViewStub vsRecom;

    /**
     * 搜索排序view
     */
    @BindView(R.id.gv_search_sort)
    GridView gvSort;

    /**
     * 搜索排序布局
     */
    @BindView(R.id.ll_search_sort)
    LinearLayout llSort;

    /**
     * 搜索无结果提示tv
     */
    @BindView(R.id.tv_search_no_result_tip)
    TextView tvNoResultTip;

    /**
     * 搜索无结果热门搜索
     */
    @BindView(R.id.lv_search_no_result)
    ListView lvHotSearch;

    /**
     * 搜索无结果布局
     */
    @BindView(R.id.ll_search_no_result)
    LinearLayout llNoSearch;
    /**
     * 可刷新的ScrollView
     */
    private PullToRefreshScrollView refreshScrollView;

    /**
     * GridView
     */
    private PullToRefreshGridView gvContent;

    /**
     * ListView
     */
    private PullToRefreshListView lvContent;
    /**
     * 推荐ListView
     */
    private NoScrollListView lvRecom;

    /**
     * 普通推荐ListView
     */
    private NoScrollListView lvRecomNormal;


    /**
     * 普通内容适配器
     */
    private SearchContentAdapter contentAdapter;

    /**
     * 推荐内容适配器
     */
    private SearchContentAdapter recomAdapter;

    /**
     * 科创推荐适配器
     */
    private SearchContentRvAdapter contentRvAdapter;

    /**
     * Created in init from searchType and the sort views. Until then it is null, which is why
     * onKeyDown and setSearchContent check it.
     */
    private SearchContentHelper contentHelper;

    /**
     * 请求参数
     */
    private String searchContent;

    /**
     * @param type 类型
     * @return fragment
     */
    public static SearchFragment newInstance(int type, boolean isSelect, String content) {
        // The three arguments are read back in init under the same keys, so the keys must stay in
        // step.
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putInt("searchType", type);
        args.putBoolean("isSelect", isSelect);
        args.putString("searchContent", content);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        searchType = getArguments().getInt("searchType");
        searchContent = getArguments().getString("searchContent");
        // The helper must exist before processContent, because the adapters created there take it
        // as a constructor argument.
        contentHelper = new SearchContentHelper(getActivity(), searchType, gvSort, llSort);
        contentHelper.processSort(vsSortMore, vsSortSingle);
        contentHelper.setOnLoadListener(this);
        processContent();

        contentHelper.initSearchNoResult(llNoSearch, lvHotSearch, tvNoResultTip);

        // Without isSelect the fragment builds its views but fetches nothing until getData or a
        // hot-search tap triggers it.
        boolean isSelect = getArguments().getBoolean("isSelect", false);
        if (isSelect) {
            getData();
        }
        lvHotSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> list = new ArrayList<>();
                list.add(parent);
                list.add(view);
                list.add(Integer.valueOf(position));
                list.add(Long.valueOf(id));
                // Hands the click arguments, packed into a list, to MobileDispatcher before the
                // tap itself is handled.
                MobileDispatcher.monitorListener(list, "com/braderex/app/search/fragment/SearchFragment$1", "onItemClick",
                        "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // The cast assumes initSearchNoResult put a HotSearchAdapter on this list.
                SearchContentHelper.HotSearchAdapter adpter = (SearchContentHelper.HotSearchAdapter) lvHotSearch.getAdapter();
                searchContent = adpter.getDatas().get(position).getContent();
                // getData only requests data when the current adapter holds no items.
                getData();
            }
        });
    }


    /**
     * 布局内容
     */
    private void processContent() {
        // Only one ViewStub is inflated per fragment, so only that branch's view and adapter
        // fields become non-null. Type 11 gets a RecyclerView inside a scroll view, 8 gets a grid,
        // 0 to 2 get two lists, and every other type gets a plain list.
        if (searchType == 11) {
            View rvRootView = vsRv.inflate();
            refreshScrollView = (PullToRefreshScrollView) rvRootView.findViewById(R.id.rsv_search);
            // PULL_FROM_END allows only pull-up, matching onPullDownToRefresh doing nothing.
            refreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            refreshScrollView.setOnRefreshListener(this);
            RecyclerView rvContent = (RecyclerView) rvRootView.findViewById(R.id.rv_search);
            initRecyclerView(rvContent);
            contentRvAdapter = new SearchContentRvAdapter(getActivity());
            rvContent.setAdapter(contentRvAdapter);
        } else if (searchType == 8) {
            View vsGvContent = vsGv.inflate();
            gvContent = (PullToRefreshGridView) vsGvContent.findViewById(R.id.gv_search);
            // No mode is set on the grid here, and onPullUpToRefresh completes at once for it
            // without paging.
            gvContent.setOnRefreshListener(this);
            contentAdapter = new SearchContentAdapter(getActivity(), contentHelper, searchType);
            gvContent.setAdapter(contentAdapter);
        }else if (searchType == 0 ||
                searchType == 1 ||
                searchType == 2) {
            // Only this branch creates recomAdapter. Every other type passes null for it to the
            // helper.
            View rootView = vsRecom.inflate();
            refreshScrollView = (PullToRefreshScrollView) rootView.findViewById(R.id.sv_search_recom);
            refreshScrollView.setOnRefreshListener(this);
            lvRecom = (NoScrollListView) rootView.findViewById(R.id.nslv_search_recom);
            recomAdapter = new SearchContentAdapter(getActivity(), contentHelper, searchType);
            lvRecom.setAdapter(recomAdapter);

            lvRecomNormal = (NoScrollListView) rootView.findViewById(R.id.nslv_search_recom_normal);
            contentAdapter = new SearchContentAdapter(getActivity(), contentHelper, searchType);
            lvRecomNormal.setAdapter(contentAdapter);
        } else {
            View lvRootView = vsLv.inflate();
            lvContent = (PullToRefreshListView) lvRootView.findViewById(R.id.lv_search);
            processLv(lvContent);
            contentAdapter = new SearchContentAdapter(getActivity(), contentHelper, searchType);
            lvContent.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            lvContent.setOnRefreshListener(this);
            lvContent.setAdapter(contentAdapter);
        }
    }


    /**
     * 初始化recyclerview
     *
     * @param rv Recyclerview
     */
    private void initRecyclerView(RecyclerView rv) {
        // Two vertical columns; the decoration spacing comes from the base_margin dimension.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        // 添加分割线
        rv.addItemDecoration(new MyItemDecoration(getActivity(), 1,
                (int) getResources().getDimension(R.dimen.base_margin)));
    }


    /**
     * 设置listview分割线
     */
    private void processLv(PullToRefreshListView refreshLv) {
        ListView mListView = refreshLv.getRefreshableView();
        // The padding is 3.2% of the screen width, truncated. For example, a 1080 px screen gives
        // 34.56, which becomes 34.
        int basePadding = (int) (ScreenUtils.getScreenWidth(getActivity()) * 0.032);
        // 这些类型使用白色分割线
        if ((searchType == 5
                || searchType == 12
                || searchType == 13)
                ) {
            // Types 5, 12 and 13 get a white divider whose height is search_item_tv_margin.
            mListView.setDivider(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.white_base)));
            mListView.setDividerHeight((int) getActivity().getResources()
                    .getDimension(R.dimen.search_item_tv_margin));
        } else {
            // Type 4 uses basePadding as the divider height, type 3 removes dividers, and every
            // other type pads the list sides instead.
            if (searchType == 4) {
                mListView.setDividerHeight(basePadding);
            } else if (searchType == 3) {
                mListView.setDividerHeight(0);
            } else {
                mListView.setPadding(basePadding, 0, basePadding, 0);
            }
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 返回键关闭排序
     *
     * @param keyCode keyCode
     * @param event   event
     * @return bool
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true only when an open sort panel was hidden, so the caller knows the key was
        // consumed.
        boolean flag = false;
        if (contentHelper != null && contentHelper.isSortShow()) {
            contentHelper.setSortGone();
            flag = true;
        }
        return flag;
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Grid results are not paged: the pull-up is closed right away.
        if (gvContent != null) {
            gvContent.onLoadComplete();
        } else {
            // RecyclerView 类型没有 contentAdapter
            int allCount = searchType == 11 ? contentRvAdapter.getItemCount() : contentAdapter.getCount();
            int pageNum = contentHelper.getPageNum();
            int pageSize = contentHelper.getPageSize();
            // A full current page suggests more data. For example, pageNum 1, pageSize 10 and 10
            // items gives 10 <= 10, so page 2 is requested; 7 items ends paging.
            if (pageNum * pageSize <= allCount) {
                contentHelper.setPagerNum(pageNum + 1);
                if (searchType == 11) {
                    contentHelper.getData(searchContent, null, contentRvAdapter, null);
                } else {
                    contentHelper.getData(searchContent, contentAdapter, null, recomAdapter);
                }
            } else {
                loadFinishNoMore();
            }
        }
    }

    /**
     * Fetches only when the active adapter is empty. A non-empty adapter must first be cleared, as
     * setSearchContent does.
     */
    public void getData() {
        if (searchType == 11) {
            if (contentRvAdapter.getItemCount() <= 0) {
                contentHelper.getData(searchContent, null, contentRvAdapter, null);
            }

        } else {
            if (contentAdapter.getCount() <= 0) {
                contentHelper.getData(searchContent, contentAdapter, null, recomAdapter);
            }
        }
    }

    /**
     * Clears both adapters so the next getData sees zero items and actually requests the new
     * content.
     */
    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
        if (contentHelper != null) {
            contentHelper.setSearchContent(searchContent);
        }
        if (contentAdapter != null) {
            contentAdapter.setList(null);
        }
        if (contentRvAdapter != null) {
            contentRvAdapter.setList(null);
        }

    }

    /**
     * Checks the refresh views in the same order as loadFinish; for types 0 to 2 and 11, only
     * refreshScrollView is non-null.
     */
    @Override
    public void loadFinishNoMore() {
        L.e("无更多数据");
        if (gvContent != null) {
            gvContent.onLoadComplete();
        } else if (lvContent != null) {
            lvContent.onLoadComplete();
        } else if (refreshScrollView != null) {
            refreshScrollView.onLoadComplete();
        }
    }

    /**
     * Uses onFullLoad, where loadFinishNoMore uses onLoadComplete.
     */
    @Override
    public void loadFinish() {
        L.e("获取数据完毕");
        if (gvContent != null) {
            gvContent.onFullLoad();
        } else if (lvContent != null) {
            lvContent.onFullLoad();
        } else if (refreshScrollView != null) {
            refreshScrollView.onFullLoad();
        }
    }

    /**
     * Only logs; no refresh view is updated here.
     */
    @Override
    public void loadError() {
        L.e("访问服务器 出错");
    }
}
