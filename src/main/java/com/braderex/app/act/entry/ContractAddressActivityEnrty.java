/*
 * Starts ContractAddressActivity from the given activity with an explicit Intent, no extras and no
 * result requested.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.app.act.ContractAddressActivity;

/**
 * 类的作用:跳转到合同地址页面
 */
public class ContractAddressActivityEnrty {

    public static void toContractAddressActivity(Activity activity) {
        Intent intent = new Intent(activity, ContractAddressActivity.class);
        activity.startActivity(intent);
    }
}
