/*
 * Three string maps of search parameters, named other, choosable and required. Each starts empty,
 * so callers can put entries into them without null checks.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;
import java.util.HashMap;

public class TrademarkSearchOther implements Serializable {
    public HashMap<String, String> other = new HashMap<>();
    public HashMap<String, String> choosable = new HashMap<>();
    public HashMap<String, String> required = new HashMap<>();
}
