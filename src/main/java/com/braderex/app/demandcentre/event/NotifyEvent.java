/*
 * Mutable holder for an int position and an int category id, each zero until its setter is called,
 * with no other behavior.
 */
package com.braderex.app.demandcentre.event;

public class NotifyEvent {

    private int position;
    private int categoryId;

    public int getPosition() {
        return position;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
}
