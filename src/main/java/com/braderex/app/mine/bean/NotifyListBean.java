/*
 * Wraps a list of messages under data, shared by system notices and private letters: each
 * NotifyBean carries title, content, date and read flags, and for letters the sender's id,
 * nickname and avatar. The list itself can be replaced through setData, and the title, sender id
 * and nickname can be set on an entry.
 */
package com.braderex.app.mine.bean;

import com.braderex.app.model.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 消息中心/系统通知/私信列表
 */
public class NotifyListBean extends BaseBean {

    private List<NotifyBean> data;

    public List<NotifyBean> getData() {
        return data;
    }

    public void setData(List<NotifyBean> data) {
        this.data = data;
    }

    /**
     * Serializable, so one message can be put whole into a Bundle or Intent.
     */
    public static class NotifyBean implements Serializable {
        private String id;
        private String title;
        private String content;
        private String createDate;
        /**
         * unread and readstate are Strings, so compare them with equals against text such as "0",
         * not as numbers.
         */
        private String unread;
        /** 私信：0 对方发的，其余为自己发的 */
        private String type;
        private String avatar;
        private String imageUrl;
        private String sendId;
        private String nickname;
        /** 0 未读 */
        private String readstate;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getUnread() {
            return unread;
        }

        public String getType() {
            return type;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getSendId() {
            return sendId;
        }

        public void setSendId(String sendId) {
            this.sendId = sendId;
        }

        /**
         * nickname has a setter but no getter in this class.
         */
        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getReadstate() {
            return readstate;
        }
    }
}
