/*
 * Shows one sales order fetched from the server. init reads the order id from the "saleID" intent
 * extra and then calls initData. initData posts that id to the "sale/detail" endpoint under
 * "openapi/V1/orderapi/" and fills the bound text views from the response in the callback. The
 * order number, status, type, goods, buyer, supplier, invoice and creation time are all written
 * there. getOrderStatus and getOrderType turn numeric code strings from the response into display
 * text.
 */
package com.braderex.app.store.manage.act;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.store.manage.model.MySaleOrderDetailsModel;
import com.braderex.app.utils.FormatUtil;
import com.braderex.app.utils.OkHttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe:我的销售订单详情页面
 */

public class MySaleOrderDetailsActivity extends BaseActivity {
    /**
     * Appended to the "openapi/V1/orderapi/" prefix in initData, giving the request path
     * "openapi/V1/orderapi/sale/detail".
     */
    private static final String SALEURL = "sale/detail";
    @BindView(R.id.tv_mysale_order_details_num)
    TextView tvMysaleOrderDetailsNum;
    @BindView(R.id.tv_mysale_order_details_status)
    TextView tvMysaleOrderDetailsStatus;
    @BindView(R.id.tv_mysale_order_details_type)
    TextView tvMysaleOrderDetailsType;
    @BindView(R.id.tv_mysale_order_details_time)
    TextView tvMysaleOrderDetailsTime;
    @BindView(R.id.mysale_order_details_iv)
    ImageView mysaleOrderDetailsIv;
    @BindView(R.id.mysale_order_details_title)
    TextView mysaleOrderDetailsTitle;
    @BindView(R.id.mysale_order_details_price)
    TextView mysaleOrderDetailsPrice;
    @BindView(R.id.mysale_order_details_quantity)
    TextView mysaleOrderDetailsQuantity;
    @BindView(R.id.mysale_order_details_content)
    TextView mysaleOrderDetailsContent;
    @BindView(R.id.mysale_order_details_start)
    TextView mysaleOrderDetailsStart;
    @BindView(R.id.mysale_order_details_end)
    TextView mysaleOrderDetailsEnd;
    @BindView(R.id.mysale_order_details_first_name)
    TextView mysaleOrderDetailsFirstName;
    @BindView(R.id.mysale_order_details_first_address)
    TextView mysaleOrderDetailsFirstAddress;
    @BindView(R.id.mysale_order_details_first_contacts)
    TextView mysaleOrderDetailsFirstContacts;
    @BindView(R.id.mysale_order_details_first_phone)
    TextView mysaleOrderDetailsFirstPhone;
    @BindView(R.id.mysale_order_details_second_name)
    TextView mysaleOrderDetailsSecondName;
    @BindView(R.id.mysale_order_details_second_address)
    TextView mysaleOrderDetailsSecondAddress;
    @BindView(R.id.mysale_order_details_second_contracts)
    TextView mysaleOrderDetailsSecondContracts;
    @BindView(R.id.mysale_order_details_second_phone)
    TextView mysaleOrderDetailsSecondPhone;
    @BindView(R.id.mysale_order_details_message)
    TextView mysaleOrderDetailsMessage;
    @BindView(R.id.mysale_order_details_invoice)
    TextView mysaleOrderDetailsInvoice;
    /**
     * Null if the starting intent lacks the "saleID" extra. HashMap accepts that null, so it is
     * still sent under the "id" key.
     */
    private String saleID;

