/*
 * Places the caret after the last character of an EditText's current text by setting a collapsed
 * selection at the text's length.
 */
package com.braderex.kdlibrary.utils;

import android.text.Editable;
import android.text.Selection;
import android.widget.EditText;

/**
 * et封装工具类
 */
public class EtUtil {
    /**
     * 将et的光标始终定在最末位
     */
    public static void setEtCursorToEnd(EditText et) {
        Editable etext = et.getText();
        Selection.setSelection(etext, etext.length());
    }
}
