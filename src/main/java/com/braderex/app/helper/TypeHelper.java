/*
 * Opens the service-mall shop detail screen for a product, packing the id into a Bundle under the
 * key productId. The two-argument and four-argument gotoGoodsDetail overloads both pass just the
 * id on to gotoNewGoodsDetail.
 */
package com.braderex.app.helper;

import android.content.Context;
import android.os.Bundle;

import com.braderex.app.base.BaseActivity;
import com.braderex.app.servicemall.act.ShopDetailActivity;

public class TypeHelper {

    private Context mContext;

    public static TypeHelper getInstance(Context context) {
        return new TypeHelper(context);
    }

    public TypeHelper(Context mContext) {
        this.mContext = mContext;
    }


    //服务超市商品详情
    public void gotoNewGoodsDetail(String productid) {
        // The context must be a BaseActivity, because it is cast to one to call gotoActivity.
        Bundle bundle = new Bundle();
        bundle.putString("productId", productid);
        ((BaseActivity) mContext).gotoActivity(ShopDetailActivity.class, bundle);
    }

    //商品详情：按商品 id 打开服务超市商品详情
    public void gotoGoodsDetail(String id, String type) {
        gotoNewGoodsDetail(id);
    }

    public void gotoGoodsDetail(String id, String type, int accountingType, String hjType) {
        gotoNewGoodsDetail(id);
    }

}
