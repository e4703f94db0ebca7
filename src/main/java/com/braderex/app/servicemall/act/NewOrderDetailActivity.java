/*
 * Shows one sub-order's details either as a customer order (the "sale" extra is 1, the default) or
 * as a sales order (2), and the mode is read once in init from the launching intent. init builds
 * the three adapters, then initDatas posts subOrderId to the endpoint for that mode. The success
 * callback stores the response's data, and initView fills the goods list, the order-number block,
 * the price block and the contract list from it before the pull-to-refresh is finished. Pull-down
 * refresh, a RefreshEvent with isOrder true, and a successful confirm or apply request all rerun
 * initDatas, so every reload takes the same path. The activity registers with EventBus in init and
 * unregisters in onDestroy.
 */
package com.braderex.app.servicemall.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.act.custom.PullToRefreshLayout;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.model.BaseBean;
import com.braderex.app.servicemall.adapter.ContractDetailAdapter;
import com.braderex.app.servicemall.adapter.NewOrderDetailAdapter;
import com.braderex.app.servicemall.adapter.NewOrderDetailSaleAdapter;
import com.braderex.app.servicemall.bean.NewOrderDetailBean;
import com.braderex.app.servicemall.event.RefreshEvent;
import com.braderex.app.servicemall.utils.CommonUtiles;
import com.braderex.app.servicemall.utils.ToastUtils;
import com.braderex.app.utils.FormatUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.View.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订单详情
 */

