/*
 * Models one order's detail in six parts read through getters: a StatusDtoBean of order numbers,
 * times, buyer contact and shop data; a PayMentBean of boxed amounts; goods lines as
 * OrderDetailGoodsListBean; contract parties; trader info; and an operation log. Setters exist
 * only on goods lines and on SkuListBean entries. Goods lines, every type nested in them and log
 * entries implement Serializable. Goods lines may hold SubGoodsDTOListBean children that repeat
 * most goods-line fields and share the PropertyList, TagListBean and ExtInfoBean types.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class is not Serializable. A nested static class that declares Serializable can still
 * be serialized on its own, because it holds no reference to an outer instance.
 */
public class OrderDetailBean {
    /**
     * statusDto and payMent are null when never assigned, and every list field here is then null
     * rather than empty.
     */
    private StatusDtoBean statusDto;
    private PayMentBean payMent;
    private List<OrderDetailGoodsListBean> orderDetailGoodsList;
    private List<OrderDetailContractListBean> orderDetailContractList;
    private List<TraderInfoDTOListBean> traderInfoDTOList;
    private List<OperationlogListBean> operationlogList;

    public StatusDtoBean getStatusDto() {
        return statusDto;
    }

    public PayMentBean getPayMent() {
        return payMent;
    }

    public List<OrderDetailGoodsListBean> getOrderDetailGoodsList() {
        return orderDetailGoodsList;
    }

    public List<OrderDetailContractListBean> getOrderDetailContractList() {
        return orderDetailContractList;
    }

    public List<TraderInfoDTOListBean> getTraderInfoDTOList() {
        return traderInfoDTOList;
    }

    public List<OperationlogListBean> getOperationlogList() {
        return operationlogList;
    }

    public static class StatusDtoBean {
        private String createTime;
        private String email;
        /**
         * isDoubleAdvance is a String here but an int in the order-list sub-order bean, so the
         * same flag needs a conversion when moved between them, for example "1" to 1 with
         * Integer.parseInt.
         */
        private String isDoubleAdvance;
        private String mainOrderNo;
        private String memberId;
        private String name;
        /**
         * orderType, shopType and status are ints that read 0 when unset, while payType is a
         * String. Nothing in this class maps any of them to a meaning.
         */
        private int orderType;
        private String payTime;
        private String payType;
        private String phone;
        private String shopName;
        private int shopType;
        private int status;
        private String subOrderNo;
        private String userName;
        private String weixinNo;

        public String getCreateTime() {
            return createTime;
        }

        public String getEmail() {
            return email;
        }

        public String getIsDoubleAdvance() {
            return isDoubleAdvance;
        }

