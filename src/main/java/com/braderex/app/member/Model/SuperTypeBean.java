package com.braderex.app.member.Model;

import java.util.List;

/**
 * A group of member services: the group title and its services (subService).
 */
public class SuperTypeBean {

    private String title;
    private List<MemberTypeBean> subService;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<MemberTypeBean> getSubService() {
        return subService;
    }

    public void setSubService(List<MemberTypeBean> subService) {
        this.subService = subService;
    }
}
