/*
 * Shows one filtered tab of the member's orders: init reads the tab position from the arguments,
 * builds the adapter and loads the list, and a pull down loads it again. Each load posts the
 * position as the status filter, then either fills the adapter or clears it and shows the empty
 * view. A cancel comes back from the adapter through deleteOrderSuccess, which posts it and, on
 * success, removes the row by its order id.
 */
package com.braderex.app.store.order.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ListView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.model.BaseBean;
import com.braderex.app.store.order.adapter.MyOrderAdapter;
import com.braderex.app.store.order.model.MyOrderModel;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.view.LoadingHelp;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的订单的一个标签页。position 与 MyOrderActivity 的标签标题一一对应：0 所有订单，1 待支付，2 待退款，
 * 3 已完结，作为 status 发给订单列表接口。
 */
public class MyOrderFragment extends BaseFragment implements MyOrderAdapter.DeleteOrderCallBack {

    private static final String ARG_POSITION = "position";
    /**
     * Only the refund tab turns on the adapter's special mode, through position == REFUND_TAB in
     * init.
     */
    private static final int REFUND_TAB = 2;

    @BindView(R.id.my_order_fragment_lv)
    PullToRefreshListView myOrderFragmentLv;
    private MyOrderAdapter myOrderAdapter;
    private int position;

    /**
     * The position travels in the arguments Bundle, which the framework keeps when it recreates
     * the fragment, so init can read it back.
     */
    public static MyOrderFragment newInstance(int position) {
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_myorder_fragment;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        position = getArguments().getInt(ARG_POSITION);
        setDefaultView();
        // The adapter must exist and be set on the list before initModel, because the answer is
        // written into it.
        myOrderAdapter = new MyOrderAdapter(getActivity(), position == REFUND_TAB);
        myOrderAdapter.bindDeleteCallBack(this);
        myOrderFragmentLv.setAdapter(myOrderAdapter);
        myOrderFragmentLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                initModel();
                // onRefreshComplete runs right after the request is sent, not when its answer
                // arrives.
                myOrderFragmentLv.onRefreshComplete();
            }

            // Pulling up does nothing, because each load fetches the whole filtered list with no
            // paging.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
        initModel();
    }

    private void initModel() {
        Map<String, Object> map = new HashMap<>();
        // For example, the tab at position 1 sends status 1.
        map.put("status", position);
        OkHttpUtil.postByToken(getActivity(), "openapi/V1/orderapi/myorder", map).build()
                .execute(new BeanCallback<MyOrderModel>(getActivity()) {
                    @Override
                    public void onSuccess(MyOrderModel response) {
                        // A null list and an empty list both take the else branch, so rows left
                        // from an earlier load are removed.
                        if (response.getData() != null && response.getData().size() > 0) {
                            hideDefaultView();
                            myOrderAdapter.setList(response.getData());
                        } else {
                            myOrderAdapter.removeAll();
                            showEmpty(LoadingHelp.EmptyType.noData);
                        }
                    }
                });
    }

    /**
     * 取消订单弹框确认后：取消该订单，成功后从列表移除。
     */
    @Override
    public void deleteOrderSuccess(final int index) {
        Map<String, Object> map = new HashMap<>();
        // The id is taken from the row now, before the request, because the list may be reloaded
        // while it is pending and the index could then point at another order.
        final Object orderId = myOrderAdapter.getItem(index).getOrderId();
        map.put("orderid", orderId);
        OkHttpUtil.postByToken(getActivity(), "openapi/V1/orderapi/delOrder", map).build()
                .execute(new BeanCallback<BaseBean>(getActivity()) {
                    @Override
                    public void onSuccess(BaseBean response) {
                        if (response.isSuccess()) {
                            // Looks the order up again by id; if a reload has already dropped it,
                            // nothing is removed.
                            int current = indexOfOrder(orderId);
                            if (current >= 0) {
                                myOrderAdapter.remove(current);
                            }
                            if (myOrderAdapter.getCount() == 0) {
                                showEmpty(LoadingHelp.EmptyType.noData);
                            }
                        }
                    }
                });
    }

    /**
     * Linear scan for the first row whose order id equals orderId, null-safe on both sides; for
     * example, ids [A, B, C] give 1 for B and -1 for D.
     */
    private int indexOfOrder(Object orderId) {
        for (int i = 0; i < myOrderAdapter.getCount(); i++) {
            Object id = myOrderAdapter.getItem(i).getOrderId();
            if (orderId == null ? id == null : orderId.equals(id)) {
                return i;
            }
        }
        return -1;
    }
}
