/*
 * Shows a paged, pull-to-refresh list of goods records fetched through GoodsHelper, with price
 * order and search keyword set from outside through the updateData overloads. Every load goes
 * through getDataSuccess, which sends the current sort, priceSort, keyword and page, and
 * refreshView merges the answer into list, the one ArrayList the adapter shows and item clicks
 * read. Pull-down and every updateData reset page to 1, pull-up advances it, and isRefresh tells
 * refreshView which pull indicator to close. Tapping a row hands that record's id and type fields
 * to TypeHelper.
 */
package com.braderex.app.serviceshop.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.braderex.app.helper.TypeHelper;
import com.braderex.app.serviceshop.adapter.DomainListAdapter;
import com.braderex.app.serviceshop.bean.GoodsListBean;
import com.braderex.app.serviceshop.helper.GoodsHelper;
import com.braderex.kdlibrary.View.LoadingDialog;
import com.braderex.kdlibrary.utils.L;
import com.braderex.kdlibrary.utils.T;

import java.util.ArrayList;
import java.util.List;

public class DomainListFragment extends BaseFragment implements AdapterView.OnItemClickListener{
    private static final String SORT = "SORT";
    /**
     * Read from the SORT argument in init and sent with every request; stays 0 when no arguments
     * were set.
     */
    public int sort;

    @BindView(R.id.fragment_domainlist_lv)
    PullToRefreshListView fragmentDomainlistLv;
    private static final String MY_TAG="GoodsListFragment";

    private GoodsHelper mGoodsHelper;
    ArrayList<GoodsListBean.DataBean.RecordsBean> list;
    DomainListAdapter mDomainListAdapter;
    /**
     * True for first-page loads and false after a pull-up; refreshView uses it to choose
     * onRefreshComplete or onLoadComplete.
     */
    private boolean isRefresh=true;
    private int page = 1;
    private String priceSort;
    private String keyword;
    /**
     * When true, the next request shows the loading dialog and clears the flag; it starts true for
     * the first load, and the keyword-setting updateData overloads set it again.
     */
    private boolean isShowDilaog=true;

    public static Fragment newInstance(int sort){
        DomainListFragment result = new DomainListFragment();
        Bundle bundle=new Bundle();
        bundle.putInt(SORT,sort);
        result.setArguments(bundle);
        return result;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_domain_list;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        if (getArguments()!=null){
            sort = getArguments().getInt(SORT);

        }
        list=new ArrayList<>();
        mDomainListAdapter= new DomainListAdapter(getActivity());
        mDomainListAdapter.setList(list);
        fragmentDomainlistLv.setAdapter(mDomainListAdapter);
        fragmentDomainlistLv.setOnItemClickListener(this);
        addListener();
        mGoodsHelper=new GoodsHelper();
        // The adapter, listener and helper must exist before this first request, because its
        // callback writes to list and the adapter.
        getDataSuccess();
    }


    private void getDataSuccess() {
        if (isShowDilaog){
            LoadingDialog.getInstance(getActivity()).showDialog();
            isShowDilaog=false;
        }
        mGoodsHelper.getData("0001000100030004",sort,priceSort,keyword, page, getActivity(), new BeanCallback<GoodsListBean>(getActivity()) {
            @Override
            public void onSuccess(GoodsListBean response) {
                //测试goodslist返回结果数据
                String s = null;
                // This local list shadows the field; the loop joins item names, giving "A , B , "
                // for records A and B, and with no records s stays null so nothing is logged.
                List<GoodsListBean.DataBean.RecordsBean> list = response.getData().getRecords();
                for (int i = 0;i < list.size();i++){
                    s = (s == null ? "" : s)+list.get(i).getItemName()+" , ";
                }
                if (s != null){
                    L.i("itemName:",s);
                }
                refreshView(response);

            }
        });

    }
    private void refreshView(GoodsListBean response) {
        if (LoadingDialog.getInstance(getActivity()).isShowing()) {
            LoadingDialog.getInstance(getActivity()).dismiss();
        }
        if (page == 1) {
            list.clear();
        }
        // list.size() is read after the page-1 clear, so an empty first page shows no toast, while
        // an empty page 3 after 40 shown rows toasts and leaves list unchanged.
        if (response.getData().getRecords().size()==0&&list.size()!=0){
            T.showShort(getActivity(),R.string.toast_no_more_data);
        }
        // Appends, except that page 1 replaces what list held.
        list.addAll(response.getData().getRecords());
        mDomainListAdapter.setList(list);
        if (isRefresh){
            fragmentDomainlistLv.onRefreshComplete();
        }else {
            fragmentDomainlistLv.onLoadComplete();
        }
    }
    private void addListener() {
        fragmentDomainlistLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page=1;
                refreshData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Load-more asks for the next page without clearing list, so refreshView appends
                // its records after the current ones.
                page++;
                isRefresh=false;
                getDataSuccess();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        List<Object> args = new ArrayList<>();
        args.add(adapterView);
        args.add(view);
        args.add(Integer.valueOf(i));
        args.add(Long.valueOf(l));
        MobileDispatcher.monitorListener(args, "com/braderex/app/serviceshop/fragment/DomainListFragment", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        // Looks up the tapped record in list by the click position i, less the list's header rows.
        int index = i - fragmentDomainlistLv.getRefreshableView().getHeaderViewsCount();
        TypeHelper.getInstance(getContext()).gotoGoodsDetail(list.get(index).getSrcGoodId(),list.get(index).getType(),list.get(index).getAccountingType(),list.get(index).getHjType());
    }

    public void updateData(boolean up) {
        if (up){
            priceSort= GoodsHelper.BUG_PRICE_ASC;
            L.i(MY_TAG,"价格升序");
        }else {
            priceSort= GoodsHelper.BUG_PRICE_DESC;
            L.i(MY_TAG,"价格降序");
        }
        // Sort-only change: isShowDilaog is left as it is, so this reload normally shows no
        // loading dialog.
        refreshData();

    }

    public void updateData(String searchWord) {
        isShowDilaog=true;
        keyword=searchWord;
        refreshData();

    }
    /**
     * page is reset before the request, and refreshView clears list when page 1 arrives.
     */
    private void refreshData() {
        page = 1;
        isRefresh=true;
        getDataSuccess();
    }

    /**
     * Sets both price order and keyword, then reloads from page 1 with the loading dialog shown.
     */
    public void updateData(boolean up,String searchWord) {
        isShowDilaog=true;
        if (up){
            priceSort= GoodsHelper.BUG_PRICE_ASC;
            L.i(MY_TAG,"价格升序");
        }else {
            priceSort= GoodsHelper.BUG_PRICE_DESC;
            L.i(MY_TAG,"价格降序");
        }
         keyword=searchWord;
        refreshData();
    }
}
