/*
 * Value-added service tile: left, right and bottom image URLs plus one redirect action.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;

/**
 * 增值服务
 */
public class Revenue implements Serializable {
    public String leftImageUrl;
    public RedirectAction action;
    public String rightImageUrl;
    public String bottomImageUrl;

}
