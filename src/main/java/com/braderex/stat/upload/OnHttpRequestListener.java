/*
 * Receives the outcome of one upload, together with the package that was sent.
 */
package com.braderex.stat.upload;

public interface OnHttpRequestListener {
    void onSucess(int statusCode,String result,UploadPackage uploadPackage);

    void onError(int statusCode,String exception,UploadPackage uploadPackage);
}
