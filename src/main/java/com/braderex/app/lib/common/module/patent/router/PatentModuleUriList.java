/*
 * Route paths of the patent module, all in the patent group; PatentModuleManager passes each one
 * to ARouter.
 */
package com.braderex.app.lib.common.module.patent.router;

public interface PatentModuleUriList {

   String patentHomeActivity = "/patent/PatentHomeActivity";

   String patentSearchActivity = "/patent/PatentSearchActivity";

   String patentQueryDetailActivity = "/patent/PatentQueryDetailActivity";

   String patentSearchResultFragment = "/patent/PatentSearchResultFragment";

   String patentSearchResultActivity = "/patent/PatentSearchResultActivity";



}
