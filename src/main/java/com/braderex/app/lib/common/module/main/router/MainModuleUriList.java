/*
 * Route path strings that callers pass to ARouter; each must equal the path the target screen
 * registers.
 */
package com.braderex.app.lib.common.module.main.router;

public interface MainModuleUriList {
    String MAIN_ACTIVITY_URI = "/main/MainActivity";
    String CHANNEL_ITEM_ACTIVITY_URI = "/main/ChannelItemActivity";
    String HOME_FRAGMENT_URI = "/main/HomeFragment";
}
