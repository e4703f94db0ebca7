/*
 * An ImageLink carrying extra title, star and due text fields.
 */
package com.braderex.android.core.net.api.bean;

public class Banner extends ImageLink {

    public String title;
    public String star;
    public String due;

}
