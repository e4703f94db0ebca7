/*
 * Order status codes held as plain static ints; they are not final, so they cannot serve as switch
 * case labels.
 */
package com.braderex.android.core.net.api.bean;

public class LianruiOrderStatus {

    public static int UnPaid=0;

    public static int Paid=1;

    public static int Cancelled=4;

    public static int Refunded=-1;

    public static int Accepted= 5;

    public static int Processing=9;



}
