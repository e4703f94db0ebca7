/*
 * Declares a callback with one method, onNetworkChanged, which takes no arguments and returns
 * nothing.
 */
package com.braderex.kdlibrary.message;

public interface MessageListener {
    void onNetworkChanged();
}
