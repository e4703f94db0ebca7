/*
 * Fixed web addresses for the trading hall, domain, trademark, patent and logo-edit pages, shared
 * as interface constants.
 */
package com.braderex.app.lib.common;

public interface Protocol {

    /**
     * 交易大厅
     */
    String searchUrl = "https://m.ipmarket.example/search?classify=%d";

    /**
     * 域名搜索
     */
    String domainUrl = "https://ipcloud.example/yuming?key=";

    /**
     * 商标查询
     */
    String trademarkUrl = "https://ipcloud.example/shangbiao?key";

    /**
     * 专利搜索
     */
    String patentUrl = "https://m.ipcloud.example/zhuanli";

    String logoEditUrl = "https://www.ipmarket.example/logoedit/index";//logo

}
