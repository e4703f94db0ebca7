/*
 * Carries a search keyword in the public keyWord field, filled by the constructor.
 */
package com.braderex.app.search.callback;

public class ChangeKeyWordEvent {
    public String keyWord;

    public ChangeKeyWordEvent(String content) {
        this.keyWord = content;
    }
}
