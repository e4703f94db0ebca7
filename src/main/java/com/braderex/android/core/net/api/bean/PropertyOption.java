/*
 * One SKU property with an id, a name and its map of options.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class PropertyOption implements Serializable {
    private int id;
    private String name;
    /**
     * A LinkedHashMap returns the options in the order they were inserted. There is no default, so
     * this is null until it is filled.
     */
    private LinkedHashMap<String, String> skuOptions;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public LinkedHashMap<String, String> getSkuOptions() {
        return skuOptions;
    }
}
