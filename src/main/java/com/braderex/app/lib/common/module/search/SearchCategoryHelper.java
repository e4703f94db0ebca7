/*
 * Category code constants kept as strings so leading zeros survive; the root is "0" and each mall
 * code has four digits.
 */
package com.braderex.app.lib.common.module.search;

public interface SearchCategoryHelper {
    /**
     * 根节点
     */
    String CATEGORY_CODE_ROOT = "0";
    /*
     *各大商城的cat_code
     */
    /**
     * 自媒体
     */
    String CATEGORY_CODE_0001 = "0001";
    /**
     * 版权应用市场
     */
    String CATEGORY_CODE_0026 = "0026";

    /**
     *众智众创
     */
    String CATEGORY_CODE_0028 = "0028";
    /**
     * 版权交易
     */
    String CATEGORY_CODE_0029 = "0029";
    /**
     *品类规范建设
     */
    String CATEGORY_CODE_0030 = "0030";
    /**
     * 知识产权医疗
     */
    String CATEGORY_CODE_0003 = "0003";
    /**
     * 知识产权托管
     */
    String CATEGORY_CODE_0004 = "0004";
}
