/*
 * Shows goods from one fixed catalogue code as a two-column staggered grid inside a
 * pull-to-refresh scroll view, and loads pages through GoodsHelper. newInstance stores a sort
 * value. init reads it, builds the list and adapter, attaches the adapter to the RecyclerView,
 * requests page 1 and registers the pull and item-click listeners. Requests read the shared page,
 * priceSort, keyword and isRefresh fields, and the callback hands each response to refreshView.
 * Pull-down and the updateData methods reload from page 1 through refreshData, while pull-up
 * advances page and appends.
 */
package com.braderex.app.serviceshop.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;

import butterknife.BindView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.braderex.app.R;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.map.adapter.MapSortGalleryAdapter;
import com.braderex.app.search.helper.MyItemDecoration;
import com.braderex.app.serviceshop.act.GoodsDetailsActivity;
import com.braderex.app.serviceshop.bean.GoodsListBean;
import com.braderex.app.serviceshop.helper.GoodsHelper;
import com.braderex.kdlibrary.utils.L;
import com.braderex.kdlibrary.utils.T;

import java.util.ArrayList;
import java.util.List;

public class PictureListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.rv_picturelist)
    RecyclerView mRecyclerView;
    @BindView(R.id.sv_info)
    PullToRefreshScrollView svInfo;

    /**
     * Picks refreshView's completion call: true for a page-1 reload, false after a pull-up.
     */
    private boolean isRefresh = true;
    private int page = 1;

    private static final String SORT = "SORT";
    private int sort;

    public static Fragment newInstance(int sort) {
        PictureListFragment fragment = new PictureListFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(SORT, sort);

        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Logs go out under the same tag as GoodsListFragment.
     */
    private static final String MY_TAG = "GoodsListFragment";
    MapSortGalleryAdapter gralleryAdapter;
    private GoodsHelper mGoodsHelper;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_picturelist;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        // Without arguments, sort keeps its default 0; unlike GoodsListFragment, list and the
        // adapter are still built.
        if (getArguments() != null) {
            sort = getArguments().getInt(SORT);
        }
        L.i(MY_TAG, "init");
        list = new ArrayList<>();
        mGoodsHelper = new GoodsHelper();
        // The adapter must exist before initRecyclerView attaches it and before addListener
        // registers its click listener.
        gralleryAdapter = new MapSortGalleryAdapter(getActivity());
        gralleryAdapter.setList(list);
        initRecyclerView(mRecyclerView);
        getDataSuccess();
        addListener();
    }


    private String priceSort;
    private String keyword;

    private void getDataSuccess() {
        // No loading dialog is shown here; only the scroll view's pull indicator shows progress.
        mGoodsHelper.getData("0001000100010003", sort, priceSort, keyword, page, getActivity(), new BeanCallback<GoodsListBean>(getActivity()) {
            @Override
            public void onSuccess(GoodsListBean response) {
                // Joins the item names for the log, so records A and B give "A , B , "; an empty
                // page leaves s null and logs nothing.
                List<GoodsListBean.DataBean.RecordsBean> records = response.getData().getRecords();
                String s = null;
                for (int i = 0; i < records.size(); i++) {
                    s = (s == null ? "" : s) + records.get(i).getItemName() + " , ";
                }
                if (s != null) {
                    L.i("itemName:", s);
                }
                refreshView(response);
            }
        });
    }

    ArrayList<GoodsListBean.DataBean.RecordsBean> list;

    private void refreshView(GoodsListBean response) {
        if (page == 1) {
            list.clear();
        }
        // Only a later page can reach the toast, since page 1 has just emptied list. For example,
        // page 4 returning 0 records while 30 are held shows the toast and keeps the 30.
        if (response.getData().getRecords().size() == 0 && list.size() != 0) {
            T.showShort(getActivity(), R.string.toast_no_more_data);
        }
        list.addAll(response.getData().getRecords());
        gralleryAdapter.setList(list);
        if (isRefresh) {
            svInfo.onRefreshComplete();
        } else {
            svInfo.onLoadComplete();
        }

    }

    private void addListener() {
        svInfo.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // refreshData also sets page to 1 and, unlike this line, resets isRefresh to true.
                page = 1;
                refreshData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // page goes up before the request so getDataSuccess fetches the next page; after
                // page 2, a pull-up asks for page 3.
                page++;
                isRefresh = false;
                getDataSuccess();

            }
        });


        gralleryAdapter.setOnItemClickLitener(new MapSortGalleryAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads from this fragment's list, which refreshView last handed to the adapter,
                // so position picks the record shown at that place.
                Bundle bundle = new Bundle();
                // EXTRA_ID and EXTRA_TYPE both come from the record at position.
                bundle.putString("EXTRA_ID", list.get(position).getId());
                bundle.putString("EXTRA_TYPE", list.get(position).getType());
                gotoActivity(GoodsDetailsActivity.class, bundle);
            }
        });
    }

    private void initRecyclerView(RecyclerView refreshView) {
        // Lays out two columns vertically, and each new item goes into whichever column is
        // shorter.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL);
        refreshView.setLayoutManager(manager);
        // getDimension returns pixels as a float, which the cast truncates; for example, 12.5
        // becomes 12.
        refreshView.addItemDecoration(new MyItemDecoration(getActivity(), OrientationHelper.VERTICAL, (int) getResources().getDimension(R.dimen.base_margin)));
        refreshView.setAdapter(gralleryAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reports the click arguments to MobileDispatcher, then opens GoodsDetailsActivity with no
        // extras, unlike the gallery click.
        List<Object> args = new ArrayList<>();
        args.add(parent);
        args.add(view);
        args.add(Integer.valueOf(position));
        args.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(args, "com/braderex/app/serviceshop/fragment/PictureListFragment", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        gotoActivity(GoodsDetailsActivity.class);
    }

    /**
     * Sets the price sort order and reloads the list.
     *
     * @param up true for ascending price, false for descending
     */
    public void updateData(boolean up) {

        if (up) {
            priceSort = GoodsHelper.BUG_PRICE_ASC;
            // Unlike the other two overloads, this one also shows a toast with the chosen order.
            T.showShort(getActivity(), "价格升序");
            L.i(MY_TAG, "价格升序");

        } else {
            priceSort = GoodsHelper.BUG_PRICE_DESC;
            T.showShort(getActivity(), "价格降序");
            L.i(MY_TAG, "价格降序");
        }
        refreshData();
    }

    /**
     * Keeps the current priceSort; only the keyword changes before the reload.
     */
    public void updateData(String searchWord) {
        keyword = searchWord;
        refreshData();
    }

    /**
     * Sets price order and keyword together, so a single request carries both.
     */
    public void updateData(boolean up, String searchWord) {
        if (up) {
            priceSort = GoodsHelper.BUG_PRICE_ASC;
            L.i(MY_TAG, "价格升序");

        } else {
            priceSort = GoodsHelper.BUG_PRICE_DESC;
            L.i(MY_TAG, "价格降序");
        }
        keyword = searchWord;
        refreshData();
    }

    /**
     * page and isRefresh are reset before the request because refreshView replaces list when page
     * 1 arrives, appends later pages and picks the completion call from isRefresh.
     */
    private void refreshData() {
        page = 1;
        isRefresh = true;
        getDataSuccess();
    }
}
