/*
 * Turns a server-supplied RedirectAction into navigation: it checks the action, copies its string
 * params into an Intent, maps its type code to a RedirectActionType and switches on it. Most cases
 * open a screen through the inherited toActivity helpers, often building a new Intent holding only
 * the keys that screen reads. Some cases post an EventBus event instead and leave the navigation
 * to subscribers. A missing action or params shows an alert, while an unlisted type or missing
 * required params opens nothing.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.qualenor.androidutils.StringUtil;
import com.qualenor.androidutils.window.DialogHelper;
import com.braderex.android.core.net.api.bean.RedirectAction;
import com.braderex.android.core.net.api.bean.RedirectActionType;
import com.braderex.app.act.CopyrightLandItemActivity;
import com.braderex.app.act.PatentLandItemActivity;
import com.braderex.app.act.TrademarkLandItemActivity;
import com.braderex.app.act.WebActivity;
import com.braderex.app.community.act.BbsWebActivity;
import com.braderex.app.community.act.CommunityHomeActivity;
import com.braderex.app.demandcentre.activity.DemandActivity;
import com.braderex.app.home.event.ToInfoEvent;
import com.braderex.app.home.event.ToMemberEvent;
import com.braderex.app.membercentre.act.NewMemberWebActivity;
import com.braderex.app.search.act.SearchResultThreeActivity;
import com.braderex.app.search.callback.ToMapEvent;
import com.braderex.app.servicemall.act.DiscountCouponActivity;
import com.braderex.app.servicemall.act.ShopDetailActivity;
import com.braderex.app.serviceshop.act.GoodsHomeActivity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 规则跳转
 */
public class RedirectActivityEntry extends BaseActivityEntry {

    private static Class[] Landingpages = new Class[]{
            TrademarkLandItemActivity.class,
            PatentLandItemActivity.class,
            CopyrightLandItemActivity.class};

