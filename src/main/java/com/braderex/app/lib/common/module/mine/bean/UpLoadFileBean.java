/*
 * Carries a single uri string; no code here assigns it, so it is null until filled from outside.
 */
package com.braderex.app.lib.common.module.mine.bean;

public class UpLoadFileBean {
    private String uri;

    public String getUri() {
        return uri;
    }
}
