/*
 * Category data split into an above list and a below list.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;
import java.util.List;

public class TechnologyCategory implements Serializable {
    public List<AboveCategory> aboveCategory;
    public List<BelowCategory> belowCategory;
}
