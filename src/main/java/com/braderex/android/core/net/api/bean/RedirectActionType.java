/*
 * Enumerates redirect targets, each holding the int code that valueOf maps back to a constant. The
 * codes run from 1 to 21, plus 31 and 33. Declaration order does not follow code order, since
 * ACTIONSHOP (33) is declared before ACTIONSEARCHTRADEMARK (16).
 */
package com.braderex.android.core.net.api.bean;

public enum RedirectActionType {

    ACTIONBYWTOIPDETAIL(1),     // 根据wtoipid跳转商品详情页
    ACTIONBYLIANRUIDETAIL(2),   // 根据lianruid跳转商品详情页
    ACTIONBYLIST(3),            // 根据评论跳转商品详情页
    ACTIONBYWEB(4),             // 根据url跳转网页
    ACTIONBYGUIDE(5),           // 根据guiid跳转列表页：商城最热推荐与智慧云推荐
    ACTIONBYMEMBERPACKAGE(6),   // 会员卡等级对比，顾虑提升会员卡等级的商品.
    ACTIONBYSIKU(7),            // 跳转顶多到商品详情
    ACTIONBYBUYNOW(8),            // 根据产品id立即购买
    ACTIONBYCATALOG(9),            // 根据产品目录
    ACTIONBYSHOP(10),             //跳转店铺
    ACTIONBYSEARCH(11),             //根据搜索跳转
    ACTIONMEMBER(12),               //跳转手机号码检查
    ACTIONMEMBERCHANNEL(13),        //跳转手机会员频道
    ACTIONMAP(14),                  //打开地图
    ACTIONSOCIAL(15),             //跳转社交页面
    ACTIONSHOP(33),                  // 根据shopId跳转店铺页面
    ACTIONSEARCHTRADEMARK(16),     //跳转商标搜索页面
    ACTIONDEMANDCENTRE(17),        // 根据频道id跳转
    ACTIONDREALNAMEAUTHMALL(18),    //跳转实名认证
    ACTIONCOMMODITY(19),            //跳转商品
    ACTIONCOMMODITYEVALUATE(20),      //跳转商品评论
    ACTIONCOUPON(21),                //优惠券
    ACTIONNEWGOODSDETAIL(31),        //跳转新商品详情页
    ;


    /**
     * The constructor always overwrites the initial value 6, so each constant holds the code given
     * in its declaration.
     */
    private int context = 6;

    RedirectActionType(int context) {
        this.context = context;
    }

    /**
     * Despite the parameter name, this maps a code rather than an ordinal to its constant:
     * valueOf(33) returns ACTIONSHOP, while values()[33] would throw. Zero, negatives, 22 to 30,
     * 32 and codes above 33 return null, so callers must check the result. The switch does not
     * read the stored codes, so adding a constant also needs a matching case here. Because this
     * overload takes an int, the built-in valueOf(String) lookup by name still works.
     */
    public static RedirectActionType valueOf(int ordinal) {
        switch (ordinal) {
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

            // No constant exists for codes 22 to 30, so these jump straight from 21 to 31 and 33.
            case 31:
                return ACTIONNEWGOODSDETAIL;
            case 33:
                return ACTIONSHOP;
            default:
                return null;
        }


    }
}
