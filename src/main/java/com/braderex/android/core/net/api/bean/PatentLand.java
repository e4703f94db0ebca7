/*
 * Patent landing page data: products for sale, other patent services and a bottom banner.
 */
package com.braderex.android.core.net.api.bean;

import java.util.List;

/**
 * 专利落地页
 */
public class PatentLand extends BaseLandingPage {
    public List<Product> patentDeal;
    public List<PatentService> patentService;
    public BottomBanner bottomBanner;
}
