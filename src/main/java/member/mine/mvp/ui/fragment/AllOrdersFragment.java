/*
 * Shows one paged list of orders for the request type passed in the arguments, loading pages
 * through the presenter and turning each order into display rows. initData loads the first page.
 * Pull-to-refresh resets pageNo to 1, load-more advances it only when the previous load succeeded,
 * and refund and refresh-UI events reload page 1. showOrders turns each order into sub-order rows,
 * merging some of them into one row, accumulates them in subOrders and hands a flattened copy to
 * AllOrderAdapter. pageNo and canLoadMore are shared by all these callbacks and decide whether a
 * result replaces or extends the list and which refresh indicator is closed. The fragment
 * registers with EventBus in onCreate, unregisters in onDestroy, and stops adapter countdowns when
 * its view or the fragment itself is destroyed.
 */
package member.mine.mvp.ui.fragment;

import android.content.Intent;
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

import com.braderex.app.lib.common.module.mine.bean.NewOrderListBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.common.module.search.router.SearchModuleManager;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.base.BaseMvpFragment;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

import member.adapter.AllOrderAdapter;
import com.braderex.app.servicemall.event.RefundSuccessEvent;
import member.mine.di.component.DaggerAllOrdersComponent;
import member.mine.di.module.AllOrdersModule;
import member.mine.mvp.contract.AllOrdersContract;
import member.mine.mvp.presenter.AllOrdersPresenter;
import member.mine.mvp.ui.activity.OrderListActivity;
import member.utils.CommonUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import set.event.RefreshUiEvent;

/**
 * A simple {@link Fragment} subclass.
 */
public class AllOrdersFragment extends BaseMvpFragment<AllOrdersPresenter>  implements BGARefreshLayout.BGARefreshLayoutDelegate,AllOrdersContract.View{

    /**
     * These views are filled and cleared by AllOrdersFragment_ViewBinding, which is why showOrders
     * checks the list view for null before touching it.
     */
    @BindView(R2.id.order_listView)
    ListView            orderListView;
    @BindView(R2.id.rl_refresh)
    BGARefreshLayout    rlRefresh;
    @BindView(R2.id.orderlist_bt_more)
    Button      orderlistBtMore;

    private AllOrderAdapter                              adapter = null;
    /**
     * Display rows accumulated across pages: merged rows plus individual sub-orders, the latter
     * tagged with their parent order id through setHomeId.
     */
    private ArrayList<NewOrderListBean.OrderListBean.SubOrderDTOSBean> subOrders = new ArrayList<>();
    /**
     * This is a boxed Integer assigned from the arguments in initData, and comparisons such as
     * pageNo == 1 unbox it.
     */
    private Integer                                      pageNo;// 页数
    private int                                          requestType;// 界面类型
    private View                                         noDataView;
    private NewOrderListBean                             orderData;

    /**
     * Set to false after an error or an empty later page, so the next load-more requests the same
     * page number again instead of skipping one. It is set back to true after a non-empty page.
     */
    private boolean canLoadMore = true;// 上一页是否加载成功

    /**
     * Both ints are stored in the arguments so they survive re-creation of the fragment and are
     * read back in initData.
     */
    public static AllOrdersFragment newInstance(int requestType,int pageNo) {
        AllOrdersFragment fragment = new AllOrdersFragment();
        Bundle args = new Bundle();
        args.putInt("requestType",requestType);
        args.putInt("pageNo",pageNo);
        fragment.setArguments(args);
        return fragment;
    }

