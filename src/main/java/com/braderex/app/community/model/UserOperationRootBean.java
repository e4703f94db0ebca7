/*
 * Wraps a single UserOperationBean in the data field of a BaseBean subclass; the nested bean keeps
 * like and collect as ints but exposes them as booleans.
 */
package com.braderex.app.community.model;

import com.braderex.app.model.BaseBean;

public class UserOperationRootBean extends BaseBean {
    private UserOperationBean data;

    public UserOperationBean getData() {
        return data;
    }

    public void setData(UserOperationBean data) {
        this.data = data;
    }

    public static class UserOperationBean {

        /**
         * Stored as int, and only the value 1 reads as true, so 0, 2 or -1 all read false.
         */
        private int    like;
        private int    collect;
        private String createName;

        public boolean getLike() {
            return like == 1;
        }

        /**
         * Writes 1 for true and 0 for false, so a set followed by a get always round-trips.
         */
        public void setLike(boolean like) {
            if (like) {
                this.like = 1;
            } else {
                this.like = 0;
            }
        }

        public boolean getCollect() {
            return collect == 1;
        }

        public void setCollect(boolean collect) {
            if (collect) {
                this.collect = 1;
            } else {
                this.collect = 0;
            }
        }

        public String getCreateName() {
            return createName;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }
    }
}
