/*
 * Trademark landing page data built from two lists: products and TrademarkLandService entries.
 */
package com.braderex.android.core.net.api.bean;

import java.util.List;

public class TrademarkLand extends BaseLandingPage {
    // 商标交易
    public List<Product> tradMarkTrade;
    // 商标注册
    public List<TrademarkLandService> tradMarkService;
}
