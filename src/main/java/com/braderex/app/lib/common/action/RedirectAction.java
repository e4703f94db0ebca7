/*
 * Serializable redirect request: a numeric type code plus named string parameters.
 */
package com.braderex.app.lib.common.action;

import java.io.Serializable;
import java.util.HashMap;

public class RedirectAction implements Serializable {

    public int type;

    public HashMap<String, String> params = new HashMap<>();

}