        public String getMainOrderNo() {
            return mainOrderNo;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getName() {
            return name;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getPayType() {
            return payType;
        }

        public String getPhone() {
            return phone;
        }

        public String getShopName() {
            return shopName;
        }

        public int getShopType() {
            return shopType;
        }

        public int getStatus() {
            return status;
        }

        public String getSubOrderNo() {
            return subOrderNo;
        }

        public String getUserName() {
            return userName;
        }

        public String getWeixinNo() {
            return weixinNo;
        }
    }

    /**
     * PayMentBean keeps every amount as boxed Double, so a missing amount is null rather than 0.0.
     * An expression such as getTotalAmount() - getTicketDisc() throws NullPointerException if
     * either value is null.
     */
    public static class PayMentBean {
        private Double activityDisc;
        private Double giftAmount;
        private Double payAmount;
        private Double prepaidAmount;
        private Double rewardAmount;
        private Double strategyDisc;
        private Double ticketDisc;
        private Double totalAmount;

        public Double getActivityDisc() {
            return activityDisc;
        }

        public Double getGiftAmount() {
            return giftAmount;
        }

        public Double getPayAmount() {
            return payAmount;
        }

        public Double getPrepaidAmount() {
            return prepaidAmount;
        }

        public Double getRewardAmount() {
            return rewardAmount;
        }

        public Double getStrategyDisc() {
            return strategyDisc;
        }

        public Double getTicketDisc() {
            return ticketDisc;
        }

        public Double getTotalAmount() {
            return totalAmount;
        }
    }

    /**
     * Serializable, and so is each type nested in it. Its List fields serialize only if the list
     * objects placed in them at runtime are serializable, since List itself is an interface.
     */
    public static class OrderDetailGoodsListBean implements Serializable {
        /**
         * categoryName, goodsId, skuName, source and mainStatus have setters but no getters in
         * this class, while SubGoodsDTOListBean exposes getters for the same names.
         */
        private String categoryName;
        private String goodsId;
        private String skuName;
        private String source;
        private String mainStatus;
        /**
         * additionGoodsDTOList has a getter only and is null when never assigned. Its SkuListBean
         * entries are the part of it whose state can change.
         */
        private List<AdditionGoodsDTOListBean> additionGoodsDTOList;
        private int categoryId;
        /**
         * count is a String, so for a line with count "2" and goodsPrice 5.0 the caller must parse
         * "2" before reaching 10.0.
         */
        private String count;
        private ExtInfoBean extInfo;
        private int fastOrder;
        private String goodsInstId;
        private String goodsName;
        private String goodsPic;
        /**
         * goodsPrice, origPayAmount, publicFee and servicePrice are boxed Double here, unlike the
         * primitive doubles in order-list goods lines, so null means absent and must be checked
         * before unboxing.
         */
        private Double goodsPrice;
        /**
         * isCommented is an int with a setter, so it can be updated in place, and it reads 0 when
         * unset.
         */
        private int isCommented;
        private Double origPayAmount;
        /**
         * payAmount is a String while origPayAmount is a Double. Comparing them needs
         * Double.parseDouble on payAmount, which throws NumberFormatException for non-numeric
         * text.
         */
        private String payAmount;
        private List<OrderDetailBean.OrderDetailGoodsListBean.PropertyList> propertyList;
        private Double publicFee;
        private String serverStatusCode;
        private String serviceNo;
        private Double servicePrice;
        private String skuId;
        /**
         * status is a String here, unlike the int status of StatusDtoBean, so the two cannot be
         * compared without a conversion.
         */
        private String status;
        /**
         * subGoodsDTOList has no setter, and each of its entries exposes getters only.
         */
        private List<OrderDetailBean.OrderDetailGoodsListBean.SubGoodsDTOListBean> subGoodsDTOList;
        private List<OrderDetailBean.OrderDetailGoodsListBean.TagListBean> tagList;
        /**
         * tagName is a single string kept beside tagList, and setting one does not change the
         * other.
         */
        private String tagName;
        /**
         * tradeType is an int with a setter that reads 0 when never assigned.
         */
        private int tradeType;

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setMainStatus(String mainStatus) {
            this.mainStatus = mainStatus;
        }

        public List<AdditionGoodsDTOListBean> getAdditionGoodsDTOList() {
            return additionGoodsDTOList;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public ExtInfoBean getExtInfo() {
            return extInfo;
        }

        public void setExtInfo(ExtInfoBean extInfo) {
            this.extInfo = extInfo;
        }

        public int getFastOrder() {
            return fastOrder;
        }

        public String getGoodsInstId() {
            return goodsInstId;
        }

        public void setGoodsInstId(String goodsInstId) {
            this.goodsInstId = goodsInstId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public void setGoodsPic(String goodsPic) {
            this.goodsPic = goodsPic;
        }

        public Double getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(Double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public int getIsCommented() {
            return isCommented;
        }

        public void setIsCommented(int isCommented) {
            this.isCommented = isCommented;
        }

        public Double getOrigPayAmount() {
            return origPayAmount;
        }

        public void setOrigPayAmount(Double origPayAmount) {
            this.origPayAmount = origPayAmount;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public List<OrderDetailBean.OrderDetailGoodsListBean.PropertyList> getPropertyList() {
            return propertyList;
        }

        public void setPropertyList(List<OrderDetailBean.OrderDetailGoodsListBean.PropertyList> propertyList) {
            this.propertyList = propertyList;
        }

        public Double getPublicFee() {
            return publicFee;
        }

        public String getServerStatusCode() {
            return serverStatusCode;
        }

        public void setServerStatusCode(String serverStatusCode) {
            this.serverStatusCode = serverStatusCode;
        }

        public String getServiceNo() {
            return serviceNo;
        }

        public void setServiceNo(String serviceNo) {
            this.serviceNo = serviceNo;
        }

        public Double getServicePrice() {
            return servicePrice;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<OrderDetailBean.OrderDetailGoodsListBean.SubGoodsDTOListBean> getSubGoodsDTOList() {
            return subGoodsDTOList;
        }

        public List<OrderDetailBean.OrderDetailGoodsListBean.TagListBean> getTagList() {
            return tagList;
        }

        public void setTagList(List<OrderDetailBean.OrderDetailGoodsListBean.TagListBean> tagList) {
            this.tagList = tagList;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public int getTradeType() {
            return tradeType;
        }

        public void setTradeType(int tradeType) {
            this.tradeType = tradeType;
        }

        /**
         * Groups a name, an int processType that reads 0 when unset and a list of SkuListBean
         * options. The group itself has getters only.
         */
        public static class AdditionGoodsDTOListBean implements Serializable {
            private String name;
            private int processType;
            private List<OrderDetailBean.OrderDetailGoodsListBean.AdditionGoodsDTOListBean.SkuListBean> skuList;

            public String getName() {
                return name;
            }

            public int getProcessType() {
                return processType;
            }

            public List<OrderDetailBean.OrderDetailGoodsListBean.AdditionGoodsDTOListBean.SkuListBean> getSkuList() {
                return skuList;
            }

            /**
             * SkuListBean is the nested level whose state changes after creation: check starts
             * false, number starts 0, and each changes only through its setter.
             */
            public static class SkuListBean implements Serializable {
                /**
                 * skuId is an int here, while goods lines keep skuId as a String, so matching them
                 * needs a conversion.
                 */
                private int skuId;
                private String skuName;
                private boolean check;
                /**
                 * setNumber stores any int as given, including zero or negative values, because no
                 * range is enforced here.
                 */
                private int number;

                public int getSkuId() {
                    return skuId;
                }

                public String getSkuName() {
                    return skuName;
                }

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }

                public int getNumber() {
                    return number;
                }

                public void setNumber(int number) {
                    this.number = number;
                }
            }
        }

        /**
         * One name and value pair, shared by goods lines and their sub-goods.
         */
        public static class PropertyList implements Serializable {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }

        /**
         * SubGoodsDTOListBean repeats the goods-line fields with getters only, and it has no
         * additionGoodsDTOList, subGoodsDTOList, fastOrder, publicFee, servicePrice or tagName, so
         * sub-goods cannot nest further.
         */
        public static class SubGoodsDTOListBean implements Serializable {
            private int categoryId;
            private String categoryName;
            private String count;
            /**
             * extInfo reuses the goods-line ExtInfoBean, so its prices are nullable Double values
             * here too.
             */
            private ExtInfoBean extInfo;
            private String goodsId;
            private String goodsInstId;
            private String goodsName;
            private String goodsPic;
            private Double goodsPrice;
            /**
             * isCommented is read-only on sub-goods, unlike on goods lines, and reads 0 when
             * unset.
             */
            private int isCommented;
            private String mainStatus;
            private Double origPayAmount;
            private String payAmount;
            private List<OrderDetailBean.OrderDetailGoodsListBean.PropertyList> propertyList;
            private String serverStatusCode;
            private String serviceNo;
            private String skuId;
            private String skuName;
            private String source;
            private String status;
            private List<OrderDetailBean.OrderDetailGoodsListBean.TagListBean> tagList;
            private int tradeType;

            public int getCategoryId() {
                return categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getCount() {
                return count;
            }

            public ExtInfoBean getExtInfo() {
                return extInfo;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsInstId() {
                return goodsInstId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsPic() {
                return goodsPic;
            }

            public Double getGoodsPrice() {
                return goodsPrice;
            }

            public int getIsCommented() {
                return isCommented;
            }

            public String getMainStatus() {
                return mainStatus;
            }

            public Double getOrigPayAmount() {
                return origPayAmount;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public List<OrderDetailBean.OrderDetailGoodsListBean.PropertyList> getPropertyList() {
                return propertyList;
            }

            public String getServerStatusCode() {
                return serverStatusCode;
            }

            public String getServiceNo() {
                return serviceNo;
            }

            public String getSkuId() {
                return skuId;
            }

            public String getSkuName() {
                return skuName;
            }

            public String getSource() {
                return source;
            }

            public String getStatus() {
                return status;
            }

            public List<OrderDetailBean.OrderDetailGoodsListBean.TagListBean> getTagList() {
                return tagList;
            }

            public int getTradeType() {
                return tradeType;
            }
        }

        /**
         * Carries only a tag name, for goods lines and sub-goods alike.
         */
        public static class TagListBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * Holds two optional prices as boxed Double. A line with only a member price returns null
         * from getActivityPrice, and unboxing that null throws NullPointerException.
         */
        public static class ExtInfoBean implements Serializable {
            private Double activityPrice;
            private Double memberPrice;

            public Double getActivityPrice() {
                return activityPrice;
            }

            public Double getMemberPrice() {
                return memberPrice;
            }
        }
    }

    /**
     * One contract party: names, contact channels, an address and an int userType that reads 0
     * when unset.
     */
    public static class OrderDetailContractListBean {
        private String address;
        private String contactPerson;
        private String email;
        private String mobile;
        private String subjectName;
        private String subjectType;
        private int userType;
        private String weixinNo;

        public String getAddress() {
            return address;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getSubjectType() {
            return subjectType;
        }

        public int getUserType() {
            return userType;
        }

        public String getWeixinNo() {
            return weixinNo;
        }
    }

    /**
     * Keeps a trader's contact details in one contactInfo string plus a message, with traderType
     * and userType as ints that default to 0.
     */
    public static class TraderInfoDTOListBean {
        private String address;
        private String contactInfo;
        private String contactPerson;
        private String message;
        private String traderName;
        private int traderType;
        private int userType;

        public String getAddress() {
            return address;
        }

        public String getContactInfo() {
            return contactInfo;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public String getMessage() {
            return message;
        }

        public String getTraderName() {
            return traderName;
        }

        public int getTraderType() {
            return traderType;
        }

        public int getUserType() {
            return userType;
        }
    }

    /**
     * One log entry made of a creation time and a text, both strings. It is Serializable with a
     * runtime-derived serialVersionUID, since none is declared.
     */
    public static class OperationlogListBean implements Serializable {
        private String createTime;
        private String messageX;

        public String getCreateTime() {
            return createTime;
        }

        public String getMessageX() {
            return messageX;
        }
    }
}
