/*
 * Shows one page-by-page list of sell orders in a pull-to-refresh layout. The type of request and
 * the first page come in through the arguments. initData sends the first request to the presenter.
 * Pull-down resets to page 1, and load-more moves pageNo forward. showSellOrders and showError are
 * called back with the results. The pageNo and canLoadMore fields are shared between the request
 * side and the result side. Together they decide whether a result replaces the list or extends it,
 * and which refresh indicator to stop.
 */
package member.mine.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.braderex.app.lib.common.module.mine.bean.NewOrderListSellBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.common.module.search.router.SearchModuleManager;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.base.BaseMvpFragment;
import com.braderex.common.basic.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import member.adapter.AllSellOrderAdapter;
import member.mine.di.component.DaggerSellAllOrderComponent;
import member.mine.di.module.SellAllOrderModule;
import member.mine.mvp.contract.SellAllOrderContract;
import member.mine.mvp.presenter.SellAllOrderPresenter;

/**
 * Serves as the view for the sell-order presenter and as the delegate for the refresh layout's
 * pull-down and load-more gestures.
 */
public class SellAllOrderFragment extends BaseMvpFragment<SellAllOrderPresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate, SellAllOrderContract.View {

    @BindView(R2.id.order_listView)
    ListView orderListView;

    @BindView(R2.id.orderlist_bt_more)
    Button orderlistBtMore;

    @BindView(R2.id.rl_refresh)
    BGARefreshLayout rlRefresh;

    private AllSellOrderAdapter adapter = null;
    /**
     * Set true after each non-empty page and false after an error or an empty later page. While
     * false, load-more leaves pageNo unchanged.
     */
    private boolean canLoadMore = true;
    /**
     * Holds every row loaded so far. The adapter is built over this same list object, so changes
     * show after notifyDataSetChanged.
     */
    private ArrayList<NewOrderListSellBean.OrderListBean> orderList = new ArrayList<>();
    /**
     * Tracks the page being requested. A value of 1 means the result replaces the list, and any
     * higher value means it is appended.
     */
    private Integer pageNo;

    private int requestSellType;

    private View emptyView;

    /**
     * Arguments are stored in a Bundle, so they survive the fragment being recreated. initData
     * reads them back under the same keys.
     */
    public static SellAllOrderFragment newInstance(int requestSellType, int pageNo) {
        SellAllOrderFragment sellAllOrderFragment = new SellAllOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("requestSellType", requestSellType);
        bundle.putInt("pageNo", pageNo);
        sellAllOrderFragment.setArguments(bundle);
        return sellAllOrderFragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSellAllOrderComponent
                .builder()
                .appComponent(appComponent)
                .sellAllOrderModule(new SellAllOrderModule(this))
                .build()
                .injectSellAllOrderFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_module_mine_allorder;
    }

    @Override
    public void initWidget(View layout) {
        super.initWidget(layout);
        // Looks up again the views that the bindings also set. The empty view has no binding and
        // is only found here.
        rlRefresh = layout.findViewById(R.id.rl_refresh);
        orderListView = layout.findViewById(R.id.order_listView);
        orderlistBtMore = layout.findViewById(R.id.orderlist_bt_more);
        emptyView = layout.findViewById(R.id.orderlist_nodata);

        // Must be set before pull or load-more gestures can show their header and footer.
        BGANormalRefreshViewHolder creator = new BGANormalRefreshViewHolder(getActivity(), true);
        rlRefresh.setRefreshViewHolder(creator);// 为刷新控件设置创建器
        rlRefresh.setDelegate(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Calls getArguments() without a check, so the fragment must be created through
        // newInstance or given both keys some other way.
        requestSellType = getArguments().getInt("requestSellType");
        pageNo = getArguments().getInt("pageNo");
        // Focusing the list view on start keeps focus off other widgets in the layout.
        orderListView.setFocusable(true);
        orderListView.setFocusableInTouchMode(true);
        orderListView.requestFocus();
        mPresenter.loadOrders(getActivity(), pageNo, requestSellType);
        orderlistBtMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SearchModuleManager.launchSearchHome(getActivity());
            }
        });
    }

    /**
     * Ignores isShow and always ends the pull-down indicator, but not a pending load-more.
     */
    @Override
    public void showLoadingState(boolean isShow) {
        rlRefresh.endRefreshing();
    }

    @Override
    public void showError(String message) {
        // Stops the indicator that matches the request that failed: the header for page 1 and the
        // footer for later pages.
        if (pageNo == 1) {
            rlRefresh.endRefreshing();
        } else {
            rlRefresh.endLoadingMore();
        }
        canLoadMore = false;
    }

    @Override
    public void showSellOrders(NewOrderListSellBean orders) {
        // An empty first page switches to the empty view. An empty later page keeps the existing
        // rows, shows a toast and clears canLoadMore so load-more requests the same page again.
        if (orders.getOrderList() == null || orders.getOrderList().size() == 0) {
            if (pageNo == 1) {
                emptyView.setVisibility(View.VISIBLE);
                orderListView.setVisibility(View.GONE);
                rlRefresh.endRefreshing();
            }else{
                rlRefresh.endLoadingMore();
                SimpleToast.showToast(R.string.no_more_data);
                canLoadMore = false;
            }
            return;
        }

        emptyView.setVisibility(View.GONE);
        orderListView.setVisibility(View.VISIBLE);
        // A page-1 result comes from either the first load or a pull-down, so the old rows are
        // dropped before the new ones are added.
        if (pageNo == 1) {
            orderList.clear();
        }
        // This local list shadows the field; the this.-qualified field below is the one the
        // adapter shows.
        List<NewOrderListSellBean.OrderListBean> orderList = orders.getOrderList();
        this.orderList.addAll(orderList);

        if (pageNo == 1) {
            rlRefresh.endRefreshing();
        } else {
            rlRefresh.endLoadingMore();
        }
        canLoadMore = true;
        setupAdapter();
    }

    /**
     * Creates the adapter only once for each view. Later calls just notify it, because it already
     * wraps the same orderList.
     */
    private void setupAdapter() {
        if (adapter == null) {
            adapter = new AllSellOrderAdapter(getActivity(), orderList);
            orderListView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // The click listener is set again on every result. It reads orderList at click time, so it
        // always sees the current rows.
        orderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows with status 1 or 5 do not open a detail page.
                if (orderList.get(position).getStatus() == 1 || orderList.get(position).getStatus() == 5) {
                    return;
                }
                MineModuleManager.openNewOrderDetail(2, orderList.get(position).getId() + "", null);
            }
        });
    }


    /**
     * The next view gets an adapter of its own.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter = null;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to page 1 makes showSellOrders clear the list and stop the header indicator.
        pageNo = 1;
        mPresenter.loadOrders(getActivity(), pageNo, requestSellType);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: after page 2 loaded, pageNo becomes 3. If page 3 came back empty, canLoadMore
        // is false and the next gesture asks for page 3 again.
        if (canLoadMore) {
            pageNo++;
        }
        mPresenter.loadOrders(getActivity(), pageNo, requestSellType);
        // Returning true keeps the layout in its loading-more state until endLoadingMore is called
        // from a result or error callback.
        return true;
    }
}
