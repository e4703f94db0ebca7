/*
 * Empty serializable type with no fields, so instances carry no data.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;

public class NewImageLink implements Serializable {
}
