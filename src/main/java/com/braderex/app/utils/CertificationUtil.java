/*
 * Integer constants for review state, certification state, purchase state and a no-edit marker.
 */
package com.braderex.app.utils;

/**
 * 常量工具类
 */

public class CertificationUtil {
    public static final int CHECKSTATEING = 0;
    public static final int CHECKSTATE_SUCCESS = 1;
    public static final int CHECKSTATE_REJECT = 2;
    /**
     * These values reuse 0 and 1 from the check-state constants, so an int's meaning depends on
     * which field it came from.
     */
    public static final int CERTIFICATIONSTATE_FAIL = 0;
    public static final int CERTIFICATIONSTATE_SUCCESS = 1;
    public static final int NO_BUY = 0;
    public static final int BUY = 2;
    public static final int NO_EDIT = -1;
}
