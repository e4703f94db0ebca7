/*
 * Runtime permission helper that either reports at once or asks the user and keeps the listener
 * until the result comes back. requestPermissions collects the missing permissions, stores the
 * listener in a static SparseArray keyed by requestCode and starts the system request. The host
 * must pass its result into onRequestPermissionsResult, which looks up, removes and calls that
 * listener.
 */
package com.braderex.app.im.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：已有全部权限时直接回调 onPermissionGranted，否则向用户申请，
 * 结果由 Activity/Fragment 的 onRequestPermissionsResult 转到 onRequestPermissionsResult 后回调。
 */
public class PermissionUtils {

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied(String[] deniedPermissions);
    }

    private static final SparseArray<OnPermissionListener> listeners = new SparseArray<>();

    public static void requestPermissions(Context context, int requestCode, String[] permissions, OnPermissionListener listener) {
        List<String> denied = deniedPermissions(context, permissions);
        // An empty permissions array also counts as all granted.
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        if (context instanceof Activity) {
            // A second request with the same code before its result arrives replaces the earlier
            // listener, which is then never called.
            listeners.put(requestCode, listener);
            ActivityCompat.requestPermissions((Activity) context, denied.toArray(new String[denied.size()]), requestCode);
        } else {
            listener.onPermissionDenied(denied.toArray(new String[denied.size()]));
        }
    }

    public static void onRequestPermissionsResult(Context context, int requestCode, String[] permissions, int[] grantResults) {
        OnPermissionListener listener = listeners.get(requestCode);
        if (listener == null) {
            return;
        }
        listeners.remove(requestCode);
        // Denial is decided by checking each permission again rather than from grantResults; an
        // unknown requestCode was already ignored above.
        List<String> denied = deniedPermissions(context, permissions);
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied(denied.toArray(new String[denied.size()]));
        }
    }

    private static List<String> deniedPermissions(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
