/*
 * Carries one feed item: author, content, images, counters, top data, tran fields and assorted int
 * flags. Most accessors are plain, but a few shape values on read: like and collect are set as
 * ints and read as booleans, getImagesList splits the comma-joined images string, and getResType
 * and getCreateName replace missing values with "" and store it. It is not Serializable and
 * applies no CDN prefix to imageUrl.
 */
package com.braderex.app.community.model.entity;

import com.braderex.app.model.ActionBean;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.ValueUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InfoCommonBean {
    /**
     * Read through getLike as a boolean that is true only for 1, while setLike stores whatever int
     * is passed, so a stored 2 reads as false.
     */
    private int like;

    /**
     * Same int-in, boolean-out split as like: setCollect stores the raw int and getCollect tests
     * for 1.
     */
    private int collect;

    private String createName;

    private String images;

    private String id;

    private String createUser;

    private String createImag;

    private int isDel;

    private long createTime;

    private String source;


    private String summary;


    private int collectTimes;



    private String transummary;

    private int isTransmit;

    private String tranimageUrl;


    private String tranContent;
    private String tranOriginalId;
    private String tranUserImage;
    private String tranUserName;

    private ActionBean action;

    //top 数据 start
    private long topDate;

    private int topType;

    private int timeTotal;
    //top 数据 end

    private String identUrl;     //机构标识

    private String  resType;   //资源来源

    private int dictMapType; //一键转换类型 type值

    /**
     * isOfficial and isEssence are 0/1 ints with plain int accessors, unlike like and collect
     * which are read back as booleans.
     */
    private int isOfficial; //0:非官方 1:官方

    private int isEssence;  //动态是否加精 0未加精  1加精

    private String title;   //标题

    private int 	commentTimes;  //评论次数


    private String contentId;// 原评论id

    private String content;//详细内容

    private String brief;

    private int imageNumber;//图片张数

    /**
     * Kept as a String, so the codes in its comment compare as text, e.g. "1" rather than 1.
     */
    private String type;  //评论still的类型（0表示评论1表示回复N表示其他）

    private String keyword;   //搜索关键字返回

    private int isActivity;   //1.为活动贴  0.为正常贴

    private String imageUrl;

    public String getTransummary() {
        return transummary;
    }

    public void setTransummary(String transummary) {
        this.transummary = transummary;
    }

    public String getTranimageUrl() {
        return tranimageUrl;
    }

    public void setTranimageUrl(String tranimageUrl) {
        this.tranimageUrl = tranimageUrl;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Despite the is prefix this returns the raw int, so callers compare it with a number rather
     * than use it as a condition.
     */
    public int isDel() {
        return isDel;
    }

    public void setDel(int del) {
        isDel = del;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    /**
     * Compares with 1, so any other stored value, including 0 and 2, yields false.
     */
    public boolean getCollect() {
        return collect == 1;
    }

    /**
     * Stores the int unchanged; only 1 later reads as true through getCollect.
     */
    public void setCollect(int collect) {
        this.collect = collect;
    }

    public boolean getLike() {
        return like == 1;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    // 最多返回前三张图片
    public List<String> getImagesList() {
        List<String> images_list;
        // Calls getImages twice; null or "" yields a new, mutable empty ArrayList.
        if (getImages() != null && !getImages().equals("")) {
            // Arrays.asList returns a fixed-size list, so callers cannot add to or remove from a
            // non-empty result; String.split drops trailing empty parts, e.g. "a,b," gives [a, b]
            // while "a,,b" keeps the empty middle entry.
            images_list = Arrays.asList(getImages().split(","));
            // With "a,b,c,d" this keeps [a, b, c]; subList returns a view backed by the split
            // array, and at exactly three entries it holds the same contents as the full list.
            if (images_list.size() >= 3) {
                images_list = images_list.subList(0, 3);
            }
        } else {
            images_list = new ArrayList<>();
        }
        return images_list;
    }

    public int getCollectTimes() {
        return collectTimes;
    }

    public void setCollectTimes(int collectTimes) {
        this.collectTimes = collectTimes;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateImag() {
        return createImag;
    }

    public void setCreateImag(String createImag) {
        this.createImag = createImag;
    }

    public int getDictMapType() {
        return dictMapType;
    }

    public void setDictMapType(int dictMapType) {
        this.dictMapType = dictMapType;
    }

    public String getIdentUrl() {
        return identUrl;
    }

    public void setIdentUrl(String identUrl) {
        this.identUrl = identUrl;
    }

    public int getImageNumber() {
        return imageNumber;
    }

    public void setImageNumber(int imageNumber) {
        this.imageNumber = imageNumber;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public int getIsTransmit() {
        return isTransmit;
    }

    public void setIsTransmit(int isTransmit) {
        this.isTransmit = isTransmit;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    /**
     * Declared below its accessors; Java field order does not affect access, so section behaves
     * like the other fields.
     */
    private String section;//类别

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTranContent() {
        return tranContent;
    }

    public void setTranContent(String tranContent) {
        this.tranContent = tranContent;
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

    public String getTranUserName() {
        return tranUserName;
    }

    public void setTranUserName(String tranUserName) {
        this.tranUserName = tranUserName;
    }

    public ActionBean getAction() {
        return action;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }

    public int getTopType() {
        return topType;
    }

    public void setTopType(int topType) {
        this.topType = topType;
    }

    public long getTopDate() {
        return topDate;
    }

    public void setTopDate(long topDate) {
        this.topDate = topDate;
    }

    public int getTimeTotal() {
        return timeTotal;
    }

    public void setTimeTotal(int timeTotal) {
        this.timeTotal = timeTotal;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getCommentTimes() {
        return commentTimes;
    }

    public void setCommentTimes(int commentTimes) {
        this.commentTimes = commentTimes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIsEssence() {
        return isEssence;
    }

    public void setIsEssence(int isEssence) {
        this.isEssence = isEssence;
    }

    public int getIsOfficial() {
        return isOfficial;
    }

    public void setIsOfficial(int isOfficial) {
        this.isOfficial = isOfficial;
    }

    private int likeTimes;

    public int getLikeTimes() {
        return likeTimes;
    }

    public void setLikeTimes(int likeTimes) {
        this.likeTimes = likeTimes;
    }

    public String getResType() {
        // A null resType is replaced with "" and kept, so every later read returns "" even after
        // setResType(null) until the next get.
        if (resType == null){
            resType = "";
        }
        return resType;
    }

    public void setResType(String resType) {
        this.resType = resType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String parseCreateTime(){
        // Formats createTime through ValueUtils.processTime without changing the stored long;
        // getCreateTime still returns the raw value.
        return ValueUtils.processTime(createTime);
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    private int replyTimes;

    public int getReplyTimes() {
        return replyTimes;
    }

    public void setReplyTimes(int replyTimes) {
        this.replyTimes = replyTimes;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public int getIsActivity() {
        return isActivity;
    }

    public void setIsActivity(int isActivity) {
        this.isActivity = isActivity;
    }

    public String getCreateName() {
        // Whatever EmptyUtils deems empty is normalised to "" and stored back, so callers get ""
        // rather than the stored empty value.
        if (EmptyUtils.isEmpty(createName)) {
            createName = "";
        }
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }
}
