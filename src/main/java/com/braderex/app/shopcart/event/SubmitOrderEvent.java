/*
 * Marker event with no fields; its type alone carries the message.
 */
package com.braderex.app.shopcart.event;

public class SubmitOrderEvent {

    public SubmitOrderEvent() {

    }
}
