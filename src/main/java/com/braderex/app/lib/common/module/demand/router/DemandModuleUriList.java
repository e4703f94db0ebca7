/*
 * Constant ARouter route paths for the demand screens; interface fields are implicitly public
 * static final, so DemandModuleManager uses them directly.
 */
package com.braderex.app.lib.common.module.demand.router;

public interface DemandModuleUriList {

    String demandActivityPath = "/demand/DemandActivity";
    String demandDetailActivityPath = "/demand/DemandDetailActivity";
    /**
     * Each path string must match exactly the path registered for its screen.
     */
    String grabOrderDetailsActivityPath = "/demand/GrabOderDetailsActivity";
    String publishChooseTypeActivityPath = "/demand/PublishChooseTypeActivity";
    String publishResultsActivityPath = "/demand/PublishResultsActivity";

    String releaseDetailActivityPath = "/demand/ReleaseDetailActivity";
    String releaseListDetailActivityPath = "/demand/ReleaseListDetailActivity";

}
