/*
 * Shows one category's demand list as a paged list. The first page is fetched in init, and later
 * pages are fetched when LoadListView calls loadMore. Each response either replaces or extends the
 * adapter's rows, and tapping a row opens DemandDetailActivity for that row's demandId. The
 * request callback and setList share pageNo, canLoadMore and data. onPause resets pageNo to 1, so
 * the next fetch asks for page one again and its rows replace the old ones. Build the fragment
 * with getInstance so that the dictSn argument is present.
 */
package com.braderex.app.demandcentre.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.demandcentre.activity.DemandDetailActivity;
import com.braderex.app.demandcentre.adapter.DemandHallAdapter;
import com.braderex.app.demandcentre.bean.DemandHallListBean;
import com.braderex.app.demandcentre.view.LoadListView;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SortFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.id_stickynavlayout_innerscrollview)
    LoadListView mListView;
    @BindView(R.id.ll_no_demand)
    RelativeLayout llNoDemand;

    private DemandHallAdapter hallAdapter;
    private DemandHallListBean.DataBean data;
    /**
     * pageNo counts from 1, and only setList advances it.
     */
    private int pageNo = 1;//分页
    private int pageSize = 10;//分页
    /**
     * init always overwrites this from the "dictSn" argument, falling back to 0 if the key is
     * absent, so -1 is never sent.
     */
    private int categoryId = -1;
    /**
     * This is cleared once a page returns fewer than 10 rows. Nothing in this class sets it back
     * to true, and onPause does not reset it either.
     */
    private boolean canLoadMore = true;

    /**
     * The value is stored under "dictSn", and init reads it back as the category id for requests.
     */
    public static SortFragment getInstance(int dictSn) {
        SortFragment sortFragment = new SortFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("dictSn", dictSn);
        sortFragment.setArguments(bundle);
        return sortFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sort;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        // getArguments is set only by getInstance, so this line requires the fragment to have been
        // built that way.
        categoryId = getArguments().getInt("dictSn", 0);
        initData();
        hallAdapter = new DemandHallAdapter(getActivity());
        mListView.setAdapter(hallAdapter);
        mListView.setOnItemClickListener(this);
        mListView.setLoadMoreListener(new LoadListView.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                if (SortFragment.this.canLoadMore) {
                    initData();
                    // Selecting the position equal to the current row count scrolls to the end
                    // while the next page loads.
                    mListView.setSelection(hallAdapter.getCount());
                } else {
                    mListView.loadMoreFinished();//没有更多的时候隐藏加载的progressBar
                    // The toast appears on every further load-more attempt once the last short
                    // page has arrived.
                    ToastUtil.showToast("已加载全部数据");
                }
            }
        });
    }

    private void initData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("categoryId", categoryId);//品类ID
        params.put("pageNo", pageNo);//分页
        params.put("pageSize", pageSize);//分页
        // The request sends categoryId, pageNo and pageSize. Rows are handled only in onSuccess,
        // and nothing here handles failure.
        OkHttpUtil.postByTokenAndShowLoading(getActivity(), "openapi/V1/demandCenter/getRequestCenterList", params)
                .build().execute(new BeanCallback<DemandHallListBean>(getActivity()) {
            @Override
            public void onSuccess(DemandHallListBean response) {
                data = response.getData();
                // The llNoDemand check skips the update when the bound views have already been
                // cleared.
                if (data != null && llNoDemand != null) {
                    // Page 1 with zero rows shows the empty placeholder and skips setList. A later
                    // page with zero rows takes the else branch instead: it sets canLoadMore to
                    // false, appends nothing and still advances pageNo.
                    if (pageNo == 1 && data.getDemandList().size() == 0) {
                        llNoDemand.setVisibility(View.VISIBLE);
                    } else{
                        llNoDemand.setVisibility(View.GONE);
                        mListView.loadMoreFinished();
                        // The 10 here matches pageSize. For example, 7 rows stop paging, while
                        // exactly 10 rows keep it on, so the next request may come back empty.
                        if (data.getDemandList().size() < 10) {
                            canLoadMore = false;
                        }
                        setList();
                    }
                }
            }
        });
    }

    private void setList() {
        if (pageNo == 1) {
            hallAdapter.removeAll();
        }
        hallAdapter.addAll(data.getDemandList());
        // Page 1 replaces the rows and later pages are appended. pageNo advances only after a page
        // is added, so an empty first response leaves page 1 to be asked for again.
        pageNo = pageNo + 1;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The four click arguments are packed into a list and passed to
        // MobileDispatcher.monitorListener, together with the class path, the method name and the
        // JVM signature, before the row is opened.
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/demandcentre/fragment/SortFragment", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        Intent intent = new Intent();
        intent.setClass(getActivity(), DemandDetailActivity.class);
        // position is used directly as the adapter index to read the demandId passed to the detail
        // screen.
        intent.putExtra("demandId", hallAdapter.getItem(position).getDemandId());
        startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only pageNo is reset. The rows and canLoadMore stay as they are until the next page-1
        // response replaces the rows.
        pageNo = 1;
    }
}
