/*
 * Public dashboard counters stored as ints, with good_rate kept as text.
 */
package com.braderex.android.core.net.api.bean;

public class IndexAccount {

    public int inServiceCount;
    public int notPeceivable;//待打款金额
    public int incomeCount;//总收入
    public int orderCount;//总订单
    public String good_rate;
}
