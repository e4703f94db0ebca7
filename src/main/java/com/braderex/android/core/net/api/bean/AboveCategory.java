/*
 * Adds no fields to ImageLink; it gives above-category links their own type.
 */
package com.braderex.android.core.net.api.bean;

public class AboveCategory extends ImageLink {
}
