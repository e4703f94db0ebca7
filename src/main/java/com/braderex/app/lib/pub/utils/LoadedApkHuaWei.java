/*
 * Runs once with the Application. Reflection walks Application.mLoadedApk to its mReceiverResource
 * and then to mWhiteList, and adds this app's package name to that whitelist. Any step that finds
 * no such field ends quietly, so devices without these fields are left unchanged.
 */
package com.braderex.app.lib.pub.utils;

import android.app.Application;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 华为手机限制每个应用注册的广播接收器数目 (超过后抛出 "Register too many Broadcast Receivers")。
 * 华为系统的 LoadedApk 带有 mReceiverResource, 其中的白名单不受此限制: 把本应用包名加入白名单。
 * 其他手机的 LoadedApk 没有这个字段, 不做任何改动。
 */
public class LoadedApkHuaWei {

    public static void init(Application application) {
        try {
            Field loadedApkField = Application.class.getDeclaredField("mLoadedApk");
            loadedApkField.setAccessible(true);
            Object loadedApk = loadedApkField.get(application);
            // getDeclaredField looks only at the runtime class itself, not its superclasses. If
            // loadedApk is null, the NullPointerException is caught and printed below.
            Field receiverResourceField = loadedApk.getClass().getDeclaredField("mReceiverResource");
            receiverResourceField.setAccessible(true);
            Object receiverResource = receiverResourceField.get(loadedApk);
            if (receiverResource == null) {
                return;
            }
            Field whiteListField = receiverResource.getClass().getDeclaredField("mWhiteList");
            whiteListField.setAccessible(true);
            Object whiteList = whiteListField.get(receiverResource);
            String packageName = application.getPackageName();
            if (whiteList instanceof List) {
                // Android 8.0 起白名单为 List<String>
                @SuppressWarnings("unchecked")
                List<String> list = (List<String>) whiteList;
                // The contains check keeps a repeated init call from adding the name twice.
                if (!list.contains(packageName)) {
                    list.add(packageName);
                }
            } else if (whiteList instanceof String[]) {
                // Android 7.x 为 String[]
                String[] array = (String[]) whiteList;
                // An array cannot grow, so a copy one slot longer is built and written back into
                // the field. For example, a 2-name whitelist becomes a 3-slot array with the
                // package name at index 2.
                String[] newArray = new String[array.length + 1];
                System.arraycopy(array, 0, newArray, 0, array.length);
                newArray[array.length] = packageName;
                whiteListField.set(receiverResource, newArray);
            }
        } catch (NoSuchFieldException e) {
            // 不是华为系统
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
