/*
 * Shows a paged, pull-to-refresh grid of goods records fetched through GoodsHelper, with a search
 * keyword set from outside. getDataSuccess sends the current sort, priceSort, keyword and page,
 * and refreshView appends the answer to list, the ArrayList the adapter shows and clicks read.
 * Clearing happens in refreshData before the page-1 request rather than when the answer arrives,
 * and a failed load-more steps page back so the same page is asked for again. isRefresh tells each
 * callback which pull indicator to close.
 */
package com.braderex.app.serviceshop.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.braderex.app.R;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.serviceshop.act.GoodsDetailsActivity;
import com.braderex.app.serviceshop.adapter.ExpertListAdapter;
import com.braderex.app.serviceshop.bean.GoodsListBean;
import com.braderex.app.serviceshop.helper.GoodsHelper;
import com.braderex.kdlibrary.View.LoadingDialog;
import com.braderex.kdlibrary.utils.T;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ExpertListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private static final String SORT = "SORT";
    public int sort;

    @BindView(R.id.fragment_expertlist_gv)
    PullToRefreshGridView fragmentExpertlistGv;

    private static final String MY_TAG="GoodsListFragment";
    private static final String TYPE = "TYPE";

    private GoodsHelper mGoodsHelper;

    ArrayList<GoodsListBean.DataBean.RecordsBean> list;
    ExpertListAdapter mExpertListAdapter;
    private boolean isRefresh=true;

    private int page = 1;
    private String priceSort;
    private String keyword;
    private boolean isShowDilaog=true;

    public static Fragment newInstance(int sort){
        ExpertListFragment result = new ExpertListFragment();
        Bundle bundle=new Bundle();
        bundle.putInt(SORT,sort);
        result.setArguments(bundle);
        return result;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_expert_list;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        if (getArguments()!=null){
            sort = getArguments().getInt(SORT);
        }
        // setList is not called here; list first reaches the adapter in refreshView when an answer
        // arrives.
        list=new ArrayList<>();
        mExpertListAdapter= new ExpertListAdapter(getActivity());
        fragmentExpertlistGv.setAdapter(mExpertListAdapter);
        fragmentExpertlistGv.setOnItemClickListener(this);
        addListener();
        mGoodsHelper=new GoodsHelper();
        getDataSuccess();
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    private void getDataSuccess() {
        if (isShowDilaog){
            LoadingDialog.getInstance(getActivity()).showDialog();
            isShowDilaog=false;
        }
        mGoodsHelper.getData("0001000100010002",sort,priceSort,keyword, page, getActivity(), new BeanCallback<GoodsListBean>(getActivity()) {
            @Override
            public void onSuccess(GoodsListBean response) {
                refreshView(response);

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Undoes the pull-up increment: if page 3 fails, page returns to 2, so the next
                // pull-up asks for 3 again; refreshes stay on page 1.
                if (!isRefresh && page > 1) {
                    page--;
                }
                // The dialog and pull indicator are closed here as well, since refreshView does
                // not run when the request fails.
                if (LoadingDialog.getInstance(getActivity()).isShowing()) {
                    LoadingDialog.getInstance(getActivity()).dismiss();
                }
                if (isRefresh){
                    fragmentExpertlistGv.onRefreshComplete();
                }else {
                    fragmentExpertlistGv.onLoadComplete();
                }
            }

            @Override
            public void onResponse(GoodsListBean response, int id) {
                super.onResponse(response, id);
            }

            @Override
            public void onAllExecute() {
                super.onAllExecute();
            }
        });

    }

    private void refreshView(GoodsListBean response) {
        if (LoadingDialog.getInstance(getActivity()).isShowing()) {
            LoadingDialog.getInstance(getActivity()).dismiss();
        }
        // Because only refreshData clears list, an empty first page shows no toast, while an empty
        // later page over existing rows does.
        if (response.getData().getRecords().size()==0&&list.size()!=0){
            T.showShort(getActivity(),R.string.toast_no_more_data);
        }
        // Always appends; a page-1 answer lands in the empty list that refreshData left.
        list.addAll(response.getData().getRecords());
        mExpertListAdapter.setList(list);
        if (isRefresh){
            fragmentExpertlistGv.onRefreshComplete();
        }else {
            fragmentExpertlistGv.onLoadComplete();
        }

    }

    private void addListener() {
        fragmentExpertlistGv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                page=1;
                refreshData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // page is raised before the request so getDataSuccess sends the next page; onError
                // lowers it again on failure.
                page++;
                isRefresh=false;
                getDataSuccess();
            }
        });

    }

    private void refreshData() {
        page = 1;
        // list stays empty while the first page is in flight, and a failed refresh leaves it
        // empty.
        list.clear();
        isRefresh=true;
        getDataSuccess();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Object> args = new ArrayList<>();
        args.add(parent);
        args.add(view);
        args.add(Integer.valueOf(position));
        args.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(args, "com/braderex/app/serviceshop/fragment/ExpertListFragment", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        Bundle bundle=new Bundle();
        // position is used directly as the list index with no header offset, and the record's id
        // goes to GoodsDetailsActivity under EXTRA_ID.
        bundle.putString("EXTRA_ID",list.get(position).getId());
        gotoActivity(GoodsDetailsActivity.class,bundle);
    }

    public void updateData(boolean up,  String searchWord) {

        // Arms the loading dialog and stores the keyword, then reloads from page 1; priceSort is
        // left unchanged.
        isShowDilaog=true;
        keyword=searchWord;
        refreshData();
    }

}
