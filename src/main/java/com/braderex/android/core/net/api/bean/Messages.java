/*
 * Message record with time, status and content all held as strings.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;

public class Messages implements Serializable{
    public String time;
    public String status;
    public String content;
}
