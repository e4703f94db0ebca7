/*
 * Carries a connection state and a result state, both set once in the constructor and read through
 * getters; no setter exists, so they never change.
 */
package com.braderex.app.member.event;

public class MemberStatEvent {
    private int code ;
    private int conState ;
    private int resState ;

    public int getResState() {
        return resState;
    }

    public MemberStatEvent(int connState,int resState) {
        this.conState = connState;
        this.resState = resState;
    }

    public int getCode() {
        return code;
    }

    public int getConState() {
        return conState;
    }
}
