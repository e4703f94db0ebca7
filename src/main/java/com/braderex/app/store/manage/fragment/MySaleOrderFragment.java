/*
 * Shows the seller's sales orders in a pull-to-refresh list. init sets the default view, attaches
 * a MySaleOrderAdapter, registers the refresh listener and makes the first load. initModel posts
 * with the user token to openapi/V1/orderapi/sale/list. On success it either hands the order list
 * to the adapter or shows the no-data empty view. Pulling down reloads and pulling up does
 * nothing.
 */
package com.braderex.app.store.manage.fragment;

import android.view.LayoutInflater;
import android.widget.ListView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.store.manage.adapter.MySaleOrderAdapter;
import com.braderex.app.store.manage.model.MySaleOrderModel;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.view.LoadingHelp;

/**
 * 我的销售订单
 */
public class MySaleOrderFragment extends BaseFragment {
    private static final String saleOrderUrl = "sale/list";
    @BindView(R.id.my_saleorder_fragment_lv)
    PullToRefreshListView mySaleorderFragmentLv;
    private MySaleOrderAdapter mySaleOrderAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_my_saleorder_fragment;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        setDefaultView();
        mySaleOrderAdapter = new MySaleOrderAdapter(getActivity());
        mySaleorderFragmentLv.setAdapter(mySaleOrderAdapter);
        mySaleorderFragmentLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                initModel();
                // Called as soon as initModel returns, without waiting for the callback, so the
                // pull indicator closes whether or not the reload has finished.
                mySaleorderFragmentLv.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
        initModel();
    }

    private void initModel() {
        OkHttpUtil.postByToken(getActivity(), "openapi/V1/orderapi/" + saleOrderUrl).build().execute(new BeanCallback<MySaleOrderModel>(getActivity()) {
            @Override
            public void onSuccess(MySaleOrderModel response) {
                // Null or empty data shows the no-data view. In that case rows already shown are
                // left as they are.
                if (response.getData() != null && response.getData().size() > 0) {
                    mySaleOrderAdapter.setList(response.getData());
                } else {
                    showEmpty(LoadingHelp.EmptyType.noData);
                }
            }
        });
    }
}
