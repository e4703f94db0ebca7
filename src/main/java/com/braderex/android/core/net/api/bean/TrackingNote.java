/*
 * Holds an update time and a comment, both private strings with no accessors.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;

public class TrackingNote implements Serializable
{
    private String updatedAt;
    private String comment;
}
