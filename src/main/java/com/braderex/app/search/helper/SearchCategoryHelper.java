/*
 * Holds the string codes for search categories as shared constants; fields in an interface are
 * implicitly public, static and final, so callers read them as SearchCategoryHelper.NAME. Every
 * service code starts with the CATEGORY_GOODS prefix "0001" and grows in four-digit steps, so a
 * longer code sits under any shorter code it begins with.
 */
package com.braderex.app.search.helper;

public interface SearchCategoryHelper {
    /**
     * 搜索默认
     */
    final String CATEGORY_ALL = "0";
    /**
     * 搜索服务
     */
    final String CATEGORY_GOODS = "0001";
    /**
     * 搜索服务-创意服务
     */
    final String CATEGORY_GOODS_CREATIVE = "0001000200030001";
    /**
     * 搜索服务-法律服务：包括公证处
     */
    final String CATEGORY_GOODS_LEGAL = "0001000200020003";
    /**
     * 搜索服务-金融服务
     */
    final String CATEGORY_GOODS_BANK = "0001000200040001";
    /**
     * 搜索服务-版权登记
     */
    final String CATEGORY_GOODS_COPYRIGHT = "0001000100040003";
    /**
     * 搜索服务-专利服务
     */
    final String CATEGORY_GOODS_PATENT = "0001000100040002";
    /**
     * 搜索服务-商标注册
     */
    final String CATEGORY_GOODS_TRADEMARK = "0001000100040001";
    /**
     * 搜索服务-专家顾问
     */
    final String CATEGORY_GOODS_EXPERT = "0001000100010002";
    /**
     * 搜索服务-知的机构
     */
    final String CATEGORY_GOODS_INSTITUTION = "0001000100010004";
    final String CATEGORY_GOODS_SERVICE = "000100010004";

    /**
     * 搜索商铺
     */
    final String CATEGORY_SHOP = "0026";
    /**
     * 搜索资讯
     */
    final String CATEGORY_INFO = "0028";
    /**
     * 搜索百科
     */
    final String CATEGORY_ENCY = "0029";
    /**
     * 搜索社区
     */
    final String CATEGORY_SNS = "0030";
    /**
     * 搜索专利
     */
    final String CATEGORY_TRADEMARK = "0004";
    /**
     * 搜索人物库
     */
    final String CATEGORY_MEMBER = "0005";
    /**
     * 搜索商品 不带二级类型
     */
    final String SEARCH_GOOD_CATEGORY = "0003";
    /**
     * 搜索商品的已发布店铺
     */
    final String SEARCH_SHOP_CATEGORY = "0004";
    /**
     * 人物库的关键词
     */
    final String SEARCH_PERSON_CATEGORY_INDUSTRY = "0006";
    /**
     * 公司库的关键词
     */
    final String SEARCH_COMPANY_CATEGORY_INDUSTRY = "0007";
}
