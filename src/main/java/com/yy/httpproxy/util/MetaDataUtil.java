/*
 * Looks up one value in the application's manifest meta-data and returns it as a string.
 */
package com.yy.httpproxy.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the application's manifest meta-data.
 */
public class MetaDataUtil {

    /**
     * Returns null when the key is missing or the lookup fails.
     */
    public static String getMetaDataValue(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // metaData is null when the manifest declares none; a missing key also falls through
            // to null.
            if (metaData != null && metaData.get(name) != null) {
                // String.valueOf turns non-string values into text, so an integer 123 comes back
                // as "123".
                return String.valueOf(metaData.get(name));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
