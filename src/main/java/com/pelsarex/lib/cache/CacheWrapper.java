/*
 * Holds one cache row: the key is the primary key, the JSON payload, the lifetime in milliseconds
 * (-1 never expires) and the save time in epoch milliseconds. The no-argument constructor lets the
 * adapter create an empty instance and fill it from a cursor. Constructors that omit effective
 * leave it 0, which CacheManager treats as expiring at updateTime rather than never.
 */
package com.pelsarex.lib.cache;

import com.raizlabs.android.dbflow.structure.BaseModel;

class CacheWrapper extends BaseModel {

    private String key;

    private String dataJson;

    /**
     * Lifetime in milliseconds added to updateTime; -1 means it never expires.
     */
    private long effective;

    /**
     * Epoch milliseconds recorded when the row was saved.
     */
    private long updateTime;

    public CacheWrapper() {

    }

    /**
     * Carries only the key, which is all that delete and exists lookups bind.
     */
    public CacheWrapper(String key) {
        this.key = key;
    }

    public CacheWrapper(String key, String dataJson) {
        this.key = key;
        this.dataJson = dataJson;
    }

    public CacheWrapper(String key, String dataJson, long effective) {
        this.key = key;
        this.dataJson = dataJson;
        this.effective = effective;
    }

    public CacheWrapper(String key, String dataJson, long effective, long updateTime) {
        this.key = key;
        this.dataJson = dataJson;
        this.effective = effective;
        this.updateTime = updateTime;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDataJson() {
        return dataJson;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }

    public long getEffective() {
        return effective;
    }

    public void setEffective(long effective) {
        this.effective = effective;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        return "CacheWrapper{" +
                "key='" + key + '\'' +
                ", dataJson='" + dataJson + '\'' +
                ", effective=" + effective +
                ", updateTime=" + updateTime +
                '}';
    }
}
