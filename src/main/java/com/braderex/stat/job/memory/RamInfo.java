/*
 * Holds system RAM figures. toString writes all four fields into a JSON object string through
 * StatCommonHelper.jsonPut, under keys without the MB suffix.
 */
package com.braderex.stat.job.memory;

import com.braderex.stat.utils.StatCommonHelper;

import org.json.JSONObject;

/**
 * 系统 RAM 内存信息
 */

public class RamInfo {

    /**
     * availMem, 系统RAM剩余内存（物理内存）
     */
    public long availMemMB;

    /**
     * totalMem, 系统内存总量（物理内存）
     */
    public long totalMemMB;
    /**
     * These two fields appear only in the JSON output here, because MemoryTask reads totalMemMB
     * alone.
     */
    public long lowMemThresholdMB;
    public boolean isLowMemory;

    public String toString() {

        JSONObject json = new JSONObject();
        StatCommonHelper.jsonPut(json, "availMem", availMemMB);
        StatCommonHelper.jsonPut(json, "totalMem", totalMemMB);
        StatCommonHelper.jsonPut(json, "lowMemThreshold", lowMemThresholdMB);
        StatCommonHelper.jsonPut(json, "isLowMemory", isLowMemory);
        return json.toString();
    }
}
