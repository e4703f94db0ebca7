/*
 * Measures the app's storage use with a method chosen by SDK level. Android O and later query
 * StorageStatsManager directly. Older versions call the hidden getPackageSizeInfo by reflection:
 * the three-argument form from JELLY_BEAN_MR1 on, and the two-argument form before that. The
 * reflective paths share a PacketInfo and a CountDownLatch with an observer, which fills the
 * fields and counts down. await blocks until that happens. Any exception on any path makes
 * getPacketInfo log it and return null.
 */
package com.braderex.stat.job.packet;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Build;
import android.os.RemoteException;
import android.os.storage.StorageManager;

import com.braderex.stat.utils.StatLog;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

/**
 * 获取安装包大小
 */

public class PacketSizeUtil {

    /**
     * @return 安装包大小信息，获取失败时为 null
     */
    public static PacketInfo getPacketInfo(Context context) {

        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return getStorageSize(context);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    return reflatePaketSize1(context);
                } else {
                    return reflatePaketSize2(context);
                }
            }

        } catch (Exception e) {
            StatLog.error("get package size error.exception:" + e.toString());
            return null;
        }
    }

    private static PacketInfo reflatePaketSize1(Context context) throws NoSuchMethodException,
            InvocationTargetException, IllegalAccessException {

        final PacketInfo packetInfo = new PacketInfo();
        final CountDownLatch latch = new CountDownLatch(1);
        PackageManager pm = context.getPackageManager();
        // getDeclaredMethod searches only the concrete PackageManager class. If the method is
        // absent, NoSuchMethodException reaches getPacketInfo, which returns null. Example: a uid
        // of 1,010,123 divided by 100,000 gives user 10, and a uid of 10,087 gives user 0.
        Method mGetSizeMethod = pm.getClass().getDeclaredMethod("getPackageSizeInfo",
                String.class, int.class, IPackageStatsObserver.class);
        // 第一个参数是需要获取app的包名，第二个参数是当前用户 id（uid / 100000），第三个是结果回调
        mGetSizeMethod.invoke(pm, context.getPackageName(), android.os.Process.myUid() / 100000, statsObserver(packetInfo, latch));

        // The result is read only after the callback has written the fields and released the
        // latch.
        return await(packetInfo, latch);
    }

    private static PacketInfo reflatePaketSize2(Context context) throws NoSuchMethodException,
            InvocationTargetException, IllegalAccessException {

        final PacketInfo packetInfo = new PacketInfo();
        final CountDownLatch latch = new CountDownLatch(1);
        PackageManager pm = context.getPackageManager();
        Method mGetSizeMethod = pm.getClass().getDeclaredMethod("getPackageSizeInfo",
                String.class, IPackageStatsObserver.class);
        // 第一个参数是需要获取app的包名，第二个是结果回调
        mGetSizeMethod.invoke(pm, context.getPackageName(), statsObserver(packetInfo, latch));

        return await(packetInfo, latch);
    }

    /** Fills packetInfo from the reflective call's result, then releases the latch. */
    private static IPackageStatsObserver.Stub statsObserver(final PacketInfo packetInfo, final CountDownLatch latch) {
        return new IPackageStatsObserver.Stub() {
            @Override
            public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) throws RemoteException {

                // countDown sits in finally, so even if reading pStats throws, await returns, with
                // the fields left at 0.
                try {
                    packetInfo.cacheSize = pStats.cacheSize;
                    packetInfo.dataSize = pStats.dataSize;
                    packetInfo.codeSize = pStats.codeSize;
                    // Example: cache 2, data 10 and code 30 give a total of 42 on these older
                    // versions, where all three are summed.
                    packetInfo.totalSize = packetInfo.cacheSize + packetInfo.dataSize + packetInfo.codeSize;
                } finally {
                    latch.countDown();
                }

            }
        };
    }

    /** Fields are set only inside the callback, so wait for it before returning. */
    private static PacketInfo await(PacketInfo packetInfo, CountDownLatch latch) throws InvocationTargetException {
        try {
            latch.await();
        } catch (InterruptedException e) {
            // The interrupt flag is restored before wrapping, and the wrapper is a declared
            // checked exception that getPacketInfo turns into null.
            Thread.currentThread().interrupt();
            throw new InvocationTargetException(e);
        }
        return packetInfo;
    }

    private static PacketInfo getStorageSize(Context context) throws IOException, PackageManager.NameNotFoundException {

        PacketInfo packetInfo = new PacketInfo();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // The query covers the default storage volume for the current user. An unknown package
            // or an I/O failure throws, and getPacketInfo then returns null.
            StorageStatsManager ssm = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
            StorageStats storageStats = ssm.queryStatsForPackage(StorageManager.UUID_DEFAULT,
                    context.getPackageName(), android.os.Process.myUserHandle());

            packetInfo.cacheSize = storageStats.getCacheBytes();
            packetInfo.dataSize = storageStats.getDataBytes();
            packetInfo.codeSize = storageStats.getAppBytes();
            // The total is the sum of data and app bytes; data bytes already include the cache.
            packetInfo.totalSize = packetInfo.dataSize + packetInfo.codeSize;
        }

        return packetInfo;

    }
}
