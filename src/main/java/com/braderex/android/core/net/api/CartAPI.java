/*
 * Lazily created singleton that builds cart requests and sends them through the inherited request
 * call, parsing the reply as CartResp.
 */
package com.braderex.android.core.net.api;

import android.content.Context;

import com.braderex.android.core.net.api.bean.OperationItem;
import com.braderex.android.core.net.api.req.CartReq;
import com.braderex.android.core.net.api.resp.CartResp;

import java.util.List;

public class CartAPI extends BaseAPI {
    private CartAPI(Context context) {
        super(context);
    }

    public static CartAPI instance;

    public static CartAPI getInstance(Context context) {
        if (instance == null) {
            instance = new CartAPI(context);
        } else {
            // Later calls replace the stored context, so requests use the context passed most
            // recently.
            instance.context = context;
        }
        return instance;
    }
    public void postShoppingCart(String cartuuid, Integer syntype, List<OperationItem> operations, APIListener<CartResp> callback) {
        CartReq req = new CartReq();
        req.cartuuid = cartuuid;
        req.syntype = syntype;
        // The operation list is sent as a JSON string produced by the inherited gson.
        req.operations = gson.toJson(operations);

        request(req, callback, CartResp.class);
    }
    public void getShoppingCart(APIListener<CartResp> callback) {
        CartReq req = new CartReq();
        // A fetch is sent with syntype 1, an empty operation array and no cartuuid.
        req.syntype = 1;
        req.operations = "[]";

        request(req, callback, CartResp.class);
    }
}
