/*
 * Carries a refresh result as a success flag and an int type meant to be type_one, type_two or
 * type_three (1 to 3). The no-argument constructor leaves the flag false and type at 0, which
 * matches none of these.
 */
package com.braderex.app.membercentre.event;

public class OnRefreshEvent {
    private boolean OnSuesscc;
    private int type;

    public static final int type_one = 1;
    public static final int type_two = 2;
    public static final int type_three = 3;


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isOnSuesscc() {
        return OnSuesscc;
    }

    public void setOnSuesscc(boolean onSuesscc) {
        OnSuesscc = onSuesscc;
    }

    public OnRefreshEvent(boolean OnSuesscc, int type) {

        this.OnSuesscc = OnSuesscc;
        this.type = type;

    }
    public OnRefreshEvent() {

    }
}
