/*
 * Decides whether a value counts as empty: null first, then each known container type in turn.
 */
package com.braderex.kdlibrary.utils;

import android.util.SparseArray;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 判空：null、空字符串、空集合/Map/数组
 */
public class EmptyUtils {

    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            // Whitespace counts as content: " " has length 1 and is not empty.
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map) obj).isEmpty();
        }
        if (obj instanceof SparseArray) {
            return ((SparseArray) obj).size() == 0;
        }
        if (obj.getClass().isArray()) {
            // Reflection also covers primitive arrays such as int[].
            return Array.getLength(obj) == 0;
        }
        // Any other object, numbers included, is not empty.
        return false;
    }
}
