/*
 * Groups order status codes as two-digit public static String fields; match incoming codes against
 * them with equals rather than ==, because they are Strings.
 */
package com.braderex.android.core.net.api.req;

public class HuijuOrderStatus {
    public static String Processing = "00", // "打开资质页面"
                       WaitingForPayment = "02" , // "待付款"
                       WaitingForTransfer = "03" , // "代办理"
                       ConfirmReceived =  "04", // "申请中"
                       Completed = "05" , // "已完成"
                       Cancelled = "06" , // "取消"
                       Refunded = "07", // "退款"
                       InPayment = "08"; // "打包付款中"
}
