/*
 * Decides whether a pushed redirect action needs a login check first by comparing its type with
 * one fixed type.
 */
package com.braderex.app.lib.common.push;

import com.braderex.app.lib.common.action.RedirectAction;

public class PushUtils {

    // 消息内容非直跳
    private static int SKIP_ACTION_TYPE = 4;

    /**
     * 判断返回消息内容是否需要做登录校验
     *
     * @param action
     */
    public static Boolean shouldRedirect(RedirectAction action) {
        Boolean isRedirect;
        // Example: type 4 gives false and any other type gives true. A null action throws
        // NullPointerException here.
        if ((SKIP_ACTION_TYPE) == action.type) {
            isRedirect = false;
        } else {
            isRedirect = true;
        }

        return isRedirect;
    }

}
