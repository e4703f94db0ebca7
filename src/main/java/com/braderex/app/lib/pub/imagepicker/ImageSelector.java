/*
 * Opens the Matisse image picker from an activity or fragment, with settings collected by a fluent
 * Builder into a SelectorOptions. applyOptions combines fixed choices with the option values and
 * starts the picker with the chosen request code. Selection and original-checkbox events reach the
 * caller's listeners through notifySelected and notifyChecked, which skip absent listeners. The
 * final result is read from the returned Intent with obtainPathResult or obtainUriResult.
 */
package com.braderex.app.lib.pub.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.braderex.app.lib.pub.imagepicker.listener.OnImageCheckedListener;
import com.braderex.app.lib.pub.imagepicker.listener.OnImageSelectedListener;
import com.braderex.common.basic.AppContext;
import com.braderex.commonres.R;
import com.braderex.lib.media.image.Matisse;
import com.braderex.lib.media.image.MimeType;
import com.braderex.lib.media.image.internal.entity.CaptureStrategy;

import java.util.List;

public class ImageSelector {

    /**
     * This is computed once when the class initialises, so AppContext must already hold a context
     * by then. It must match the FileProvider authority declared in the manifest.
     */
    private static final String fileProviderAuthority = AppContext.getContext().getPackageName() + ".fileprovider";

    public static Builder createBuilder() {
        return new Builder();
    }

    public static void open(Fragment fragment, Builder builder) {
        applyOptions(Matisse.from(fragment.getActivity()), builder.build());
    }

    public static void open(Activity activity, Builder builder) {
        applyOptions(Matisse.from(activity), builder.build());
    }

    /**
     * Pass the Intent received in onActivityResult for the request code set on the builder.
     */
    public static List<String> obtainPathResult(Intent data) {
        return Matisse.obtainPathResult(data);
    }

    public static List<Uri> obtainUriResult(Intent data) {
        return Matisse.obtainResult(data);
    }


    private static void applyOptions(Matisse matisse, SelectorOptions options) {
        if (options == null)
            throw new IllegalArgumentException("you should set image selector options");
        // Theme, image-only choice, capture strategy, 120dp grid size, portrait lock, 0.85
        // thumbnail scale and toolbar auto-hide are fixed here. Only the SelectorOptions fields
        // vary between calls.
        matisse
                .choose(MimeType.ofImage(), false)
                .countable(options.countable)
                .theme(com.braderex.app.lib.pub.R.style.Matisse_Dracula)
                .capture(options.capture)
                .spanCount(options.spanCount)
                .captureStrategy(new CaptureStrategy(true, fileProviderAuthority, "test"))
                .maxSelectable(options.maxSelectable)
                .gridExpectedSize(AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .setOnSelectedListener((paths, uris) -> notifySelected(options, paths, uris))
                .originalEnable(options.originalEnable)
                .maxOriginalSize(options.maxOriginalSize)
                .autoHideToolbarOnSingleTap(true)
                .setOnCheckedListener(isChecked -> notifyChecked(options, isChecked))
                .forResult(options.requestCode);
    }

    /**
     * Listeners are optional, so a null one simply means the event is dropped.
     */
    private static void notifySelected(SelectorOptions options, List paths, List uris) {
        if (options.selectedListener != null)
            options.selectedListener.onImagesSelected(paths, uris);
    }

    private static void notifyChecked(SelectorOptions options, boolean checked) {
        if (options.checkedListener != null)
            options.checkedListener.onImageCheckedChanged(checked);
    }

    /**
     * Every setter writes into the single options object made in the constructor. build returns
     * that same object, so setters called after build still change it.
     */
    public static final class Builder {
        private SelectorOptions options;

        public Builder() {
            options = new SelectorOptions();
        }

        public SelectorOptions build() {
            return options;
        }

        /**
         * For example, setMaxSelectable(0) throws, and so does every alias below that delegates
         * here.
         */
        public Builder setMaxSelectable(int maxSelectable) {
            if (maxSelectable < 1)
                throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
            options.maxSelectable = maxSelectable;
            return this;
        }

        public Builder setCapture(boolean capture) {
            options.capture = capture;
            return this;
        }

        /**
         * Not validated; the value goes straight to the picker's maxOriginalSize.
         */
        public Builder setMaxOriginalSize(int maxOriginalSize) {
            options.maxOriginalSize = maxOriginalSize;
            return this;
        }

        public Builder setSpanCount(int spanCount) {
            if (spanCount < 1)
                throw new IllegalArgumentException("spanCount cannot be less than 1");
            options.spanCount = spanCount;
            return this;
        }

        @NonNull
        public Builder setOnImageSelectedListener(@Nullable OnImageSelectedListener listener) {
            // Passing null clears a previously set listener.
            options.selectedListener = listener;
            return this;
        }

        public Builder setOnImageCheckedListener(@Nullable OnImageCheckedListener listener) {
            options.checkedListener = listener;
            return this;
        }

        public Builder setOriginalEnable(boolean originalEnable) {
            options.originalEnable = originalEnable;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            // The picker's result comes back to onActivityResult under this code; the default is
            // 1.
            options.requestCode = requestCode;
            return this;
        }

        // The forms the screens call (earlier names of the options above).

        public Builder useCamera(boolean capture) {
            // useCamera and showCamera both only set capture.
            return setCapture(capture);
        }

        public Builder showCamera(boolean capture) {
            return setCapture(capture);
        }

        /**
         * These six aliases all delegate to setMaxSelectable, so each one still rejects values
         * below 1.
         */
        public Builder setMaxCount(int maxSelectable) {
            return setMaxSelectable(maxSelectable);
        }

        public Builder maxCount(int maxSelectable) {
            return setMaxSelectable(maxSelectable);
        }

        public Builder count(int maxSelectable) {
            return setMaxSelectable(maxSelectable);
        }

        public Builder maxSelectable(int maxSelectable) {
            return setMaxSelectable(maxSelectable);
        }

        public Builder maxSelectCount(int maxSelectable) {
            return setMaxSelectable(maxSelectable);
        }

        public Builder setMaxSelectCount(int maxSelectable) {
            return setMaxSelectable(maxSelectable);
        }

        /** One picture only. */
        public Builder setSingle(boolean single) {
            // false leaves the current maximum as it is rather than restoring 9. For example,
            // setSingle(true) followed by setSingle(false) still allows only 1.
            return single ? setMaxSelectable(1) : this;
        }

        /** 0 = single picture, 1 = several (up to the max count). */
        public Builder selectMode(int mode) {
            // Any mode other than 0 keeps the current maximum. For example, setMaxCount(5) then
            // selectMode(1) keeps 5, while selectMode(0) forces 1.
            return mode == 0 ? setMaxSelectable(1) : this;
        }

        public Builder spanCount(int spanCount) {
            // spanCount and gridSize delegate to setSpanCount, so values below 1 throw.
            return setSpanCount(spanCount);
        }

        public Builder gridSize(int spanCount) {
            return setSpanCount(spanCount);
        }

        public Builder requestCode(int requestCode) {
            return setRequestCode(requestCode);
        }

        /** Selected pictures show their order number. */
        public Builder countable(boolean countable) {
            // No validation; the flag is passed unchanged to the picker's countable setting.
            options.countable = countable;
            return this;
        }
    }
}
