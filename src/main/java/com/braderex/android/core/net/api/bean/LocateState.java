/*
 * Three distinct static final location states, usable as switch case labels.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;

public class LocateState implements Serializable {


    public static final int LOCATING = 111;
    public static final int SUCCESS  = 888;
    public static final int FAILED   = 666;
}
