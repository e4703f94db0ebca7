/*
 * Serializable Gson target for a push payload's JSON, holding the RedirectAction that decides
 * which screen opens.
 */
package com.braderex.app.push;

import com.braderex.android.core.net.api.bean.RedirectAction;

import java.io.Serializable;

public class PushBean implements Serializable{
    private RedirectAction action;

    public RedirectAction getAction() {
        return action;
    }

    public void setAction(RedirectAction action) {
        this.action = action;
    }

}
