/*
 * Holds one article list row whose accessors normalise on read: the id falls back between two
 * fields, image paths get a CDN prefix, and int flags are exposed as booleans. The getters for
 * images and imageUrl rewrite the stored field, so later reads see the prefixed value.
 */
package com.braderex.app.community.model.entity;

import com.braderex.app.model.ActionBean;
import com.braderex.kdlibrary.utils.EmptyUtils;

import java.io.Serializable;

public class ArtListEntity implements Serializable {

    private ActionBean action;
    private String     artId;
    private int        artType;
    private int        like;

    private int        collect;

    private String     images;
    private long       createTime;
    private String     imageUrl;
    private String     source;
    private String     commentTimes;

    private String     title;

    private String userName;

    private int    likeTimes;

    private String id;

    private String  summary;

    private int     isTop         = 0;

    private int     topType       = 0;

    /**
     * Stays -1 until setImgCount is called, so callers can tell an unset count from a real count
     * of 0; read through getImgCount.
     */
    private int     imageNumber   = -1;

    private String createUserId;

    private int       status;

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
     * True when either isTop or topType is nonzero, e.g. isTop 0 with topType 2 still returns
     * true.
     */
    public boolean isTop() {
        return isTop != 0 || topType != 0;
    }

    /**
     * Only a stored 1 reads as true; setLike writes just 1 or 0.
     */
    public boolean getLike() {
        return like == 1;
    }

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

    /**
     * Writes only 1 or 0, matching getCollect's test for 1.
     */
    public void setCollect(boolean collect) {
        if (collect) {
            this.collect = 1;
        } else {
            this.collect = 0;
        }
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

    public String getArtId() {
        // Falls back to id when EmptyUtils reports artId empty, so rows that fill only id still
        // yield an identifier.
        return EmptyUtils.isEmpty(artId) ? id : artId;
    }

    public void setArtId(String artId) {
        this.artId = artId;
        // Writes both fields so getArtId returns the same value whichever one it reads.
        this.id = artId;
    }

    public int getArtType() {
        return artType;
    }

    public void setArtType(int artType) {
        this.artType = artType;
    }


    public String getImages() {
        // A relative path gets the CDN base prepended and stored back; the "http" test also
        // matches "https", so a prefixed value is never prefixed again, e.g. "a/b.jpg" becomes the
        // base plus "a/b.jpg" once.
        if (!EmptyUtils.isEmpty(images) && !images.startsWith("http")) {
            images = "https://img.cdn.example/" + images;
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

    public String getImageUrl() {
        // Same rewrite as getImages, applied to imageUrl.
        if (!EmptyUtils.isEmpty(imageUrl) && !imageUrl.startsWith("http")) {
            imageUrl = "https://img.cdn.example/" + imageUrl;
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
