/*
 * Forwards error and debug messages to android.util.Log under a given or default tag, dropping
 * them all while logging is disabled.
 */
package com.braderex.common.basic.manager;

import android.util.Log;

/**
 * ILog on android.util.Log. Output is on by default; setLogEnabled(false) silences it.
 */
public class LogManager implements ILog {

    private boolean logEnabled = true;
    private String defaultTag = "braderex";

    @Override
    public void e(String s) {
        // The default-tag overloads delegate to the tagged ones, so the enabled check sits in one
        // place.
        e(defaultTag, s);
    }

    @Override
    public void e(String tag, String s) {
        // String.valueOf turns a null message into the text "null".
        if (logEnabled) Log.e(tag, String.valueOf(s));
    }

    @Override
    public void e(String tag, String s, Throwable e) {
        if (logEnabled) Log.e(tag, String.valueOf(s), e);
    }

    @Override
    public void e(String tag, Throwable e) {
        // The message is the throwable's toString, followed by its stack trace.
        if (logEnabled) Log.e(tag, String.valueOf(e), e);
    }

    @Override
    public void e(Throwable e) {
        e(defaultTag, e);
    }

    @Override
    public void d(String s) {
        d(defaultTag, s);
    }

    @Override
    public void d(String tag, String s) {
        if (logEnabled) Log.d(tag, String.valueOf(s));
    }

    @Override
    public void setLogEnabled(boolean bflag) {
        this.logEnabled = bflag;
    }

    @Override
    public void setDefaultTag(String defaultLogTag) {
        // Applies only to later calls that omit a tag.
        this.defaultTag = defaultLogTag;
    }
}
