package com.braderex.common.basic.http.imageloader;

/**
 * Result of one image load. The return value tells whether the listener handled the result itself.
 */
public interface ImageRequestListener {

    boolean onException(Exception e);

    /**
     * @param duration for a GIF the play time of all its loops in ms, else 0
     */
    boolean onComplete(int duration);
}
