/*
 * Opens the screen a RedirectAction names. Its numeric type is resolved through
 * RedirectActionType.fromId, then a switch reads the needed keys from the params map and calls the
 * matching module manager. Null actions and unknown codes do nothing, and several types share one
 * branch. The list, buy-now, catalog, member-channel and trademark-search types have no case, so
 * they open nothing.
 */
package com.braderex.app.lib.common.action;

import android.content.Context;
import android.text.TextUtils;

import com.braderex.app.lib.common.module.content.router.ContentModuleManager;
import com.braderex.app.lib.common.module.demand.router.DemandModuleManager;
import com.braderex.app.lib.common.module.main.router.MainModuleManager;
import com.braderex.app.lib.common.module.mall.router.MallModuleManager;
import com.braderex.app.lib.common.module.map.provider.MapModuleProviderManager;
import com.braderex.app.lib.common.module.mine.provider.MineProviderManager;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.common.module.patent.router.PatentModuleManager;
import com.braderex.app.lib.common.module.search.router.SearchModuleManager;

public class RedirectActivityEntry {
    /**
     * 按跳转对象的类型和参数打开对应页面
     *
     * @param context context
     * @param action  跳转对象
     */

    public static void redirect(Context context, RedirectAction action) {
        // A null action is dropped without any message or fallback screen.
        if (action == null) {
            return;
        }
        // fromId returns null for unknown codes, and a switch on a null enum throws
        // NullPointerException, so the check below must stay before the switch.
        RedirectActionType type = RedirectActionType.fromId(action.type);
        if (type == null) {
            return;
        }
        switch (type) {
            case ACTIONBYWTOIPDETAIL:
            case ACTIONBYLIANRUIDETAIL:
            case ACTIONBYMEMBERPACKAGE:
            case ACTIONBYSIKU:
            case ACTIONNEWGOODSDETAIL:
                // productId wins when both keys are present; with neither key, nothing opens.
                if (action.params.containsKey("productId")) {
                    MallModuleManager.openGoodsDetail(context, action.params.get("productId"));
                } else if (action.params.containsKey("goodsId")) {
                    MallModuleManager.openGoodsDetail(context, action.params.get("goodsId"));
                }
                break;
            case ACTIONBYWEB:
                if (action.params.containsKey("url")) {
                    String url = action.params.get("url");
                    String title = action.params.get("title");
                    // Urls on the forum host open in the forum web view without a title. All
                    // others open in the generic web view with title, which is null when absent.
                    if (url.contains("bbs.ipmarket.example")) {
                        ContentModuleManager.openBbsWebView(context, url);
                    } else {
                        ContentModuleManager.openWebView(context, url, title);
                    }
                }
                break;
            case ACTIONBYGUIDE:
                // Without pageid the index is 0. Otherwise it is pageid plus one with 3 skipped:
                // pageid 0 gives 1, 1 gives 2, and both 2 and 3 give 4.
                int index = 0;
                if (action.params.containsKey("pageid")) {
                    index = Integer.valueOf(action.params.get("pageid")) + 1;
                }

                if (index == 3) {
                    index = index + 1;
                }
                MainModuleManager.openChannelItemActivity(context, index);
                break;
            case ACTIONBYSHOP:
            case ACTIONSHOP:
                // Both spellings of the shop id key are accepted, mallId first; with neither key,
                // nothing opens.
                if (action.params.containsKey("mallId")) {
                    MallModuleManager.openMall(context, action.params.get("mallId"));
                } else if (action.params.containsKey("mallid")) {
                    MallModuleManager.openMall(context, action.params.get("mallid"));
                }
                break;
            case ACTIONBYSEARCH:
                // search_typeId 1 searches searchData in category "0". Type 2 with category 0026
                // or 0001 adds a sort built from the third-level or fourth-level fields. Every
                // other case passes search_category_id through, which is null if absent.
                if ("1".equals(action.params.get("search_typeId"))) {
                    SearchModuleManager.startSearch(action.params.get("searchData"), "0");
                } else if ("2".equals(action.params.get("search_typeId"))) {
                    if ("0026".equals(action.params.get("search_category_id"))) {
                        SearchModuleManager.startSearchWithSort(action.params.get("searchData"), "0026", action.params.get("search_category_threeth_type"),
                                action.params.get("search_category_threeth_id"));
                    } else if ("0001".equals(action.params.get("search_category_id"))) {
                        SearchModuleManager.startSearchWithSort(action.params.get("searchData"), "0001", action.params.get("search_category_fourth_id"),
                                action.params.get("category_four_name"));
                    } else {
                        SearchModuleManager.startSearch(action.params.get("searchData"), action.params.get("search_category_id"));
                    }
                } else {
                    SearchModuleManager.startSearch(action.params.get("searchData"), action.params.get("search_category_id"));
                }
                break;
            case ACTIONMEMBER:
                // member_typeId 2 picks a member list page by list type 3 or 4. Otherwise validity
                // 5 or 6 picks the validity page with type 2 or 1. Other values open nothing.
                if ("2".equals(action.params.get("member_typeId"))) {
                    if ("3".equals(action.params.get("member_detial_list_typeId"))) {
                        MineModuleManager.openMemberWeb("https://wap.ipmarket.example/page/memberCenter/intelligence/list/list.html");
                    } else if ("4".equals(action.params.get("member_detial_list_typeId"))) {
                        MineModuleManager.openMemberWeb("https://wap.ipmarket.example/page/memberCenter/Resources/list/list.html");
                    }
                } else {
                    if (action.params.containsKey("member_period_validity")) {
                        String periodValidityStr = action.params.get("member_period_validity");
                        if ("5".equals(periodValidityStr)) {
                            MineModuleManager.openMemberWeb("https://wap.ipmarket.example/page/memberCenter/Resources/validity/validity.html?type=2&fisd=2");
                        } else if ("6".equals(periodValidityStr)) {
                            MineModuleManager.openMemberWeb("https://wap.ipmarket.example/page/memberCenter/Resources/validity/validity.html?type=1&fisd=2");
                        }
                    }
                }
                break;
            case ACTIONMAP:
                // Position 1 of the main screen is opened first, then the city list provider
                // selects mapKeyword, which is null when absent.
                MainModuleManager.openMainActivityAt(context,1);
                MapModuleProviderManager.getCityListProvider().selectCity(
                        action.params.get("mapKeyword"));

                break;
            case ACTIONSOCIAL:

                // Only channel types 3 and 4 open a page; other values do nothing.
                if ("3".equals(action.params.get("discovery_channel_type"))) {//资讯
                    ContentModuleManager.openInformation(context, "ZX");
                } else if ("4".equals(action.params.get("discovery_channel_type"))) {//百科
                    ContentModuleManager.openInformation(context, "BK");
                }
                break;
            case ACTIONDEMANDCENTRE:
                // demand_type stays 0 when missing or non-numeric. Integer.valueOf(null) also
                // throws NumberFormatException, so the catch covers an absent key too.
                int demandType = 0;
                try {
                    demandType = Integer.valueOf(action.params.get("demand_type"));
                } catch (NumberFormatException e) {
                    // the page opens with its own default type
                }
                DemandModuleManager.openDemandActivity(demandType);
                break;
            case ACTIONCOUPON:
                MineModuleManager.openDiscountCoupon(context);
                break;
            case ACTIONDREALNAMEAUTHMALL:
                // authType 1 opens certification with selection enabled, and 2 starts the
                // real-name plus qualification flow; anything else does nothing.
                if (action.params.containsKey("authType")) {
                    String authType = action.params.get("authType");
                    if ("1".equals(authType)) {
                        MineModuleManager.openRealNameCertificationWithSelect(context,true);
                    } else if ("2".equals(authType)) {
                        MineModuleManager.startRealNameAuth("RealNameAuthZi"); // 实名+资质, 与旧版推送跳转相同
                    }
                }
                break;
            case ACTIONCOMMODITYEVALUATE:
                String orderId = action.params.get("orderId");
                String goodId = action.params.get("goodsId");
                String memberId = action.params.get("memberId");
                // All three ids must be non-empty, or nothing opens.
                if (!TextUtils.isEmpty(goodId) && !TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(memberId)) {
                    MineModuleManager.openEvaluateDetails(true, goodId, orderId, memberId);
                }
                break;
            case ACTIONCOMMODITY:
                MineModuleManager.openOrderList(context, 2); // 2: 我要出售的订单, 与旧版推送跳转相同
                break;
            case ACTIONPATENT:
                PatentModuleManager.navigatePatentHome(context);
                break;
        }
    }
}
