/*
 * Serializable news category holding a numeric id and a name.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;

public class NewsCategory implements Serializable
{
    public int catid;
    public String catname;
}
