package com.braderex.app.community.model.req;

/**
 * 发表评论/回复的内容：社区旧页面用的名字，同 lib.common.module.content.bean.CommentCreateBean
 */
public class CommentCreateBean extends com.braderex.app.lib.common.module.content.bean.CommentCreateBean {
}
