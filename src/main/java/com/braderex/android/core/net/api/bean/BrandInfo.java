/*
 * Empty serializable type with no fields of its own.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;

public class BrandInfo implements Serializable{
}
