/*
 * Wraps the schedule list for a product's handling progress; getSchedule returns null when the
 * JSON has none.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品办理进度
 */
public class ProductProgress implements Serializable {
    private List<Schedule> schedule;

    public List<Schedule> getSchedule() {
        return schedule;
    }
}
