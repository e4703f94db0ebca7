/*
 * Callback that receives two non-null lists, one of Uri values and one of path strings.
 */
package com.braderex.lib.media.image.listener;

import android.net.Uri;
import android.support.annotation.NonNull;

import java.util.List;

public interface OnSelectedListener {

    void onSelected(@NonNull List<Uri> uriList,@NonNull List<String> pathList);
}
