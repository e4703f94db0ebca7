/*
 * Adds no fields to ImageLink; it gives body entries their own type.
 */
package com.braderex.android.core.net.api.bean;

public class BodyBean extends ImageLink {
}
