/*
 * Shows one order's details. init reads the order ID from the launching intent and posts it to the
 * order detail endpoint. The success callback fills the status, progress, price, payment, contract
 * and time views and loads the order's service log into the list. That callback also stores the
 * response in model and sets the status and payMent strings, which the list item click and the
 * bill button later pass to other screens. Because these values arrive only with the response, any
 * handler that uses them must cope with the state before it lands, as the bill button does with
 * its null check.
 */
package com.braderex.app.store.order.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.mine.act.InvoiceSelectActivity;
import com.braderex.app.mall.activity.ShopCartActivity;
import com.braderex.app.store.order.adapter.MyOrderDetailsAdapter;
import com.braderex.app.store.order.model.OrderDetailsModel;
import com.braderex.app.utils.FormatUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.View.NoScrollListView;
import com.braderex.kdlibrary.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrderDetailsActivity extends BaseActivity {

    private static final String orderDetailsURL = "orderdetail";


    @BindView(R.id.myorder_details_status_tv)
    TextView myorderDetailsStatusTv;
    @BindView(R.id.myorder_details_progress_tv)
    TextView myorderDetailsProgressTv;
    @BindView(R.id.myorder_details_time_tv)
    TextView myorderDetailsTimeTv;
    @BindView(R.id.myorder_details_look_progress)
    TextView myorderDetailsLookProgress;
    @BindView(R.id.myorder_details_shop_name_tv)
    TextView myorderDetailsShopNameTv;
    @BindView(R.id.myorder_details_goods_lv)
    NoScrollListView myorderDetailsGoodsLv;

    @BindView(R.id.myorder_details_goods_prices)
    TextView myorderDetailsGoodsPrices;
    @BindView(R.id.myorder_details_other_prices)
    TextView myorderDetailsOtherPrices;
    @BindView(R.id.myorder_details_order_prices)
    TextView myorderDetailsOrderPrices;
    @BindView(R.id.myorder_details_payment_tv)
    TextView myorderDetailsPaymentTv;
    @BindView(R.id.myorder_details_payment_prices_tv)
    TextView myorderDetailsPaymentPricesTv;
    @BindView(R.id.myorder_details_paid_prices_tv)
    TextView myorderDetailsPaidPricesTv;
    @BindView(R.id.myorder_details_pay_info_tv)
    TextView myorderDetailsPayInfoTv;
    @BindView(R.id.myorder_details_bill_info_tv)
    TextView myorderDetailsBillInfoTv;
    @BindView(R.id.myorder_details_contract)
    Button myorderDetailsContract;
    @BindView(R.id.myorder_details_bill)
    Button myorderDetailsBill;


    @BindView(R.id.myorder_details_contract_type_tv)
    TextView myorderDetailsContractTypeTv;
    @BindView(R.id.myorder_details_main_info_tv)
    TextView myorderDetailsMainInfoTv;
    @BindView(R.id.myorder_details_business_license_tv)
    TextView myorderDetailsBusinessLicenseTv;
    @BindView(R.id.myorder_details_registered_address_tv)
    TextView myorderDetailsRegisteredAddressTv;
    @BindView(R.id.myorder_details_id_tv)
    TextView myorderDetailsIdTv;
    @BindView(R.id.myorder_details_create_time_tv)
    TextView myorderDetailsCreateTimeTv;
    @BindView(R.id.myorder_details_pay_time_tv)
    TextView myorderDetailsPayTimeTv;
    @BindView(R.id.myorder_details_commit_time_tv)
    TextView myorderDetailsCommitTimeTv;
    /**
     * orderID comes from the intent extra "orderID" and is used twice: in the request body and in
     * the bundle for the progress screen.
     */
    private String orderID;
    /**
     * payMent and status hold display text chosen by setOrderPayment and setOrderStatus. Both stay
     * null until a successful response supplies codes, and payMent also stays null when the pay
     * category is empty.
     */
    private String payMent;
    private String status;


    private MyOrderDetailsAdapter myOrderDetailsAdapter;
    /**
     * model is null until a response with isSuccess true arrives, and the bill handler checks for
     * that before reading it.
     */
    private OrderDetailsModel model;
    private OrderDetailsModel.DataBean dataBean;

    @Override
    protected void init() {
        setNavTitleAndLine("订单详情");
        Log.e("jh","--------init----------");
        // Creates the adapter only once; it stays empty until the success callback adds the
        // service log.
        if(myOrderDetailsAdapter==null){
            myOrderDetailsAdapter = new MyOrderDetailsAdapter(this);
        }

        // Must be read before initModel, because the request body is built from orderID. A missing
        // extra leaves it null, and null is what goes into the map.
        orderID = getIntent().getStringExtra("orderID");
        initModel();

    // The list gets its adapter only inside the success callback, so item clicks can happen only
    // after model and status have been set from the response.
    myorderDetailsGoodsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            List<Object> list = new ArrayList<>();
            list.add(parent);
            list.add(view);
            list.add(Integer.valueOf(position));
            list.add(Long.valueOf(id));
            // Hands the four click arguments, in order, to MobileDispatcher before the navigation
            // below runs. The class path and method signature strings go with them.
            MobileDispatcher.monitorListener(list, "com/braderex/app/store/order/act/MyOrderDetailsActivity$1",
                    "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
            // The whole model and the tapped index go to OrderEntryDetailsActivity, so that screen
            // picks its entry by position. payment and orderStatus carry the display strings, not
            // the numeric codes.
            Bundle bundle = new Bundle();
            bundle.putString("payment",payMent);
            bundle.putString("orderStatus",status);
            bundle.putSerializable("orderModel",model);
            bundle.putInt("position",position);
            gotoActivity(OrderEntryDetailsActivity.class,bundle);
        }
    });
}

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myorder_details;
    }

    @OnClick({R.id.myorder_details_bill, R.id.myorder_details_look_progress,R.id.shopcart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shopcart:
                gotoActivity(ShopCartActivity.class);
                break;
            case R.id.myorder_details_look_progress:
                Bundle bundle = new Bundle();
                // The key here is lowercase "orderid", unlike the "orderID" extra this screen
                // reads in init.
                bundle.putString("orderid",orderID);
                Log.e("jh","传来的orderID --->2 "+orderID);
                gotoActivity(MyOrderProgressActivity.class,bundle);
                break;
            case R.id.myorder_details_bill:
                // The bill button can be tapped before the response arrives, and until model is
                // set the tap does nothing.
                if (model == null) {
                    break;
                }
                Bundle billInfo = new Bundle();
                // payAmount is turned into text with String.valueOf, and serviceType is sent as an
                // empty string.
                billInfo.putString("money",String.valueOf(model.getData().getPayAmount()));
                billInfo.putString("orderId",model.getData().getOrderId());
                billInfo.putString("sellerid",model.getData().getSupplyId());
                billInfo.putString("serviceType","");
                gotoActivity(InvoiceSelectActivity.class,billInfo);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("jh","--------onResume----------");
    }

    /**
     * 请求数据
     */
    private void initModel() {
        //创建一个集合，存放请求时携带的数据
        Map<String, Object> map = new HashMap<>();
        //put方法：将需要携带的数据以键值对的形式存入集合 需要传入拿到的orderID
        map.put("orderid", orderID);
        //通过okhttputil的postByToken方法来发送一条post请求
        OkHttpUtil.postByToken(this, "openapi/V1/orderapi/orderdetail", map)
                .build()
                //传入一个封装了bean类的callback，泛型必须和返回值相同
                .execute(new BeanCallback<OrderDetailsModel>(getThis()) {
                    //成功时会自动调用onsuccess方法，成功的 model在response中
                    @Override
                    public void onSuccess(OrderDetailsModel response) {
                        Log.e("jh","请求成功----------》" + response.getInfo());
                        // When isSuccess is false nothing is filled in and model stays null, so
                        // the bill button keeps doing nothing.
                        if (response.isSuccess()) {
                            // Assigned first, because every step below and the click handlers read
                            // from model.
                            model = response;
                            //设置订单状态
                            setOrderStatus(model.getData().getTradeStatus());
                            //刷新进度的状态
                            myorderDetailsProgressTv.setText("当前进度： "+model.getData().getServiceDesc());
                            //设置创建时间
                            myorderDetailsTimeTv.setText(FormatUtil.setCreatTime(model.getData().getCreateTime()));
                            // An empty shop name leaves the layout's own text in the view.
                            if (!EmptyUtils.isEmpty(model.getData().getShopName())) {
                               //设置店铺名
                                myorderDetailsShopNameTv.setText(model.getData().getShopName());
                            }
                            //设置商品总价
                            myorderDetailsGoodsPrices.setText("￥" + model.getData().getOrderAmount());
                            //设置订单总价
                            myorderDetailsOrderPrices.setText("￥" + model.getData().getOrderAmount());
                            //设置已付总价
                            myorderDetailsPaidPricesTv.setText("￥" + model.getData().getAmount());
                            //设置支付方式
                            if (!TextUtils.isEmpty(model.getData().getPayCategory())) {
                                // payCategory arrives as a string code, and parseInt needs a
                                // decimal integer. For example, "2" gives 2, which selects 微信支付.
                                setOrderPayment(Integer.parseInt(model.getData().getPayCategory()));
                            }

                            //设置合同类型
                            myorderDetailsContractTypeTv.setText("合同类型： "+model.getData().getCompactSubjectType());
                            //设置主体信息
                            myorderDetailsMainInfoTv.setText("主体信息： "+"【"+model.getData().getCompactSubjectType()+"】"+model.getData().getSubjectName());
                            //设置营业执照
                            myorderDetailsBusinessLicenseTv.setText("营业执照： "+model.getData().getBusinessLicense());
                            //设置注册地址
                            myorderDetailsRegisteredAddressTv.setText("注册地址： "+model.getData().getRegisteredAddress());
                            //设置订单编号
                            myorderDetailsIdTv.setText("订单编号： "+model.getData().getOrderId());
                            //设置创建时间
                            myorderDetailsCreateTimeTv.setText("创建时间： "+FormatUtil.setCreatTime2(model.getData().getCreateTime()));
                            //设置支付时间
                            myorderDetailsPayTimeTv.setText("支付时间： "+FormatUtil.setCreatTime2(model.getData().getPayTime()));
                            //将数据放到适配器
                            myOrderDetailsAdapter.addAll(model.getData().getServiceLog());
                            //设置适配器
                            myorderDetailsGoodsLv.setAdapter(myOrderDetailsAdapter);
                            Log.e("jh","--------订单详情数据设置成功----------");
                        }
                    }
                });
    }

    /**
     * 设置支付方式
     *
     * @param paymentID 传入支付方式的状态码
     */
    private void setOrderPayment(int paymentID) {
        // Codes 0 to 7 each pick one label. Any other code leaves payMent unchanged, which is null
        // on the first call, and that value is still written to the view.
        switch (paymentID) {
            case 0:
                payMent = "余额支付";
                break;
            case 1:
                payMent = "支付宝支付";
                break;
            case 2:
                payMent = "微信支付";
                break;
            case 3:
                payMent = "银行卡支付";
                break;
            case 4:
                payMent = "信用卡支付";
                break;
            case 5:
                payMent = "线下支付";
                break;
            case 6:
                payMent = "桔豆支付";
                break;
            case 7:
                payMent = "红包支付";
                break;
        }
        myorderDetailsPayInfoTv.setText(payMent);
    }

    /**
     * 设置订单状态
     *
     * @param statusID 传入订单状态码
     */
    private void setOrderStatus(int statusID) {
        // Codes 4 and 6 map to the same label, and 7 and 8 have no case. An unmatched code keeps
        // the previous status, which is null on the first call, and the item click forwards that
        // value.
        switch (statusID) {
            case 0:
                status= "未付款";
                break;
            case 1:
                status = "已支付";
                break;
            case 2:
                status = "待财务确认";
                break;
            case 3:
                status = "已完成";
                break;
            case 4:
                status = "已取消";
                break;
            case 5:
                status = "已受理";
                break;
            case 6:
                status = "已取消";
                break;
            case 9:
                status = "待财务确认收款";
                break;
        }
        // If status is still null, only the label is shown. For example, code 8 shows
        // "订单状态： ".
        myorderDetailsStatusTv.setText("订单状态： "+(status == null ? "" : status));
    }


}
