/*
 * One comment's text and user name, with comment_time stored as a long.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;

public class CommentInfo implements Serializable {

    public String content;
    public long comment_time;
    public String user_name;

}
