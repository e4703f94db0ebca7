/*
 * Reads memory figures for the app heap, the device RAM and this process. Each is converted to
 * whole MB by integer division, so 1.5 MB reads as 1.
 */
package com.braderex.stat.job.memory;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.Process;

/**
 * 内存信息采集工具，数值单位均为MB
 */
public class MemoryUtil {

    private static final long MB = 1024 * 1024;

    private MemoryUtil() {
    }

    /**
     * 获取应用 heap 内存信息
     */
    public static HeapInfo getAppHeapInfo() {
        Runtime runtime = Runtime.getRuntime();
        HeapInfo heapInfo = new HeapInfo();
        heapInfo.maxMemMB = runtime.maxMemory() / MB;
        heapInfo.totalMemory = runtime.totalMemory() / MB;
        heapInfo.freeMemMB = runtime.freeMemory() / MB;
        // Allocated heap is the memory the runtime has reserved minus the part of it still free.
        heapInfo.allocatedMB = (runtime.totalMemory() - runtime.freeMemory()) / MB;
        return heapInfo;
    }

    /**
     * 获取系统 RAM 内存信息
     */
    public static RamInfo getRamInfo(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        RamInfo ramInfo = new RamInfo();
        ramInfo.availMemMB = mi.availMem / MB;
        ramInfo.totalMemMB = mi.totalMem / MB;
        // threshold is the available-memory level at which the system treats the device as low on
        // memory.
        ramInfo.lowMemThresholdMB = mi.threshold / MB;
        ramInfo.isLowMemory = mi.lowMemory;
        return ramInfo;
    }

    /**
     * 获取本进程占用的内存(total PSS)
     */
    public static long getRunningMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Debug.MemoryInfo[] infos = am.getProcessMemoryInfo(new int[]{Process.myPid()});
        if (infos == null || infos.length == 0 || infos[0] == null) {
            return 0;
        }
        // getTotalPss is in KB, so dividing by 1024 gives MB, e.g. 204800 KB is 200 MB. The method
        // returns 0 when no info comes back.
        return infos[0].getTotalPss() / 1024;
    }
}
