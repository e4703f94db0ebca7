/*
 * Mutable holder of picker settings with defaults: request code 1, up to 9 images, camera on, 4
 * grid columns, original-size toggle off, numbering off, and no listeners.
 */
package com.braderex.app.lib.pub.imagepicker;

import com.braderex.app.lib.pub.imagepicker.listener.OnImageCheckedListener;
import com.braderex.app.lib.pub.imagepicker.listener.OnImageSelectedListener;

public class SelectorOptions {
    public int requestCode = 1;
    public int maxSelectable = 9;
    public boolean capture = true;
    public int maxOriginalSize = 10;
    public int spanCount = 4;
    public boolean originalEnable = false;
    public boolean countable = false;
    public OnImageSelectedListener selectedListener;
    public OnImageCheckedListener checkedListener;
}
