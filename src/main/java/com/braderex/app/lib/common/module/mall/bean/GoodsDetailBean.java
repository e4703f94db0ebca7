/*
 * Models one product's detail: top-level display and status fields, a list of SKUs, and a flat
 * property list. Each SKU has its own prices, spec values, discount lists and package contents.
 * Readers go from the product into rpcSkuInfoDTOList, and from a SKU into pros, skuDiscountInfo or
 * skuPackageDTOList. The discount lists there use item types declared at this class's top level.
 * There are no setters, so every field keeps its Java default (0, false or null) until it is
 * filled from outside, and each list or nested object needs a null check before use.
 */
package com.braderex.app.lib.common.module.mall.bean;

import java.util.List;

/**
 * 商品详情
 */
public class GoodsDetailBean {

    /**
     * Held as an int, so ids can go up to 2147483647; GoodsRecommendBean holds its goodsId as a
     * long.
     */
    private int goodsId;
    private String name;
    //副标题
    private String secondName;
    private String icon;
    //商品图片，多张以逗号分隔
    private String thumb;
    private String tips;
    private String shareUrl;
    /**
     * Held as text, unlike the numeric goodsId above.
     */
    private String shopId;
    //起价，0为面议
    private double basePrice;
    private int processType;
    //1、3为快捷下单
    private int fastPlaceOrder;
    //能否加入购物车
    private boolean cart;
    private boolean uniqueStock;
    //是否已收藏
    private boolean isConllecion;
    private int source;
    private int selfSupport;
    //0已下架
    private int status;
    private String statusDesc;
    //0待审核，2审核未通过
    private int checkStatus;
    private String checkStatusDesc;
    //2、3、4不可售
    private int saleStatus;
    private String saleStatusDesc;
    private List<RpcSkuInfoDTOListBean> rpcSkuInfoDTOList;
    //商品属性
    private List<RpcGoodsPropertyListBean> rpcGoodsPropertyList;

    public int getGoodsId() {
        return goodsId;
    }

    public String getName() {
        return name;
    }

