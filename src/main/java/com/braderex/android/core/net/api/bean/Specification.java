/*
 * Pairs a specification title with a price held as a string.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;

public class Specification implements Serializable {
    public String specificationTitle;
    public String price;
}
