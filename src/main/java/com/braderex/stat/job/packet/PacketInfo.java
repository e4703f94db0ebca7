/*
 * Carries an app's cache, code, data and total sizes. toString writes them to a JSON string
 * through StatCommonHelper.jsonPut.
 */
package com.braderex.stat.job.packet;

import com.braderex.stat.utils.StatCommonHelper;

import org.json.JSONObject;

/**
 * 安装包大小
 */

public class PacketInfo {

    /**
     * PacketSizeUtil fills these in bytes. toString writes the raw bytes, while PacketTask divides
     * them down to whole MB.
     */
    public long cacheSize;
    public long codeSize;
    public long dataSize;
    public long totalSize;

    public String toString() {

        JSONObject json = new JSONObject();
        StatCommonHelper.jsonPut(json, "cacheSize", cacheSize);
        StatCommonHelper.jsonPut(json, "dataSize", dataSize);
        StatCommonHelper.jsonPut(json, "codeSize", codeSize);
        StatCommonHelper.jsonPut(json, "totalSize", totalSize);
        return json.toString();
    }
}
