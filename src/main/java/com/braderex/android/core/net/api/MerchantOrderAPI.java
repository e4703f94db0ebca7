/*
 * Builds merchant order requests: a paged, optionally filtered order list, the detail for one
 * order tag, and fee confirmation for one order tag. Filter values that mean "all" are left off
 * the request instead of being sent.
 */
package com.braderex.android.core.net.api;

import android.content.Context;

import com.braderex.android.core.net.api.req.ConfirmFeeReq;
import com.braderex.android.core.net.api.req.MerchantOrderDetailReq;
import com.braderex.android.core.net.api.req.MerchantOrderReq;
import com.braderex.android.core.net.api.resp.ConfirmFeeResp;
import com.braderex.android.core.net.api.resp.MerchantOrderResp;
import com.braderex.android.core.net.api.resp.OrderDetailResp;

public class MerchantOrderAPI extends BaseAPI {
    public static MerchantOrderAPI instance;

    private MerchantOrderAPI(Context context) {
        super(context);
    }

    public static MerchantOrderAPI getInstance(Context context) {
        if (null == instance) {
            instance = new MerchantOrderAPI(context);
        } else {
            instance.context = context;
        }
        return instance;
    }

    /**
     * 商户的订单列表
     *
     * @param page
     * @param size
     * @param orderTypeId  订单类型：0：全部
     * @param orderStatus  订单状态："-1"：全部
     * @param listener
     */
    public void getOrder(int page, int size, int orderTypeId, String orderStatus,
                         APIListener<MerchantOrderResp> listener) {
        MerchantOrderReq req = new MerchantOrderReq();
        req.page = page;
        req.size = size;
        // An orderTypeId of 0 means all types and leaves typeId unset. Any other value is sent as
        // a string; for example, 3 becomes "3".
        if (0 != orderTypeId)
            req.typeId = ""+orderTypeId;
        // A status of "-1" means all and leaves status unset. A null orderStatus does not match
        // "-1", so it is concatenated into the text null.
        if (!("-1".equalsIgnoreCase(orderStatus)))
            req.status = ""+ orderStatus;
        request(req, listener, MerchantOrderResp.class);
    }

    public void getOrderDetail(String orderTag,APIListener<OrderDetailResp> listener){
        MerchantOrderDetailReq req = new MerchantOrderDetailReq();
        req.orderTag = orderTag;
        request(req,listener,OrderDetailResp.class);
    }

    public void confirmFee(String orderTag,APIListener<ConfirmFeeResp> listener){
        ConfirmFeeReq req = new ConfirmFeeReq();
        // Detail lookup and fee confirmation each identify the order only by its tag.
        req.orderTag = orderTag ;
        request(req,listener,ConfirmFeeResp.class);
    }
}
