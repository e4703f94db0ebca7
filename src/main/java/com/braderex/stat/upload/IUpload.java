/*
 * Single hook that takes a prepared package and sends it.
 */
package com.braderex.stat.upload;

public interface IUpload{
    void performRequest(UploadPackage uploadPackage);
}
