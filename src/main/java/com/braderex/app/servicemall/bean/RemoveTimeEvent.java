/*
 * Carries one boolean flag, false by default, read through isRemove.
 */
package com.braderex.app.servicemall.bean;

public class RemoveTimeEvent {
    boolean remove;

    public boolean isRemove() {
        return remove;
    }

    public void setRemove(boolean remove) {
        this.remove = remove;
    }
}
