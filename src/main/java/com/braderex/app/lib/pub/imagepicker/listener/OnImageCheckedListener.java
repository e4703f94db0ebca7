/*
 * Single-method callback that receives an image's new checked state, true or false.
 */
package com.braderex.app.lib.pub.imagepicker.listener;

public interface OnImageCheckedListener {

    void onImageCheckedChanged(boolean ischecked);
}
