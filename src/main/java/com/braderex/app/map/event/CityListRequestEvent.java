/*
 * Carries the outcome of one city-list request: a success flag, the list on success and the HTTP
 * exception on failure. There are no setters, and the service fills either the list or the error,
 * never both.
 */
package com.braderex.app.map.event;

import com.braderex.app.lib.common.module.map.bean.CityBean;
import com.braderex.app.lib.pub.http.result.HttpRespException;

import java.util.List;

public class CityListRequestEvent {

    private boolean success;
    private List<CityBean> cityList;
    private HttpRespException error;

    public CityListRequestEvent(boolean success, List<CityBean> cityList, HttpRespException error) {
        this.success = success;
        this.cityList = cityList;
        this.error = error;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Null when the event reports a failure.
     */
    public List<CityBean> getCityList() {
        return cityList;
    }

    public HttpRespException getError() {
        return error;
    }
}
