package com.braderex.app.lib.common.module.message.router;

/**
 * 消息模块
 * 路由URI
 */
public interface MsgModuleUriList {

    /**
     * 消息模块
     * 消息 Fragment
     */
    String MESSAGE_FRAGMENT_PATH = "/message/MessageFragment";

    /**
     * 消息模块
     * 聊天列表
     */
    String CHAT_LIST_ACTIVITY_PATH = "/message/ChatListActivity";

    /**
     * 消息模块
     * 聊天详情
     */
    String CHAT_ACTIVITY_PATH = "/message/ChatActivity";

    /**
     * 消息模块
     * 系统消息列表
     */
    String SYS_MSG_LIST_ACTIVITY_PATH = "/message/SysMsgListActivity";

    /**
     * 消息模块
     * 消息首页
     */
    String MESSAGE_HOME_FRAGMENT_PATH = "/message/MessageHomeFragment";

    /**
     * 消息模块
     * 消息列表
     */
    String MESSAGE_LIST_ACTIVITY_PATH = "/message/MessageListActivity";

    /**
     * 消息模块
     * 消息详情
     */
    String ACTIVITY_MESSAGE_DETAILS_ACTIVITY_PATH = "/message/ActivityMessageDetailsActivity";

    /**
     * 消息模块
     * 消息详情页
     */
    String MESSAGE_DETAIL_ACTIVITY_PATH = "/message/MessageDetailActivity";

    /**
     * 消息模块
     * 消息首页
     */
    String MESSAGE_HOME_ACTIVITY_PATH = "/message/MessageHomeActivity";

}
