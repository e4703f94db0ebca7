/*
 * Declares one callback, create, which receives a SwipeMenu instance.
 */
package com.braderex.app.servicemall.views;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);

}
