/*
 * Groups a Category list with a Channel list in one serializable object.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;
import java.util.List;

public class FCategory implements Serializable {
    public List<Category> category;

    public List<Channel> channel;
}
