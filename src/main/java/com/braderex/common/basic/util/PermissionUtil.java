/*
 * Requests Android runtime permissions through RxPermissions and reports the outcome to a
 * RequestPermission callback. The named helpers each pass a fixed permission set to
 * requestPermission, which wraps an Activity or a Fragment's host Activity and hands off to
 * request. request drops permissions already granted, requests the rest, gathers the
 * per-permission results and sorts denials into two groups before calling back. hasPermission is a
 * separate synchronous check.
 */
package com.braderex.common.basic.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * @function 权限辅助类
 */

public class PermissionUtil {
    public static final String TAG = "Permission";

    private PermissionUtil() {
        // Throwing even from the private constructor stops instantiation through reflection as
        // well.
        throw new IllegalStateException("you can't instantiate me!");
    }

    /**
     *
     * @function 开启 照相机
     */
    public static void launchCamera(Activity activity, RequestPermission requestPermission) {
        // Camera use is requested together with write access to external storage.
        requestPermission(
                requestPermission,
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    /**
     *
     * @function  读取SD卡存储
     */
    public static void externalStorage(Activity activity, RequestPermission requestPermission) {
        requestPermission(
                requestPermission,
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     *
     * @function 发送短信
     */
    public static void sendSms(Activity activity, RequestPermission requestPermission) {
        requestPermission(
                requestPermission,
                activity,
                Manifest.permission.SEND_SMS);
    }

    /** 拨打电话**/
    public static void callPhone(Activity activity, RequestPermission requestPermission) {
        requestPermission(
                requestPermission,
                activity,
                Manifest.permission.CALL_PHONE);
    }

    /**设备信息**/
    public static void readPhonestate(Activity activity, RequestPermission requestPermission) {
        requestPermission(
                requestPermission,
                activity,
                Manifest.permission.READ_PHONE_STATE);
    }

    /** 录音**/
    public static void permisionRecordAudio(Activity activity, RequestPermission requestPermission) {
        requestPermission(
                requestPermission,
                activity,
                Manifest.permission.RECORD_AUDIO);
    }

    public static void requestPermission(
            RequestPermission requestPermission, Activity activity, String... permissions) {
        // A new RxPermissions is built for each call, bound to this activity.
        RxPermissions rxPermissions = new RxPermissions(activity);
        request(requestPermission, rxPermissions, permissions);
    }

    public static void requestPermission(
            RequestPermission requestPermission, Fragment fragment, String... permissions) {
        // The fragment must be attached so that getActivity returns its host; the request is then
        // made for that activity.
        RxPermissions rxPermissions = new RxPermissions(fragment.getActivity());
        request(requestPermission, rxPermissions, permissions);
    }

    /**
     * 判断是否有权限
     */
    public static boolean hasPermission(Activity activity, String permission) {
        // Before Android 6.0 permissions are granted at install time, so the method reports true
        // without checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static void request(
            RequestPermission requestPermission, RxPermissions rxPermissions, String... permissions) {
        // A null or empty array returns without invoking any callback.
        if (permissions == null || permissions.length == 0) return;
        List<String> requestList = new ArrayList<>();
        // Permissions for which rxPermissions.isGranted returns true are left out of the request. If none
        // remain, success is reported at once without calling requestEach.
        for (String permission : permissions) {
            if (rxPermissions.isGranted(permission)) {
                continue;
            }
            requestList.add(permission);
        }
        if (!requestList.isEmpty()) {
            // buffer gathers the per-permission results into lists of at most permissions.length
            // entries, the full requested count. This lets onNext sort several results in one pass
            // instead of one at a time.
            rxPermissions
                    .requestEach(requestList.toArray(new String[requestList.size()]))
                    .buffer(permissions.length)
                    .subscribe(
                            new Observer<List<Permission>>() {
                                @Override
                                public void onSubscribe(Disposable disposable) {
                                }

                                // A denied entry whose rationale flag is false means the system
                                // will not show the dialog again, commonly because the user chose
                                // not to be asked again, so asking again will not prompt.
                                @Override
                                public void onNext(List<Permission> permissions) {
                                    List<String> failureList = new ArrayList<>();
                                    List<String> failureWithAskNeverAgainList = new ArrayList<>();
                                    // Entries with granted set are skipped. Of the rest, those with shouldShowRequestPermissionRationale
                                    // set go to failureList and the others to
                                    // failureWithAskNeverAgainList. Both failure callbacks can
                                    // fire in one pass, and success fires only when both lists are
                                    // empty.
                                    for (Permission permission : permissions) {
                                        if (permission.granted) continue;
                                        if (permission.shouldShowRequestPermissionRationale) {
                                            failureList.add(permission.name);
                                        } else {
                                            failureWithAskNeverAgainList.add(permission.name);
                                        }
                                    }
                                    if (failureList.size() > 0) {
                                        requestPermission.onRequestPermissionFailure(failureList);
                                    }
                                    if (failureWithAskNeverAgainList.size() > 0) {
                                        requestPermission.onRequestPermissionFailureWithAskNeverAgain(
                                                failureWithAskNeverAgainList);
                                    }

                                    if (failureList.size() == 0 && failureWithAskNeverAgainList.size() == 0) {
                                        requestPermission.onRequestPermissionSuccess();
                                    }
                                }

                                // Errors from the request stream reach none of the
                                // RequestPermission callbacks.
                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
        } else {
            requestPermission.onRequestPermissionSuccess();
        }
    }

    /**
     * Receives the outcome of request: success when nothing is left denied, or one or both failure
     * methods, each given the names of the permissions denied in its group.
     */
    public interface RequestPermission {

        void onRequestPermissionSuccess();

        void onRequestPermissionFailure(List<String> permissions);

        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }
}
