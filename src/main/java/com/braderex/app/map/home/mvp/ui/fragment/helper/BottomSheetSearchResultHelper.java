/*
 * Shows paged shop search results in a bottom sheet: a headline with the keyword and the total
 * count, above a list that grows page by page through load-more. showSearchResult reads
 * mapContractView.getPageNo to decide whether to start a new list on page 1 or append a later
 * page. records is the list handed to the adapter, and later pages are added to it before the
 * adapter is notified. When the user scrolls to the bottom, the request goes to
 * SearchResultLoadingMoreListener, and the caller ends the loading state with endRefreshing.
 * scrollToPosition and endRefreshing need the view inflated first, and scrollToPosition also needs
 * an adapter built from a page-1 result.
 */
package com.braderex.app.map.home.mvp.ui.fragment.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.baidu.mapapi.model.LatLng;
import com.braderex.app.lib.common.module.mall.router.MallModuleManager;
import com.braderex.app.lib.common.module.map.bean.MapSearchResult;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.map.R;
import com.braderex.app.map.home.mvp.contract.MapContract;
import com.braderex.app.map.home.mvp.presenter.MapPresenter;
import com.braderex.app.map.home.mvp.ui.adapter.MapSearchShopAdapter;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetSearchResultHelper {

    private Context context;
    private MapContract.View mapContractView;
    private SearchResultLoadingMoreListener loadingMoreListener;

    //contentView
    private View contentView;
    private TextView countText;
    private BGARefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MapSearchShopAdapter shopAdapter;
    /**
     * Created once and reused across searches; page 1 clears it instead of replacing it, so a
     * reference obtained from getRecords stays current.
     */
    private List<MapSearchResult.RecordsBean> records = new ArrayList<>();

    public BottomSheetSearchResultHelper(Context context, MapContract.View mapContractView) {
        this.context = context;
        this.mapContractView = mapContractView;
    }

    private void ensureInflated() {
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_search_result, null);
            initViews();
        }
    }

    public View getView() {
        ensureInflated();
        return contentView;
    }

    public List<MapSearchResult.RecordsBean> getRecords() {
        return records;
    }

    /**
     * 滚动到指定位置
     *
     * @param position
     */
    public void scrollToPosition(int position) {
        // The cast relies on the LinearLayoutManager set in initViews; an offset of 0 puts the
        // chosen row at the top of the list.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(position, 0);
        // The whole list is refreshed so that both the previously highlighted row and the new one
        // redraw.
        shopAdapter.setSelectedPosition(position);
        shopAdapter.notifyDataSetChanged();
    }

    private void initViews() {
        countText = contentView.findViewById(R.id.tv_result_count);
        refreshLayout = contentView.findViewById(R.id.rl_refresh);
        recyclerView = contentView.findViewById(R.id.rv_search_shop_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(context, true);
        refreshLayout.setRefreshViewHolder(viewHolder);
        // Only load-more at the bottom is used, which is why the begin-refreshing callback below
        // is empty.
        refreshLayout.setPullDownRefreshEnable(false);
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // Requires setLoadingMoreListener to have been called before the user reaches the
                // bottom; returning true lets the layout show its loading footer until
                // endRefreshing calls endLoadingMore.
                loadingMoreListener.onLoadMore();
                return true;
            }
        });
    }

    public void setLoadingMoreListener(SearchResultLoadingMoreListener loadingMoreListener) {
        this.loadingMoreListener = loadingMoreListener;
    }

    public void endRefreshing() {
        refreshLayout.endLoadingMore();
    }

    public void showSearchResult(MapSearchResult result, MapPresenter.SearchParams params) {
        ensureInflated();
        String searchContent = params.keyWord;
        // The keyword starts after the four-character prefix, so both spans begin at index 4. For
        // example, a two-character keyword with count 12 gets spans over indices 4 to 6, which
        // covers only the keyword.
        SpannableString content = new SpannableString("共找到“" + searchContent + "“相关" + result.getCount() + "个结果");
        content.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 4, 4 + searchContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(new StyleSpan(Typeface.BOLD), 4, 4 + searchContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        countText.setText(content);
        // With zero results only the headline changes, and the list keeps whatever it showed
        // before.
        if (result.getCount() == 0) {
            return;
        }
        // Page 1 rebuilds the adapter around params.target with fresh records; later pages append
        // to the same list and assume a page-1 result has already created shopAdapter.
        if (mapContractView.getPageNo() == 1) {
            records.clear();
            records.addAll(result.getRecords());
            setupAdapter(records, params.target);
        } else {
            records.addAll(result.getRecords());
            shopAdapter.notifyDataSetChanged();
        }
    }

    private void setupAdapter(List<MapSearchResult.RecordsBean> records, LatLng target) {
        shopAdapter = new MapSearchShopAdapter(records, target, context);
        recyclerView.setAdapter(shopAdapter);
        // The lambda captures records, so the clicked position indexes the same list the adapter
        // displays.
        shopAdapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(records, adapter, view, position);
        });
    }

    private void onItemClick(List dataList, BaseQuickAdapter adapter, View view, int position) {
        MapSearchResult.RecordsBean recordsBean = (MapSearchResult.RecordsBean) dataList.get(position);
        // Concatenation turns the mall id into the String that openMall takes.
        String mallId = "" + recordsBean.getMallid();
        MallModuleManager.openMall(context, mallId);
    }

    public interface SearchResultLoadingMoreListener {
        void onLoadMore();
    }
}
