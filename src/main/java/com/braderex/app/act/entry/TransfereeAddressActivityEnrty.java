/*
 * Starts the transferee address screen with a plain explicit Intent that carries no extras.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.app.act.TransfereeAddressActivity;

public class TransfereeAddressActivityEnrty {
    public static void toTransfereeAddressActivity(Activity context) {
        Intent intent = new Intent(context, TransfereeAddressActivity.class);
        context.startActivity(intent);
    }
}
