package com.braderex.app.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * The permission groups the legacy screens ask for with MPermissions.
 */
public class PermissionUtil {

    /** WeChat, QQ and Weibo sign-in: phone state and storage. */
    public static final String[] thirdPartyLoginPermission = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /** The local city database: storage. */
    public static final String[] dbPermission = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /** The customer-service chat (IM): storage, microphone and camera. */
    public static final String[] customService = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };

    /** The map: storage and location. */
    public static final String[] mapPermission = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /** Whether the map's permissions are all granted already (the map then needs to ask for none). */
    public static boolean verifySetting(Activity activity) {
        for (String permission : mapPermission) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
