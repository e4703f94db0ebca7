/*
 * Starts EquipmentLandActivity from the given activity with an empty explicit Intent and no
 * result.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.app.act.EquipmentLandActivity;

public class EquipmentLandActivityEntry {
    public static void toEquipmentLandActivity(Activity activity) {
        Intent intent = new Intent(activity, EquipmentLandActivity.class);
        activity.startActivity(intent);
    }
}
