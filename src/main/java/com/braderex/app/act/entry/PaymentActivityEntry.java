package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.android.core.net.api.bean.OperationItem;
import com.braderex.app.act.PaymentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 类的作用:结算
 */
public class PaymentActivityEntry extends BaseActivityEntry{
    public static void toActivity(Activity context,List<OperationItem> items) {
        Intent intent = new Intent(context, PaymentActivity.class);
        // items is copied into an ArrayList so any List implementation can be passed.
        // A null list is passed through as null.
        intent.putExtra("items",items == null ? null : new ArrayList<OperationItem>(items));
        context.startActivity(intent);
    }
}
