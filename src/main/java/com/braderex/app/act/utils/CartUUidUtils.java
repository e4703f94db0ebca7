/*
 * Keeps a cart id in CacheManager, creating it on first use from an MD5 of the current time in
 * milliseconds.
 */
package com.braderex.app.act.utils;

import com.qualenor.androidutils.MD5;
import com.qualenor.androidutils.StringUtil;
import com.braderex.app.io.CacheManager;

public class CartUUidUtils {

    public static String getCartUUid() {
        String uuid = CacheManager.CartUUid.get();

        // The id is only generated when the cached value is empty or null.
        if (StringUtil.isEmptyOrNull(uuid)) {//没有购物车id时生成一个
            setCartUUid();
        }

        return CacheManager.CartUUid.get();
    }

    /**
     * Replaces any existing id unconditionally.
     */
    public static void setCartUUid() {
        String str = System.currentTimeMillis() + "";
        CacheManager.CartUUid.set(MD5.encrypt(str));

    }

}
