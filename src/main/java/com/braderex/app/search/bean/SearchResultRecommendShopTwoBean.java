/*
 * Describes one recommended entry, as held in the blockAPPA list of
 * SearchResultRecommendTwoRootBean. Apart from the nested ActionBean, every field is a plain
 * string with a getter and setter, and each is null until set; isShop is the only member that
 * derives anything from them.
 */
package com.braderex.app.search.bean;

import com.braderex.app.model.ActionBean;

public class SearchResultRecommendShopTwoBean {

    private ActionBean action;
    private String block_a_url;
    /**
     * endTime and startTime are stored as the strings received; nothing here parses them or checks
     * that one precedes the other.
     */
    private String endTime;
    private String ftl_id;
    /**
     * img_host is kept apart from the URL fields; nothing in this class joins it to them.
     */
    private String img_host;
    /**
     * Kept as a raw string; isShop compares it to the literal "1" instead of parsing a number.
     */
    private String a_type;
    private String banner_logo_url;
    private String mall_id;
    private String profile;
    private String service;
    private String shop_logo_url;
    private String shop_cam_url;
    private String shop_name;
    private String startTime;


    /**
     * True only for an a_type of exactly "1"; a null a_type gives false because "1".equals(null)
     * is false, and values such as "01" or " 1" also give false.
     */
    public boolean isShop() {
        return "1".equals(a_type);
    }

    public String getShop_cam_url() {
        return shop_cam_url;
    }

    public void setShop_cam_url(String shop_cam_url) {
        this.shop_cam_url = shop_cam_url;
    }

    public ActionBean getAction() {
        return action;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }

    public String getMall_id() {
        return mall_id;
    }

    public void setMall_id(String mall_id) {
        this.mall_id = mall_id;
    }

    public String getA_type() {
        return a_type;
    }

    public void setA_type(String a_type) {
        this.a_type = a_type;
    }

    public String getBanner_logo_url() {
        return banner_logo_url;
    }

    public void setBanner_logo_url(String banner_logo_url) {
        this.banner_logo_url = banner_logo_url;
    }

    public String getBlock_a_url() {
        return block_a_url;
    }

    public void setBlock_a_url(String block_a_url) {
        this.block_a_url = block_a_url;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFtl_id() {
        return ftl_id;
    }

    public void setFtl_id(String ftl_id) {
        this.ftl_id = ftl_id;
    }

    public String getImg_host() {
        return img_host;
    }

    public void setImg_host(String img_host) {
        this.img_host = img_host;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getShop_logo_url() {
        return shop_logo_url;
    }

    public void setShop_logo_url(String shop_logo_url) {
        this.shop_logo_url = shop_logo_url;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
