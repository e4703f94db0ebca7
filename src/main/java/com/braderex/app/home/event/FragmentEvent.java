/*
 * Event object carrying one boolean flag that says whether a click happened.
 */
package com.braderex.app.home.event;

/**
 * 用户点击
 */

public class FragmentEvent {
    boolean click;

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
