/*
 * Models a response for a single mood entry as three nested levels: data, then contents, then the
 * entry's own fields, each level reached only through its getter and each null until set. Every
 * level implements Serializable, so the whole tree can be written with Java serialization when the
 * nested ActionBean value is also serializable or null. The fields cover the author, the text,
 * images, counters and a set of tran-prefixed values that are stored independently of the main
 * content.
 */
package com.braderex.app.community.model.resp;

import com.braderex.app.model.ActionBean;
import com.braderex.app.model.BaseBean;

import java.io.Serializable;

public class MoodContentBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds only contents, so getData().getContents() needs a null check at each step before any
     * entry field is read.
     */
    public static class DataBean implements Serializable {

        private ContentsBean contents;

        public ContentsBean getContents() {
            return contents;
        }

        public void setContents(ContentsBean contents) {
            this.contents = contents;
        }

        /**
         * Each instance is one entry; all its properties are mutable and unchecked, and none is
         * computed from another.
         */
        public static class ContentsBean implements Serializable {

            /**
             * A non-null value whose class is not Serializable would make Java serialization of
             * the whole tree fail with NotSerializableException.
             */
            private ActionBean action;
            /**
             * Counters are plain ints with no lower bound; the setters accept negatives and unset
             * counters read as 0.
             */
            private int clickTimes;
            /**
             * Free text; nothing here limits it to a fixed set of values.
             */
            private String clientType;
            private int commentTimes;
            private String content;
            /**
             * Stored as a raw long with no unit conversion here; an unset value reads as 0.
             */
            private long createDate;
            /**
             * createImag, createName and createUser are separate values, and nothing here keeps
             * them consistent with each other.
             */
            private String createImag;
            private String createName;
            private String createUser;
            private int forwardTimes;
            /**
             * imageNumber, imageUrl and imageUrls are kept separately and no setter updates one
             * from another, so a count and the URLs can disagree unless the caller sets them
             * together.
             */
            private int imageNumber;
            private String imageUrl;
            private String imageUrls;
            /**
             * isDel and isTransmit are int flags, not booleans; any int is stored unchanged.
             */
            private int isDel;
            private int isTransmit;
            /**
             * like and likeTimes are independent fields; changing one leaves the other as it was.
             */
            private int like;
            private int likeTimes;
            /**
             * The tran-prefixed fields are only written through their own setters and are
             * unrelated to content or createUser in this class.
             */
            private String tranContent;
            private String tranInfoId;
            private String tranOriginalId;
            private String tranUserId;
            private String tranUserImage;
            private String tranUserName;
            private String userIcos;

            /**
             * Accessors appear in a different order from the fields; the order has no effect on
             * behaviour.
             */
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

            public int getForwardTimes() {
                return forwardTimes;
            }

            public void setForwardTimes(int forwardTimes) {
                this.forwardTimes = forwardTimes;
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

            public int getLike() {
                return like;
            }

            public void setLike(int like) {
                this.like = like;
            }

            public String getTranUserName() {
                return tranUserName;
            }

            public void setTranUserName(String tranUserName) {
                this.tranUserName = tranUserName;
            }

            public int getImageNumber() {
                return imageNumber;
            }

            public void setImageNumber(int imageNumber) {
                this.imageNumber = imageNumber;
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

            public int getClickTimes() {
                return clickTimes;
            }

            public void setClickTimes(int clickTimes) {
                this.clickTimes = clickTimes;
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

            public String getUserIcos() {
                return userIcos;
            }

            public void setUserIcos(String userIcos) {
                this.userIcos = userIcos;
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

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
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

            public int getIsDel() {
                return isDel;
            }

            public void setIsDel(int isDel) {
                this.isDel = isDel;
            }

            public String getCreateName() {
                return createName;
            }

            public void setCreateName(String createName) {
                this.createName = createName;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }


        }
    }
}