public class NewOrderDetailActivity extends BaseActivity implements NewOrderDetailAdapter.OnSureClickListener, AdapterView.OnItemClickListener, NewOrderDetailSaleAdapter.OnApplyClickListener, PullToRefreshLayout.OnRefreshListener {

    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R.id.ll_shop_price) RelativeLayout llShopPrice;
    @BindView(R.id.tv_shop_price) TextView getShopPrice;
    @BindView(R.id.tv_true_price_name) TextView tvTruePriceName;
    @BindView(R.id.listview) NoScrollListView mListView;
    @BindView(R.id.tv_coupon) TextView tvCoupon;
    @BindView(R.id.tv_member_coupon) TextView tvMemberCoupon;
    @BindView(R.id.tv_action_coupon) TextView tvActionCoupon;
    @BindView(R.id.tv_true_price) TextView tvTruePrice;
    @BindView(R.id.lv_contract) NoScrollListView lvContract;

    @BindView(R.id.tv_orderid)
    TextView tvOrderid;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_complete_time)
    TextView tvPayCompleteTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_first_char) TextView tvFirstChar;
    @BindView(R.id.tv_source) TextView tvSource;
    @BindView(R.id.iv_more) ImageView ivMore;
    @BindView(R.id.ll_coupon) LinearLayout llCoupon;
    @BindView(R.id.ll_order_num) LinearLayout llOrderNum;
    @BindView(R.id.ll_goods) LinearLayout llGoods;
    @BindView(R.id.ll_look) LinearLayout llLook;
    @BindView(R.id.tv_look_body) TextView tvLookBody;

    private NewOrderDetailAdapter adapter;
    private NewOrderDetailSaleAdapter saleAdapter;
    private ContractDetailAdapter detailAdapter;
    /**
     * Latest response payload, null until the first request succeeds. The click handlers index its
     * goods list by adapter position, so it must be the same object last handed to the adapters.
     */
    private NewOrderDetailBean.DataBean data;
    /**
     * Sent with every request, handed to both adapters, and passed to AgreementActivity under the
     * key heTongId.
     */
    private String subOrderId;
    private List<NewOrderDetailBean.DataBean.OrderDetailContractListBean> contractList;
    private NewOrderDetailBean.DataBean.PayMentBean payMent;
    private NewOrderDetailBean.DataBean.StatusDtoBean statusDto;
    /**
     * Read once in init; any value other than 1 or 2 makes initDatas send no request, so the page
     * stays unfilled.
     */
    private int operateType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_order_detail;
    }

    @Override
    protected void init() {
        operateType = getIntent().getIntExtra("sale", 1);//operateType-页面类型 2-销售订单 1-客户订单
        subOrderId = getIntent().getStringExtra("subOrderId");
        setNavTitle(getString(R.string.order_detail));//订单详情
        isShowTitleLine(true);
        // Pull-up is turned off here; onLoadMore still closes the refresh state if it is ever
        // called.
        refreshView.setOnRefreshListener(this);
        refreshView.setIsCanPullUp(false);
        // The adapters must exist before initDatas, because the success callback passes data to
        // them through initView.
        initAdapter();
        initDatas();
        EventBus.getDefault().register(this);
    }

    /**
     * Routes 1 to the customer endpoint and 2 to the seller endpoint; both responses parse into
     * NewOrderDetailBean and share initView.
     */
    private void initDatas() {
        if (operateType == 1) {
            initData();
        } else if (operateType == 2) {
            initSaleData();
        }
    }

    /**
     * The null checks make repeated calls reuse the same adapter instances instead of replacing
     * them.
     */
    private void initAdapter() {
        if (detailAdapter==null){
            detailAdapter = new ContractDetailAdapter(getThis());
        }
        if (adapter==null) {
            adapter = new NewOrderDetailAdapter(getThis(),this);
        }
        if (saleAdapter==null) {
            saleAdapter = new NewOrderDetailSaleAdapter(getThis(), this);
        }
    }

    private void initData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("subOrderId", subOrderId);
        // Only onSuccess is overridden, so the view update and refreshFinish(0) run only on
        // success; what the refresh indicator does on a failed request depends on BeanCallback.
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/orderapi/orderDetail", params)
                .build().execute(new BeanCallback<NewOrderDetailBean>(getThis()) {
            @Override
            public void onSuccess(NewOrderDetailBean response) {
                data = response.getData();
                initView();
                refreshView.refreshFinish(0);
            }
        });
    }

    private void initSaleData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("subOrderId", subOrderId);
        OkHttpUtil
                .postByTokenAndShowLoading(getThis(), "openapi/V1/orderapi/getSellerSubOrderInfo",params)
                .build().execute(new BeanCallback<NewOrderDetailBean>(getThis()) {

            @Override
            public void onSuccess(NewOrderDetailBean response) {
                data = response.getData();
                initView();
                refreshView.refreshFinish(0);
            }
        });


    }

    /**
     * Does nothing when the status block is missing, leaving the sections and the list as they
     * were before.
     */
    private void initView() {
        if (data.getStatusDto()!=null) {
            // tvLookBody is shown only when shopType is 0.
            if (data.getStatusDto().getShopType() == 0) {
                tvLookBody.setVisibility(View.VISIBLE);
            } else {
                tvLookBody.setVisibility(View.GONE);
            }
            llLook.setVisibility(View.VISIBLE);
            llGoods.setVisibility(View.VISIBLE);
            llCoupon.setVisibility(View.VISIBLE);
            llOrderNum.setVisibility(View.VISIBLE);
            // Customer mode shows the shop name as the source and installs NewOrderDetailAdapter;
            // sales mode shows a label plus the user name and installs NewOrderDetailSaleAdapter.
            // The installed adapter decides whether clickSureService or clickApplyOrder is the
            // callback that can fire.
            if (operateType == 1) {
                ivMore.setVisibility(View.VISIBLE);
                // An empty shop name keeps whatever text tvSource already had, including text from
                // an earlier load.
                if (!TextUtils.isEmpty(data.getStatusDto().getShopName())) {
                    tvSource.setText(data.getStatusDto().getShopName());
                }
                adapter.setOrderId(subOrderId);
                adapter.setList(data);
                mListView.setAdapter(adapter);
            } else if (operateType == 2) {//销售订单详情
                ivMore.setVisibility(View.GONE);
                llShopPrice.setVisibility(View.VISIBLE);
                tvTruePriceName.setText(getString(R.string.tv_take_tips));
                tvTruePriceName.setTextSize(14);
                if (!TextUtils.isEmpty(data.getStatusDto().getUserName())) {
                    tvSource.setText(getString(R.string.tv_slae) + data.getStatusDto().getUserName());
                } else {
                    tvSource.setText(getString(R.string.tv_slae));
                }
                saleAdapter.setOrderId(subOrderId);
                saleAdapter.setList(data);
                mListView.setAdapter(saleAdapter);
            }

            // onItemClick indexes data.getOrderDetailGoodsList() by this list's position in both
            // modes.
            mListView.setOnItemClickListener(this);

            // These helpers are called only from here, after the status check, so setOrderNumView
            // can read statusDto without checking it for null.
            setOrderNumView();
            setCouponView();
            setBodyView();
        }

    }

    private void setOrderNumView() {
        //编号、订单时间、支付方式、支付时间、订单状态
        statusDto = data.getStatusDto();
        // The marker shows only when isDoubleAdvance is the string "1", shopType is not 1 and
        // orderType is not 2. For example, "1"/0/1 shows it and "1"/1/0 hides it. equals is called
        // on the value itself, so it must not be null.
        if (statusDto.getIsDoubleAdvance().equals("1") && statusDto.getShopType() != 1 && statusDto.getOrderType() !=2){
            tvFirstChar.setVisibility(View.VISIBLE);
        }else {
            tvFirstChar.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(statusDto.getSubOrderNo())) {
            tvOrderid.setText(statusDto.getSubOrderNo());
        }
        if (!TextUtils.isEmpty(statusDto.getCreateTime())){
            // createTime arrives as a numeric string; parseLong throws NumberFormatException on
            // non-digit text.
            Long time = Long.parseLong(statusDto.getCreateTime());
            tvCreateTime.setText(FormatUtil.setCreatTime(time));//创建时间
        }
        // payType is a string converted with Integer.valueOf, so it must hold an integer;
        // CommonUtiles maps it and the status code to display text.
        tvPayType.setText(CommonUtiles.getPayType(Integer.valueOf(statusDto.getPayType()), getThis()));
        tvStatus.setText(CommonUtiles.getOrderType(statusDto.getStatus(), getThis()));

        // payTime is shown as received, whereas createTime is formatted through FormatUtil.
        if (!TextUtils.isEmpty(statusDto.getPayTime())){
            tvPayCompleteTime.setText(statusDto.getPayTime());
        }

    }

    /**
     * data is non-null whenever this runs, because its only caller has already read it; the
     * contract list goes to the adapter unchanged.
     */
    private void setBodyView() {
        if (data!=null){
            contractList = data.getOrderDetailContractList();
        }
        detailAdapter.setList(contractList);
        lvContract.setAdapter(detailAdapter);
    }

    /**
     * Each amount is appended as received after the currency sign, and each discount gets a
     * leading minus.
     */
    private void setCouponView() {
        //统一优惠、会员优惠、活动优惠、实付款
        if (data!=null){
            payMent = data.getPayMent();
        }
        // The shop total is filled only in sales mode, which is also the only mode where initView
        // makes llShopPrice visible.
        if (operateType == 2) {
            getShopPrice.setText("¥" + payMent.getTotalAmount());
        }
        tvCoupon.setText("-¥" + payMent.getTicketDisc());
        tvMemberCoupon.setText("-¥" + payMent.getActivityDisc());
        tvActionCoupon.setText("-¥" +payMent.getStrategyDisc());
        tvTruePrice.setText("¥" +payMent.getPayAmount());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 确认服务
     *
     * @param position
     */
    @Override
    public void clickSureService(int position) {

        // Uses the goods entry at the position the adapter reports and sends both ids as strings,
        // whereas clickApplyOrder sends goodsInstId unconverted. On success it shows a toast and
        // reloads so the page reflects the new state.
        HashMap<String,Object> parmas = new HashMap<>();
        parmas.put("goodsInstId","" + data.getOrderDetailGoodsList().get(position).getGoodsInstId());
        parmas.put("subOrderId","" + subOrderId);
        OkHttpUtil.postByToken(getThis(), "openapi/V1/orderapi/confirmService",parmas)
                .build().execute(new BeanCallback<BaseBean>(getThis()) {

            @Override
            public void onSuccess(BaseBean response) {
                ToastUtils toastUtil = new ToastUtils(getThis(), R.layout.toast_pictrue_item, getString(R.string.submit_success));
                toastUtil.show();
                initDatas();

            }
        });
    }

    @OnClick({R.id.tv_look_service, R.id.tv_look_body})
    public void onClick(View view) {
        // Passes the clicked view and this method's signature string to
        // MobileDispatcher.monitorListener before dispatching on the view id.
        List<Object> list = new ArrayList<>();
        list.add(view);
        MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/act/NewOrderDetailActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (view.getId()) {
            case R.id.tv_look_service://查看服务进度
                // The cast expects getOperationlogList to return an ArrayList; any other List type
                // throws ClassCastException. The log goes to ServiceScheduleActivity with the
                // fixed type "OrderService".
                ArrayList<NewOrderDetailBean.DataBean.OperationlogListBean> serverOperationlog = (ArrayList<NewOrderDetailBean.DataBean.OperationlogListBean>) data.getOperationlogList();
                Bundle bundleService = new Bundle();
                bundleService.putSerializable("serverOperationlog",serverOperationlog);
                bundleService.putString("serviceType", "OrderService");
                gotoActivity(ServiceScheduleActivity.class,bundleService);
                break;
            case R.id.tv_look_body://查看主体
                Bundle bundle = new Bundle();
                // The sub-order id is sent under the key heTongId.
                bundle.putString("heTongId",subOrderId);
                gotoActivity(AgreementActivity.class,bundle);
                break;
        }
    }


    /**
     * 商品图片或者名称被点击
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(position);
        list.add(id);
        MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/act/NewOrderDetailActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        // Opens the goods detail only when the item's tradeType is 3, 4, 5, 10 or 13 and the order
        // status is 3 or 4. For example, tradeType 4 with status 3 opens it, while tradeType 4
        // with status 2 does nothing.
        if ((data.getOrderDetailGoodsList().get(position).getTradeType() == 3 ||
                data.getOrderDetailGoodsList().get(position).getTradeType() == 4 ||
                data.getOrderDetailGoodsList().get(position).getTradeType() == 5 ||
                data.getOrderDetailGoodsList().get(position).getTradeType() == 10 ||
                data.getOrderDetailGoodsList().get(position).getTradeType() == 13)
                &&
                (data.getStatusDto().getStatus() ==3 || data.getStatusDto().getStatus() == 4                        )) {

            String viewTag = "";
            if (parent.getTag() != null) {
                viewTag = parent.getTag().toString();
            }
            Bundle bundle = new Bundle();
            if (viewTag.equalsIgnoreCase("sale")) {
            }  else if (viewTag.equalsIgnoreCase("nosale")) {

            }
            // Every value except shopType is sent as a string, so the receiver has to parse them;
            // for example, operateType 2 arrives as "2".
            bundle.putString("isCommented",data.getOrderDetailGoodsList().get(position).getIsCommented()+"");//是否被评论过
            bundle.putString("goodsInstId",data.getOrderDetailGoodsList().get(position).getGoodsInstId()+"");//商品实例id

            bundle.putString("operateType",operateType+"");//页面类型 2-销售订单 1-客户订单
            bundle.putString("orderStatus",data.getStatusDto().getStatus()+"");//订单状态

            bundle.putInt("shopType",data.getOrderDetailGoodsList().get(position).getTradeType());
            gotoActivity(ShopServiceDetailActivity.class, bundle);
        }
    }


    /**
     * 发起服务
     *
     * @param position
     */
    @Override
    public void clickApplyOrder(int position) {
        // Follows the same flow as clickSureService but calls applyCheck, and it is triggered from
        // the sales-mode adapter.
        HashMap<String,Object> params = new HashMap<>();
        params.put("goodsInstId",data.getOrderDetailGoodsList().get(position).getGoodsInstId());
        params.put("subOrderId",subOrderId);
        OkHttpUtil.postByToken(getThis(), "openapi/V1/orderapi/applyCheck",params)
                .build().execute(new BeanCallback<BaseBean>(getThis()) {
            @Override
            public void onSuccess(BaseBean response) {
                String msg = getString(R.string.submit_success);
                ToastUtils toastUtil = new ToastUtils(getThis(), R.layout.toast_pictrue_item, msg);
                toastUtil.show();
                initDatas();

            }
        });
    }

    /**
     * @param event
     */
    @Subscribe
    public void onRefreshEvent(RefreshEvent event){
        // Only events whose isOrder is true reload the page; all others are ignored.
        boolean isResultSure = event.isOrder();
        if (isResultSure) {//刷新订单数据
            initDatas();
        }
    }

    /**
     * 下拉刷新
     *
     * @param pullToRefreshLayout
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Reloads in the current mode; the success callback's refreshFinish(0) closes the header.
        initDatas();
    }

    /**
     * 上啦加载更多
     *
     * @param pullToRefreshLayout
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Since pull-up is disabled in init, this only ends the refresh state without loading
        // anything.
        refreshView.refreshFinish(0);//禁掉加载更多

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in init so that RefreshEvents stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

}
