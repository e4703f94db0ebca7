package com.braderex.app.serviceshop.bean;

import com.braderex.app.member.Model.ResultMemberHomeBean;
import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * Answer of resource/mall/infoAndproduct: the news entries and the recommended goods of the
 * service shop home.
 */
public class ConAndReBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<InfoBean> info;
        private List<ProductBean> product;

        public List<InfoBean> getInfo() {
            return info;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        /** A news entry; its detail page opens from infoDetailUrl. */
        public static class InfoBean {
            private String id;
            private String title;
            private int commentTimes;
            private String createDate;
            private String createName;
            private String img;
            private String infoDetailUrl;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public int getCommentTimes() {
                return commentTimes;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getCreateName() {
                return createName;
            }

            public String getImg() {
                return img;
            }

            public String getInfoDetailUrl() {
                return infoDetailUrl;
            }
        }

        /** A recommended good: the same fields as the member home's goods (id, typeId, name, price, img). */
        public static class ProductBean extends ResultMemberHomeBean.DataBean.MemProductBean {
        }
    }
}
