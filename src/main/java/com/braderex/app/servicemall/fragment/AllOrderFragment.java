/*
 * Shows the buyer's order list for one status tab, paged ten orders at a time from the
 * orderBuyerList endpoint. The arguments set by newInstance fix the status filter and the first
 * page. Pull-down resets to page 1, pull-up advances pageNo, and every path goes through
 * initRequest. Each response is flattened into shopList with one row per sub-order, except that
 * the pending sub-orders of a status 1 or 4 order are merged into a single row. initListView then
 * binds or refreshes the adapter, and a refund event on EventBus can trigger a reload.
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
import com.braderex.app.servicemall.adapter.AllOrderAdapter;
import com.braderex.app.servicemall.bean.NewOrderListBean;
import com.braderex.app.servicemall.event.RefundSuccessEvent;
import com.braderex.app.servicemall.utils.CommonUtiles;
import com.braderex.app.utils.OkHttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 全部订单
 */

public class AllOrderFragment extends BaseFragment {
    @BindView(R.id.orderlist_listview)
    PullToRefreshListView orderlist_listview;
    @BindView(R.id.orderlist_bt_more)
    Button orderlistBtMore;
    @BindView(R.id.orderlist_nodata)
    View orderlist_nodata;
    /**
     * Set by the first pull-down and never cleared here, so from then on any page-1 response with
     * a full page ends the indicator with onRefreshComplete rather than onLoadComplete.
     */
    private Boolean firstPullDown = false;
    private AllOrderAdapter allOrderAdapter = null;
    /**
     * Rows shown by the list: one entry per sub-order, or one merged entry per pending order.
     * Cleared only when a non-empty page 1 arrives, so other pages append.
     */
    private ArrayList<NewOrderListBean.DataBean.OrderListBean.SubOrderDTOSBean> shopList = new ArrayList<>();
    /**
     * Status filter from the arguments; 0 sends no status parameter, so orders of every status are
     * listed.
     */
    private int requestType;
    /**
     * Page last requested. Boxed so onError can compare it with the page its own request captured.
     */
    private Integer pageNo;

