/*
 * Pairs one MiddleBanner with a list of Product items.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;
import java.util.List;

public class EditorsChoice implements Serializable {

    public MiddleBanner middleBanner;
    public List<Product> items;
}
