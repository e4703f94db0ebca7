/*
 * Landing page data holding recommended products and a list of specialist categories.
 */
package com.braderex.android.core.net.api.bean;

import java.util.List;

public class SpecialistLand extends BaseLandingPage {

    public List<Product> specialistRecommend;
    public List<SpecialistCategory> specialistCategory;
}
