/*
 * Technology landing page data: category lists plus a list of recommended products.
 */
package com.braderex.android.core.net.api.bean;

import java.util.List;

/**
 * 科技落地页
 */
public class TechnologyLand extends BaseLandingPage {
    public TechnologyCategory technologyCategory;
    public List<Product> tecnologyRecommend;
}
