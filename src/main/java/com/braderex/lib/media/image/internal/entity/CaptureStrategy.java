package com.braderex.lib.media.image.internal.entity;

/**
 * Where a camera picture taken from the selector goes: the FileProvider authority that shares it
 * with the camera, in the public pictures folder or the app's own, under directory.
 */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority) {
        this(isPublic, authority, null);
    }

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
