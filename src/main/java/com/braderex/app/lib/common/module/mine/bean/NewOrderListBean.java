/*
 * Models an order list in three nested levels. Each OrderListBean is a main order with creation
 * time, pay amount, status and a list of SubOrderDTOSBean sub-orders. Each sub-order holds shop
 * data, flags and an ArrayList of GoodInstsBean goods lines. Each goods line carries prices,
 * properties, tags, optional extra prices and optional SubGoodsBean children. The two outer levels
 * are read-only, while sub-orders and goods lines have setters so their values can be replaced in
 * place after the object is built.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.util.ArrayList;
import java.util.List;

public class NewOrderListBean {
    /**
     * orderList is null until assigned, and getOrderList returns the stored list itself, not a
     * copy.
     */
    private List<OrderListBean> orderList;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public static class OrderListBean {
        /**
         * createTime is a long here, unlike the string dates in most other beans of this package,
         * so it must be formatted before display. It reads 0 when never assigned.
         */
        private long createTime;
        private String id;
        private String mainOrderNo;
        private OrderOtherDiscDTO orderOtherDiscDTO;
        /**
         * payAmount is a String at this level, so for example the text 12.50 must be parsed to
         * 12.5 before any arithmetic.
         */
        private String payAmount;
        /**
         * status is an int that reads 0 when absent, and nothing in this class maps it to a
         * meaning.
         */
        private int status;
        /**
         * Declared as List here, while goods lines one level down are held in an ArrayList.
         */
        private List<NewOrderListBean.OrderListBean.SubOrderDTOSBean> subOrderDTOS;

        public long getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getMainOrderNo() {
            return mainOrderNo;
        }

        public OrderOtherDiscDTO getOrderOtherDiscDTO() {
            return orderOtherDiscDTO;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public int getStatus() {
            return status;
        }

        public List<NewOrderListBean.OrderListBean.SubOrderDTOSBean> getSubOrderDTOS() {
            return subOrderDTOS;
        }

        /**
         * SubOrderDTOSBean is the first level with setters. Fourteen of its fields can be replaced
         * in place, while isApplyInvoice, orderOtherDiscDTO, orderType, refundStatus, subOrderNo,
         * syncStatus and applyInvoiceStatus have getters only.
         */
        public static class SubOrderDTOSBean {
            private String homeId;
            private int goodsNum;
            private long createTime;
            /**
             * goodInsts is typed as ArrayList, so setGoodInsts accepts only an ArrayList, and
             * getGoodInsts hands back that same object, not a copy.
             */
            private ArrayList<NewOrderListBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean> goodInsts;
            private String id;
            /**
             * isApplyInvoice (an int) and applyInvoiceStatus (a boolean) are separate fields with
             * separate getters, and nothing here keeps them in step.
             */
            private int isApplyInvoice;
            /**
             * isDoubleAdvance is an int here but a String in OrderDetailBean.StatusDtoBean, so
             * moving the value between the two needs a conversion, for example "1" to 1 with
             * Integer.parseInt.
             */
            private int isDoubleAdvance;
            private String mainOrderNo;
            private OrderOtherDiscDTO orderOtherDiscDTO;
            private int orderType;
            /**
             * origPayAmount is a primitive double and payAmount a String. An origPayAmount of
             * 100.0 and a payAmount of "80.00" can only be compared after Double.parseDouble,
             * which throws NumberFormatException on non-numeric text.
             */
            private double origPayAmount;
            private String payAmount;
            private int refundStatus;
            /**
             * relationSubOrderId and relationSubOrderNo are independent strings, so setting one
             * leaves the other unchanged.
             */
            private String relationSubOrderId;
            private String relationSubOrderNo;
            private String shopName;
            private String shopType;
            /**
             * This status is separate from the main order's status, and both default to 0.
             */
            private int status;
            private String subOrderNo;
            private int syncStatus;
            /**
             * A primitive boolean read through isApplyInvoiceStatus, so it is false when never
             * assigned.
             */
            private boolean applyInvoiceStatus;

            public void setHomeId(String homeId) {
                this.homeId = homeId;
            }

            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public ArrayList<NewOrderListBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean> getGoodInsts() {
                return goodInsts;
            }

            public void setGoodInsts(ArrayList<NewOrderListBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean> goodInsts) {
                this.goodInsts = goodInsts;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getIsApplyInvoice() {
                return isApplyInvoice;
            }

            public int getIsDoubleAdvance() {
                return isDoubleAdvance;
            }

            public void setIsDoubleAdvance(int isDoubleAdvance) {
                this.isDoubleAdvance = isDoubleAdvance;
            }

            public String getMainOrderNo() {
                return mainOrderNo;
            }

            public void setMainOrderNo(String mainOrderNo) {
                this.mainOrderNo = mainOrderNo;
            }

            public OrderOtherDiscDTO getOrderOtherDiscDTO() {
                return orderOtherDiscDTO;
            }

            public int getOrderType() {
                return orderType;
            }

            public double getOrigPayAmount() {
                return origPayAmount;
            }

            public void setOrigPayAmount(double origPayAmount) {
                this.origPayAmount = origPayAmount;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(String payAmount) {
                this.payAmount = payAmount;
            }

            public int getRefundStatus() {
                return refundStatus;
            }

            public String getRelationSubOrderId() {
                return relationSubOrderId;
            }

            public void setRelationSubOrderId(String relationSubOrderId) {
                this.relationSubOrderId = relationSubOrderId;
            }

            public String getRelationSubOrderNo() {
                return relationSubOrderNo;
            }

            public void setRelationSubOrderNo(String relationSubOrderNo) {
                this.relationSubOrderNo = relationSubOrderNo;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopType() {
                return shopType;
            }

            public void setShopType(String shopType) {
                this.shopType = shopType;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getSubOrderNo() {
                return subOrderNo;
            }

            public int getSyncStatus() {
                return syncStatus;
            }

            public boolean isApplyInvoiceStatus() {
                return applyInvoiceStatus;
            }

            /**
             * GoodInstsBean is one goods line. Its own prices are primitive doubles that read 0.0
             * when absent, while the prices inside ExtInfosBean are boxed Double and can be null.
             */
            public static class GoodInstsBean {
                /**
                 * count is an int here but a String in NewOrderListSellBean and OrderDetailBean
                 * goods lines, so code shared between them must convert it.
                 */
                private int count;
                /**
                 * extInfos itself may be null, and when present either of its Double fields may be
                 * null. Unboxing a null into a double throws NullPointerException.
                 */
                private NewOrderListBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean.ExtInfosBean extInfos;
                private int fastOrder;
                private String goodsName;
                private String goodsPic;
                private double goodsPrice;
                private long id;
                /**
                 * istaocan is a primitive boolean exposed as getIstaocan, and it reads false when
                 * unset.
                 */
                private boolean istaocan;
                /**
                 * propertys and tags are ArrayLists, so their setters require that type. subGoods
                 * is a plain List with no setter.
                 */
                private ArrayList<NewOrderListBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean.PropertysBean> propertys;
                private double publicFee;
                private double servicePrice;
                /**
                 * subGoods entries reuse ExtInfosBean, PropertysBean and TagsBean from this class,
                 * so changing those nested types affects goods lines and sub-goods alike.
                 */
                private List<NewOrderListBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean.SubGoodsBean> subGoods;
                private ArrayList<NewOrderListBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean.TagsBean> tags;
                private int tradeType;
                /**
                 * payAmount is a double here, unlike the String payAmount on orders and
                 * sub-orders, so setPayAmount(9.9) stores 9.9 directly with no parsing.
                 */
                private double payAmount;

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public NewOrderListBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean.ExtInfosBean getExtInfos() {
                    return extInfos;
                }

                public void setExtInfos(NewOrderListBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean.ExtInfosBean extInfos) {
                    this.extInfos = extInfos;
                }

                public int getFastOrder() {
                    return fastOrder;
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

                public double getGoodsPrice() {
                    return goodsPrice;
                }

                public void setGoodsPrice(double goodsPrice) {
                    this.goodsPrice = goodsPrice;
                }

                public long getId() {
                    return id;
                }

                public void setId(long id) {
                    this.id = id;
                }

                public boolean getIstaocan() {
                    return istaocan;
                }

                public void setIstaocan(boolean istaocan) {
                    this.istaocan = istaocan;
                }

                public ArrayList<NewOrderListBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean.PropertysBean> getPropertys() {
                    return propertys;
                }

                public void setPropertys(ArrayList<NewOrderListBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean.PropertysBean> propertys) {
                    this.propertys = propertys;
                }

                public double getPublicFee() {
                    return publicFee;
                }

                public double getServicePrice() {
                    return servicePrice;
                }

                public List<NewOrderListBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean.SubGoodsBean> getSubGoods() {
                    return subGoods;
                }

                public ArrayList<NewOrderListBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean.TagsBean> getTags() {
                    return tags;
                }

                public void setTags(ArrayList<NewOrderListBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean.TagsBean> tags) {
                    this.tags = tags;
                }

                public int getTradeType() {
                    return tradeType;
                }

                public void setPayAmount(double payAmount) {
                    this.payAmount = payAmount;
                }

                /**
                 * Both prices are boxed Double, so absence shows as null. For example, a line
                 * carrying only a memberPrice returns null from getActivityPrice.
                 */
                public static class ExtInfosBean {
                    private Double activityPrice;
                    private Double memberPrice;

                    public Double getActivityPrice() {
                        return activityPrice;
                    }

                    public Double getMemberPrice() {
                        return memberPrice;
                    }
                }

                /**
                 * One property of a goods line as a name and value pair, both strings.
                 */
                public static class PropertysBean {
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
                 * SubGoodsBean mirrors a goods line with no setters at all. Its payAmount is a
                 * String, and its propertys and tags are plain Lists rather than ArrayLists.
                 */
                public static class SubGoodsBean {
                    private int count;
                    private NewOrderListBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean.ExtInfosBean extInfos;
                    private String goodsName;
                    private String goodsPic;
                    private double goodsPrice;
                    /**
                     * id is a primitive long, as in GoodInstsBean, so ids are compared with == on
                     * values and read 0 when unset.
                     */
                    private long id;
                    private String payAmount;
                    private List<NewOrderListBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean.PropertysBean> propertys;
                    private List<NewOrderListBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean.TagsBean> tags;

                    public int getCount() {
                        return count;
                    }

                    public NewOrderListBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean.ExtInfosBean getExtInfos() {
                        return extInfos;
                    }

                    public String getGoodsName() {
                        return goodsName;
                    }

                    public String getGoodsPic() {
                        return goodsPic;
                    }

                    public double getGoodsPrice() {
                        return goodsPrice;
                    }

                    public long getId() {
                        return id;
                    }

                    public String getPayAmount() {
                        return payAmount;
                    }

                    public List<NewOrderListBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean.PropertysBean> getPropertys() {
                        return propertys;
                    }

                    public List<NewOrderListBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean.TagsBean> getTags() {
                        return tags;
                    }
                }

                /**
                 * Carries only a tag name, and is used by both goods lines and their sub-goods.
                 */
                public static class TagsBean {
                    private String name;

                    public String getName() {
                        return name;
                    }
                }
            }
        }
    }
}
