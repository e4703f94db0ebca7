package com.braderex.app.lib.pub.arouter;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;

/**
 * <p>Description: ARouter 路由的公共入口<p>
 */
public class RouterManager {

    /**
     * 带一个 Serializable 参数打开路由页面 (无 Context 时由 ARouter 以新任务启动)
     */
    public static void navigateWithSerializable(String path, String key, Serializable value) {
        ARouter.getInstance().build(path).withSerializable(key, value).navigation();
    }

    /**
     * 取得路由对应的页面类, 供需要自己组装 Intent 的调用方 (如 Fragment 的 startActivityForResult)
     */
    public static Class<?> resolveClass(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        LogisticsCenter.completion(postcard);
        return postcard.getDestination();
    }
}
