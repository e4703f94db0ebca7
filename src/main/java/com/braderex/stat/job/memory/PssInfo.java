/*
 * Holds four Proportional Set Size figures as int values. toString writes all four into a JSON
 * object string through StatCommonHelper.jsonPut, under keys without the MB suffix.
 */
package com.braderex.stat.job.memory;

import com.braderex.stat.utils.StatCommonHelper;

import org.json.JSONObject;

/**
 * Proportional Set Size
 */

public class PssInfo {

    public int totalPssMB;
    public int dalvikPssMB;
    public int nativePssMB;
    public int otherPssMB;

    public String toString() {

        JSONObject json = new JSONObject();
        StatCommonHelper.jsonPut(json, "totalPss", totalPssMB);
        StatCommonHelper.jsonPut(json, "dalvikPss", dalvikPssMB);
        StatCommonHelper.jsonPut(json, "nativePss", nativePssMB);
        StatCommonHelper.jsonPut(json, "otherPss", otherPssMB);
        return json.toString();
    }
}