    @Override
    protected void init() {
        setNavTitleAndLine("订单详情");

        // Must be read before initData, because the request parameters are built from it.
        saleID = getIntent().getStringExtra("saleID");
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mysale_order_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initData() {
        Log.e("jh", "----销售订单详情-----");
        Map<String, Object> params = new HashMap<>();
        params.put("id", saleID);
        // The response is parsed into MySaleOrderDetailsModel and handed to the BeanCallback built
        // with this activity. Every view update happens inside onSuccess.
        OkHttpUtil.postByToken(this, "openapi/V1/orderapi/" + SALEURL, params)
                .build()
                .execute(new BeanCallback<MySaleOrderDetailsModel>(this) {
                    @Override
                    public void onSuccess(MySaleOrderDetailsModel response) {
                        tvMysaleOrderDetailsNum.setText(response.getData().getOrderId());// 订单编号
                        tvMysaleOrderDetailsStatus.setText(getOrderStatus(response.getData().getTradeStatus()));//订单状态
                        tvMysaleOrderDetailsType.setText(getOrderType(response.getData().getOrderTypeCode()));//订单类型
                        // Each pass writes into the same two views, so after the loop they hold
                        // the last goods item; with an empty list they keep their layout text.
                        for (int i = 0; i < response.getData().getGoodsDetail().size(); i++) {
                            mysaleOrderDetailsTitle.setText(response.getData().getGoodsDetail().get(i).getName());//商品标题
                            // Quantity is shown with an "x" prefix, e.g. a num of 3 displays as
                            // "x3".
                            mysaleOrderDetailsQuantity.setText("x" + response.getData().getGoodsDetail().get(i).getNum());//商品数量
                        }

                        mysaleOrderDetailsFirstName.setText("甲    方： " + response.getData().getUser().getNickname()); //买家名
                        mysaleOrderDetailsFirstAddress.setText("通讯地址： " + response.getData().getUser().getAddress());//买家联系地址
                        mysaleOrderDetailsFirstContacts.setText("联 系 人： " + response.getData().getUser().getContactPerson());//买家联系人
                        mysaleOrderDetailsFirstPhone.setText("联系电话： " + response.getData().getUser().getPhone());//买家电话

                        mysaleOrderDetailsSecondName.setText("乙    方： " + response.getData().getSupplyer().getNickname());//卖家公司
                        mysaleOrderDetailsSecondAddress.setText("通讯地址： " + response.getData().getSupplyer().getAddress());//卖家地址
                        mysaleOrderDetailsSecondContracts.setText("联 系 人： " + response.getData().getSupplyer().getContactPerson());//卖家联系人
                        mysaleOrderDetailsSecondPhone.setText("联系电话： " + response.getData().getSupplyer().getPhone());//卖家电话

                        // Invoice state 0 or -1 shows the no-invoice text. Any other state shows
                        // the invoice head or a fallback; e.g. state 1 with head "" shows "已开发票".
                        if (response.getData().getInvoice().getState() == 0 ||
                                response.getData().getInvoice().getState() == -1) {
                            mysaleOrderDetailsInvoice.setText("发票信息： " + "不开发票");//是否开发票

                        } else {
                            // equals is called on the head itself, so this branch needs a non-null
                            // invoice head.
                            mysaleOrderDetailsInvoice.setText("发票信息： " + (response.getData().getInvoice().getInvoiceHead().equals("") ?
                                    "已开发票" : response.getData().getInvoice().getInvoiceHead()));//是否开发票
                        }

                        // If createTime is a string, Long.valueOf parses it as a decimal number
                        // and throws NumberFormatException on anything else, before FormatUtil
                        // formats it.
                        tvMysaleOrderDetailsTime.setText(FormatUtil.setCreatTime(Long.valueOf(response.getData().getCreateTime())));
                    }
                });
    }

    //订单状态
    private String getOrderStatus(String status) {
        // Codes "0" to "6" and "9" map to text, e.g. "9" gives "已付款待财务确认". Any other code, such as
        // "7", returns null, and a null status throws in the switch.
        String s = null;
        switch (status) {
            case "0":
                s = "待付款";
                break;
            case "1":
                s = "已经付款待发货";
                break;
            case "2":
                s = "已经发货";
                break;
            case "3":
                s = "完成";
                break;
            case "4":
                s = "退款中";
                break;
            case "5":
                s = "已退款";
                break;
            case "6":
                s = "已取消";
                break;
            case "9":
                s = "已付款待财务确认";
                break;
        }
        return s;
    }

    //订单类型
    private String getOrderType(String type) {
        // Only "1", "2" and "3" map to text. Any other code returns null, and a null type throws
        // in the switch.
        String s = null;
        switch (type) {
            case "1":
                s = "注册类";
                break;
            case "2":
                s = "交易类";
                break;
            case "3":
                s = "服务类";
                break;
        }
        return s;
    }
}
