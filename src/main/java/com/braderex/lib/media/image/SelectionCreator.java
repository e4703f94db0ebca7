/*
 * Writes the options of one picture selection into the SelectionSpec returned by
 * SelectionSpec.getCleanInstance, one field per setter, each setter returning this so calls chain.
 * The constructor sets the type set and the exclusive flag first. forResult then fills in a
 * default image engine if none was set and starts MatisseActivity for a result.
 */
package com.braderex.lib.media.image;

import android.app.Activity;
import android.content.Intent;

import com.braderex.lib.media.image.engine.impl.Glide4Engine;
import com.braderex.lib.media.image.internal.entity.CaptureStrategy;
import com.braderex.lib.media.image.internal.entity.SelectionSpec;
import com.braderex.lib.media.image.listener.OnCheckedListener;
import com.braderex.lib.media.image.listener.OnSelectedListener;
import com.braderex.lib.media.image.ui.MatisseActivity;

import java.util.Set;

/**
 * Fluent options of one selection; forResult opens the selector screen.
 */
public final class SelectionCreator {

    private final Matisse mMatisse;
    private final SelectionSpec mSelectionSpec;

    /**
     * Package-private, so code outside this package starts from
     * Matisse.from(activity).choose(...).
     */
    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        mMatisse = matisse;
        // Every option set below is written onto this one spec object.
        mSelectionSpec = SelectionSpec.getCleanInstance();
        mSelectionSpec.mimeTypeSet = mimeTypes;
        mSelectionSpec.mediaTypeExclusive = mediaTypeExclusive;
    }

    public SelectionCreator countable(boolean countable) {
        mSelectionSpec.countable = countable;
        return this;
    }

    public SelectionCreator theme(int themeId) {
        mSelectionSpec.themeId = themeId;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        mSelectionSpec.capture = enable;
        return this;
    }

    public SelectionCreator spanCount(int spanCount) {
        // A value under 1 throws at once, before anything is stored.
        if (spanCount < 1) throw new IllegalArgumentException("spanCount cannot be less than 1");
        mSelectionSpec.spanCount = spanCount;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        mSelectionSpec.captureStrategy = captureStrategy;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        // A value under 1 throws at once, so the previous limit stays in the spec.
        if (maxSelectable < 1) throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        mSelectionSpec.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        mSelectionSpec.gridExpectedSize = size;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        mSelectionSpec.orientation = orientation;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        // The range is open at 0 and closed at 1: 1.0 is accepted, while 0 and 1.5 throw.
        if (scale <= 0f || scale > 1f) throw new IllegalArgumentException("Thumbnail scale must be between (0.0, 1.0]");
        mSelectionSpec.thumbnailScale = scale;
        return this;
    }

    public SelectionCreator setOnSelectedListener(OnSelectedListener listener) {
        mSelectionSpec.onSelectedListener = listener;
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        mSelectionSpec.originalable = enable;
        return this;
    }

    public SelectionCreator maxOriginalSize(int size) {
        mSelectionSpec.originalMaxSize = size;
        return this;
    }

    public SelectionCreator autoHideToolbarOnSingleTap(boolean enable) {
        mSelectionSpec.autoHideToobar = enable;
        return this;
    }

    public SelectionCreator setOnCheckedListener(OnCheckedListener listener) {
        mSelectionSpec.onCheckedListener = listener;
        return this;
    }

    public void forResult(int requestCode) {
        Activity activity = mMatisse.getActivity();
        // Matisse holds the activity only weakly; if it has been collected, the call returns
        // without opening anything.
        if (activity == null) {
            return;
        }
        if (mSelectionSpec.imageEngine == null) {
            // Glide4Engine is used only when no engine was set before this call.
            mSelectionSpec.imageEngine = new Glide4Engine();
        }
        // The intent carries no extras; requestCode comes back to the activity's onActivityResult,
        // where Matisse.obtainResult reads the selection.
        activity.startActivityForResult(new Intent(activity, MatisseActivity.class), requestCode);
    }
}
