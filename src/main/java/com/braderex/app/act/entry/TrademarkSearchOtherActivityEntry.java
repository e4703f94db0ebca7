/*
 * Opens the other trademark search screen. It packs a category id, price, product id and type id
 * into the Intent as extras, and passes request code 9 to the shared launcher.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.app.act.TrademarkSearchOtherActivity;

public class TrademarkSearchOtherActivityEntry extends BaseActivityEntry {
    public static void toActivity(Activity context,int catidStr,double price,int productId,int typeId) {
        Intent intent = new Intent();
        intent.putExtra("catidStr", catidStr);
        intent.putExtra("price", price);
        intent.putExtra("productId", productId);
        intent.putExtra("typeId", typeId);
        toActivity(context, TrademarkSearchOtherActivity.class, intent, 9);
    }

}
