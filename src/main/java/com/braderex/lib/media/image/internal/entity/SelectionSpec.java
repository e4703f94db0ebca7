/*
 * Holds one shared set of picker options in a single object. getInstance returns it as it stands,
 * while getCleanInstance first resets every field to its default and returns that same object, so
 * any earlier reference sees the reset too. Callers fill the public fields between those calls,
 * and the selector screen reads them.
 */
package com.braderex.lib.media.image.internal.entity;

import android.content.pm.ActivityInfo;

import com.braderex.lib.media.image.MimeType;
import com.braderex.lib.media.image.engine.ImageEngine;
import com.braderex.lib.media.image.listener.OnCheckedListener;
import com.braderex.lib.media.image.listener.OnSelectedListener;

import java.util.Set;

/**
 * The options of the selection being made, set by SelectionCreator and read by the selector screen.
 */
public final class SelectionSpec {

    public Set<MimeType> mimeTypeSet;
    public boolean mediaTypeExclusive;
    public int themeId;
    public int orientation;
    public boolean countable;
    public int maxSelectable;
    public boolean capture;
    public CaptureStrategy captureStrategy;
    public int spanCount;
    public int gridExpectedSize;
    public float thumbnailScale;
    public ImageEngine imageEngine;
    public OnSelectedListener onSelectedListener;
    public boolean originalable;
    public int originalMaxSize;
    public boolean autoHideToobar;
    public OnCheckedListener onCheckedListener;

    private SelectionSpec() {
    }

    /**
     * The object is created lazily the first time InstanceHolder is touched, and class
     * initialization makes that creation happen once, even across threads.
     */
    public static SelectionSpec getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static SelectionSpec getCleanInstance() {
        SelectionSpec selectionSpec = getInstance();
        selectionSpec.reset();
        return selectionSpec;
    }

    private void reset() {
        mimeTypeSet = null;
        mediaTypeExclusive = true;
        themeId = 0;
        orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        countable = false;
        maxSelectable = 1;
        capture = false;
        captureStrategy = null;
        spanCount = 3;
        gridExpectedSize = 0;
        thumbnailScale = 0.5f;
        imageEngine = null;
        onSelectedListener = null;
        originalable = false;
        originalMaxSize = Integer.MAX_VALUE;
        autoHideToobar = false;
        onCheckedListener = null;
    }

    /**
     * True only for a single pick with no numbering. With countable on and maxSelectable 1, a
     * second tap hits the limit instead of replacing the pick.
     */
    public boolean singleSelection() {
        return !countable && maxSelectable == 1;
    }

    private static final class InstanceHolder {
        private static final SelectionSpec INSTANCE = new SelectionSpec();
    }
}
