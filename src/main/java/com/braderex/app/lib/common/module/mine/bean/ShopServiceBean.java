/*
 * Groups a record into three parts: DetailBean with brand, demand and category data, StatusDTOBean
 * with ids, source, status and tradeType, and SubjectBean with names, numbers and two sets of
 * place fields. All classes implement Serializable, so an instance can pass through Java
 * serialization provided the runtime lists are serializable. Fields have getters only and keep
 * Java defaults when unset: null for objects and strings, 0 for ints. DetailBean nests two
 * category trees of the same depth, each a list of ChildsBeanX holding a list of ChildsBean
 * leaves.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.io.Serializable;
import java.util.List;

public class ShopServiceBean implements Serializable {
    /**
     * Each of the three parts can be null independently, so callers check each before use.
     */
    private DetailBean detail;
    private StatusDTOBean statusDTO;
    private SubjectBean subject;

    public DetailBean getDetail() {
        return detail;
    }

    public StatusDTOBean getStatusDTO() {
        return statusDTO;
    }

    public SubjectBean getSubject() {
        return subject;
    }

    public static class DetailBean implements Serializable {
        private String brandCn;
        private String brandEn;
        private String brandEnDesc;
        private String brandInfo;
        private String brandName;
        /**
         * Raw int with no meaning fixed here; it reads 0 both when unset and when sent as zero.
         */
        private int brandType;
        private String demandDescription;
        private String demandTypeName;
        /**
         * Kept as an int beside imgPath; this class does not tie the two together.
         */
        private int hasImg;
        private String imgPath;
        private String proxyBookPath;
        /**
         * Tree of ChildsBeanX groups, each holding ChildsBean leaves with codeX and title.
         */
        private RegistcategoryBean registcategory;
        /**
         * Second tree of the same depth whose leaves have only a title; its nested class names
         * repeat those above but are distinct types.
         */
        private SubRegistCategoryList subRegistCategoryList;
        /** 类似群组 (similar groups) of a brand registration. */
        private String value;
        /** 审查店铺 (the shop that checks it). */
        private String name;

        public String getBrandCn() {
            return brandCn;
        }

        public String getBrandEn() {
            return brandEn;
        }

        public String getBrandEnDesc() {
            return brandEnDesc;
        }

        public String getBrandInfo() {
            return brandInfo;
        }

        public String getBrandName() {
            return brandName;
        }

        public int getBrandType() {
            return brandType;
        }

        public String getDemandDescription() {
            return demandDescription;
        }

        public String getDemandTypeName() {
            return demandTypeName;
        }

        public int getHasImg() {
            return hasImg;
        }

        public String getImgPath() {
            return imgPath;
        }

        public String getProxyBookPath() {
            return proxyBookPath;
        }

        public RegistcategoryBean getRegistcategory() {
            return registcategory;
        }

        public SubRegistCategoryList getSubRegistCategoryList() {
            return subRegistCategoryList;
        }

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public static class RegistcategoryBean implements Serializable {
            /**
             * Top level of the tree; null when no categories were set.
             */
            private List<ChildsBeanX> childs;

            public List<ChildsBeanX> getChilds() {
                return childs;
            }

            public static class ChildsBeanX implements Serializable {
                private List<ShopServiceBean.DetailBean.RegistcategoryBean.ChildsBeanX.ChildsBean> childs;

                public List<ShopServiceBean.DetailBean.RegistcategoryBean.ChildsBeanX.ChildsBean> getChilds() {
                    return childs;
                }

                public static class ChildsBean implements Serializable {
                    private String codeX;
                    private String title;

                    public String getCodeX() {
                        return codeX;
                    }

                    public String getTitle() {
                        return title;
                    }
                }
            }
        }

        /**
         * Despite the List in its name, this is a Serializable holder object with a childs list,
         * not a java.util.List.
         */
        public static class SubRegistCategoryList implements Serializable {
            private List<ChildsBeanX> childs;

            public List<ChildsBeanX> getChilds() {
                return childs;
            }

            public static class ChildsBeanX implements Serializable {
                private List<ShopServiceBean.DetailBean.SubRegistCategoryList.ChildsBeanX.ChildsBean> childs;

                public List<ShopServiceBean.DetailBean.SubRegistCategoryList.ChildsBeanX.ChildsBean> getChilds() {
                    return childs;
                }

                /**
                 * Leaf with a title only; there is no codeX, so code reading both trees cannot
                 * share one leaf type.
                 */
                public static class ChildsBean implements Serializable {
                    private String title;

                    public String getTitle() {
                        return title;
                    }
                }
            }
        }
    }

    /**
     * Every id here is a String, while tradeType alone is an int.
     */
    public static class StatusDTOBean implements Serializable {
        private String goodsId;
        private String id;
        private String sellerId;
        private String source;
        private String status;
        private String subOrderId;
        /**
         * Primitive int, so unset and zero both read 0.
         */
        private int tradeType;

        public String getGoodsId() {
            return goodsId;
        }

        public String getId() {
            return id;
        }

        public String getSellerId() {
            return sellerId;
        }

        public String getSource() {
            return source;
        }

        public String getStatus() {
            return status;
        }

        public String getSubOrderId() {
            return subOrderId;
        }

        public int getTradeType() {
            return tradeType;
        }
    }

    /**
     * The lm-prefixed and reg-prefixed fields form two parallel sets of province, city, area name
     * and address.
     */
    public static class SubjectBean implements Serializable {
        private String businessLicenseNo;
        private String identityNo;
        /**
         * One String, not a list; this class does not split it.
         */
        private String images;
        private String lmAddress;
        private String lmAreaName;
        private String lmCityName;
        private String lmName;
        /**
         * lmName and lmPhone have no reg-prefixed counterparts.
         */
        private String lmPhone;
        private String lmProvinceName;
        private String regAddress;
        private String regAreaName;
        private String regCityName;
        private String regProvinceName;
        private String subjectName;
        /**
         * Raw int; no mapping of its values is defined in this class.
         */
        private int subjectType;

        public String getBusinessLicenseNo() {
            return businessLicenseNo;
        }

        public String getIdentityNo() {
            return identityNo;
        }

        public String getImages() {
            return images;
        }

        public String getLmAddress() {
            return lmAddress;
        }

        public String getLmAreaName() {
            return lmAreaName;
        }

        public String getLmCityName() {
            return lmCityName;
        }

        public String getLmName() {
            return lmName;
        }

        public String getLmPhone() {
            return lmPhone;
        }

        public String getLmProvinceName() {
            return lmProvinceName;
        }

        public String getRegAddress() {
            return regAddress;
        }

        public String getRegAreaName() {
            return regAreaName;
        }

        public String getRegCityName() {
            return regCityName;
        }

        public String getRegProvinceName() {
            return regProvinceName;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public int getSubjectType() {
            return subjectType;
        }
    }
}
