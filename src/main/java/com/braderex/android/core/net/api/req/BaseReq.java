/*
 * Abstract base for the request classes here: each instance owns its own params list and an
 * appVersion string that defaults to 1.6.
 */
package com.braderex.android.core.net.api.req;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public abstract class BaseReq {
    public List<NameValuePair> params = new ArrayList<>();
    public String appVersion = "1.6";

    /**
     * Appends one pair per call, so repeated keys are all kept in insertion order; if the pair
     * constructor throws, the catch returns without adding anything.
     */
    public void putParam(String key, String value) {
        try {
            params.add(new BasicNameValuePair(key, value));
        } catch (Exception e) {
            return;
        }
    }

}
