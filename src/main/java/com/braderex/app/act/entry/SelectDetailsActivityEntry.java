/*
 * Opens SelectDetailsActivity through the inherited helper, with a Product under "productDetail"
 * and a click tag under "onClickTag".
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.android.core.net.api.bean.Product;
import com.braderex.app.act.SelectDetailsActivity;

public class SelectDetailsActivityEntry extends BaseActivityEntry{
    public static void toActivity(Activity activity, Product product, String onClickTag) {
        Intent intent = new Intent();
        intent.putExtra("onClickTag", onClickTag);
        intent.putExtra("productDetail", product);
        // The two trailing ints, 9 and 8, go unchanged to the helper's five-argument overload.
        toActivity(activity, SelectDetailsActivity.class, intent, 9, 8);

    }
}
