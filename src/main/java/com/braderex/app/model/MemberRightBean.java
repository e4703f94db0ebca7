/*
 * Response bean for the member rights page: BaseBean's code and message plus one DataBean.
 * DataBean groups four lists and one String id. Bought goods and sold goods are MemberGoodsBean,
 * recommended products are ProductBean and news items are MemberInfoBean. Every member is a plain
 * getter or setter with no checks, so any list or the id may be null when it was never set.
 */
package com.braderex.app.model;

import com.braderex.app.member.Model.MemberInfoBean;

import java.util.List;

/**
 * Answer of memberapi/rights/data (the member rights page): bought and sold goods, recommended
 * products, news, and the id of the member's consumer service level (conMemServiceId, "" when
 * none).
 */
public class MemberRightBean extends BaseBean {

    /**
     * Null until set, so check it before reading any of the lists.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * buy and sale share one element type, so an entry does not itself record which list it
         * came from.
         */
        private List<MemberGoodsBean> buy;
        private List<MemberGoodsBean> sale;
        private List<ProductBean> product;
        private List<MemberInfoBean> info;
        private String conMemServiceId;

        public List<MemberGoodsBean> getBuy() {
            return buy;
        }

        public void setBuy(List<MemberGoodsBean> buy) {
            this.buy = buy;
        }

        public List<MemberGoodsBean> getSale() {
            return sale;
        }

        public void setSale(List<MemberGoodsBean> sale) {
            this.sale = sale;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        public void setProduct(List<ProductBean> product) {
            this.product = product;
        }

        public List<MemberInfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<MemberInfoBean> info) {
            this.info = info;
        }

        public String getConMemServiceId() {
            return conMemServiceId;
        }

        public void setConMemServiceId(String conMemServiceId) {
            this.conMemServiceId = conMemServiceId;
        }

        /**
         * One recommended product; unlike the goods beans, its price is a number rather than text.
         */
        public static class ProductBean {

            private String id;
            private String typeId;
            private String name;
            /**
             * A double, so a price such as 0.1 is not held exactly; round when turning it into
             * text for display.
             */
            private double price;
            private String img;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTypeId() {
                return typeId;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
