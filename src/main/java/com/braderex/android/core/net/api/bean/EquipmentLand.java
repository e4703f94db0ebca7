/*
 * Landing page adding equipment category links and a recommended Product list.
 */
package com.braderex.android.core.net.api.bean;

import java.util.List;

public class EquipmentLand extends BaseLandingPage {
    public List<EquipmentCategory> equipmentCategory;
    public List<Product> equipmentRecommend;
}
