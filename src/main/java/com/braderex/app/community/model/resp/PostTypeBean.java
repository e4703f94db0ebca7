package com.braderex.app.community.model.resp;

/**
 * 发帖可选的一个版块或帖子类型 (openapi/V1/commapi/addSnsType 的 secData / typData 中的一项)
 */
public class PostTypeBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
