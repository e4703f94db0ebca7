/*
 * Holds the splash screen's router path, which BootModuleManager navigates to.
 */
package com.braderex.app.lib.common.module.boot.router;

/**
 * <p>Description: 启动模块Uri<p>
 */
public interface BootModuleUriList {

    String SPLASH_ACTIVITY_PATH = "/boot/SplashActivity";
}
