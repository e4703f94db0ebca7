// Stand-in for the yy push SDK's DefaultNotificationHandler: the SDK's default way of showing a
// pushed notification, named in Config.setNotificationHandler. No push arrives here, so it is
// never used.
package com.yy.httpproxy.service;

public class DefaultNotificationHandler {
}
