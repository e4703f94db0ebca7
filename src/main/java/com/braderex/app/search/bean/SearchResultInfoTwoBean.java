/*
 * Holds one information (article) result item. Several getters derive their value instead of
 * returning a field: getArtId falls back to id, isTop combines two flags, getLike and getCollect
 * turn ints into booleans, and the two image getters complete relative paths with a fixed image
 * host. Setters store values as given, except setArtId, which writes both id fields.
 */
package com.braderex.app.search.bean;

import com.braderex.app.model.ActionBean;
import com.braderex.kdlibrary.utils.EmptyUtils;

/*
 * 资讯Bean
 */
public class SearchResultInfoTwoBean {

    private ActionBean action;
    /**
     * id and artId both hold the article id. setArtId fills both, and getArtId falls back to id
     * when artId is empty.
     */
    private String id;//资讯id
    private String artId;//资讯id

    private int artType;//帖子类型
    private String commentTimes;//评论次数
    private long createTime;//创建时间

    private String createUserId;//创建者Id
    private String summary;

    private String imageUrl;
    private String source;//来源
    private String title;//标题

    private String userName;//作者姓名

    private int like;//点赞
    private int likeTimes;//点赞次数
    private int collect;//收藏

    /**
     * Both default to 0, which isTop reads as not pinned.
     */
    private int isTop = 0;//是否置顶
    private int topType = 0;
    private int status;

    /**
     * -1 means no count was set; getImgCount and setImgCount read and write this field directly.
     */
    private int imageNumber = -1;//返回的图片张数
    private String images;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public int getImgCount() {
        return imageNumber;
    }

    public void setImgCount(int imgCount) {
        this.imageNumber = imgCount;
    }

    /**
     * True when either isTop or topType is nonzero. For example, isTop 0 and topType 2 gives true;
     * only both 0 gives false.
     */
    public boolean isTop() {
        if (0!= isTop || 0!= topType) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only for exactly 1; values such as 2 read as false.
     */
    public boolean getLike() {
        return 1==like;
    }

    /**
     * Stores only 1 or 0.
     */
    public void setLike(boolean isLike) {
        if(isLike)
            this.like=1;
        else
            like=0;
    }

    /**
     * Same rule as getLike.
     */
    public boolean getCollect() {
        return 1==collect;
    }

    public void setCollect(boolean isCollect) {
        if(isCollect)
            collect=1;
        else
            collect=0;
    }

    public int getLikeTimes() {
        return likeTimes;
    }

    public void setLikeTimes(int likeTimes) {
        this.likeTimes = likeTimes;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public ActionBean getAction() {
        return action;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Example: id "42" with artId null or empty returns "42"; artId "7" returns "7" whatever id
     * holds.
     */
    public String getArtId() {
        return EmptyUtils.isEmpty(artId)?id:artId;
    }

    /**
     * Keeps id in step with artId, so an id filled earlier cannot come back through getArtId.
     */
    public void setArtId(String artId) {
        this.artId = artId;
        this.id = artId;
    }


    public int getArtType() {
        return artType;
    }
    public void setArtType(int artType) {
        this.artType = artType;
    }


    public String getImages() {
        // relative paths are resolved against the image host
        if(!EmptyUtils.isEmpty(images)&&!images.startsWith("http")) {
            // Rewrites the stored field, so the prefix is added at most once. Values starting with
            // "http", including https ones, are left alone.
            images = "http://images.example/"+images;
        }
        return images;
    }
    public void setImages(String images) {
        this.images = images;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Same rule as getImages: a non-empty value not starting with "http" gets the image host
     * prefix once, in place. Null or empty values come back unchanged.
     */
    public String getImageUrl() {
        if(!EmptyUtils.isEmpty(imageUrl)&&!imageUrl.startsWith("http")) {
            imageUrl = "http://images.example/"+imageUrl;
        }
        return imageUrl;
    }
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
    public String getSource() {
        return source;
    }
    public void setSource(String source) {
        this.source = source;
    }
    public String getCommentTimes() {
        return commentTimes;
    }
    public void setCommentTimes(String commentTimes) {
        this.commentTimes = commentTimes;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
}
