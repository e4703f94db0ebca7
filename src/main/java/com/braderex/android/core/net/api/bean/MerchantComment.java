/*
 * A merchant comment whose ids, counters and text sit in private fields exposed through getters
 * only. reply_list holds further MerchantComment objects, so replies nest as a tree whose depth
 * this class does not limit. Nothing here initialises or sets any field.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;
import java.util.List;

public class MerchantComment implements Serializable {

    private long comment_time;
    private String content;      //评论内容
    private String user_name;    //用户名
    private String order_id;     //订单id
    private int id;
    private int group_id;        //组id
    private int res_id;
    private int res_type;
    private int star_count;
    private int dz_count;
    private int status;



    /**
     * Returns the live list, which stays null unless something fills it, so walking the reply tree
     * needs a null check at each level.
     */
    public List<MerchantComment> getReply_list() {
        return reply_list;
    }

    public long getComment_time() {
        return comment_time;
    }

    public String getContent() {
        return content;
    }

    public int getDz_count() {
        return dz_count;
    }

    public int getGroup_id() {
        return group_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getRes_id() {
        return res_id;
    }

    public int getRes_type() {
        return res_type;
    }

    public int getStar_count() {
        return star_count;
    }

    public int getStatus() {
        return status;
    }

    public String getUser_name() {
        return user_name;
    }

    public int getId() {
        return id;
    }

    private List<MerchantComment> reply_list;    //回复列表



}
