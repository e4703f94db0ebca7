/*
 * Redirect targets keyed by the numeric codes carried in a RedirectAction. The constructor
 * discards its id, so the codes live only in fromId's switch. A new constant needs a matching case
 * there, or fromId returns null for it.
 */
package com.braderex.app.lib.common.action;

public enum RedirectActionType {

    ACTIONBYWTOIPDETAIL(1),            //专利商标详情
    ACTIONBYLIANRUIDETAIL(2),
    ACTIONBYLIST(3),                   //服务类商品列表页

    ACTIONBYWEB(4),                    //网页，参数 url、title
    ACTIONBYGUIDE(5),                  //导览，参数 pageid
    ACTIONBYMEMBERPACKAGE(6),          //会员套餐
    ACTIONBYSIKU(7),                   //SKU商品
    ACTIONBYBUYNOW(8),                 //立即购买
    ACTIONBYCATALOG(9),                //分类列表
    ACTIONBYSHOP(10),                   //店铺
    ACTIONBYSEARCH(11),                 //搜索

    ACTIONMEMBER(12),                   //会员中心
    ACTIONMEMBERCHANNEL(13),            //会员专属通道
    ACTIONMAP(14),                      //地图
    ACTIONSOCIAL(15),                   //资讯

    ACTIONSEARCHTRADEMARK(16),
    ACTIONDEMANDCENTRE(17),

    ACTIONDREALNAMEAUTHMALL(18),    //实名认证
    ACTIONCOMMODITY(19),            //订单列表
    ACTIONCOMMODITYEVALUATE(20),    //评论详情

    ACTIONCOUPON(21),

    /**
     * Codes skip from 21 to 31 and leave out 32, so ordinal positions do not match codes; convert
     * only through fromId.
     */
    ACTIONNEWGOODSDETAIL(31),         //新版商品详情
    ACTIONSHOP(33),                   //新版店铺信息
    ACTIONPATENT(34),                //新版专利


    ;


    /**
     * The id is not stored; the number in parentheses only documents the code that fromId maps to
     * this constant.
     */
    RedirectActionType(int id) {
    }

    /**
     * Maps a code to its constant by explicit cases. Codes 1 to 21, 31, 33 and 34 resolve.
     * Anything else, such as 0, 22 to 30 or 32, gives null, which callers must check.
     */
    public static RedirectActionType fromId(int id) {
        switch (id) {
            case 1:
                return ACTIONBYWTOIPDETAIL;
            case 2:
                return ACTIONBYLIANRUIDETAIL;
            case 3:
                return ACTIONBYLIST;
            case 4:
                return ACTIONBYWEB;
            case 5:
                return ACTIONBYGUIDE;
            case 6:
                return ACTIONBYMEMBERPACKAGE;
            case 7:
                return ACTIONBYSIKU;
            case 8:
                return ACTIONBYBUYNOW;
            case 9:
                return ACTIONBYCATALOG;
            case 10:
                return ACTIONBYSHOP;
            case 11:
                return ACTIONBYSEARCH;
            case 12:
                return ACTIONMEMBER;
            case 13:
                return ACTIONMEMBERCHANNEL;
            case 14:
                return ACTIONMAP;
            case 15:
                return ACTIONSOCIAL;
            case 16:
                return ACTIONSEARCHTRADEMARK;
            case 17:
                return ACTIONDEMANDCENTRE;
            case 18:
                return ACTIONDREALNAMEAUTHMALL;
            case 19:
                return ACTIONCOMMODITY;
            case 20:
                return ACTIONCOMMODITYEVALUATE;
            case 21:
                return ACTIONCOUPON;
            case 31:
                return ACTIONNEWGOODSDETAIL;
            case 33:
                return ACTIONSHOP;
            case 34:
                return ACTIONPATENT;
            default:
                return null;
        }
    }
}
