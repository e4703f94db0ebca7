/*
 * Answers one emptiness question for any object by testing its runtime type in a fixed order: null
 * first, then text length, collection and map emptiness, SparseArray size, and reflective length
 * for both object and primitive arrays.
 */
package com.braderex.common.basic.util;

import android.util.SparseArray;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Empty check for the usual holder types.
 */
public class EmptyUtils {

    private EmptyUtils() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    /**
     * True for null, an empty CharSequence, Collection, Map, SparseArray or array.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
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
            return Array.getLength(obj) == 0;
        }
        // Any other type, such as a boxed number or a plain object, counts as non-empty.
        return false;
    }
}
