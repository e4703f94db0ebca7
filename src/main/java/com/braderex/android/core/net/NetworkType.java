/*
 * Integer connection-state codes; UNKNOW (-1) is ApplicationContext's initial networkType value.
 */
package com.braderex.android.core.net;

public class NetworkType {
    public static final int UNKNOW = -1;
    public static final int NOT_AVAILABLE = 0;
    public static final int MOBILE = 1;
    public static final int WIFI = 2;
}
