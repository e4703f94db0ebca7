/*
 * Summary of one comment set: total count, good rate as text and the list of MerchantComment
 * entries, each of which may carry nested replies; it has getters only.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;
import java.util.List;

public class MerchantCommentGroup implements Serializable {


        private int totalComment;
        private String goodRate;
        private List<MerchantComment> commentList;


    public int getTotalComment() {
        return totalComment;
    }

    public String getGoodRate() {
        return goodRate;
    }

    public List<MerchantComment> getCommentList() {
        return commentList;
    }
}