    public String getSecondName() {
        return secondName;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Returns the raw comma-joined text, for example "a.jpg,b.jpg", which splits on commas into
     * two image paths; it is null if the field was never filled.
     */
    public String getThumb() {
        return thumb;
    }

    public String getTips() {
        return tips;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShopId() {
        return shopId;
    }

    /**
     * A double, so the negotiable-price case is a numeric test against 0. The default 0.0 of an
     * unfilled object reads the same as that case.
     */
    public double getBasePrice() {
        return basePrice;
    }

    public int getProcessType() {
        return processType;
    }

    /**
     * Returns the raw code. A quick-order check has to accept both 1 and 3, and the default 0 is
     * neither.
     */
    public int getFastPlaceOrder() {
        return fastPlaceOrder;
    }

    public boolean isCart() {
        return cart;
    }

    public boolean isUniqueStock() {
        return uniqueStock;
    }

    /**
     * Reports the favourite flag; it is false when never filled.
     */
    public boolean isIsConllecion() {
        return isConllecion;
    }

    public int getSource() {
        return source;
    }

    public int getSelfSupport() {
        return selfSupport;
    }

    /**
     * The default 0 equals the off-shelf code, so an object that was never filled reads as off the
     * shelf.
     */
    public int getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    /**
     * 0 is both the pending-review code and the int default, so an unfilled object reads as
     * pending review.
     */
    public int getCheckStatus() {
        return checkStatus;
    }

    public String getCheckStatusDesc() {
        return checkStatusDesc;
    }

    /**
     * Returns the raw code. The not-sellable codes are 2, 3 and 4, so the test 2 <= s && s <= 4
     * matches exactly those three values.
     */
    public int getSaleStatus() {
        return saleStatus;
    }

    public String getSaleStatusDesc() {
        return saleStatusDesc;
    }

    /**
     * Null if unfilled; each element is one SKU with its own prices, specs and discounts.
     */
    public List<RpcSkuInfoDTOListBean> getRpcSkuInfoDTOList() {
        return rpcSkuInfoDTOList;
    }

    public List<RpcGoodsPropertyListBean> getRpcGoodsPropertyList() {
        return rpcGoodsPropertyList;
    }

    /**
     * One SKU: a single price with range fields, the fee split, HTML detail, spec values, discount
     * info and package items.
     */
    public static class RpcSkuInfoDTOListBean {
        private int skuId;
        private double price;
        //2为区间价
        private int priceType;
        private double minPrice;
        private double maxPrice;
        //官费
        private double publicPrice;
        //服务费
        private double servicePrice;
        //详情HTML
        private String skuMobileDetails;
        //规格属性
        private List<ProsBean> pros;
        //优惠信息
        private SkuDiscountInfoBean skuDiscountInfo;
        //套餐内容
        private List<SkuPackageDTOListBean> skuPackageDTOList;

        public int getSkuId() {
            return skuId;
        }

        public double getPrice() {
            return price;
        }

        /**
         * Returns the raw code. Only 2 is marked as range pricing, and the default 0 is not.
         */
        public int getPriceType() {
            return priceType;
        }

        public double getMinPrice() {
            return minPrice;
        }

        public double getMaxPrice() {
            return maxPrice;
        }

        public double getPublicPrice() {
            return publicPrice;
        }

        public double getServicePrice() {
            return servicePrice;
        }

        public String getSkuMobileDetails() {
            return skuMobileDetails;
        }

        public List<ProsBean> getPros() {
            return pros;
        }

        /**
         * Null if unfilled; when present it holds this SKU's member discount, activity, coupon and
         * promotion lists.
         */
        public SkuDiscountInfoBean getSkuDiscountInfo() {
            return skuDiscountInfo;
        }

        public List<SkuPackageDTOListBean> getSkuPackageDTOList() {
            return skuPackageDTOList;
        }

        /**
         * 规格属性值；pid为属性id，name为属性名，value为属性值
         */
        public static class ProsBean {
            private int pid;
            private String name;
            private String value;

            public int getPid() {
                return pid;
            }

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            /**
             * Two spec values are equal when pid, name and value all match, with a null name or
             * value equal only to null. The exact getClass test means a subclass instance never
             * equals a ProsBean. Lists and hash sets can therefore find a spec by its content.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                ProsBean prosBean = (ProsBean) o;
                if (pid != prosBean.pid) return false;
                if (name != null ? !name.equals(prosBean.name) : prosBean.name != null) return false;
                return value != null ? value.equals(prosBean.value) : prosBean.value == null;
            }

            /**
             * Hashes the same three fields as equals, so equal objects share a hash. It starts
             * from pid, then applies result = 31 * result + field hash for each field, using 0 for
             * null. For pid 1, name "a" (hash 97) and a null value: 1, then 31 + 97 = 128, then 31
             * * 128 = 3968.
             */
            @Override
            public int hashCode() {
                int result = pid;
                result = 31 * result + (name != null ? name.hashCode() : 0);
                result = 31 * result + (value != null ? value.hashCode() : 0);
                return result;
            }
        }

        /**
         * Groups one SKU's discount data. The member and activity lists use DiscountMemItemsBean
         * and SkuActivityItemsBean, which are declared at GoodsDetailBean's top level, not inside
         * this class.
         */
        public static class SkuDiscountInfoBean {
            private double price;
            //会员优惠
            private List<DiscountMemItemsBean> skuDiscountMemItems;
            //活动
            private List<SkuActivityItemsBean> skuActivityItems;
            //优惠券
            private List<SkuCouponItemsBean> skuCouponItems;
            //促销
            private List<SkuPromotionItems> skuPromotionItems;

            public double getPrice() {
                return price;
            }

            public List<DiscountMemItemsBean> getSkuDiscountMemItems() {
                return skuDiscountMemItems;
            }

            public List<SkuActivityItemsBean> getSkuActivityItems() {
                return skuActivityItems;
            }

            public List<SkuCouponItemsBean> getSkuCouponItems() {
                return skuCouponItems;
            }

            public List<SkuPromotionItems> getSkuPromotionItems() {
                return skuPromotionItems;
            }
        }

        /**
         * One item of a package SKU: the goods name and how many are included; num is 0 if
         * unfilled.
         */
        public static class SkuPackageDTOListBean {
            private String goodsName;
            private int num;

            public String getGoodsName() {
                return goodsName;
            }

            public int getNum() {
                return num;
            }
        }
    }

    /**
     * One name and value pair from the product property list.
     */
    public static class RpcGoodsPropertyListBean {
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
     * One member discount for a SKU; these five fields are the same ones
     * SkuActivityAndDiscountBean carries for member discounts.
     */
    public static class DiscountMemItemsBean {
        private String rightId;
        private String rightName;
        private String rightValueId;
        private double skuPrice;
        private double discountPrice;

        public String getRightId() {
            return rightId;
        }

        public String getRightName() {
            return rightName;
        }

        public String getRightValueId() {
            return rightValueId;
        }

        public double getSkuPrice() {
            return skuPrice;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }
    }

    /**
     * One activity offer; its three fields match the activity fields of
     * SkuActivityAndDiscountBean.
     */
    public static class SkuActivityItemsBean {
        private int activityId;
        private String activityName;
        private double activePrice;

        public int getActivityId() {
            return activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public double getActivePrice() {
            return activePrice;
        }
    }

    /**
     * Carries only the coupon's name.
     */
    public static class SkuCouponItemsBean {
        private String cpName;

        public String getCpName() {
            return cpName;
        }
    }

    /**
     * Carries only the promotion's name.
     */
    public static class SkuPromotionItems {
        private String promotionName;

        public String getPromotionName() {
            return promotionName;
        }
    }
}
