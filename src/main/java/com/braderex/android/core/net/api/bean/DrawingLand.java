/*
 * Landing page adding drawing category links and a recommended Product list.
 */
package com.braderex.android.core.net.api.bean;

import java.util.List;

public class DrawingLand extends BaseLandingPage{

    public List<DrawingCategory> drawingCategory;

    public List<Product> drawingRecommend;
}
