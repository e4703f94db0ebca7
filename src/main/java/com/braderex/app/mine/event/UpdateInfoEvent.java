package com.braderex.app.mine.event;

/**
 * 信息已更新 (posted after an invoice request was accepted); type tells what was updated
 */
public class UpdateInfoEvent {

    private int type;

    public UpdateInfoEvent(int type) {
        this.type = type;
    }
}
