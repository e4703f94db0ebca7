/*
 * Fetches the tools screen fragment through ARouter by its route path and casts the navigation
 * result to a support Fragment.
 */
package com.braderex.app.lib.common.module.tools.router;

import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

public class ToolsModuleManager {

    public static Fragment getToolsFragment() {
        return (Fragment) ARouter.getInstance().build(ToolsModuleUriList.TOOLS_FRAGMENT_PATH).navigation();
    }

}
