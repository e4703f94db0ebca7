/*
 * Landing page adding domain category links and a recommended Product list.
 */
package com.braderex.android.core.net.api.bean;

import java.util.List;

public class DomainLand extends BaseLandingPage {
    public List<DomainCategory> domainCategory;

    public  List<Product> domainRecommend;
}
