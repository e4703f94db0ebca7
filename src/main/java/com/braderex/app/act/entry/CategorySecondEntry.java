/*
 * Opens CategorySecondActivity in one of two ways: with a type id string or with a whole Category
 * object. Each is put into a fresh Intent and handed to the inherited launch helper.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.android.core.net.api.bean.Category;
import com.braderex.app.act.CategorySecondActivity;

public class CategorySecondEntry extends BaseActivityEntry {
    /**
     * Only the "typeId" extra is set here, never "category", so the screen gets exactly one of the
     * two keys.
     */
    public static void toActivity(Activity context, String typeId) {
        Intent intent = new Intent();
        intent.putExtra("typeId", typeId);
        toActivity(context, CategorySecondActivity.class, intent);
    }
    public static void toActivity(Activity context, Category category) {
        Intent intent = new Intent();
        intent.putExtra("category", category);
        toActivity(context, CategorySecondActivity.class, intent);
    }

}
