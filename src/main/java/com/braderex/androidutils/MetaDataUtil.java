/*
 * Reads one application-level meta-data entry from the manifest and returns it as text, or null
 * when the package, the meta-data bundle or the key is absent.
 */
package com.braderex.androidutils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 读取AndroidManifest中application下的meta-data
 */
public class MetaDataUtil {

    /**
     * @return meta-data的值(字符串形式)，不存在时返回null
     */
    public static String getMetaDataValue(Context context, String name) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            // The bundle is null when the application declares no meta-data at all.
            if (metaData == null) {
                return null;
            }
            Object value = metaData.get(name);
            // Values are stored typed, so an integer entry comes back as an Integer and toString
            // gives e.g. "42".
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
