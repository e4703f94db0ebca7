/*
 * Callback interface with one method receiving a boolean checked state.
 */
package com.braderex.lib.media.image.listener;

public interface OnCheckedListener {

    void onCheck(boolean isChecked);
}
