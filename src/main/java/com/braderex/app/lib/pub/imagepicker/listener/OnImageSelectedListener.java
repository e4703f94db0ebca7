/*
 * Callback that receives the chosen images as two non-null lists, one of Uri values and one of
 * path strings.
 */
package com.braderex.app.lib.pub.imagepicker.listener;

import android.net.Uri;
import android.support.annotation.NonNull;

import java.util.List;

public interface OnImageSelectedListener {

    void onImagesSelected(@NonNull List<Uri> uriList, @NonNull List<String> pathList);

}
