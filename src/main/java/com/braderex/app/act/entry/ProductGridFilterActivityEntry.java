/*
 * Starts ProductGridFilterActivity for a result under request code 100 through the inherited
 * helper, carrying the type id, the keyword, the current search conditions and the filter options.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.android.core.net.api.bean.FilterCondition;
import com.braderex.app.act.ProductGridFilterActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 类描述:商品筛选
 */
public class ProductGridFilterActivityEntry extends BaseActivityEntry{
    public static void toActivity(Activity context,String typeId,String keyword,HashMap<String,String> searchConditions,ArrayList<FilterCondition> filterCondition) {
        Intent intent = new Intent();
        intent.putExtra("typeId", typeId);
        intent.putExtra("keyword", keyword);
        // The keys differ from ProductGridActivityEntry, which uses "conditions"; this screen gets
        // "searchConditions" and "filterConditions".
        intent.putExtra("searchConditions", searchConditions);
        intent.putExtra("filterConditions", filterCondition);
        toActivityForResult(context, ProductGridFilterActivity.class, intent, 100);
    }
}
