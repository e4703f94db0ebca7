/*
 * Holds one user comment with its scores, reply text and poster details, each in a field with a
 * getter and setter. Every accessor passes its field through unchanged except getEvaluationTime.
 * That getter keeps the raw epoch milliseconds given to the setter but returns them as formatted
 * text, so the type read back differs from the type written.
 */
package com.braderex.app.model;

import java.sql.Date;
import java.text.SimpleDateFormat;

/**
 * 评论实体类
 */

public class CommentBean {

    /**
     * businessSpeed : 3                                业务效率
     * evaluationInfo : 这个服务超好，非常满意   评论内容
     * evaluationNumber : 10200005                      评论id
     * evaluationTime : 1465530689811                   评论时间
     * replyInfo  : “评论回复的内容”                       回复内容
     * replyTime : 1465530689811                        回复时间
     * satisfaction : 5                                 满意度
     * totalService : 5                                 综合评论
     * userId : 10000002
     * userImage :                                      评论用户头像
     * userName :                                       评论用户名称
     */

    private int businessSpeed;                      //业务效率
    private String evaluationInfo;                  //评论内容
    private int evaluationNumber;                   //评论id
    /**
     * Epoch milliseconds as passed to setEvaluationTime; no accessor returns this raw number.
     */
    private long evaluationTime;                    //评论时间
    private String replyInfo;                       //回复内容
    private int replyTime;                          //回复时间
    private int satisfaction;                       //满意度
    private int totalService;                       //综合评论
    private String userId;                          //评论用户＇id
    private String userImage;                       //评论用户头像
    private String userName;                        //评论用户名称

    public int getEvaluationNumber() {
        return evaluationNumber;
    }

    public void setEvaluationNumber(int evaluationNumber) {
        this.evaluationNumber = evaluationNumber;
    }

    public int getBusinessSpeed() {
        return businessSpeed;
    }

    public void setBusinessSpeed(int businessSpeed) {
        this.businessSpeed = businessSpeed;
    }

    public String getEvaluationInfo() {
        return evaluationInfo;
    }

    public void setEvaluationInfo(String evaluationInfo) {
        this.evaluationInfo = evaluationInfo;
    }

    /**
     * Formats the stored milliseconds as "yyyy-MM-dd HH:mm" in the device's default time zone,
     * dropping seconds: 0 gives "1970-01-01 00:00" when the zone is UTC, and 14:05:59 shows as
     * 14:05. A new SimpleDateFormat is built on each call because that class is not thread-safe,
     * so no instance is shared. java.sql.Date is only a java.util.Date subclass here, and the
     * formatter still prints its hours and minutes.
     */
    public String getEvaluationTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(new Date(evaluationTime));
    }

    /**
     * Takes a long so full millisecond timestamps fit; the matching getter returns a String, not
     * this value.
     */
    public void setEvaluationTime(long evaluationTime) {
        this.evaluationTime = evaluationTime;
    }

    public String getReplyInfo() {
        return replyInfo;
    }

    public void setReplyInfo(String replyInfo) {
        this.replyInfo = replyInfo;
    }

    public int getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(int replyTime) {
        this.replyTime = replyTime;
    }

    public int getSatisfaction() {
        return satisfaction;
    }

    public void setSatisfaction(int satisfaction) {
        this.satisfaction = satisfaction;
    }

    public int getTotalService() {
        return totalService;
    }

    public void setTotalService(int totalService) {
        this.totalService = totalService;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
