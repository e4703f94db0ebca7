/*
 * Ordered list of name/value request parameters, with lookup by name and rendering as a
 * URL-encoded query string. put keeps names unique by replacing any earlier entry, while putAll
 * appends without checking.
 */
package com.braderex.android.core.net;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class Parameter {
    /**
     * Package-visible and also returned live by getParameterList, so changes made through that
     * list alter this object.
     */
    List<NameValuePair> paramList = new ArrayList<>();

    public Parameter() {
    }

    public Parameter put(String key, Object value) {
        if (key != null) {
            // A null value becomes the empty string and values are trimmed, so put("k", " 5 ")
            // stores "5".
            String v = "";
            v += String.valueOf(value == null ? "" : value);
            v = v.trim();
            NameValuePair param = new BasicNameValuePair(key, "" + v);
            // The removal inside the loop is followed by break, so the iterator is never advanced
            // after the change; the replacement is then added at the end of the list.
            for (NameValuePair p : paramList) {
                if (p.getName().equals(key)) {
                    paramList.remove(p);
                    break;
                }
            }
            paramList.add(param);
        }
        return this;
    }

    public Parameter putAll(List<NameValuePair> params) {
        if (params != null && params.size() > 0) {
            paramList.addAll(params);
        }
        return this;
    }

    public void clear() {
        paramList.clear();
    }

    public Boolean contains(String key) {
        if (key != null) {
            for (NameValuePair p : paramList) {
                if (p.getName().equals(key)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void removeParam(String key) {
        if (key != null) {
            for (NameValuePair p : paramList) {
                if (p.getName().equals(key)) {
                    paramList.remove(p);
                    break;
                }
            }
        }
    }

    public String getParam(String key) {
        String value = null;
        if (key != null) {
            // When putAll has added duplicates, the first match wins here, whereas getParams keeps
            // the last one because later entries overwrite earlier ones in the HashMap.
            for (NameValuePair p : paramList) {
                if (p.getName().equals(key)) {
                    value = p.getValue();
                    break;
                }
            }
        }
        return value;
    }

    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        for (NameValuePair p : paramList) {
            params.put(p.getName(), p.getValue());
        }
        return params;
    }

    public List<NameValuePair> getParameterList() {
        return this.paramList;
    }

    public String toString() {
        String result = "";
        if (!paramList.isEmpty()) {
            for (NameValuePair param : paramList) {
                // Only values are encoded; for example a=1 and b="x y" give "a=1&b=x%20y" once the
                // trailing & is cut.
                result += param.getName() + "=" + Uri.encode(param.getValue(), "UTF-8") + "&";
            }
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }
}
