/*
 * The response shape for the fans query: a DataBean holding two lists of FansEntity, one of
 * followed users and one of fans. Both are null until set.
 */
package com.braderex.app.community.model.resp;

import com.braderex.app.community.model.entity.FansEntity;
import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * The answer of infoapi/fans: the users a member follows (gzlist) and the member's fans (fslist).
 */
public class FansBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * gzlist holds the users this member follows.
         */
        private List<FansEntity> gzlist;
        /**
         * fslist holds this member's fans.
         */
        private List<FansEntity> fslist;

        public List<FansEntity> getGzlist() {
            return gzlist;
        }

        public void setGzlist(List<FansEntity> gzlist) {
            this.gzlist = gzlist;
        }

        public List<FansEntity> getFslist() {
            return fslist;
        }

        public void setFslist(List<FansEntity> fslist) {
            this.fslist = fslist;
        }
    }
}
