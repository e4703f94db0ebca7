/*
 * Opens the search screens through ARouter and puts the query, category, sub-category and origin
 * flag into the route's extras under the keys declared here. Every method builds its route from a
 * path in SearchModuleUriList, and the receiving screens have to read these same key names. Only
 * launchSearchHomeResult starts its target for a result, with REQUEST_CODE, so the caller's
 * onActivityResult has to check for that code.
 */
package com.braderex.app.lib.common.module.search.router;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

public class SearchModuleManager {

    /**
     * These extra keys are shared with the search screens, so renaming one breaks the hand-off
     * unless the reading side changes too.
     */
    public static final String CONTENT_KEY = "search_content";
    public static final String CATEGORY_KEY = "search_category";
    public static final String SECOND_SORT_KEY = "secondSort";
    public static final String SECOND_SORT_NAME_KEY = "secondSortName";
    /**
     * Put as true only by launchSearchHomeResult. startSearch and startSearchWithSort put false
     * explicitly, and launchSearchByCategory leaves it out.
     */
    public static final String IS_SEARCH_HOME_KEY = "isSearchHome";
    /**
     * Request code for launchSearchHomeResult. The calling Activity must not use 1 for any other
     * request it tells apart in onActivityResult.
     */
    public static final int REQUEST_CODE = 1;

    /**
     * 启动智能搜索
     * @param activity
     */
    public static void launchSearchHome(Activity activity) {
        ARouter.getInstance().build(SearchModuleUriList.SEARCH_HOME_PATH).navigation(activity);
    }

    /**
     * 启动智能搜索,展示所有服务
     * @param activity
     */
    public static void launchSearchByCategory(Activity activity, String category) {
        // Only the category is set, so the result screen finds no content or home-flag extras.
        ARouter.getInstance().build(SearchModuleUriList.SEARCH_RESULT_PATH)
                .withString(CATEGORY_KEY, category)
                .navigation(activity);
    }


    /**
     * 启动智能搜索,并显示返回结果(首页跳转使用)
     * @param activity
     */
    public static void launchSearchHomeResult(Activity activity,String content,String category) {
        // navigation with a request code starts the result screen for a result on the given
        // Activity.
        ARouter.getInstance()
                .build(SearchModuleUriList.SEARCH_RESULT_PATH)
                .withString(CONTENT_KEY,content)
                .withString(CATEGORY_KEY, category)
                .withBoolean(IS_SEARCH_HOME_KEY,true)
                .navigation(activity,REQUEST_CODE);

    }

    /**
     * 启动搜索结果页
     * @param content
     * @param category
     */
    public static void startSearch(String content, String category) {
        // navigation() is called without a caller Activity, so ARouter starts the screen itself
        // and no result comes back.
        ARouter.getInstance().build(SearchModuleUriList.SEARCH_RESULT_PATH).withString(CONTENT_KEY, content)
                .withString(CATEGORY_KEY, category).withBoolean(IS_SEARCH_HOME_KEY, false).navigation();
    }

    /**
     * 启动搜索结果页并且携带二级分类所需参数
     * @param content
     * @param category
     * @param secondSort
     * @param secondSortName
     */
    public static void startSearchWithSort(String content, String category, String secondSort, String secondSortName) {
        // Same as startSearch plus the two sub-category extras. Null values are put as they are.
        ARouter.getInstance().build(SearchModuleUriList.SEARCH_RESULT_PATH).withString(CONTENT_KEY, content)
                .withString(CATEGORY_KEY, category).withString(SECOND_SORT_KEY, secondSort).withString(SECOND_SORT_NAME_KEY, secondSortName)
                .withBoolean(IS_SEARCH_HOME_KEY, false).navigation();
    }

}
