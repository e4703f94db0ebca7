/*
 * Response wrapper for the consumer home, whose data holds six independent lists. Each list may be
 * null if the response leaves it out. Ads and activities reuse the shape of MemberAdvBean's
 * entries, news uses MemberInfoBean, and the other three lists have their own nested types. Every
 * field has a setter, so the object can be filled from a cached copy as well as from a fresh
 * response.
 */
package com.braderex.app.member.Model;

import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 * Answer of memberapi/homepage/consumer (the consumer member's home): ads, activities, the
 * recommended experts (dkRec), hot resources, member goods and news. Cached as JSON under
 * MEMBER_CONSUME.
 */
public class ResultMemberHomeBean extends BaseBean {

    private DataBean data;

    /**
     * Null when the response has no data object.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * adv and activity use distinct types with identical fields, so the two lists cannot be
         * mixed up by type even though their content has the same shape.
         */
        private List<AdvBean> adv;
        private List<ActivityBean> activity;
        /**
         * The recommended experts, hot resources and member goods each have their own nested type
         * with different fields, defined below.
         */
        private List<DkRecBean> dkRec;
        private List<HotResBean> hotRes;
        private List<MemProductBean> memProduct;
        /**
         * info reuses the top-level MemberInfoBean rather than a nested class, so news rows have
         * the same fields here as in the other member pages.
         */
        private List<MemberInfoBean> info;

        public List<AdvBean> getAdv() {
            return adv;
        }

        public void setAdv(List<AdvBean> adv) {
            this.adv = adv;
        }

        public List<ActivityBean> getActivity() {
            return activity;
        }

        public void setActivity(List<ActivityBean> activity) {
            this.activity = activity;
        }

        public List<DkRecBean> getDkRec() {
            return dkRec;
        }

        public void setDkRec(List<DkRecBean> dkRec) {
            this.dkRec = dkRec;
        }

        public List<HotResBean> getHotRes() {
            return hotRes;
        }

        public void setHotRes(List<HotResBean> hotRes) {
            this.hotRes = hotRes;
        }

        public List<MemProductBean> getMemProduct() {
            return memProduct;
        }

        public void setMemProduct(List<MemProductBean> memProduct) {
            this.memProduct = memProduct;
        }

        public List<MemberInfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<MemberInfoBean> info) {
            this.info = info;
        }

        /**
         * Adds nothing to its parent. It exists so that this list has its own type under this
         * response.
         */
        public static class AdvBean extends MemberAdvBean.DataBean {
        }

        /**
         * Same fields as AdvBean, kept as a separate type so that activities and ads are typed
         * apart.
         */
        public static class ActivityBean extends MemberAdvBean.DataBean {
        }

        /** A recommended expert: opens his mood page by userid. */
        public static class DkRecBean {

            /**
             * The field is spelled userid, and getUserid and setUserid follow that spelling.
             */
            private String userid;
            private String avatar;
            private String name;
            /**
             * enterpriseName is a separate text from name, and either may be null when absent.
             */
            private String enterpriseName;

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getEnterpriseName() {
                return enterpriseName;
            }

            public void setEnterpriseName(String enterpriseName) {
                this.enterpriseName = enterpriseName;
            }
        }

        /** A hot resource: opens the goods detail by id and type. */
        public static class HotResBean {

            private String id;
            /**
             * Three separate type values are kept: typeId and hjType as strings, and
             * accountingType as an int that reads 0 when absent.
             */
            private String typeId;
            private int accountingType;
            private String hjType;
            private String img;
            private String name;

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

            public int getAccountingType() {
                return accountingType;
            }

            public void setAccountingType(int accountingType) {
                this.accountingType = accountingType;
            }

            public String getHjType() {
                return hjType;
            }

            public void setHjType(String hjType) {
                this.hjType = hjType;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /** A member good: its price and the member's price (payMoney). */
        public static class MemProductBean {

            /**
             * id and typeId are both strings that together identify the good.
             */
            private String id;
            private String typeId;
            private String name;
            /**
             * price and payMoney are strings, so any comparison or arithmetic needs parsing first.
             * For example, "12.50" must become 12.5 before it can be compared with the member
             * price, and a blank value would fail that parse.
             */
            private String price;
            private String payMoney;
            /**
             * img holds the picture path for the good's row.
             */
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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPayMoney() {
                return payMoney;
            }

            public void setPayMoney(String payMoney) {
                this.payMoney = payMoney;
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
