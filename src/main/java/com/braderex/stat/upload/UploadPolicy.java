/*
 * Names the upload triggers; each carries a fixed int code from 1 to 5, returned by GetIntValue.
 */
package com.braderex.stat.upload;

public enum  UploadPolicy  {
    REALTIME(1),//数据点实时提交
    ONLYWIFI(2),//WIFI环境下提交
    FIXEDNUMBER(3),//达到指定数量提交
    APPSTART(4),//启动时提交
    TIMEINTERVAL(5);//时间间隔提交

    public int CODE;
    private UploadPolicy(int code) {
        this.CODE = code;
    }
    /**
     * 获取对应的IntValue
     */
    public int GetIntValue() {
        return this.CODE;
    }
}