    /**
     * Stores the tab type and starting page in the arguments, which initDate reads when the view
     * is set up.
     */
    public static AllOrderFragment newInstance(int type, int pageNo) {
        AllOrderFragment awaitingPayment = new AllOrderFragment();
        Bundle b = new Bundle();
        b.putInt("requestType", type);
        b.putInt("pageNo", pageNo);
        awaitingPayment.setArguments(b);
        return awaitingPayment;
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
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice without it.
        EventBus.getDefault().register(this);
        requestType = getArguments().getInt("requestType");
        pageNo = getArguments().getInt("pageNo");
        orderlist_listview.setFocusable(true);
        orderlist_listview.setFocusableInTouchMode(true);
        orderlist_listview.requestFocus();
        // Loads the starting page before the refresh listeners are attached.
        initRequest(pageNo);
        orderlist_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-down restarts at page 1 and restores Mode.BOTH so both pull directions
                // are enabled again.
                firstPullDown = true;
                pageNo = 1;
                orderlist_listview.setMode(PullToRefreshBase.Mode.BOTH);
                initRequest(pageNo);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Advances before the request; if that request fails, onError steps pageNo back so
                // the same page is asked for next time.
                pageNo++;
                initRequest(pageNo);
            }
        });

        orderlistBtMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/fragment/AllOrderFragment$2",
                        "onClick", "onClick(Landroid/view/View;)V");
                SearchActivityEntry.toActivity(getActivity());
            }
        });

    }

    /**
     * Posts one page request with pageSize 10. page is captured so the callbacks act on the page
     * they asked for even if pageNo has moved on.
     */
    private void initRequest(final Integer page) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", 10);
        if (requestType != 0) {
            params.put("status", requestType);
        }

        OkHttpUtil.postByTokenAndShowLoading(getContext(), "openapi/V1/orderapi/orderBuyerList", params).build().execute(new BeanCallback<NewOrderListBean>(getContext()) {
            @Override
            public void onSuccess(NewOrderListBean response) {
                // Bound views are nulled when the view is unbound, so a response that arrives
                // after the view is gone is dropped here.
                if (orderlist_nodata == null || orderlist_listview == null) {
                    return;
                }
                // An empty later page only ends the indicator. Only an empty page 1 switches to
                // the no-data view.
                if (response.getData().getOrderList() != null && response.getData().getOrderList().size() != 0) {
                    orderlist_nodata.setVisibility(View.GONE);
                    orderlist_listview.setVisibility(View.VISIBLE);
                    // Only a page-1 response replaces the list. Example: pages 1 and 2 of 10
                    // orders each append into one list, and a new page 1 starts it over.
                    if (page == 1) {
                        shopList.clear();
                    }
                    List<NewOrderListBean.DataBean.OrderListBean> orderList = response.getData().getOrderList();

                    for (int i = 0; i < orderList.size(); i++) {
                        NewOrderListBean.DataBean.OrderListBean orderListBean = orderList.get(i);

                        List<NewOrderListBean.DataBean.OrderListBean.SubOrderDTOSBean> subOrderDTOS = orderListBean.getSubOrderDTOS();
                        //待实人或待支付订单
                        if (orderListBean.getStatus() == 1 || orderListBean.getStatus() == 4) {
                            // For orders in status 1 or 4, sub-orders in status 1 or 5 collapse
                            // into this one synthetic row, which carries the main order's amount,
                            // number and id. Other sub-orders keep their own rows.
                            NewOrderListBean.DataBean.OrderListBean.SubOrderDTOSBean dtosBean = new NewOrderListBean.DataBean.OrderListBean.SubOrderDTOSBean();
                            ArrayList<NewOrderListBean.DataBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean> goodsItemBeen = new ArrayList<>();
                            for (int z = 0; z < subOrderDTOS.size(); z++) {
                                if (subOrderDTOS.get(z).getStatus() == 1 || subOrderDTOS.get(z).getStatus() == 5) {
                                    // The name comes from sub-order 0, not sub-order z. Each
                                    // matching pass writes the same values again.
                                    dtosBean.setShopName(subOrderDTOS.get(0).getShopName());
                                    dtosBean.setCreateTime(orderListBean.getCreateTime());
                                    if (orderListBean.getStatus() == 1) {
                                        dtosBean.setStatus(1);
                                    } else if (orderListBean.getStatus() == 4) {
                                        // A status 4 order maps to row status 5. The item click
                                        // handler skips rows in status 1 or 5, so merged rows do
                                        // not open the detail screen.
                                        dtosBean.setStatus(5);
                                    }
                                    dtosBean.setPayAmount(orderListBean.getPayAmount());
                                    dtosBean.setMainOrderNo(orderListBean.getMainOrderNo());
                                    dtosBean.setIsDoubleAdvance(0);
                                    dtosBean.setShopType("1");
                                    dtosBean.setId(orderListBean.getId());
                                    ArrayList<NewOrderListBean.DataBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean> arrayList = subOrderDTOS.get(z).getGoodInsts();
                                    goodsItemBeen.addAll(arrayList);
                                } else {
                                    // Non-pending sub-orders get homeId set to the main order id
                                    // and are added at once, so they come before the merged row.
                                    // Example: a status 4 order with A (status 5, 2 goods) and B
                                    // (status 3) gives row B, then a merged row with status 5 and
                                    // goodsNum 2.
                                    NewOrderListBean.DataBean.OrderListBean.SubOrderDTOSBean subOrderDTOSBean = subOrderDTOS.get(z);
                                    subOrderDTOSBean.setHomeId(String.valueOf(orderListBean.getId()));
                                    shopList.add(subOrderDTOSBean);
                                }

                            }
                            // The merged row is added only when the pending sub-orders hold goods;
                            // with none it is dropped.
                            if (goodsItemBeen.size() != 0) {
                                dtosBean.setGoodInsts(goodsItemBeen);
                                dtosBean.setGoodsNum(dtosBean.getGoodInsts().size());
                                shopList.add(dtosBean);
                            }

                        } else {//非待实人或待支付订单
                            for (int j = 0; j < subOrderDTOS.size(); j++) {
                                NewOrderListBean.DataBean.OrderListBean.SubOrderDTOSBean subOrderDTOSBean = subOrderDTOS.get(j);
                                subOrderDTOSBean.setHomeId(String.valueOf(orderListBean.getId()));
                                shopList.add(subOrderDTOSBean);
                            }
                        }

                    }

                    // Fewer than 10 orders marks the last page. This counts orders, not rows,
                    // because one order may yield several rows.
                    if (response.getData().getOrderList().size() < 10) {
                        orderlist_listview.onFullLoad();
                    } else {
                        if (firstPullDown && page == 1) {
                            orderlist_listview.onRefreshComplete();
                        } else {
                            orderlist_listview.onLoadComplete();
                        }
                    }
                    initListView();

                } else {
                    if (page == 1) {
                        orderlist_nodata.setVisibility(View.VISIBLE);
                        orderlist_listview.setVisibility(View.GONE);
                    }
                    if (firstPullDown && page == 1) {
                        orderlist_listview.onRefreshComplete();
                    } else {
                        orderlist_listview.onLoadComplete();
                    }
                }

            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                if (orderlist_listview != null) {
                    orderlist_listview.onLoadComplete();
                }
                // Rolls back only a failed pull-up (page above 1), and only if no later request
                // has changed pageNo since. A failed page 1 leaves pageNo unchanged.
                if (page > 1 && page.equals(pageNo)) {
                    pageNo--;
                }
            }
        });
    }

    private void initListView() {
        // The adapter receives the list from the first call for each view. Later calls just notify it.
        ArrayList<NewOrderListBean.DataBean.OrderListBean.SubOrderDTOSBean> list_sub = CommonUtiles.initSubGoods(shopList);
        if (allOrderAdapter == null) {
            allOrderAdapter = new AllOrderAdapter(getActivity(), list_sub);
            orderlist_listview.setAdapter(allOrderAdapter);
        } else {
            allOrderAdapter.notifyDataSetChanged();
        }

        // The listener is replaced on every call. It indexes shopList directly, not list_sub.
        orderlist_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                List<Object> list = new ArrayList<>();
                list.add(adapterView);
                list.add(view);
                list.add(Integer.valueOf(i));
                list.add(Long.valueOf(l));
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/fragment/AllOrderFragment$4",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");

                // Position is shifted down by one before indexing shopList, so position 0 counts
                // as a row ahead of the data.
                NewOrderListBean.DataBean.OrderListBean.SubOrderDTOSBean s = shopList.get(i - 1);
                if (s.getStatus() != 1 && s.getStatus() != 5) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("sale", NewOrderListActivity.ORDERLIST_BUY);
                    bundle.putString("subOrderId", shopList.get(i - 1).getId() + "");
                    gotoActivity(NewOrderDetailActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in initDate so a destroyed view receives no refund events.
        EventBus.getDefault().unregister(this);
        // Stops the adapter's timers and drops the adapter, so the next view gets a new one
        // through initListView.
        if (allOrderAdapter != null) {
            allOrderAdapter.cancelAllTimers();
            allOrderAdapter = null;
        }
    }

    @Subscribe
    public void onEventMainThread(RefundSuccessEvent event) {
        // After a refund, the in-progress tab always reloads from page 1, which replaces its list.
        if (requestType == NewOrderListActivity.OrderIng) {
            pageNo = 1;
            initRequest(pageNo);
        }
        // The cancelled tab reloads only when it has no rows, and it requests page 1 without
        // resetting pageNo.
        if (requestType == NewOrderListActivity.OrderCancel) {
            if (shopList.size() == 0) {
                initRequest(1);
            }
        }
    }


}
