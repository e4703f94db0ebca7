/*
 * Landing page data whose content is a list of Revenue tiles.
 */
package com.braderex.android.core.net.api.bean;

import java.util.List;

public class RevenueLand extends BaseLandingPage {

    public List<Revenue> revenues;

}
