/*
 * Singleton wrapper that asks the server to produce a contract number for an order. selfService
 * puts the order id and contract id on a SelfServiceReq and sends it through the inherited request
 * method, expecting a SelfServiceResp.
 */
package com.braderex.android.core.net.api;

import android.content.Context;

import com.braderex.android.core.net.api.req.SelfServiceReq;
import com.braderex.android.core.net.api.resp.SelfServiceResp;

/**
 * 自力更生 --产生合同编号
 */
public class SelfServiceAPI extends BaseAPI {

    public static SelfServiceAPI instance;

    private SelfServiceAPI(Context context) {
        super(context);
    }

    public static SelfServiceAPI getInstance(Context context) {
        if (instance == null) {
            instance = new SelfServiceAPI(context);
        } else {
            instance.context = context;
        }
        return instance;
    }

    public void selfService(String orderId, Integer contractId, APIListener<SelfServiceResp> apiListener) {
        SelfServiceReq req = new SelfServiceReq();
        req.orderId = orderId;
        // contractId is a boxed Integer, so a null value is passed through as null and is not
        // unboxed here.
        req.contractId = contractId;
        request(req, apiListener, SelfServiceResp.class);
    }
}
