/*
 * Holds one page of news: a list of DataBean entries. Each entry carries an article's identifiers,
 * category names, text, image URLs, status numbers, counters and author details. Both classes are
 * Serializable holders whose getters and setters store and return values unchanged, with no
 * validation and no copying. Fields typed Object have no fixed type, so readers must check them
 * with instanceof before casting. Primitive fields hold 0 or false until set, and that default
 * cannot be told apart from a real 0.
 */
package com.braderex.app.lib.common.module.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 新闻页面数据对象
 */


public class NewsContentBean implements Serializable{

    /**
     * The list is null until set. Callers must handle both a null list and an empty one before
     * iterating.
     */
    private List<DataBean> data;

    /**
     * Returns the same list reference, so any change a caller makes to it also changes this bean's
     * content.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the reference without copying it, and passing null clears the data.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The class is static, so it holds no reference to an outer NewsContentBean and can be created
     * on its own. It implements Serializable because entries are written along with the outer
     * object. If any entry held a non-serializable value, writing would throw
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * id, cateId and subCateId are Strings, so they must be compared with equals rather than
         * ==.
         */
        private String id;
        private String title;
        private String cateId;
        private String cateName;
        /**
         * cateFlag and subCateFlag are typed Object, unlike the String ids beside them, so a value
         * of any runtime type can be stored in them.
         */
        private Object cateFlag;
        private String subCateId;
        private String subCateName;
        private Object subCateFlag;
        /**
         * identIds, identNames and identUrl are Object. A caller that expects a list or a string
         * must test the runtime type first.
         */
        private Object identIds;
        private Object identNames;
        private Object identUrl;
        private String summary;
        private String content;
        private String imageUrl;
        /**
         * timeTotal is an int, but timeDay next to it is Object, so the two cannot be combined
         * without a cast.
         */
        private int timeTotal;
        private Object timeDay;
        /**
         * sourceType is a plain int with no constants defined here, so any int value is accepted.
         */
        private int sourceType;
        //转载id
        private Object reprintId;
        //转载来源
        private String source;
        /**
         * lineDate, createDate, updateDate and offlineTime are long, so they can hold values above
         * the int limit of 2,147,483,647. Each stays 0 until set.
         */
        private long lineDate;
        private String keyword;
        /**
         * status, artType, isTop, isTransmit, auditStatus and isDel are kept as raw ints. No
         * constant or enum here gives their values meaning.
         */
        private int status;
        //文章类型
        private int artType;
        //是否置顶
        private int isTop;

        /**
         * topEnd, offlineReason and isDraft are Object, so even isDraft is not a boolean and needs
         * a type check before use.
         */
        private Object topEnd;
        private Object offlineReason;
        private Object isDraft;
        /**
         * images is Object while imagesFullUrl below is a String. The two are kept separately, and
         * neither is derived from the other here.
         */
        private Object images;
        //排序序号
        private Object sort;
        //是否是转载
        private int isTransmit;
        /**
         * The tran group of fields is all typed Object, so each needs a type check before a caller
         * can treat it as a String or a number.
         */
        private Object tranOriginalId;
        private Object tranInfoId;
        private Object tranUserId;
        private Object tranUserName;
        private Object tranUserImage;
        private Object tranContent;
        //审核状态
        private int auditStatus;

        /**
         * updateUserId is Object while createUser is a String, so the creator and updater ids
         * cannot be compared directly without conversion.
         */
        private Object updateUserId;
        //是否存在临时记录
        private Object isUpdate;

        private Object rejectReason;
        //是否删除
        private int isDel;

        private Object auditUserId;
        //创建者ID
        private String createUser;
        //创建者
        private String createName;
        /**
         * createImage is Object, while createImagFullUrl below is a String. The bean keeps them
         * independent.
         */
        private Object createImage;
        private long createDate;
        private Object updateUser;
        //更新时间
        private long updateDate;

        /**
         * recType is Object, unlike the int type fields above it.
         */
        private Object recType;
        //评论数量
        private int commentTimes;
        //收藏数量
        private int collectTimes;
        /**
         * enclosureUrl is Object even though its name suggests text, so it must be checked before
         * being used as a String.
         */
        private Object enclosureUrl;
        //图片数量
        private int imageNumber;
        //点赞数量
        private int likeTimes;
        //转发数量
        private int forwardTimes;
        /**
         * differentTime is Object and is not computed from any of the long fields here.
         */
        private Object differentTime;
        /**
         * infoContent is stored separately from content and summary, and none of the three is
         * derived from another.
         */
        private String infoContent;
        private Object oldNewsId;
        /**
         * seq is an int that defaults to 0 when unset, so entries sorted by seq would put unset
         * ones first.
         */
        private int seq;
        private String linkUrl;
        //封面图全路径
        private String imageFullUrl;
        private String imagesFullUrl;
        private String createImagFullUrl;
        /**
         * recTime is Object, unlike the long date fields, so it cannot be compared numerically
         * without conversion.
         */
        private Object recTime;
        private String tempUser;
        private String tempName;
        private String sourceLink;
        private long offlineTime;
        private int subWeb;
        private int autoOffline;
        /**
         * tagPos and ids are Object and hold whatever value was last set.
         */
        private Object tagPos;
        private Object ids;
        /**
         * newRecord defaults to false. Its getter is isNewRecord, following the JavaBean naming
         * for boolean fields.
         */
        private boolean newRecord;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCateId() {
            return cateId;
        }

