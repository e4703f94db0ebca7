/*
 * Holds one row's content string together with two int values, ivLeft and ivRight, and has no
 * logic beyond its getters and setters.
 */
package com.braderex.app.mine.bean;

public class ShareBindItemBean {

    /**
     * Both int values read as 0 when never set.
     */
    private int ivLeft;
    private String content;
    private int ivRight;

    public int getIvLeft() {
        return ivLeft;
    }

    public void setIvLeft(int ivLeft) {
        this.ivLeft = ivLeft;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIvRight() {
        return ivRight;
    }

    public void setIvRight(int ivRight) {
        this.ivRight = ivRight;
    }
}
