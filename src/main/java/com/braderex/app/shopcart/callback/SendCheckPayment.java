/*
 * Callback that passes a single integer payment option to its listener.
 */
package com.braderex.app.shopcart.callback;

public interface SendCheckPayment {
    void sendMsg(int checkPayOption);
}