    public static void toActivity(Activity context, RedirectAction action) {

        // Without params no case can read its keys, so the user is shown an error dialog and
        // nothing opens.
        if (action == null || action.params == null) {
            DialogHelper.alert(context,"运行错误，缺少必要的action，请检查接口数据。");
            return;
        }

        Intent intent = new Intent();

        // Every param is copied as a String extra, and String.valueOf turns a null value into the
        // text "null"; only the shop-detail and guide cases pass this Intent on.
        for (Map.Entry<String, String> entry : action.params.entrySet()) {
            intent.putExtra(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }

        // action.type is an int code, so this is the valueOf(int) lookup: an unlisted code gives
        // null and nothing opens.
        RedirectActionType type = RedirectActionType.valueOf(action.type);

        if (type != null) {
            switch (type) {
                case ACTIONBYSIKU:
                case ACTIONNEWGOODSDETAIL:
                case ACTIONBYLIANRUIDETAIL:
                case ACTIONBYMEMBERPACKAGE:
                case ACTIONBYWTOIPDETAIL:
                    toActivity(context, ShopDetailActivity.class, intent);
                    break;

                case ACTIONBYSEARCH:
                    Intent i = new Intent();

                    // Search builds its own Intent, renaming server keys to the extras the results
                    // page reads; an empty or missing category id becomes "0".
                    i.putExtra("search_content", action.params.get("searchData"));

                    i.putExtra("search_category",
                            StringUtil.isEmptyOrNull(action.params.get("search_category_id")) ? "0" : action.params.get("search_category_id"));

                    // Only search type "2" adds a second sort: category "0026" passes the
                    // third-level id and type, category "0001" the fourth-level id and name,
                    // others nothing extra.
                    if("2".equals(action.params.get("search_typeId"))) {
                        if("0026".equals(action.params.get("search_category_id"))) {
                            i.putExtra("secondSort", action.params.get("search_category_threeth_id"));
                            i.putExtra("secondSortType", action.params.get("search_category_threeth_type"));
                        } else if("0001".equals(action.params.get("search_category_id"))) {
                            i.putExtra("secondSort", action.params.get("search_category_fourth_id"));
                            i.putExtra("secondSortName", action.params.get("category_four_name"));
                        }
                    }
                    toActivity(context, SearchResultThreeActivity.class, i);
                    break;

                case ACTIONBYGUIDE:
                    int classId = 0;

                    if (action.params.containsKey("pageId")) {
                        classId = Integer.valueOf(action.params.get("pageId"));
                    }

                    if(classId < 3 ) {
                        toActivity(context, Landingpages[classId], intent);
                    }

                    break;
                case ACTIONBYWEB:
                    Intent i1 = new Intent();

                    // Without a url nothing opens; a url containing the forum host opens the forum
                    // web screen, any other url the general web screen.
                    if (action.params.containsKey("url")) {
                        String url = action.params.get("url");
                        i1.putExtra("url", url);
                        if (url.contains("bbs.portal.example")) {
                            toActivity(context, BbsWebActivity.class, i1);
                        } else {
                            toActivity(context, WebActivity.class, i1);
                        }
                    }
                    break;
                case ACTIONBYSHOP:
                case ACTIONSHOP:
                    String mallId = null;
                    if (action.params.containsKey("mallId")) {
                        mallId = action.params.get("mallId");
                    }

                    // The mall id is passed on as shop_id, and an empty or absent mallId opens
                    // nothing.
                    if (!StringUtil.isEmptyOrNull(mallId)) {
                        Intent intent1 = new Intent();
                        intent1.putExtra("shop_id", mallId);
                        toActivity(context, GoodsHomeActivity.class, intent1);
                    }
                    break;
                case ACTIONMEMBER:
                    Intent intent2 = new Intent();
                    // 会订详情 && 高价值商标||高定制专利 单独
                    if ("2".equals(action.params.get("member_typeId"))) {
                        if("3".equals(action.params.get("member_detial_list_typeId"))){
                            intent2.putExtra("url", "https://wap.portal.example/page/memberCenter/intelligence/list/list.html");
                            toActivity(context, NewMemberWebActivity.class, intent2);
                        } else if("4".equals(action.params.get("member_detial_list_typeId"))){
                            intent2.putExtra("url", "https://wap.portal.example/page/memberCenter/Resources/list/list.html");
                            toActivity(context, NewMemberWebActivity.class, intent2);
                        }
                    }

                    break;
                case ACTIONMAP:
                    // No screen is started here, and whatever subscribes to ToMapEvent handles the
                    // keyword, which may be null if the key is absent.
                    EventBus.getDefault().post(new ToMapEvent(action.params.get("mapKeyword")));
                    break;
                case ACTIONSOCIAL:
                    // Channel types map to CommunityHomeActivity type extras out of order: "2"
                    // gives 2, "3" gives 1, "4" gives 3, all opened with animation code 0, while
                    // "1" posts ToInfoEvent instead.
                    if ("1".equals(action.params.get("discovery_channel_type"))) {
                        EventBus.getDefault().post(new ToInfoEvent());
                    } else if ("2".equals(action.params.get("discovery_channel_type"))) {
                        Bundle bundlec =new Bundle();
                        bundlec.putInt("type",2);
                        toActivity(context, CommunityHomeActivity.class,bundlec, 0);
                    } else if ("3".equals(action.params.get("discovery_channel_type"))) {
                        Bundle bundlep =new Bundle();
                        bundlep.putInt("type",1);
                        toActivity(context, CommunityHomeActivity.class,bundlep, 0);
                    } else if ("4".equals(action.params.get("discovery_channel_type"))) {
                        Bundle bundlec =new Bundle();
                        bundlec.putInt("type",3);
                        toActivity(context, CommunityHomeActivity.class,bundlec, 0);
                    }

                    break;
                case ACTIONMEMBERCHANNEL:

                    // An empty or missing URL posts no event, so the member channel is not shown.
                    if (!StringUtil.isEmptyOrNull(action.params.get("member_web_url"))) {
                        ToMemberEvent event = new ToMemberEvent();
                        event.setUrl(action.params.get("member_web_url"));
                        EventBus.getDefault().post(event);
                    }

                    break;
                case ACTIONDEMANDCENTRE:
                    Intent intent4 = new Intent();
                    // No position is passed if demand_type is missing or not numeric.
                    try {
                        intent4.putExtra("position", Integer.valueOf(action.params.get("demand_type")));
                    } catch (NumberFormatException e) {
                        // the page opens with its own default position
                    }
                    toActivity(context, DemandActivity.class, intent4);
                    break;
                case ACTIONCOUPON:
                    // Coupons are started directly with FLAG_ACTIVITY_NEW_TASK and no extras,
                    // bypassing StartActivityHelper and the inherited helpers.
                    Intent i2 = new Intent(context, DiscountCouponActivity.class);
                    i2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i2);
                    break;
            }
        }
    }
}
