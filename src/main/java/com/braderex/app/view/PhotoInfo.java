/*
 * A plain holder for a photo's url with w and h values; it has no behaviour.
 */
package com.braderex.app.view;

public class PhotoInfo {
    public String url;
    public int w;
    public int h;
}
