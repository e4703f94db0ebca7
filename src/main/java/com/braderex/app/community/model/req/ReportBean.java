/*
 * A mutable request body for a report, with every field a String that stays null until set.
 */
package com.braderex.app.community.model.req;

/**
 * 举报 (openapi/V1/infoapi/against) 的内容：被举报的 id、标题、选中的举报类型 (逗号分隔)、理由、举报人昵称和资源类型
 * (0 资讯、2 社区、6 评论)
 */
public class ReportBean {

    private String artiId;
    private String title;
    /**
     * Several selected types share this one String, joined by commas, for example "A,B" for two
     * choices.
     */
    private String type;
    private String reason;
    private String nickname;
    /**
     * infoType is a String, so the resource types are sent as the text "0", "2" or "6".
     */
    private String infoType;

    public String getArtiId() {
        return artiId;
    }

    public void setArtiId(String artiId) {
        this.artiId = artiId;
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

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getInfoType() {
        return infoType;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }
}
