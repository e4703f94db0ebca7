/*
 * The response shape for one page of the mixed home feed. Besides the page's items and two advert
 * lists, DataBean holds three maps keyed by id. Badges are keyed by publisher id; praisers and
 * comments are keyed by item id. An item's extras are found by looking up its ids in these maps.
 */
package com.braderex.app.community.model.resp;

import com.braderex.app.community.model.entity.InfoCommonBean;
import com.braderex.app.model.AdvBean;
import com.braderex.app.model.BaseBean;

import java.util.List;
import java.util.Map;

/**
 * 首页资讯/社区/百科/心情混合流 (openapi/V1/infoapi/index4) 的结果：一页条目、轮播广告、随机插入的广告，
 * 以及按发布人 id 的徽章、按条目 id 的点赞人和评论。
 */
public class ICEResultBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * dataList holds one page of feed items.
         */
        private List<InfoCommonBean> dataList;
        /**
         * advList holds the carousel adverts.
         */
        private List<AdvBean> advList;
        /**
         * randomList holds the adverts inserted at random into the feed.
         */
        private List<AdvBean> randomList;
        /**
         * userIco maps a publisher id to that user's badges. A publisher with no entry has no
         * badges to show.
         */
        private Map<String, List<Icons>> userIco;
        /**
         * resDZList maps an item id to the users who liked it.
         */
        private Map<String, List<PraiseBean>> resDZList;
        /**
         * commentList maps an item id to its comments. Despite its name, it is a map, not a list.
         */
        private Map<String, List<InfoCommentBean>> commentList;

        public List<InfoCommonBean> getDataList() {
            return dataList;
        }

        public List<AdvBean> getAdvList() {
            return advList;
        }

        public List<AdvBean> getRandomList() {
            return randomList;
        }

        public Map<String, List<Icons>> getUserIco() {
            return userIco;
        }

        public Map<String, List<PraiseBean>> getResDZList() {
            return resDZList;
        }

        public Map<String, List<InfoCommentBean>> getCommentList() {
            return commentList;
        }

        /** 发布人的一个徽章 (VIP 等级图标的地址) */
        public static class Icons {
            /**
             * appBadge is the address of one badge image.
             */
            private String appBadge;

            public String getAppBadge() {
                return appBadge;
            }
        }

        /** 点赞的人 */
        public static class PraiseBean {
            private String userId;
            private String userName;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }

        /** 一条评论；commentType 1 为回复 preUserName 的评论 */
        public static class InfoCommentBean {
            private String id;
            /**
             * commentType is 0 when the field is absent, so only an explicit 1 marks a reply.
             */
            private int commentType;
            private String userId;
            private String userName;
            /**
             * preUserId and preUserName name the user being replied to, and matter only when
             * commentType is 1.
             */
            private String preUserId;
            private String preUserName;
            private String content;

            public String getId() {
                return id;
            }

            public int getCommentType() {
                return commentType;
            }

            public void setCommentType(int commentType) {
                this.commentType = commentType;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getPreUserId() {
                return preUserId;
            }

            public void setPreUserId(String preUserId) {
                this.preUserId = preUserId;
            }

            public String getPreUserName() {
                return preUserName;
            }

            public void setPreUserName(String preUserName) {
                this.preUserName = preUserName;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
