package com.braderex.app.servicemall.bean;

/**
 * The service schedule of an order (steps of the service). The schedule screen shows the order's
 * service log instead, so no field of a step is read yet.
 */
public class ScheduleBean {

    public static class DataBean {
    }
}
