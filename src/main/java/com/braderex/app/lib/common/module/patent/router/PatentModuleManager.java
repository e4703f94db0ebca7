/*
 * Opens the patent module's screens through ARouter using the paths in PatentModuleUriList, and
 * builds the search result fragment the same way. Search type, keyword or title values travel as
 * extras under the key constants declared here, so the receiving screens must read the same keys.
 */
package com.braderex.app.lib.common.module.patent.router;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

public class PatentModuleManager {

    /**
     * These are plain ints 0 to 4; getSearchResultFragment forwards whatever int it receives
     * without checking it against them.
     */
    public static final int resultTypeZero = 0;
    public static final int resultTypeOne = 1;
   public static final int resultTypeTwo = 2;
    public static final int resultTypeThree = 3;
    public static final int resultTypeFour = 4;

    public static final String searchResultTypeKey = "SEARCH_RESULT_TYPE";
    public static final String searchResultTitleKey = "SEARCH_RESULT_TITLE";

    public static final String searchKeyName = "SEARCH_KEY";
    public static final String searchTitleKey = "SEARCH_TITLE";


    public static void navigatePatentHome(Context context) {
        ARouter.getInstance().build(PatentModuleUriList.patentHomeActivity).navigation(context);
    }

    public static void navigatePatentSearch(Context context) {
        ARouter.getInstance().build(PatentModuleUriList.patentSearchActivity).navigation(context);
    }

    public static void navigatePatentSearchWithTitle(Context context, String titleV) {
        ARouter.getInstance().build(PatentModuleUriList.patentSearchActivity).withString(searchTitleKey, titleV).navigation(context);
    }

    /**
     * Calls navigation() with no Context, so ARouter starts the screen from its application
     * context. The extra key here is the literal "id", not a constant.
     */
    public static void navigatePatentQueryDetail(String id) {
        ARouter.getInstance().build(PatentModuleUriList.patentQueryDetailActivity).withString("id", id).navigation();
    }

    /**
     * The cast throws ClassCastException if the route yields another type, and the result is null
     * when no route matches.
     */
    public static Fragment getSearchResultFragment(int type, String keyV) {
     return  (Fragment) ARouter.getInstance().build(PatentModuleUriList.patentSearchResultFragment).withInt(searchResultTypeKey,type).withString(searchKeyName,keyV).navigation();
    }

    public static void navigatePatentSearchResult(Context context, String content) {
        ARouter.getInstance().build(PatentModuleUriList.patentSearchResultActivity).withString(searchResultTitleKey,content).navigation(context);
    }
}
