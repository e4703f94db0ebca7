/*
 * Sends an add-to-cart request for one product. Callers set the goods id, count and type through
 * chained setters, then call excute, which stores the callback and posts those values plus
 * agentSeller to the order API with the user's token. A logged-out user is sent to LoginActivity
 * instead, and the callback is never called. Success and error both reach AddCartCallBack.onFinish
 * with a code, a message and an empty data string.
 */
package com.braderex.app.shopcart.helper;

import android.content.Context;

import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.UserInfo;
import com.braderex.kdlibrary.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class AddCartHelper {

    private Context mContext;
    private final String AddShopcartUrl = "addGoodsCart";

    private AddCartCallBack mAddCartCallBack;

    public AddCartHelper(Context context) {
        mContext = context;
    }

    private String agentSeller;

    /**
     * When EmptyUtils reports the value empty, "2" is sent instead.
     */
    public String getAgentSeller() {
        return EmptyUtils.isEmpty(agentSeller) ? "2" : agentSeller;
    }

    public void setAgentSeller(String agentSeller) {
        this.agentSeller = agentSeller;
    }

    private String goodsId;

    public String getGoodsId() {
        return goodsId;
    }

    public AddCartHelper setGoodsId(String goodsId) {
        this.goodsId = goodsId;
        return this;
    }

    /**
     * Stays 0 when never set, and 0 is then sent as is.
     */
    private int goodsNum;

    public int getGoodsNum() {
        return goodsNum;
    }

    public AddCartHelper setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
        return this;
    }

    private String type;

    public String getType() {
        return type;
    }

    public AddCartHelper setType(String type) {
        this.type = type;
        return this;
    }

    /**
     * The callback is stored before the request starts so the asynchronous result can reach it; a
     * later call replaces it.
     */
    public void excute(AddCartCallBack callBack) {
        this.mAddCartCallBack = callBack;
        addCartByAsy();
    }

    private void addCartByAsy() {
        UserInfo userInfo = UserInfo.getUserInfo(mContext);
        // When the user is not logged in, mContext is cast to BaseActivity, so the helper needs a
        // context of that type in this case, and no request is sent.
        if (!userInfo.getLogin()) {
            ((BaseActivity)mContext).gotoActivity(LoginActivity.class);
            return;
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("agentSeller", getAgentSeller());
            params.put("goodsId", getGoodsId());
            params.put("goodsNum", getGoodsNum());
            params.put("type", getType());
            OkHttpUtil.postByToken(mContext, "openapi/V1/orderapi/addGoodsCart", params).build().execute(new BeanCallback<BaseBean>(mContext) {
                @Override
                public void onSuccess(BaseBean response) {
                    if (mAddCartCallBack != null) {
                        // The data argument is always empty; only the code and message come from
                        // the response.
                        mAddCartCallBack.onFinish(response.getCode(), response.getMessage(), "");
                    }
                }
                @Override
                public void onError(int code, String message) {
                    if (mAddCartCallBack != null) {
                        mAddCartCallBack.onFinish(code, message, "");
                    }
                }
            });
        }
    }

    public interface AddCartCallBack {
        void onFinish(int code, String message, String data);
    }

}
