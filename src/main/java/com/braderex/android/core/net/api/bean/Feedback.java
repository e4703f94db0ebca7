/*
 * Serializable holder for one feedback content string.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;

public class Feedback implements Serializable {

    public String content;
}
