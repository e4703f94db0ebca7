/*
 * Wrapper answer whose getData() returns a UserDetail. UserDetail keeps thirteen account fields,
 * each read through a getter, and setNickname() is the only way to change one after it arrives.
 */
package com.braderex.app.home.bean;

import com.braderex.app.model.BaseBean;

import java.io.Serializable;

/**
 * Answer of openapi/V1/memberapi/userDetail: the member's own account detail. UserDetail travels
 * as an Intent extra to the legacy profile screen, so it is Serializable.
 */
public class UserRootDetail extends BaseBean {

    /**
     * Null if the answer had no data object.
     */
    private UserDetail data;

    public UserDetail getData() {
        return data;
    }

    public static class UserDetail implements Serializable {
        private String nickname;
        private String avatar;
        private String loginName;
        private String grade;
        private String secureGrade;
        private String memType;
        private String memTitle;
        private String serviceGradeName;
        /**
         * endTime is a raw string, with no date handling here.
         */
        private String endTime;
        /**
         * balance is a string, so any arithmetic on it needs parsing first.
         */
        private String balance;
        /**
         * A plain string; this class does no HTML handling.
         */
        private String iconHtml;
        /**
         * empirical and cardCount are ints that read 0 when absent, so 0 cannot be told apart from
         * a missing value.
         */
        private int empirical;
        private int cardCount;

        public String getNickname() {
            return nickname;
        }

        /**
         * Changes the nickname on this object only.
         */
        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getGrade() {
            return grade;
        }

        public String getSecureGrade() {
            return secureGrade;
        }

        public String getMemType() {
            return memType;
        }

        public String getMemTitle() {
            return memTitle;
        }

        public String getServiceGradeName() {
            return serviceGradeName;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getBalance() {
            return balance;
        }

        public String getIconHtml() {
            return iconHtml;
        }

        public int getEmpirical() {
            return empirical;
        }

        public int getCardCount() {
            return cardCount;
        }
    }
}
