/*
 * ImageLink that also holds a left banner and a list of linked images.
 */
package com.braderex.android.core.net.api.bean;

import java.util.List;

public class Promotion extends ImageLink {
    public LeftBanner leftBanner;
    public List<ImageLink> items;
}
