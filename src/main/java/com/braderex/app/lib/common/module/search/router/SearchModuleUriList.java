/*
 * Holds the ARouter path strings for the search home and search result screens, which the search
 * navigation helpers use to build their routes.
 */
package com.braderex.app.lib.common.module.search.router;

public interface SearchModuleUriList {
    /**
     * 智能搜索首页
     */
    public static final String SEARCH_HOME_PATH = "/search/SearchHomeActivity";

    /**
     * 搜索结果页
     */
    public static final String SEARCH_RESULT_PATH = "/search/SearchResultActivity";
}
