/*
 * Holds the ARouter path under which the tools fragment is looked up.
 */
package com.braderex.app.lib.common.module.tools.router;

public interface ToolsModuleUriList {
    public static final String TOOLS_FRAGMENT_PATH = "/main/ToolsFragment";
}
