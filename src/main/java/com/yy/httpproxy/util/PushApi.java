/*
 * Holds two mutable static URL strings, a push connection host and a bind endpoint.
 */
package com.yy.httpproxy.util;

public class PushApi {
    public static String initHost = "https://pushconn.example:10440";
    public static String initUid = "https://pushgate.example/bind";
}
