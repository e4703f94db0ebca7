/*
 * Response bean whose DataBean turns the integer flags into booleans and keeps the count as it is.
 */
package com.braderex.app.model;

/**
 * 点赞/收藏 (openapi/V1/infoapi/likeoperation 等) 的结果：操作后是否点赞、是否收藏 (接口给 1/0)，以及点赞数
 */
public class CollectionBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int like;
        private int collect;
        private int likeNum;

        /**
         * Only exactly 1 is true; 0, any other number or a field left unset gives false.
         */
        public boolean getLike() {
            return like == 1;
        }

        public boolean getCollect() {
            return collect == 1;
        }

        public int getLikeNum() {
            return likeNum;
        }
    }
}
