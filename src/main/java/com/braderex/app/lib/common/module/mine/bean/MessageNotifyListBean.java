/*
 * Holds a count and a list of system messages, each with title, content and creation date as
 * strings. count is read apart from the list, so the two can disagree.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.util.List;

public class MessageNotifyListBean {
    private int count;
    private List<SysMessagePosBean> sysMessagePos;

    public int getCount() {
        return count;
    }

    public List<SysMessagePosBean> getSysMessagePos() {
        return sysMessagePos;
    }

    public static class SysMessagePosBean {
        private String content;
        private String createDate;
        private String title;

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getTitle() {
            return title;
        }
    }
}
