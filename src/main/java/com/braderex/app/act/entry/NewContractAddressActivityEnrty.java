/*
 * Three launchers for address screens. Two start blank forms for a result, under request codes 100
 * and 200. The third opens NewContractAddressActivity prefilled with an existing ContractAddress
 * and does not wait for a result.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.android.core.net.api.bean.ContractAddress;
import com.braderex.app.act.NewContractAddressActivity;
import com.braderex.app.act.NewServeContractAddressActivity;

/**
 * 类的作用:新增合同邮寄地址
 */

public class NewContractAddressActivityEnrty extends BaseActivityEntry {
    /**
     * Callers match request code 100 in onActivityResult to tell this screen's result from the
     * serve address one below.
     */
    public static void toNewContractAddressActivity(Activity activity) {
        Intent intent = new Intent(activity,NewContractAddressActivity.class);
        activity.startActivityForResult(intent, 100);
    }
    public static void toNewServeContractAddressActivity(Activity activity) {
        Intent intent = new Intent(activity,NewServeContractAddressActivity.class);
        activity.startActivityForResult(intent, 200);
    }

    /**
     * Plain startActivity, so whatever this edit screen returns is not delivered to the caller.
     */
    public static void toActivity(Activity activity, ContractAddress c) {
        Intent intent = new Intent(activity,NewContractAddressActivity.class);
        intent.putExtra("contract",c);
        activity.startActivity(intent);
    }
}
