package com.braderex.stat.job.trace.listener;

public interface IFrameBeatListener {
    /**
     * Receives the previous and current frame timestamps, both in nanoseconds.
     */
    void doFrame(long lastFrameTimeNanos, long frameTimeNanos);
    void cancelFrame();
}
