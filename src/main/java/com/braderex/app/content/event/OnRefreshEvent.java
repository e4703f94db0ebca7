/*
 * Mutable holder of a list position and a refresh flag; the no-argument constructor leaves
 * position at 0 and refresh false, and the other constructor sets only refresh.
 */
package com.braderex.app.content.event;

public class OnRefreshEvent {

    private int position;

    private boolean refresh;

    public OnRefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public OnRefreshEvent() {

    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean getRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
