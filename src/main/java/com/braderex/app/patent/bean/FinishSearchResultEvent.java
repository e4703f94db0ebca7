/*
 * Holds one boolean flag, false until set, read through getSearchFinished and written through
 * setSearchFinished.
 */
package com.braderex.app.patent.bean;

public class FinishSearchResultEvent {

    private boolean searchFinished;

    /**
     * <p>检索完成</p>
     */
    public boolean getSearchFinished() {
        return searchFinished;
    }

    public void setSearchFinished(boolean searchFinished) {
        this.searchFinished = searchFinished;
    }
}
