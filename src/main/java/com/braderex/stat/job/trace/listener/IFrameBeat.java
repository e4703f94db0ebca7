/*
 * Registry for frame listeners, plus create and destroy hooks for the frame source.
 */
package com.braderex.stat.job.trace.listener;

public interface IFrameBeat {
    void addListener(IFrameBeatListener listener);
    void removeListener(IFrameBeatListener listener);

    void onCreate();
    void onDestroy();
}
