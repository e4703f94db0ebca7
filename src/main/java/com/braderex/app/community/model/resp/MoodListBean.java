/*
 * Models a response whose data is a list of mood entries, each a flat DataBean with author, text,
 * image, counter, flag and tran-prefixed fields. Unlike MoodContentBean there is no contents
 * level: getData() returns the list directly and each element exposes its fields itself. Many
 * property names match MoodContentBean's, but some differ, such as imageNum here versus
 * imageNumber there, so code that copies between the two by property name misses those.
 */
package com.braderex.app.community.model.resp;

import com.braderex.app.model.ActionBean;
import com.braderex.app.model.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MoodListBean extends BaseBean implements Serializable {
    /**
     * Null until setData runs; an empty list and a null list are distinct states the caller has to
     * handle.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Implements Serializable like the outer class; serializing succeeds only when action is null
     * or its ActionBean value is itself serializable.
     */
    public static class DataBean implements Serializable {
        private ActionBean action;
        /**
         * auditStatus, isTransmit, isDel and mineLike are plain ints, so any value is stored as
         * given and unset ones read as 0.
         */
        private int auditStatus;
        private int imageNum;
        /**
         * likeTimes and commentTimes are plain counters; the setters accept any int, including
         * negatives.
         */
        private int likeTimes;
        private int commentTimes;
        private int isTransmit;
        private int isDel;
        /**
         * Raw long with no unit conversion here; reads as 0 when unset.
         */
        private long createDate;
        private int mineLike;
        /**
         * Unlike MoodContentBean.ContentsBean, each element carries its own id and title.
         */
        private String id;
        private String imageUrl;
        private String title;
        private String tranOriginalId;
        /**
         * The tran-prefixed fields are independent of the main content and author fields and are
         * only changed through their own setters.
         */
        private String tranUserImage;
        private String tranInfoId;
        private String tranUserName;
        private String tranContent;
        /**
         * imageUrl, imageUrls and imageNum are set independently; nothing keeps the count in step
         * with the URLs.
         */
        private String imageUrls;
        private String createUser;
        private String content;
        /**
         * Stored separately from content and createUser; no setter derives it from them.
         */
        private String contentName;
        private String clientType;
        private String createImag;
        private String tranUserId;
        /**
         * A boolean property, so its getter follows the isDayFirst naming rather than getDayFirst,
         * which matters to tools that map properties by accessor name; unset it reads as false.
         */
        private boolean dayFirst;

        /**
         * Accessors are listed in a different order from the fields; this has no effect on
         * behaviour.
         */
        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public boolean isDayFirst() {
            return dayFirst;
        }

        public void setDayFirst(boolean dayFirst) {
            this.dayFirst = dayFirst;
        }

        public String getTranUserId() {
            return tranUserId;
        }

        public void setTranUserId(String tranUserId) {
            this.tranUserId = tranUserId;
        }

        public String getTranOriginalId() {
            return tranOriginalId;
        }

        public void setTranOriginalId(String tranOriginalId) {
            this.tranOriginalId = tranOriginalId;
        }

        public String getTranUserImage() {
            return tranUserImage;
        }

        public void setTranUserImage(String tranUserImage) {
            this.tranUserImage = tranUserImage;
        }

        public String getTranInfoId() {
            return tranInfoId;
        }

        public void setTranInfoId(String tranInfoId) {
            this.tranInfoId = tranInfoId;
        }

        public String getTranUserName() {
            return tranUserName;
        }

        public void setTranUserName(String tranUserName) {
            this.tranUserName = tranUserName;
        }

        public int getImageNum() {
            return imageNum;
        }

        public void setImageNum(int imageNum) {
            this.imageNum = imageNum;
        }

        public int getIsTransmit() {
            return isTransmit;
        }

        public void setIsTransmit(int isTransmit) {
            this.isTransmit = isTransmit;
        }

        public int getCommentTimes() {
            return commentTimes;
        }

        public void setCommentTimes(int commentTimes) {
            this.commentTimes = commentTimes;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContentName() {
            return contentName;
        }

        public void setContentName(String contentName) {
            this.contentName = contentName;
        }

        public int getLikeTimes() {
            return likeTimes;
        }

        public void setLikeTimes(int likeTimes) {
            this.likeTimes = likeTimes;
        }

        public String getCreateImag() {
            return createImag;
        }

        public void setCreateImag(String createImag) {
            this.createImag = createImag;
        }

        public String getClientType() {
            return clientType;
        }

        public void setClientType(String clientType) {
            this.clientType = clientType;
        }

        public String getImageUrls() {
            return imageUrls;
        }

        public void setImageUrls(String imageUrls) {
            this.imageUrls = imageUrls;
        }

        public ActionBean getAction() {
            return action;
        }

        public void setAction(ActionBean action) {
            this.action = action;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getTranContent() {
            return tranContent;
        }

        public void setTranContent(String tranContent) {
            this.tranContent = tranContent;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getMineLike() {
            return mineLike;
        }

        public void setMineLike(int mineLike) {
            this.mineLike = mineLike;
        }

        public int getIsDel() {
            return isDel;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

    }
}
