// Stand-in for the yy push SDK's PushedNotification: one pushed notification (its id and the
// app's payload text).
package com.yy.httpproxy.service;

public class PushedNotification {
    public String id;
    public String payload;
}
