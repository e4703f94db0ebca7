/*
 * Pages through the current user's evaluations from the myCommentCenter endpoint into a
 * pull-to-refresh list. newInstance stores two flags, and init turns them into the sellType and
 * type request codes, wires the adapter to commentListBeanList and starts loading page 1.
 * Pull-down reloads page 1 and replaces the list; pull-up asks for nextPage and appends. getData's
 * callback advances nextPage and switches between the list and the no-data view. Tapping a row
 * opens EvaluateDetailsActivity for that comment.
 */
package com.braderex.app.servicemall.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.servicemall.act.EvaluateDetailsActivity;
import com.braderex.app.servicemall.adapter.EvaluateListAdapter;
import com.braderex.app.servicemall.bean.EvaluateListBean;
import com.braderex.app.utils.OkHttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评价列表页面
 */
public class EvaluateListFragment extends BaseFragment {

    @BindView(R.id.listview)
    PullToRefreshListView refreshListView;

    @BindView(R.id.view_nodata)
    View noDataView;

    /**
     * Passed to the adapter in init; getData clears it for page 1 and appends every page it loads.
     */
    private List<EvaluateListBean.DataBean.CommentListBean> commentListBeanList = new ArrayList<>();

    private EvaluateListAdapter evaluateListAdapter;
    private int sellType;
    private int type;

    /**
     * Page to request on the next pull-up; it starts at 1 and becomes page + 1 after each
     * successful load, so loading page 2 sets it to 3.
     */
    private int nextPage = 1;

    public EvaluateListFragment() {
        // Required empty public constructor
    }

    public static EvaluateListFragment newInstance(boolean isSeller, boolean isSendEvaluate) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSeller", isSeller);
        bundle.putBoolean("isSendEvaluate", isSendEvaluate);

        EvaluateListFragment fragment = new EvaluateListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_evaluate_list;
    }

    @Override
    protected void init(LayoutInflater inflater) {

        Bundle bundle = getArguments();
        boolean isSeller = bundle.getBoolean("isSeller");
        boolean isSendEvaluate = bundle.getBoolean("isSendEvaluate");

        // The two flags become request codes: sellType is 2 for a seller and 1 for a buyer. type
        // is 1 or 2 for a buyer and 4 or 3 for a seller, depending on whether isSendEvaluate is
        // true or false.
        if (isSeller) {
            sellType = 2;
        } else {
            sellType = 1;
        }

        if (isSeller) {
            if (isSendEvaluate) {
                type = 4;
            } else {
                type = 3;
            }
        } else {
            if (isSendEvaluate) {
                type = 1;
            } else {
                type = 2;
            }
        }

        evaluateListAdapter = new EvaluateListAdapter(commentListBeanList, getActivity(), isSeller);
        refreshListView.setAdapter(evaluateListAdapter);

        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down always restarts from page 1, which clears the list when the load
                // succeeds.
                getData(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up requests nextPage; after a failed load nextPage is unchanged, so the
                // same page is asked for again.
                getData(nextPage);
            }
        });

        refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> list = new ArrayList<>();
                list.add(parent);
                list.add(view);
                list.add(Integer.valueOf(position));
                list.add(Long.valueOf(id));
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/fragment/EvaluateListFragment$2",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");

                // The list position is one ahead of commentListBeanList, so the row at position 1
                // is element 0.
                EvaluateListBean.DataBean.CommentListBean commentListBean = commentListBeanList.get(position - 1);

                EvaluateDetailsActivity.startEvaluateDetailsActivity(getActivity(), isSeller, commentListBean.getGoodsInstId() + "", commentListBean.getOrderId() + "", commentListBean.getBuyerId() + "");

            }
        });

        // setRefreshing shows the refresh indicator for the first load; onRefreshComplete in
        // either callback hides it.
        refreshListView.setRefreshing();
        getData(nextPage);

    }

    private void getData(int page){

        Map<String,Object> map = new HashMap<>();
        // Requests 20 rows per page along with the two codes fixed in init.
        map.put("pageNo",page);
        map.put("pageSize",20);
        map.put("sellType",sellType);
        map.put("type",type);

        OkHttpUtil.postByTokenAndShowLoading(getActivity(), "openapi/V1/commentapi/myCommentCenter",map).build().execute(new BeanCallback<EvaluateListBean>(getActivity()) {
            @Override
            public void onSuccess(EvaluateListBean response) {

                refreshListView.onRefreshComplete();

                // Page 1 replaces the list and any other page appends; nextPage moves on even when
                // the page comes back empty.
                if(page==1){
                    commentListBeanList.clear();
                }
                nextPage = page+1;

                commentListBeanList.addAll(response.getData().getCommentList());
                // The empty view appears only when no rows are held at all, so an empty later page
                // keeps the list visible.
                if (commentListBeanList.isEmpty()) {

                    refreshListView.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);

                } else {

                    refreshListView.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);

                    evaluateListAdapter.notifyDataSetChanged();

                }

            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);

                // After the base handling, onError only stops the refresh indicator; the list and
                // nextPage stay as they were.
                refreshListView.onRefreshComplete();

            }
        });
    }

}
