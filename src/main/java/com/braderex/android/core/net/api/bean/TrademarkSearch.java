/*
 * Holds the single keyword of a trademark search.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;

public class TrademarkSearch implements Serializable {
    public String keyword;
}
