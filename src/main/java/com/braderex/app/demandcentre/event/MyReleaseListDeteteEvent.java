/*
 * Mutable event bean: the sender fills position, data and detele through the setters, and the
 * receiver reads them back to update that row.
 */
package com.braderex.app.demandcentre.event;

/**
 * 我抢的单有变化：position 为列表中的行，释放时 data 为释放原因，需求已被删除时 detele 为 true
 */
public class MyReleaseListDeteteEvent {

    /**
     * Reads 0, the first row, if setPosition is never called.
     */
    private int position;
    private String data;
    /**
     * False unless setDetele(true) is called.
     */
    private boolean detele;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean getDetele() {
        return detele;
    }

    public void setDetele(boolean detele) {
        this.detele = detele;
    }
}