    public AllOrdersFragment() {
        // Required empty public constructor
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerAllOrdersComponent
                .builder()
                .appComponent(appComponent)
                .allOrdersModule(new AllOrdersModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_module_mine_allorder;
    }

    @Override
    public void initWidget(View rootView) {
        super.initWidget(rootView);
        noDataView = rootView.findViewById(R.id.orderlist_nodata);
        rlRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
        rlRefresh.setDelegate(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, so events can arrive while no view exists;
        // showOrders returns early when its views are null.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // This expects arguments set by newInstance, because there is no fallback when they are
        // missing.
        requestType = getArguments().getInt("requestType");
        pageNo = getArguments().getInt("pageNo");
        mPresenter.loadOrders(getActivity(),pageNo,requestType);
        orderlistBtMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchModuleManager.launchSearchHome(getActivity());
            }
        });
    }

    @Override
    public void showLoadingState(boolean isLoading) {
       // Any loading-state change only ends the pull-to-refresh header; load-more footers are
       // closed by showOrders and showError.
       rlRefresh.endRefreshing();
    }

    @Override
    public void showError(String errorMsg) {
        // The page number decides which indicator the failed request had opened. Clearing
        // canLoadMore makes the next load-more retry the same page.
        if (pageNo == 1) {
            rlRefresh.endRefreshing();
        }else{
            rlRefresh.endLoadingMore();
        }
        canLoadMore = false;
    }

    /**
     * Page 1 replaces subOrders and later pages append. An empty page 1 shows the empty view; an
     * empty later page shows a toast and keeps pageNo, so the next load-more asks for it again.
     */
    @Override
    public void showOrders(NewOrderListBean data) {
        this.orderData = data;
        if (noDataView == null || orderListView == null){
            return;
        }

        if (orderData.getOrderList() == null || orderData.getOrderList().size() == 0) {
            if (pageNo == 1) {
                noDataView.setVisibility(View.VISIBLE);
                rlRefresh.setVisibility(View.GONE);
                rlRefresh.endRefreshing();
            }else {
                SimpleToast.showToast(R.string.no_more_data);
                //没有更多内容了
                rlRefresh.endLoadingMore();
                canLoadMore = false;
            }
        }else {
            noDataView.setVisibility(View.GONE);
            rlRefresh.setVisibility(View.VISIBLE);
            if (pageNo == 1) {
                subOrders.clear();
            }
            List<NewOrderListBean.OrderListBean> orderList = data.getOrderList();
            for (int i = 0; i < orderList.size(); i++) {
                NewOrderListBean.OrderListBean orderListBean = orderList.get(i);
                List<NewOrderListBean.OrderListBean.SubOrderDTOSBean> subOrderDTOS = orderListBean.getSubOrderDTOS();
                // Orders in status 1 or 4 have their sub-orders in status 1 or 5 merged into one
                // new row, and every other sub-order becomes a row of its own. Example: an order
                // in status 4 with sub-orders in statuses 5, 3 and 5 gives the status-3 sub-order
                // as a row during the loop, then one merged row with status 5 holding the goods of
                // both status-5 sub-orders.
                if (orderListBean.getStatus() == 1 || orderListBean.getStatus() == 4) {
                    // 状态为1或5的子单合并成一条，其余子单单独显示
                    NewOrderListBean.OrderListBean.SubOrderDTOSBean subOrderDTOSBean = new NewOrderListBean.OrderListBean.SubOrderDTOSBean();
                    ArrayList<NewOrderListBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean> goodInstsBeans2 = new ArrayList();
                    for (int j = 0; j < subOrderDTOS.size(); j++) {
                        if (subOrderDTOS.get(j).getStatus() == 1
                                || subOrderDTOS.get(j).getStatus() == 5) {
                            // Shop name and shop type always come from the first sub-order,
                            // whichever one matched. The id and relation fields are overwritten on
                            // each match, so the merged row keeps those of the last matching
                            // sub-order.
                            subOrderDTOSBean.setShopName(subOrderDTOS.get(0).getShopName());//商家名称
                            subOrderDTOSBean.setCreateTime(orderListBean.getCreateTime());
                            // The merged row's status mirrors the order: order status 1 gives 1
                            // and order status 4 gives 5, which the item click later uses to
                            // recognise merged rows.
                            if (orderListBean.getStatus() == 1) {
                                subOrderDTOSBean.setStatus(1);//订单状态
                            } else if (orderListBean.getStatus() == 4) {
                                subOrderDTOSBean.setStatus(5);
                            }
                            subOrderDTOSBean.setPayAmount(orderListBean.getPayAmount());
                            if (!EmptyUtils.isEmpty(orderListBean.getSubOrderDTOS()))
                                subOrderDTOSBean.setOrigPayAmount(orderListBean.getSubOrderDTOS().get(0).getOrigPayAmount());
                            subOrderDTOSBean.setMainOrderNo(orderListBean.getMainOrderNo());
                            subOrderDTOSBean.setIsDoubleAdvance(0);//是否是双倍赔付
                            subOrderDTOSBean.setShopType(subOrderDTOS.get(0).getShopType());
                            subOrderDTOSBean.setId(subOrderDTOS.get(j).getId());
                            subOrderDTOSBean.setRelationSubOrderId(subOrderDTOS.get(j).getRelationSubOrderId());
                            subOrderDTOSBean.setRelationSubOrderNo(subOrderDTOS.get(j).getRelationSubOrderNo());
                            goodInstsBeans2.addAll(subOrderDTOS.get(j).getGoodInsts());
                        } else {
                            NewOrderListBean.OrderListBean.SubOrderDTOSBean otherSubOrder = subOrderDTOS.get(j);
                            // Only rows taken directly from an order get a homeId; the merged row
                            // built above never has one set.
                            otherSubOrder.setHomeId(String.valueOf(orderListBean.getId()));
                            subOrders.add(otherSubOrder);
                        }
                    }
                    // If no sub-order matched, no merged row is added, so such an order
                    // contributes only its individual rows.
                    if (goodInstsBeans2.size() != 0) {
                        subOrderDTOSBean.setGoodInsts(goodInstsBeans2);
                        subOrderDTOSBean.setGoodsNum(subOrderDTOSBean.getGoodInsts().size());
                        subOrders.add(subOrderDTOSBean);
                    }
                }else {
                    // Every other order contributes each sub-order as its own row. A null or empty
                    // sub-order list adds nothing.
                    if (!EmptyUtils.isEmpty(subOrderDTOS)) {
                        for (int i1 = 0; i1 < subOrderDTOS.size(); i1++) {
                            NewOrderListBean.OrderListBean.SubOrderDTOSBean subOrderDTOSBean = subOrderDTOS.get(i1);
                            subOrderDTOSBean.setHomeId(String.valueOf(orderListBean.getId()));
                            subOrders.add(subOrderDTOSBean);
                        }
                    }
                }

            }

            if (pageNo == 1) {
                rlRefresh.endRefreshing();
            }else {
                rlRefresh.endLoadingMore();
            }
            canLoadMore = true;
            refreshAdapter();
        }
    }

    /**
     * The adapter is created once, from a flattened copy of subOrders made by
     * CommonUtil.flattenGoodInsts and from the orderData current at that moment. Later calls only
     * notify the existing adapter.
     */
    private void refreshAdapter(){
        ArrayList<NewOrderListBean.OrderListBean.SubOrderDTOSBean> subOrderDTOSBeen = CommonUtil.flattenGoodInsts(subOrders);
        if (adapter == null){
            adapter = new AllOrderAdapter(getActivity(), subOrderDTOSBeen, orderData, this);
            orderListView.setAdapter(adapter);

        }else {
            adapter.notifyDataSetChanged();
        }

        //设置item的点击事件
        orderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                NewOrderListBean.OrderListBean.SubOrderDTOSBean subOrderDTOSBean = subOrders.get(position);
                // 状态为1或5的合并订单不打开详情
                if (subOrderDTOSBean.getStatus() != 1
                        && subOrderDTOSBean.getStatus() != 5){
                    MineModuleManager.openNewOrderDetail(1, subOrders.get(position).getId()+"", subOrders.get(position).getSyncStatus()+"");
                }
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to page 1 makes showOrders clear subOrders before adding the new rows.
        pageNo = 1;
        if (mPresenter != null)
            mPresenter.loadOrders(getActivity(),pageNo,requestType);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: if loading page 2 failed, canLoadMore is false, pageNo stays 2 and page 2 is
        // requested again. Returning true keeps the footer showing until showOrders or showError
        // ends it.
        if (canLoadMore)
            pageNo++;
        if (mPresenter != null)
            mPresenter.loadOrders(getActivity(),pageNo,requestType);
        return true;
    }

    /**
     * The next view gets an adapter of its own; this one's countdowns stop with its view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            adapter.cancelCountDowns();
            adapter = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // onDestroyView has already nulled the adapter in the usual order, so this cancels
        // countdowns only when that did not happen.
        if (adapter!=null){
            adapter.cancelCountDowns();
        }
    }

    /**
     * After a refund, page 1 is reloaded only for the in-progress list, or for the cancelled list
     * when it is empty.
     */
    @Subscribe
    public void onEventMainThread(RefundSuccessEvent refundSuccessEvent){
        if ((requestType == OrderListActivity.STATE_CANCELLED && subOrders.size() == 0) || (requestType == OrderListActivity.STATE_IN_PROGRESS)){
            pageNo = 1;
            // pageNo is reset first so that showOrders treats the result as page 1 and replaces
            // the list.
            mPresenter.loadOrders(getActivity(),1,requestType);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUi(RefreshUiEvent event) {
        // Any refresh-UI event reloads page 1 whatever the request type, resetting pageNo so that
        // the list is replaced.
        pageNo = 1;
        mPresenter.loadOrders(getActivity(),1, requestType);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results reach the adapter only while a view, and therefore an adapter, exists.
        if (adapter!=null){
            adapter.onContractResult(requestCode, resultCode, data);
        }
    }
}
