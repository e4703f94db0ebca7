/*
 * Navigation target: an int type code plus string parameters in a map that starts empty.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;
import java.util.HashMap;

public class RedirectAction implements Serializable {
    public int type;
    public HashMap<String, String> params = new HashMap<>();
}
