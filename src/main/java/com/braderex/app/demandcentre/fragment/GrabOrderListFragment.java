/*
 * Shows one category's demand list and loads it page by page. getInstance stores the category's
 * dictSn in the arguments. init reads it into categoryId, sends the first page request and sets up
 * the adapter and the load-more listener. Each reply either shows the no-demand view or adds its
 * rows, and pageNo and canLoadMore decide what the next load-more asks for.
 */
package com.braderex.app.demandcentre.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.braderex.app.R;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.demandcentre.adapter.GrabOrderListAdapter;
import com.braderex.app.demandcentre.bean.DemandHallListBean;
import com.braderex.app.demandcentre.view.LoadListView;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.ToastUtil;

import java.util.HashMap;

public class GrabOrderListFragment extends BaseFragment {


    @BindView(R.id.id_stickynavlayout_innerscrollview)
    LoadListView mListView;
    @BindView(R.id.ll_no_demand)
    RelativeLayout llNoDemand;
    private GrabOrderListAdapter grabOrderListAdapter;
    private DemandHallListBean.DataBean data;

    /**
     * The page the next request asks for; it grows only after a full page of 10 rows.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int categoryId = -1;
    /**
     * Turned off by a reply shorter than 10 rows. Load-more then only ends the loading state and
     * shows a toast.
     */
    private boolean canLoadMore = true;

    public static GrabOrderListFragment getInstance(int dictSn) {
        GrabOrderListFragment sf = new GrabOrderListFragment();
        Bundle bdl = new Bundle();
        bdl.putInt("dictSn", dictSn);
        sf.setArguments(bdl);
        return sf;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sort;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        categoryId = getArguments().getInt("dictSn", 0);
        initData();
        initListView();
    }

    /**
     * 获取数据
     */
    private void initData() {

        final HashMap<String, Object> params = new HashMap<>();
        params.put("categoryId", categoryId);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);

        OkHttpUtil.postByTokenAndShowLoading(getActivity(), "openapi/V1/demandCenter/getRequestInfo", params).build()
                .execute(new BeanCallback<DemandHallListBean>(getActivity()) {
                    @Override
                    public void onSuccess(DemandHallListBean response) {
                        data = response.getData();
                        // llNoDemand is null once the views are unbound, so a late reply stops
                        // here.
                        if (data == null || llNoDemand == null) {
                            return;
                        }
                        // An empty later page takes the else branch: nothing is added and, since 0
                        // < 10, canLoadMore turns off.
                        if (pageNo == 1 && data.getDemandList().size() == 0) {
                            llNoDemand.setVisibility(View.VISIBLE);
                        } else {
                            llNoDemand.setVisibility(View.GONE);
                            mListView.loadMoreFinished();
                            setList();
                            //判断是否能加载更多
                            if (data.getDemandList().size() < 10) {
                                canLoadMore = false;
                            } else {
                                ++pageNo;
                            }
                        }
                    }
                });
    }

    private void setList() {
        // Page 1 replaces the rows; later pages append.
        if (pageNo == 1) {
            grabOrderListAdapter.removeAll();
        }
        //添加数据
        grabOrderListAdapter.addAll(data.getDemandList());
    }

    /**
     * 初始化Listview
     */
    private void initListView() {
        grabOrderListAdapter = new GrabOrderListAdapter(getActivity(), categoryId);
        mListView.setAdapter(grabOrderListAdapter);
        mListView.setLoadMoreListener(new LoadListView.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                if (canLoadMore) {
                    initData();
                    // Scrolls to the end of the rows shown so far while the next page loads.
                    mListView.setSelection(grabOrderListAdapter.getCount());
                } else {
                    mListView.loadMoreFinished();
                    ToastUtil.showToast("已加载全部数据");
                }
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // The next request, if one is made, asks for page 1, and setList then clears the rows
        // before adding.
        pageNo = 1;
    }
}
