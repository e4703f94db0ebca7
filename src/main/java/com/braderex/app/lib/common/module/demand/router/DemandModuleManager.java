/*
 * Static entry points that open the demand screens through ARouter, each building a route from a
 * DemandModuleUriList path and attaching extras under the key constants declared here. Most calls
 * start a screen without asking for a result; the three publish methods take a request code so the
 * outcome comes back to the caller's onActivityResult. A receiving screen finds an extra only
 * under the same key string, so any key change must be matched on the receiving side.
 */
package com.braderex.app.lib.common.module.demand.router;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.braderex.app.lib.common.action.RedirectAction;
import com.braderex.app.lib.common.module.demand.bean.PublicDemandBean;
import com.braderex.app.lib.pub.arouter.RouterManager;

public class DemandModuleManager {

    /**
     * typeKey and typeKeyDup hold the same "type" value, and demandIdKey2 equals demandIdKey, so
     * either name writes the same extra.
     */
    public static final String typeKey = "type";
    public static final String positionKey = "position";
    public static final String demandIdKey = "demandId";
    public static final String dataKey = "data";



    public static void openDemandActivity(int type) {
        ARouter.getInstance()
                .build(DemandModuleUriList.demandActivityPath)
                .withInt(typeKey, type)
                .navigation();
    }

    /**
     * Same route and type extra as openDemandActivity, plus position as an int.
     */
    public static void openDemandActivityAt(int type, int position) {
        ARouter.getInstance()
                .build(DemandModuleUriList.demandActivityPath)
                .withInt(typeKey, type)
                .withInt(positionKey, position)
                .navigation();
    }

    public static void openDemandDetail(String demandId) {
        ARouter.getInstance()
                .build(DemandModuleUriList.demandDetailActivityPath)
                .withString(demandIdKey, demandId)
                .navigation();
    }


    /**
     * Unlike openDemandDetail, the id goes under grabOrderDetailKey ("grab_order_detail"), not
     * demandIdKey.
     */
    public static void openGrabOrderDetail(String demandId) {
        ARouter.getInstance()
                .build(DemandModuleUriList.grabOrderDetailsActivityPath)
                .withString(grabOrderDetailKey, demandId)
                .navigation();
    }


    /**
     * navigation(activity, requestCode) starts the screen for a result, which comes back to this
     * activity's onActivityResult with the same requestCode.
     */
    public static void openPublishChooseType(Activity activity, int requestCode) {
        ARouter.getInstance()
                .build(DemandModuleUriList.publishChooseTypeActivityPath)
                .navigation(activity, requestCode);
    }

    public static void openPublishChooseTypeFromFragment(Fragment fragment, int requestCode) {
        // Resolves the path to its Activity class and builds an explicit Intent; the fragment must
        // be attached so getContext() returns a context.
        Intent intent = new Intent(fragment.getContext(), RouterManager.resolveClass(DemandModuleUriList.publishChooseTypeActivityPath));
        // Starting from the fragment delivers the result to the fragment's own onActivityResult
        // rather than to its host activity.
        fragment.startActivityForResult(intent,requestCode);
    }

    /**
     * The bean travels as a Serializable extra under dataKey, and the screen is started for a
     * result as in openPublishChooseType.
     */
    public static void openPublishResults(Activity activity, PublicDemandBean publicDemandBean, int requestCode) {
        ARouter.getInstance()
                .build(DemandModuleUriList.publishResultsActivityPath)
                .withSerializable(dataKey, publicDemandBean)
                .navigation(activity,requestCode);
    }

    /**
     * matchNumber is sent as a String under "matchNumber" and action as a Serializable under
     * "action"; the id uses demandIdKey.
     */
    public static void openReleaseDetail(String demandId,String matchNumber, RedirectAction action) {
        ARouter.getInstance()
                .build(DemandModuleUriList.releaseDetailActivityPath)
                .withString(demandIdKey, demandId)
                .withString(matchCountKey, matchNumber)
                .withSerializable(actionKey, action)
                .navigation();
    }


    /**
     * 我发布的详情页
     */
    public static void openReleaseListDetail(String demandId,String type,int position) {
        // The id goes under grabOrderDetailKey and position under "postion", so the receiver must
        // read those spellings; type is a String here, while openDemandActivity sends an int under
        // the same "type" key.
        ARouter.getInstance()
                .build(DemandModuleUriList.releaseListDetailActivityPath)
                .withString(grabOrderDetailKey, demandId)
                .withString(typeKeyDup, type)
                .withInt(postionKey,position)
                .navigation();
    }

    public static final String actionKey = "action";
    public static final String grabOrderDetailKey = "grab_order_detail";
    public static final String typeKeyDup = "type";
    public static final String postionKey = "postion";
    public static final String matchCountKey = "matchNumber";
    public static final String demandIdKey2 = "demandId";
}
