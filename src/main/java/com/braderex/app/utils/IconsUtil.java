/*
 * Hands the level icons unchanged to the mall module's addIcons, so both modules draw them the
 * same way.
 */
package com.braderex.app.utils;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 会员/店铺等级图标：每个图片地址一个小图标，依次加到容器里(同 mall.uitls.IconsUtil.addIcons)
 */
public class IconsUtil {

    public static void addVipIcons(Context context, ViewGroup container, String[] icons) {
        com.braderex.app.mall.uitls.IconsUtil.addIcons(context, container, icons);
    }
}
