// Stand-in for zhy MPermission (not served by Maven). requestPermissions asks the system for the
// permissions not granted yet; when all are granted already it calls the grant route at once.
// onRequestPermissionsResult hands the result to the generated <Class>$$PermissionProxy of the
// activity or fragment: grant when every permission was granted, else denied.
package com.zhy.m.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class MPermissions {

    private static final String SUFFIX = "$$PermissionProxy";

    private MPermissions() {
    }

    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        String[] missing = missing(activity, permissions);
        if (missing.length == 0) {
            grant(activity, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, missing, requestCode);
        }
    }

    public static void requestPermissions(Fragment fragment, int requestCode, String... permissions) {
        String[] missing = missing(fragment.getActivity(), permissions);
        if (missing.length == 0) {
            grant(fragment, requestCode);
        } else {
            fragment.requestPermissions(missing, requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        dispatch(activity, requestCode, grantResults);
    }

    public static void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        dispatch(fragment, requestCode, grantResults);
    }

    private static String[] missing(Context context, String[] permissions) {
        List<String> out = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                out.add(p);
            }
        }
        return out.toArray(new String[0]);
    }

    private static void dispatch(Object source, int requestCode, int[] grantResults) {
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                PermissionProxy<Object> proxy = proxyOf(source);
                if (proxy != null) {
                    proxy.denied(source, requestCode);
                }
                return;
            }
        }
        grant(source, requestCode);
    }

    private static void grant(Object source, int requestCode) {
        PermissionProxy<Object> proxy = proxyOf(source);
        if (proxy != null) {
            proxy.grant(source, requestCode);
        }
    }

    /** The generated proxy of the class or of its nearest superclass that has one. */
    @SuppressWarnings("unchecked")
    private static PermissionProxy<Object> proxyOf(Object source) {
        for (Class<?> c = source.getClass(); c != null; c = c.getSuperclass()) {
            try {
                return (PermissionProxy<Object>) Class.forName(c.getName() + SUFFIX).newInstance();
            } catch (ClassNotFoundException e) {
                // try the superclass
            } catch (Exception e) {
                throw new IllegalStateException("cannot create " + c.getName() + SUFFIX, e);
            }
        }
        return null;
    }
}
