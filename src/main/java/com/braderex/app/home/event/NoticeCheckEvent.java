/*
 * Event object carrying one boolean flag for a notice check state.
 */
package com.braderex.app.home.event;

public class NoticeCheckEvent {
    boolean notice;

    public boolean isNotice() {
        return notice;
    }

    public void setNotice(boolean notice) {
        this.notice = notice;
    }
}
