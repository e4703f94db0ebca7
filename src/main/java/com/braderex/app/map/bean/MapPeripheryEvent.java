package com.braderex.app.map.bean;

/**
 * EventBus event: the periphery category chosen on the periphery screen (its position), for the map
 * to show.
 */
public class MapPeripheryEvent {
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
