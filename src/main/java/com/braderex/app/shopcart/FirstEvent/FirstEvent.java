/*
 * Carries a map of string keys to boolean flags as one event object, holding the given map itself.
 */
package com.braderex.app.shopcart.FirstEvent;

import java.util.HashMap;

public class FirstEvent {

    private HashMap<String,Boolean> mMsg;

    public FirstEvent(HashMap<String,Boolean> msg) {
        mMsg = msg;
    }

    public HashMap<String,Boolean> getMsg() {
        return mMsg;
    }

}
