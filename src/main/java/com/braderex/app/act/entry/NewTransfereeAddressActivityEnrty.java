/*
 * Opens NewTransfereeAddressActivity in one of two ways. Empty, it is started for a result. With
 * an existing Transferee under the "transferee" extra, no result is expected.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.android.core.net.api.bean.Transferee;
import com.braderex.app.act.NewTransfereeAddressActivity;

/**
 * 类的作用:新增受让人联系地址
 */

public class NewTransfereeAddressActivityEnrty {

    /**
     * Request code 200 is the value the caller's onActivityResult will see for this screen.
     */
    public static void toNewTransfereeAddressActivity(Activity activity) {
        Intent intent = new Intent(activity,NewTransfereeAddressActivity.class);
        activity.startActivityForResult(intent,200);
    }
    /**
     * Started without a result, so edits made to the passed Transferee do not come back through
     * onActivityResult.
     */
    public static void toActivity(Activity activity,Transferee data) {
        Intent intent = new Intent(activity,NewTransfereeAddressActivity.class);
        intent.putExtra("transferee",data);
        activity.startActivity(intent);
    }
}
