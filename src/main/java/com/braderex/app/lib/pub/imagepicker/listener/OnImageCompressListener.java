/*
 * Callback for a compression job: a start signal, then either the output File or a Throwable.
 */
package com.braderex.app.lib.pub.imagepicker.listener;

import java.io.File;

public interface OnImageCompressListener {

    void onCompressStart();

    void onCompressSuccess(File imgFile);

    void onCompressError(Throwable throwable);

}
