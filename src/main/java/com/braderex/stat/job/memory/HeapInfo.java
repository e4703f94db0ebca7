package com.braderex.stat.job.memory;

import com.braderex.stat.utils.StatCommonHelper;

import org.json.JSONObject;

/**
 * app 定义的内存大小
 */

public class HeapInfo {

    /**
     * maxMemory, 程序最大heap内存
     */
    public long maxMemMB;

    /**
     * totalMemory, 程序当前heap内存
     */
    public long totalMemory;

    /**
     * freeMemory, 程序 heap 内剩余内存
     */
    public long freeMemMB;

    /**
     * 程序从系统 OS 申请的 heap 大小
     */
    public long allocatedMB;

    /**
     * Only free, max and allocated sizes are serialised, under keys without the MB suffix;
     * totalMemory never appears in this JSON.
     */
    public String toString() {

        JSONObject json = new JSONObject();
        StatCommonHelper.jsonPut(json, "freeMem", freeMemMB);
        StatCommonHelper.jsonPut(json, "maxMem", maxMemMB);
        StatCommonHelper.jsonPut(json, "allocated", allocatedMB);
        return json.toString();
    }
}
