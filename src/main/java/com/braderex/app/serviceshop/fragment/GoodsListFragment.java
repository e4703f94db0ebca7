/*
 * Lists goods for one category in a pull-to-refresh grid and loads them a page at a time through
 * GoodsHelper. newInstance stores a sort value and a goods type in the arguments. init reads them,
 * picks the adapter mode and catalogue code, wires the pull listeners and loads page 1. Each load
 * goes through getDataSuccess, whose callback hands the response to refreshView. page, isRefresh,
 * priceSort and keyword are shared fields that each request reads when it is sent. Pull-down and
 * the updateData methods restart at page 1, while pull-up advances page and appends.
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
import com.braderex.app.helper.TypeHelper;
import com.braderex.app.serviceshop.adapter.GoodsListAdapter;
import com.braderex.app.serviceshop.bean.GoodsListBean;
import com.braderex.app.serviceshop.helper.GoodsHelper;
import com.braderex.kdlibrary.View.LoadingDialog;
import com.braderex.kdlibrary.utils.L;
import com.braderex.kdlibrary.utils.T;

import java.util.ArrayList;
import java.util.List;

public class GoodsListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.fragment_goodslist_gv)
    PullToRefreshGridView goodsListGv;
    private int pageSize = 10;
    private int page = 1;
    /**
     * Picks which completion call refreshView makes: true after a pull-down, false after a
     * pull-up.
     */
    private boolean isRefresh = true;
    private GoodsHelper mGoodsHelper;
    /**
     * Shows the loading dialog for the first request and after either keyword update, but not for
     * pulls or paging.
     */
    private boolean isShowDilaog = true;
    /**
     * Catalogue code sent with every request; it stays null when goodsType matches no case in
     * init.
     */
    private String type_num;

    private static final String SORT = "SORT";
    private static final String GOODSTYPE = "GOODSTYPE";
    private int sort;
    private int goodsType;

    public static Fragment newInstance(int sort, int goodType) {
        GoodsListFragment fragment = new GoodsListFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(SORT, sort);
        bundle.putInt(GOODSTYPE, goodType);

        fragment.setArguments(bundle);

        return fragment;
    }

    private static final String MY_TAG = "GoodsListFragment";
    private int type;
    GoodsListAdapter mGoodsListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goodslist;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        L.i(MY_TAG, "init");
        // list and the adapter are created only in this branch, so the fragment depends on being
        // built through newInstance, which always sets arguments; a missing key would read as 0.
        if (getArguments() != null) {
            goodsType = getArguments().getInt(GOODSTYPE);
            sort = getArguments().getInt(SORT);
            if (goodsType != 0) {
                type = 3;
            } else {
                type = 2;
            }
            list = new ArrayList<>();
            mGoodsListAdapter = new GoodsListAdapter(getActivity(),type);
            goodsListGv.setAdapter(mGoodsListAdapter);
            goodsListGv.setOnItemClickListener(this);
            // Map the goods category to its catalogue code
            switch (goodsType) {
                // Values outside these eight cases, including 0, fall through and leave type_num
                // null.
                case 11:
                    type_num = "0001000100010001";
                    break;
                case 5:
                    type_num = "0001000100040004";
                    break;
                case 1:
                    type_num = "0001000100040003";
                    break;
                case 9:
                    type_num = "0001000100030004";
                    break;
                case 2:
                    type_num = "0001000200020002";
                    break;
                case 3:
                    type_num = "0001000200020003";
                    break;
                case 4:
                    type_num = "0001000200020001";
                    break;
                case 6:
                    type_num = "0001000100030001";
                    break;
            }
        }
        // addListener only registers callbacks, so it can run before mGoodsHelper exists;
        // getDataSuccess needs the helper, so it has to follow the helper's creation.
        addListener();
        mGoodsHelper = new GoodsHelper();
        getDataSuccess();


    }


    private String priceSort;
    private String keyword;

    /**
     * Requests the current page with the current sort, price order and keyword, and the response
     * reaches refreshView through the callback. The dialog flag is cleared right after showing, so
     * later pages do not reopen the dialog.
     */
    private void getDataSuccess() {
        L.i("getDataSuccess", "" + sort);
        if (isShowDilaog) {
            LoadingDialog.getInstance(getActivity()).showDialog();
            isShowDilaog = false;
        }

        mGoodsHelper.getData(type_num, sort, priceSort, keyword, page, getActivity(), new BeanCallback<GoodsListBean>(getActivity()) {
            @Override
            public void onSuccess(GoodsListBean response) {
                // Joins the item names for the log, so records A and B give "A , B , "; with no
                // records s stays null and nothing is logged.
                List<GoodsListBean.DataBean.RecordsBean> records = response.getData().getRecords();
                String s = null;
                for (int i = 0; i < records.size(); i++) {
                    s = (s == null ? "" : s) + records.get(i).getItemName() + " , ";
                }
                if (s != null) {
                    L.i("itemName:", s);
                }
                // refreshView appends, except that page 1 replaces what list held.
                refreshView(response);
            }
        });
    }

    ArrayList<GoodsListBean.DataBean.RecordsBean> list;

    private void refreshView(GoodsListBean response) {
        // Dismisses the dialog only when it is open, because pulls and paging do not show it.
        if (LoadingDialog.getInstance(getActivity()).isShowing()) {
            LoadingDialog.getInstance(getActivity()).dismiss();
        }
        if (page == 1) {
            list.clear();
        }
        // After a page-1 clear, list is empty, so this toast fires only for a later page that
        // returns nothing. For example, page 3 returning 0 records while 20 are held shows the
        // toast and keeps the 20.
        if (response.getData().getRecords().size() == 0 && list.size() != 0) {
            T.showShort(getActivity(), R.string.toast_no_more_data);
        }
        list.addAll(response.getData().getRecords());
        mGoodsListAdapter.setList(list);
        if (isRefresh) {
            goodsListGv.onRefreshComplete();
        } else {
            goodsListGv.onLoadComplete();
        }

    }


    @Override
    public void onResume() {
        L.i(MY_TAG, "onResume");
        super.onResume();
    }


    private void addListener() {
        goodsListGv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                isRefresh = true;
                refreshData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // page goes up before the request so getDataSuccess asks for the next page; after
                // page 2, a pull-up requests page 3.
                page++;
                isRefresh = false;
                getDataSuccess();

            }
        });


    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reports the click arguments, class path, method name and method descriptor to
        // MobileDispatcher before navigating.
        List<Object> args = new ArrayList<>();
        args.add(parent);
        args.add(view);
        args.add(Integer.valueOf(position));
        args.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(args, "com/braderex/app/serviceshop/fragment/GoodsListFragment", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        // position indexes list directly, so this relies on the grid showing list in the same
        // order.
        GoodsListBean.DataBean.RecordsBean recordsBean = list.get(position);
        // Hands the record's id, type and mall id to TypeHelper, together with the constant 2.
        TypeHelper.getInstance(getActivity()).gotoGoodsDetail(recordsBean.getId(), recordsBean.getType(), 2, recordsBean.getMallId());
    }


    /**
     * Sets the price sort order and reloads the list.
     *
     * @param up true for ascending price, false for descending
     */
    public void updateData(boolean up) {

        if (up) {
            priceSort = GoodsHelper.BUG_PRICE_ASC;
            L.i(MY_TAG, "价格升序");

        } else {
            priceSort = GoodsHelper.BUG_PRICE_DESC;
            L.i(MY_TAG, "价格降序");
        }
        refreshData();
    }

    /**
     * Shows the dialog again for the new search and keeps the current priceSort.
     */
    public void updateData(String searchWord) {
        isShowDilaog = true;
        keyword = searchWord;
        refreshData();
    }

    /**
     * Sets both filters before one reload, so a single request carries them instead of two.
     */
    public void updateData(boolean up, String searchWord) {
        isShowDilaog = true;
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
     * page is reset before the request, and refreshView clears list when page 1 arrives.
     */
    private void refreshData() {
        page = 1;
        getDataSuccess();
    }
}