        public void setCateId(String cateId) {
            this.cateId = cateId;
        }

        public String getCateName() {
            return cateName;
        }

        public void setCateName(String cateName) {
            this.cateName = cateName;
        }

        /**
         * May return null or an object of any type, since setCateFlag accepts any Object.
         */
        public Object getCateFlag() {
            return cateFlag;
        }

        public void setCateFlag(Object cateFlag) {
            this.cateFlag = cateFlag;
        }

        public String getSubCateId() {
            return subCateId;
        }

        public void setSubCateId(String subCateId) {
            this.subCateId = subCateId;
        }

        public String getSubCateName() {
            return subCateName;
        }

        public void setSubCateName(String subCateName) {
            this.subCateName = subCateName;
        }

        public Object getSubCateFlag() {
            return subCateFlag;
        }

        public void setSubCateFlag(Object subCateFlag) {
            this.subCateFlag = subCateFlag;
        }

        public Object getIdentIds() {
            return identIds;
        }

        public void setIdentIds(Object identIds) {
            this.identIds = identIds;
        }

        public Object getIdentNames() {
            return identNames;
        }

        public void setIdentNames(Object identNames) {
            this.identNames = identNames;
        }

        public Object getIdentUrl() {
            return identUrl;
        }

        public void setIdentUrl(Object identUrl) {
            this.identUrl = identUrl;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        /**
         * Returns 0 both when the value was set to 0 and when it was never set.
         */
        public int getTimeTotal() {
            return timeTotal;
        }

        public void setTimeTotal(int timeTotal) {
            this.timeTotal = timeTotal;
        }

        public Object getTimeDay() {
            return timeDay;
        }

        public void setTimeDay(Object timeDay) {
            this.timeDay = timeDay;
        }

        public int getSourceType() {
            return sourceType;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public Object getReprintId() {
            return reprintId;
        }

        public void setReprintId(Object reprintId) {
            this.reprintId = reprintId;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        /**
         * Returns the raw long, and no conversion is applied here.
         */
        public long getLineDate() {
            return lineDate;
        }

        public void setLineDate(long lineDate) {
            this.lineDate = lineDate;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getArtType() {
            return artType;
        }

        public void setArtType(int artType) {
            this.artType = artType;
        }

        /**
         * Returns an int, not a boolean, so callers have to compare it against a number
         * themselves.
         */
        public int getIsTop() {
            return isTop;
        }

        public void setIsTop(int isTop) {
            this.isTop = isTop;
        }

        public Object getTopEnd() {
            return topEnd;
        }

        public void setTopEnd(Object topEnd) {
            this.topEnd = topEnd;
        }

        public Object getOfflineReason() {
            return offlineReason;
        }

        public void setOfflineReason(Object offlineReason) {
            this.offlineReason = offlineReason;
        }

        public Object getIsDraft() {
            return isDraft;
        }

        public void setIsDraft(Object isDraft) {
            this.isDraft = isDraft;
        }

        /**
         * Returns an Object, so code that expects a list must check with instanceof before
         * casting.
         */
        public Object getImages() {
            return images;
        }

        public void setImages(Object images) {
            this.images = images;
        }

        public Object getSort() {
            return sort;
        }

        public void setSort(Object sort) {
            this.sort = sort;
        }

        /**
         * Returns the raw int, and no mapping to a boolean is done here.
         */
        public int getIsTransmit() {
            return isTransmit;
        }

        public void setIsTransmit(int isTransmit) {
            this.isTransmit = isTransmit;
        }

        public Object getTranOriginalId() {
            return tranOriginalId;
        }

        public void setTranOriginalId(Object tranOriginalId) {
            this.tranOriginalId = tranOriginalId;
        }

        public Object getTranInfoId() {
            return tranInfoId;
        }

        public void setTranInfoId(Object tranInfoId) {
            this.tranInfoId = tranInfoId;
        }

        public Object getTranUserId() {
            return tranUserId;
        }

        public void setTranUserId(Object tranUserId) {
            this.tranUserId = tranUserId;
        }

        public Object getTranUserName() {
            return tranUserName;
        }

        public void setTranUserName(Object tranUserName) {
            this.tranUserName = tranUserName;
        }

        public Object getTranUserImage() {
            return tranUserImage;
        }

        public void setTranUserImage(Object tranUserImage) {
            this.tranUserImage = tranUserImage;
        }

        public Object getTranContent() {
            return tranContent;
        }

        public void setTranContent(Object tranContent) {
            this.tranContent = tranContent;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public Object getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(Object updateUserId) {
            this.updateUserId = updateUserId;
        }

        public Object getIsUpdate() {
            return isUpdate;
        }

        public void setIsUpdate(Object isUpdate) {
            this.isUpdate = isUpdate;
        }

        public Object getRejectReason() {
            return rejectReason;
        }

        public void setRejectReason(Object rejectReason) {
            this.rejectReason = rejectReason;
        }

        /**
         * Returns the raw int. Deciding what to do with an entry for a given value is left to
         * callers.
         */
        public int getIsDel() {
            return isDel;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public Object getAuditUserId() {
            return auditUserId;
        }

        public void setAuditUserId(Object auditUserId) {
            this.auditUserId = auditUserId;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getCreateName() {
            return createName;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public Object getCreateImage() {
            return createImage;
        }

        public void setCreateImage(Object createImage) {
            this.createImage = createImage;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public Object getUpdateUser() {
            return updateUser;
        }

        public void setUpdateUser(Object updateUser) {
            this.updateUser = updateUser;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public Object getRecType() {
            return recType;
        }

        public void setRecType(Object recType) {
            this.recType = recType;
        }

        /**
         * The counters are plain ints. Adding to one means reading it here and then calling the
         * setter with the sum.
         */
        public int getCommentTimes() {
            return commentTimes;
        }

        public void setCommentTimes(int commentTimes) {
            this.commentTimes = commentTimes;
        }

        public int getCollectTimes() {
            return collectTimes;
        }

        public void setCollectTimes(int collectTimes) {
            this.collectTimes = collectTimes;
        }

        public Object getEnclosureUrl() {
            return enclosureUrl;
        }

        public void setEnclosureUrl(Object enclosureUrl) {
            this.enclosureUrl = enclosureUrl;
        }

        public int getImageNumber() {
            return imageNumber;
        }

        public void setImageNumber(int imageNumber) {
            this.imageNumber = imageNumber;
        }

        public int getLikeTimes() {
            return likeTimes;
        }

        /**
         * Overwrites the count outright. A caller that adds one reads 7 with getLikeTimes and
         * writes back 8. int arithmetic wraps past 2,147,483,647.
         */
        public void setLikeTimes(int likeTimes) {
            this.likeTimes = likeTimes;
        }

        public int getForwardTimes() {
            return forwardTimes;
        }

        public void setForwardTimes(int forwardTimes) {
            this.forwardTimes = forwardTimes;
        }

        public Object getDifferentTime() {
            return differentTime;
        }

        public void setDifferentTime(Object differentTime) {
            this.differentTime = differentTime;
        }

        public String getInfoContent() {
            return infoContent;
        }

        public void setInfoContent(String infoContent) {
            this.infoContent = infoContent;
        }

        public Object getOldNewsId() {
            return oldNewsId;
        }

        public void setOldNewsId(Object oldNewsId) {
            this.oldNewsId = oldNewsId;
        }

        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        /**
         * Returns the stored String unchanged. Nothing here builds it from imageUrl or adds a base
         * address.
         */
        public String getImageFullUrl() {
            return imageFullUrl;
        }

        public void setImageFullUrl(String imageFullUrl) {
            this.imageFullUrl = imageFullUrl;
        }

        public String getImagesFullUrl() {
            return imagesFullUrl;
        }

        public void setImagesFullUrl(String imagesFullUrl) {
            this.imagesFullUrl = imagesFullUrl;
        }

        /**
         * Returns the String as stored. It is independent of createImage, which may hold a
         * different value.
         */
        public String getCreateImagFullUrl() {
            return createImagFullUrl;
        }

        public void setCreateImagFullUrl(String createImagFullUrl) {
            this.createImagFullUrl = createImagFullUrl;
        }

        public Object getRecTime() {
            return recTime;
        }

        public void setRecTime(Object recTime) {
            this.recTime = recTime;
        }

        public String getTempUser() {
            return tempUser;
        }

        public void setTempUser(String tempUser) {
            this.tempUser = tempUser;
        }

        public String getTempName() {
            return tempName;
        }

        public void setTempName(String tempName) {
            this.tempName = tempName;
        }

        public String getSourceLink() {
            return sourceLink;
        }

        public void setSourceLink(String sourceLink) {
            this.sourceLink = sourceLink;
        }

        public long getOfflineTime() {
            return offlineTime;
        }

        public void setOfflineTime(long offlineTime) {
            this.offlineTime = offlineTime;
        }

        public int getSubWeb() {
            return subWeb;
        }

        public void setSubWeb(int subWeb) {
            this.subWeb = subWeb;
        }

        public int getAutoOffline() {
            return autoOffline;
        }

        public void setAutoOffline(int autoOffline) {
            this.autoOffline = autoOffline;
        }

        public Object getTagPos() {
            return tagPos;
        }

        public void setTagPos(Object tagPos) {
            this.tagPos = tagPos;
        }

        /**
         * Returns the Object exactly as set, which may be null.
         */
        public Object getIds() {
            return ids;
        }

        public void setIds(Object ids) {
            this.ids = ids;
        }

        /**
         * Returns false until setNewRecord(true) is called.
         */
        public boolean isNewRecord() {
            return newRecord;
        }

        /**
         * Stores the flag with no side effects on any other field.
         */
        public void setNewRecord(boolean newRecord) {
            this.newRecord = newRecord;
        }
    }
}
