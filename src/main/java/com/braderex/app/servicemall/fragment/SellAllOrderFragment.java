/*
 * Shows one seller order list, filtered by the status given to newInstance, with pull-down refresh
 * and pull-up paging of ten orders per request to sellerListOrders. init reads the arguments and
 * requests the starting page, and each later page is appended to shopList, which the adapter
 * displays. A page with fewer than ten orders marks the list fully loaded, and a failure rolls
 * pageNo back so the same page can be requested again. Tapping a row opens its order detail unless
 * its status is 1 or 5.
 */
package com.braderex.app.servicemall.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;
import com.braderex.app.act.entry.SearchActivityEntry;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.servicemall.act.NewOrderDetailActivity;
import com.braderex.app.servicemall.act.NewOrderListActivity;
import com.braderex.app.servicemall.adapter.AllSellOrderAdapter;
import com.braderex.app.servicemall.bean.NewOrderListSellBean;
import com.braderex.app.utils.OkHttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SellAllOrderFragment extends BaseFragment {

    @BindView(R.id.orderlist_listview)
    PullToRefreshListView orderlist_listview;
    @BindView(R.id.orderlist_bt_more)
    Button orderlistBtMore;
    @BindView(R.id.orderlist_nodata)
    View orderlist_nodata;
    /**
     * Set by pull-down so that the first page of that refresh ends with onRefreshComplete rather
     * than onLoadComplete.
     */
    private Boolean firstPullDown=false;
    private AllSellOrderAdapter allOrderAdapter = null;
    private ArrayList<NewOrderListSellBean.DataBean.OrderListBean> shopList = new ArrayList<>();
    /**
     * Status filter taken from the arguments; 0 sends no status field, so the request is not
     * filtered.
     */
    private int requestSellType;
    /**
     * The current page. The pull-up handler advances it before requesting, and the error path rolls
     * it back.
     */
    private Integer pageNo;

    /**
     * Puts the type and the starting page into the arguments, which initDate reads back.
     */
    public static SellAllOrderFragment newInstance(int type, int pageNo) {
        SellAllOrderFragment sellAllOrderFragment = new SellAllOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("requestSellType", type);
        bundle.putInt("pageNo", pageNo);
        sellAllOrderFragment.setArguments(bundle);
        return sellAllOrderFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_allorder;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        initDate();
    }

    private void initDate() {
        requestSellType = getArguments().getInt("requestSellType");
        pageNo = getArguments().getInt("pageNo");
        initRequest(pageNo);
        orderlist_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                firstPullDown=true;
                pageNo = 1;
                // Pull-down turns both pull directions back on before reloading page 1.
                orderlist_listview.setMode(PullToRefreshBase.Mode.BOTH);
                initRequest(pageNo);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNo++;
                initRequest(pageNo);
            }
        });
        orderlistBtMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/fragment/SellAllOrderFragment$2",
                        "onClick", "onClick(Landroid/view/View;)V");
                SearchActivityEntry.toActivity(getActivity());
            }
        });
    }

    private void initRequest(Integer page) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pageNum", page);
        map.put("pageSize", 10);
        if (requestSellType != 0) {
            map.put("status", requestSellType);
        }
        OkHttpUtil.postByTokenAndShowLoading(getContext(), "openapi/V1/orderapi/sellerListOrders", map).build().execute(
                new BeanCallback<NewOrderListSellBean>(getContext()) {
                    @Override
                    public void onSuccess(NewOrderListSellBean response) {
                        // An empty page shows the no-data view only when it is page 1; an empty
                        // later page just ends paging.
                        if (response.getData().getOrderList() == null || response.getData().getOrderList().size()==0) {
                            if (pageNo==1){
                                orderlist_nodata.setVisibility(View.VISIBLE);
                                orderlist_listview.setVisibility(View.GONE);
                            }
                            orderlist_listview.onFullLoad();
                        } else {
                            orderlist_nodata.setVisibility(View.GONE);
                            orderlist_listview.setVisibility(View.VISIBLE);
                            // Page 1 replaces the old rows and later pages append to them.
                            if (pageNo == 1) {
                                shopList.clear();
                            }
                            List<NewOrderListSellBean.DataBean.OrderListBean> orderList = response.getData().getOrderList();
                            shopList.addAll(orderList);
                            // Fewer than ten rows, the requested page size, means there is no next
                            // page, e.g. a page of 7 rows ends paging.
                            if (response.getData().getOrderList().size() < 10) {
                                orderlist_listview.onFullLoad();
                            } else {
                                if (firstPullDown&&pageNo==1){
                                    firstPullDown=false;
                                    orderlist_listview.onRefreshComplete();
                                }else {
                                    orderlist_listview.onLoadComplete();
                                }
                            }
                            initListView();
                        }
                    }
                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        // Undoes the pull-up increment, e.g. a failed page 3 leaves pageNo at 2 so
                        // the next pull-up asks for page 3 again; page 1 is never lowered.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        // The list field is cleared by unbind, so a late response checks it for
                        // null first.
                        if (orderlist_listview!=null){
                            orderlist_listview.onLoadComplete();
                        }
                    }
                });
    }

    private void initListView() {
        // The adapter is created once over shopList; later calls only notify it, because shopList
        // stays the same list object.
        if (allOrderAdapter == null) {
            allOrderAdapter = new AllSellOrderAdapter(getActivity(), shopList);
            orderlist_listview.setAdapter(allOrderAdapter);
        } else {
            allOrderAdapter.notifyDataSetChanged();
        }
        orderlist_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> list = new ArrayList<>();
                list.add(parent);
                list.add(view);
                list.add(position);
                list.add(id);
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/fragment/SellAllOrderFragment$4",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // orders in status 1 or 5 have no detail page
                if (shopList.get(position - 1).getStatus() == 1 || shopList.get(position - 1).getStatus() == 5) {
                } else {
                    // position - 1 maps the list position to a shopList index, e.g. position 1
                    // opens shopList.get(0).
                    Bundle bundle = new Bundle();
                    bundle.putInt("sale", NewOrderListActivity.ORDERLIST_SELL);
                    bundle.putString("subOrderId", "" + shopList.get(position - 1).getId());
                    gotoActivity(NewOrderDetailActivity.class, bundle);
                }
            }
        });
    }
}
