/*
 * Push payload holding one redirect action, Serializable so PubManager can pass it as a route
 * extra.
 */
package com.braderex.app.lib.common.module.push;

import com.braderex.app.lib.common.action.RedirectAction;

import java.io.Serializable;

public class PushBean implements Serializable {

    /**
     * At run time this must also be Serializable, or writing the bean fails.
     */
    private RedirectAction action;

    public RedirectAction getAction() {
        return action;
    }

    public void setAction(RedirectAction action) {
        this.action = action;
    }
}
