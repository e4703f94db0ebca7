/*
 * Maps one row of tb_local for ORMLite: a generated id, an int key column and a String value
 * column. The enum gives each cache slot a fixed number, and that number is what the key column
 * holds.
 */
package com.braderex.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 本地缓存的一项：key 为 LocalStoreEnum 的值，value 为缓存的接口返回(json)，由 LocalDao 存取
 */
@DatabaseTable(tableName = "tb_local")
public class LocalBean {

    /** 缓存项 */
    public enum LocalStoreEnum {
        /**
         * The numbers 1 to 7 are stored in rows, so renumbering a constant leaves rows saved under
         * the old number unmatched.
         */
        MEMBER_STATE(1),
        MEMBER_RESOURCE(2),
        MEMBER_CONSUME(3),
        HOME_HOT_DEMAND(4),
        HOME_HOT_INFO(5),
        HOME_PROMOTIONS(6),
        INFO(7);

        private final int value;

        LocalStoreEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "local_key")
    private int key;
    @DatabaseField(columnName = "local_value")
    private String value;

    public LocalBean() {
    }

    public LocalBean(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
