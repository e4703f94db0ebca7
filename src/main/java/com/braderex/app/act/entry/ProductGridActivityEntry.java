/*
 * Opens ProductGridActivity with a search keyword, a map of search conditions, or both. Each path
 * fills an explicit Intent and starts it without a result.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.app.act.ProductGridActivity;

import java.util.HashMap;

/**
 * 类的作用:跳转商品列表页
 */
public class ProductGridActivityEntry extends BaseActivityEntry {
    /**
     * Only "keyword" is set here; the "conditions" extra is left out.
     */
    public static void toActivity(Activity context, String keyword) {
        Intent intent = new Intent(context, ProductGridActivity.class);
        intent.putExtra("keyword",keyword);
        context.startActivity(intent);
    }

    /**
     * Passes an empty keyword rather than null, so the "keyword" extra is always present alongside
     * the conditions.
     */
    public static void toActivity(Activity context, HashMap<String, String> searchConditions) {
        toActivity(context, "", searchConditions);
    }

    public static void toActivity(Activity context, String keyword, HashMap<String, String> searchConditions){
        Intent intent = new Intent(context, ProductGridActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("conditions", searchConditions);
        context.startActivity(intent);
    }

}
