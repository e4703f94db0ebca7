/*
 * Carries one string in the public content field, filled by the constructor.
 */
package com.braderex.app.search.callback;

public class ToMapEvent {
    public String content;

    public ToMapEvent(String content) {
        this.content = content;
    }
}
