package com.braderex.app.member.Model;

import com.braderex.app.model.ActionBean;

import java.io.Serializable;

/**
 * A member service or industry channel: its title and the action it opens (type 61 is a search of
 * the category given by url, any other type a web page at url). Travels as a fragment argument.
 */
public class MemberTypeBean implements Serializable {

    private String title;
    private ActionBean action;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ActionBean getAction() {
        return action;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }
}
