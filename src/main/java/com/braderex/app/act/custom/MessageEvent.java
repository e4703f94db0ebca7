package com.braderex.app.act.custom;

/**
 * Event carrying a message text (for the main tab bar: the background image address).
 */
public class MessageEvent {
    private String msg;

    public MessageEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
