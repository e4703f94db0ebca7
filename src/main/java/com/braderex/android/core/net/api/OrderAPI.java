/*
 * Singleton wrapper for the order calls: creating plain and member orders, listing and reading
 * orders, removing an order, paying one or several orders, fetching pay data, confirming order
 * details and checking a product's progress. Each method fills one request object from its
 * arguments and passes it to the inherited request method with the matching response class. List
 * and object arguments are turned into JSON strings with the inherited gson before sending, so the
 * server receives them as single string fields.
 */
package com.braderex.android.core.net.api;

import android.content.Context;

import com.braderex.android.core.net.api.bean.OperationItem;
import com.braderex.android.core.net.api.bean.OrderDetail;
import com.braderex.android.core.net.api.bean.OrderDetailConfirmInfoReq;
import com.braderex.android.core.net.api.req.CheckoutReq;
import com.braderex.android.core.net.api.req.MultiplePayReq;
import com.braderex.android.core.net.api.req.OrderDetailReq;
import com.braderex.android.core.net.api.req.OrderReq;
import com.braderex.android.core.net.api.req.PaydataReq;
import com.braderex.android.core.net.api.req.ProductProgressReq;
import com.braderex.android.core.net.api.req.RemoveMyOrderReq;
import com.braderex.android.core.net.api.req.SinglePayReq;
import com.braderex.android.core.net.api.resp.CheckoutResp;
import com.braderex.android.core.net.api.resp.MultiplePayResp;
import com.braderex.android.core.net.api.resp.OrderDetailConfirmInfoResp;
import com.braderex.android.core.net.api.resp.OrderDetailResp;
import com.braderex.android.core.net.api.resp.OrderResp;
import com.braderex.android.core.net.api.resp.PaydataResp;
import com.braderex.android.core.net.api.resp.ProductProgressResp;
import com.braderex.android.core.net.api.resp.RemoveMyOrderResp;
import com.braderex.android.core.net.api.resp.SinglePayResp;

import java.util.List;

/**
 * 商品下单
 * <p>
 * 订单付款
 * <p>
 * 我的订单列表
 */
public class OrderAPI extends BaseAPI {
    /**
     * Holds the one shared instance. It is set by getInstance on its first call and kept for the
     * life of the process.
     */
    public static OrderAPI instance;

    private OrderAPI(Context context) {
        super(context);
    }

    /**
     * Creates the instance on first use. Each later call only replaces its context, so the latest
     * caller's context is used by all following requests.
     */
    public static OrderAPI getInstance(Context context) {
        if (instance == null) {
            instance = new OrderAPI(context);
        } else {
            instance.context = context;
        }
        return instance;
    }

    /**
     * 创建订单
     */
    public void createOrder(List<OperationItem> operations, APIListener<CheckoutResp> apiListener) {
        CheckoutReq req = new CheckoutReq();
        // The operation list is serialized to one JSON string. A null list makes Gson produce the
        // text null, and an empty list gives [].
        req.operations = gson.toJson(operations);
        request(req, apiListener, CheckoutResp.class);
    }

    /**
     * 创建会员订单
     */
    public void createMemberOrder(List<OperationItem> operations, String token16, APIListener<CheckoutResp> apiListener) {
        CheckoutReq req = new CheckoutReq();
        req.operations = gson.toJson(operations);
        // The member variant differs from createOrder only by also carrying token16. Both go out
        // as a CheckoutReq and come back as CheckoutResp.
        req.token16 = token16 ;
        request(req, apiListener, CheckoutResp.class);
    }

    /**
     * 我的订单列表
     */
    public void getOrder(int page, int size, int isForce, APIListener<OrderResp> apiListener) {
        OrderReq req = new OrderReq();
        req.page = page;
        req.size = size;
        // isForce is passed as an int flag, not a boolean. Paging values are forwarded unchecked.
        req.isForceData = isForce;
        request(req, apiListener, OrderResp.class);
    }

    public void getOrderDetail(int refId,String orderId,String orderTag,APIListener<OrderDetailResp> apiListener){
        // An order is identified by refId, orderId and orderTag together. getOrderDetail,
        // removeMyOrder and confirmInfo all fill these same three fields.
        OrderDetailReq req =  new OrderDetailReq();
        req.orderTag = orderTag;
        req.orderId = orderId;
        req.refId = refId;
        request(req,apiListener,OrderDetailResp.class);
    }

    /**
     * 删除我的订单
     */
    public void removeMyOrder(int refid, String orderid, String ordertag, String token16, APIListener<RemoveMyOrderResp> apiListener) {
        RemoveMyOrderReq req = new RemoveMyOrderReq();
        req.orderTag = ordertag;
        req.orderId = orderid;
        req.refId = refid;
        request(req, apiListener, RemoveMyOrderResp.class);
    }

    /**
     * 批量支付
     */
    public void multiplePay(List<OrderDetail> orderdetails,APIListener<MultiplePayResp> apiListener){
        MultiplePayReq req =new MultiplePayReq();
        // The whole list of OrderDetail objects becomes one JSON array string in the orders field.
        req.orders = gson.toJson(orderdetails);
        request(req,apiListener,MultiplePayResp.class);
    }
    /**
     * 单独支付
     */
    public void singlePay(OrderDetail orderDetail,APIListener<SinglePayResp> apiListener){
        SinglePayReq req =new SinglePayReq();
        // One OrderDetail is serialized as a single JSON object string, unlike multiplePay, which
        // sends a JSON array.
        req.order = gson.toJson(orderDetail);
        request(req,apiListener,SinglePayResp.class);
    }

    /**
     * 获取支付所需参数
     */
    public  void getPaydata(int paytype, String orderId, String orderTag,APIListener<PaydataResp> apiListener){
        PaydataReq req =new PaydataReq();
        req.orderTag = orderTag;
        req.orderId = orderId;
        // paytype is forwarded as given and is not checked here.
        req.paytype = paytype;
        request(req,apiListener,PaydataResp.class);
    }

    /**
     * 确认订单信息
     */
    public void confirmInfo(int refId, String orderId, String orderTag, int contractId, int transfeeId, APIListener<OrderDetailConfirmInfoResp> apiListener) {
        OrderDetailConfirmInfoReq req = new OrderDetailConfirmInfoReq();
        req.refId = refId;
        req.orderId = orderId;
        req.orderTag = orderTag;
        // contractId and transfeeId are sent together with the order's three identifying fields.
        req.contractId = contractId;
        req.transfeeId = transfeeId;
        request(req, apiListener, OrderDetailConfirmInfoResp.class);
    }

    /**
     * 自力更生--判断该商品是否有处理过程
     */
    public void checkProductProgress(final String orderId, APIListener<ProductProgressResp> apiListener){
        ProductProgressReq req =new ProductProgressReq();
        // Only the order id is sent for this check.
        req.orderId = orderId;
        request(req,apiListener,ProductProgressResp.class);
    }
}
