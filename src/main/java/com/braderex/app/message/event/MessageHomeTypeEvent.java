/*
 * Carries unread message counts per category together with a home display type, through plain
 * getters and setters with no validation. The total unread count is stored on its own and is not
 * computed from the category counts.
 */
package com.braderex.app.message.event;

public class MessageHomeTypeEvent {
    /**
     * 总未读消息数
     */
    private int unreadCount;
    /**
     * 秘书消息未读数
     */
    private int noticeCount;
    /**
     * 系统消息数
     */
    private int systemCount;
    /**
     * 产品消息数
     */
    private int orderCount;

    /**
     * 消息首页显示类型
     */
    private int homeType;

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getNoticeCount() {
        return noticeCount;
    }

    public void setNoticeCount(int noticeCount) {
        this.noticeCount = noticeCount;
    }

    public int getSystemCount() {
        return systemCount;
    }

    public void setSystemCount(int systemCount) {
        this.systemCount = systemCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getHomeType() {
        return homeType;
    }

    public void setHomeType(int homeType) {
        this.homeType = homeType;
    }
}
