/*
 * Pairs a request URL string with a list of file id strings, both read through getters only.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.util.List;

public class OSSPathBean {
    private String reqUrl;
    private List<String> fileIds;

    public String getReqUrl() {
        return reqUrl;
    }

    public List<String> getFileIds() {
        return fileIds;
    }
}
