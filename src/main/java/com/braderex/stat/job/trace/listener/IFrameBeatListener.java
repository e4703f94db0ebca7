package com.braderex.stat.job.trace.listener;

public interface IFrameBeatListener {
    /**
     * Receives the current and previous frame timestamps, both in nanoseconds.
     */
    void doFrame(long frameTimeNanos, long lastFrameTimeNanos);
    void cancelFrame();
}
