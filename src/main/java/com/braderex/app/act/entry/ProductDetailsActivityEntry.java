/*
 * Opens a product detail screen chosen by type id, with both ids passed as string extras.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.app.act.ProductGridActivity;
import com.braderex.app.act.Type1ProductDetailActivity;

/**
 * 类描述：商品详情Entry
 * 类的作用:商品详情
 */
public class ProductDetailsActivityEntry extends BaseActivityEntry{

    /**
     * Ids are sent as strings; for example, 42 becomes "42", so the receiving screen reads string
     * extras.
     */
    public static void toActivity(Activity activity,int productId,int typeId) {
        Intent intent = new Intent();
        intent.putExtra("productId",String.valueOf(productId));
        intent.putExtra("typeId",String.valueOf(typeId));

        // 按typeId查找对应的详情页，找不到时用Type1详情页
        try {
            // Example: typeId 3 looks up com.braderex.app.act.Type3ProductDetailActivity. If
            // anything in the try throws, the catch starts Type1ProductDetailActivity instead, and
            // without a result.
            toActivityForResult(activity,  Class.forName("com.braderex.app.act.Type" + typeId + "ProductDetailActivity"), intent, ProductGridActivity.DETAIL_IS_COLLECTION);
        }catch (Exception e){
            toActivity(activity, Type1ProductDetailActivity.class, intent);
        }
    }
}
