/*
 * Serializable user record holding only a name.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;

public class User implements Serializable {
    public String name;
}
