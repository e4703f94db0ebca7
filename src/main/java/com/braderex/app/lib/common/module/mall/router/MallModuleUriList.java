/*
 * Route path constants for the mall module's activities and fragments, which MallModuleManager
 * imports statically; each value must equal the path its target class is registered under with
 * ARouter, or navigation finds no route.
 */
package com.braderex.app.lib.common.module.mall.router;

/**
 * Fields of an interface are implicitly public static final. Every path here starts with /mall/,
 * and ARouter takes that first segment as the route group, so all of these routes load together as
 * one group.
 */
public interface MallModuleUriList {
    /**
     * 商城主页
     */
    String PATH_MALL_ACTIVITY =  "/mall/MallActivity";
    /**
     * 商品列表页
     */
    String PATH_MALL_GOODS_LIST_ACTIVITY =  "/mall/MallGoodsListActivity";
    /**
     * 购物车
     */
    String PATH_SHOP_CART_ACTIVITY =  "/mall/ShopCartActivity";
    /**
     * 确认订单
     */
    String PATH_MALL_CONFIRM_ORDER_ACTIVITY =  "/mall/MallConfirmOrderActivity";

    /**
     * 会员结算
     */
    String PATH_MEMBER_CONFIRM_ORDER_ACTIVITY="/mall/MemberConfirmOrderActivity";

    /**
     * 商品详情
     */
    String PATH_GOODS_DETAIL_ACTIVITY =  "/mall/GoodsDetailActivity";
    /**
     * 所有评论
     */
    String PATH_MORE_EVALUATE_ACTIVITY =  "/mall/MoreEvaluateActivity";
    /**
     * 相似商品列表
     */
    String PATH_SIMILAR_GOODS_LIST_ACTIVITY = "/mall/SimilarGoodsListActivity";
    /**
     * 拼卡流程
     */
    String PATH_PUT_TOGETHER_CARD_ACTIVITY = "/mall/PutTogetherCardActivity";

    /**
     * 发票
     */
    String PATH_INVOICE_ACTIVITY = "/mall/InvoiceActivity";
    /**
     * 普通发票碎片
     */
    String PATH_COMMON_INVOICE_FRAGMENT = "/mall/CommonInvoiceFragment";
    /**
     * 特殊发票碎片
     */
    String PATH_SPECIAL_INVOICE_FRAGMENT = "/mall/SpecialInvoiceFragment";
    /**
     * 确认使用信息
     */
    String PATH_SHOW_USE_INFORMATION = "/mall/ShowUseInformation";
    /**
     * 完善用户信息
     */
    String PATH_PERFECT_USER_INFORMATION = "/mall/PerfectUserInformation";

    /**
     * 新发票
     */
    String PATH_NEW_INVOICE_ACTIVITY = "/mall/NewInvoiceActivity";

    /**
     * 短信支付
     */
    String PATH_SMS_PAYMENT_ACTIVITY = "/mall/SmsPaymentActivity";

}
