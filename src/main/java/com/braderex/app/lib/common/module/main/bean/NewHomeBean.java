/*
 * Receives the home-page ad payload as a set of slot sections: Gson binds each "APP-A100xx" key to
 * its own field through @SerializedName, and each field has its own nested section class. The
 * sections vary: some hold only ads, some add a name, a remark or both, and five (10089, 10090,
 * 10092, 10093, 10095) also carry categorys whose adss lists start unset and are filled through
 * setAdss after parsing. Each AdsBean pairs pictureUrlOne with a RedirectAction, and a section
 * whose key is missing stays null.
 */
package com.braderex.app.lib.common.module.main.bean;

import com.braderex.app.lib.common.action.RedirectAction;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Description: 首页广告位数据（openapi/V1/adsapi/getAdsList、getToolKitList）
 * Each section is keyed by its ad slot id ("APP-A10081" ...); a section has its ads and, for the
 * tabbed sections, the categories the ads are grouped by (ad.categoryId == category.categoryId).
 * remark is "label|url" for the section's "more" link.
 */
public class NewHomeBean {

    /**
     * Only the annotation string ties a field to its JSON key; a Java identifier cannot contain
     * the hyphen in the key, so the field name is free to change but the string is not.
     */
    @SerializedName("APP-A10081")
    private APPA10081Bean APPA10081;

    @SerializedName("APP-A10082")
    private APPA10082Bean APPA10082;

    /**
     * The key and the field type must stay paired: pointing this annotation at another slot's key
     * would parse that slot with this section's class, and Gson would drop any keys the class
     * lacks.
     */
    @SerializedName("APP-A10083")
    private APPA10083Bean APPA10083;

    @SerializedName("APP-A10084")
    private APPA10084Bean APPA10084;

    @SerializedName("APP-A10085")
    private APPA10085Bean APPA10085;

    @SerializedName("APP-A10087")
    private APPA10087Bean APPA10087;

    @SerializedName("APP-A10088")
    private APPA10088Bean APPA10088;

    @SerializedName("APP-A10089")
    private APPA10089Bean APPA10089;

    @SerializedName("APP-A10090")
    private APPA10090Bean APPA10090;

    @SerializedName("APP-A10092")
    private APPA10092Bean APPA10092;

    @SerializedName("APP-A10093")
    private APPA10093Bean APPA10093;

    @SerializedName("APP-A10094")
    private APPA10094Bean APPA10094;

    @SerializedName("APP-A10095")
    private APPA10095Bean APPA10095;

    @SerializedName("APP-A10096")
    private APPA10096Bean APPA10096;

    /**
     * This field alone is in lower camel case, so its getter is getAppA10097; the JSON key still
     * comes from the annotation, so the difference in case has no effect on parsing.
     */
    @SerializedName("APP-A10097")
    private APPA10097Bean appA10097;

    /**
     * Each getter returns the parsed section as is, or null when the response had no key for that
     * slot; none of them builds a default.
     */
    public APPA10081Bean getAPPA10081() {
        return APPA10081;
    }

    public APPA10082Bean getAPPA10082() {
        return APPA10082;
    }

    public APPA10083Bean getAPPA10083() {
        return APPA10083;
    }

    public APPA10084Bean getAPPA10084() {
        return APPA10084;
    }

    public APPA10085Bean getAPPA10085() {
        return APPA10085;
    }

    public APPA10087Bean getAPPA10087() {
        return APPA10087;
    }

    public APPA10088Bean getAPPA10088() {
        return APPA10088;
    }

    public APPA10089Bean getAPPA10089() {
        return APPA10089;
    }

    public APPA10090Bean getAPPA10090() {
        return APPA10090;
    }

    public APPA10092Bean getAPPA10092() {
        return APPA10092;
    }

    public APPA10093Bean getAPPA10093() {
        return APPA10093;
    }

    public APPA10094Bean getAPPA10094() {
        return APPA10094;
    }

    public APPA10095Bean getAPPA10095() {
        return APPA10095;
    }

    public APPA10096Bean getAPPA10096() {
        return APPA10096;
    }

    public APPA10097Bean getAppA10097() {
        return appA10097;
    }

    /**
     * The smallest section shape: just the ads list, with no name or remark to head it.
     */
    public static class APPA10081Bean {
        private List<AdsBean> ads;

        public List<AdsBean> getAds() {
            return ads;
        }

        /**
         * Each section declares its own AdsBean even when the fields match, so an ad list from one
         * slot cannot be assigned to another slot's list type; shared handling has to read the
         * fields one by one.
         */
        public static class AdsBean {
            private String pictureUrlOne;
            private RedirectAction action;
            private String adId;

            public String getPictureUrlOne() {
                return pictureUrlOne;
            }

            public RedirectAction getAction() {
                return action;
            }

            public String getAdId() {
                return adId;
            }
        }
    }

    /**
     * Like 10081, but its ads carry a name, so each entry has its own caption text.
     */
    public static class APPA10082Bean {
        private List<AdsBean> ads;

        public List<AdsBean> getAds() {
            return ads;
        }

        public static class AdsBean {
            private String pictureUrlOne;
            private RedirectAction action;
            private String adId;
            /**
             * A caption per ad; only the AdsBean classes of 10082, 10088 and 10093 have this
             * field.
             */
            private String name;

            public String getPictureUrlOne() {
                return pictureUrlOne;
            }

            public RedirectAction getAction() {
                return action;
            }

            public String getAdId() {
                return adId;
            }

            public String getName() {
                return name;
            }
        }
    }

    /**
     * A titled section: name heads it, and remark holds the label|url more-link; for example, a
     * remark of "More|x" means the label "More" and the target "x".
     */
    public static class APPA10083Bean {
        private String name;
        private String remark;
        private List<AdsBean> ads;

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public List<AdsBean> getAds() {
            return ads;
        }

        public static class AdsBean {
            private String pictureUrlOne;
            private RedirectAction action;
            private String adId;

            public String getPictureUrlOne() {
                return pictureUrlOne;
            }

            public RedirectAction getAction() {
                return action;
            }

            public String getAdId() {
                return adId;
            }
        }
    }

    /**
     * The same name, remark and ads shape as 10083.
     */
    public static class APPA10084Bean {
        private String name;
        private String remark;
        private List<AdsBean> ads;

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public List<AdsBean> getAds() {
            return ads;
        }

        public static class AdsBean {
            private String pictureUrlOne;
            private RedirectAction action;
            private String adId;

            public String getPictureUrlOne() {
                return pictureUrlOne;
            }

            public RedirectAction getAction() {
                return action;
            }

            public String getAdId() {
                return adId;
            }
        }

        public static class CategorysBean {
        }
    }

    /**
     * Also the titled shape; with no categorys field, Gson skips any category array sent for this
     * slot, because unmatched keys are ignored.
     */
    public static class APPA10085Bean {
        private String name;
        private String remark;
        private List<AdsBean> ads;

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public List<AdsBean> getAds() {
            return ads;
        }

        public static class AdsBean {
            private String pictureUrlOne;
            private RedirectAction action;
            private String adId;

            public String getPictureUrlOne() {
                return pictureUrlOne;
            }

            public RedirectAction getAction() {
                return action;
            }

            public String getAdId() {
                return adId;
            }
        }
    }

    /**
     * The titled shape again: a name, a remark and a flat ads list, with no categories.
     */
    public static class APPA10087Bean {
        private String name;
        private String remark;
        private List<AdsBean> ads;

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public List<AdsBean> getAds() {
            return ads;
        }

        public static class AdsBean {
            private String pictureUrlOne;
            private RedirectAction action;
            private String adId;

            public String getPictureUrlOne() {
                return pictureUrlOne;
            }

            public RedirectAction getAction() {
                return action;
            }

            public String getAdId() {
                return adId;
            }
        }
    }

    /**
     * Named but without a remark, so this slot has no more-link; its ads carry a caption, as in
     * 10082.
     */
    public static class APPA10088Bean {
        private String name;
        private List<AdsBean> ads;

        public String getName() {
            return name;
        }

        public List<AdsBean> getAds() {
            return ads;
        }

        public static class AdsBean {
            private String pictureUrlOne;
            private RedirectAction action;
            private String adId;
            private String name;

            public String getPictureUrlOne() {
                return pictureUrlOne;
            }

            public RedirectAction getAction() {
                return action;
            }

            public String getAdId() {
                return adId;
            }

            public String getName() {
                return name;
            }
        }
    }

    /**
     * A tabbed section: categorys supplies the tabs, and ads arrives as one flat list in which
     * each ad points at its tab through categoryId.
     */
    public static class APPA10089Bean {
        private String name;
        private String remark;
        private List<AdsBean> ads;
        /**
         * Categories keep their JSON order; adss on each entry is null until grouping code calls
         * setAdss.
         */
        private List<CategorysBean> categorys;

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public List<AdsBean> getAds() {
            return ads;
        }

        public List<CategorysBean> getCategorys() {
            return categorys;
        }

        public static class AdsBean {
            private String pictureUrlOne;
            private RedirectAction action;
            private String adId;
            /**
             * Both this id and CategorysBean.categoryId are Strings, so a match means equal text:
             * "1" and "01" name different tabs.
             */
            private String categoryId;

            public String getPictureUrlOne() {
                return pictureUrlOne;
            }

            public RedirectAction getAction() {
                return action;
            }

            public String getAdId() {
                return adId;
            }

            public String getCategoryId() {
                return categoryId;
            }
        }

        public static class CategorysBean {
            private String categoryId;
            private String categoryName;
            //本分类下的广告，由客户端按categoryId分组填入
            private List<AdsBean> adss;

            public String getCategoryId() {
                return categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            /**
             * Worked example: ads with categoryId "a", "b", "a" and categories "a" and "b" give
             * "a" two ads and "b" one. A category that no ad names keeps null here unless an empty
             * list is set.
             */
            public List<AdsBean> getAdss() {
                return adss;
            }

            /**
             * Stores the reference it is given, so later changes to that list show through this
             * getter.
             */
            public void setAdss(List<AdsBean> adss) {
                this.adss = adss;
            }
        }
    }

    /**
     * The same tabbed shape as 10089, but with its own ad and category types, so grouping code
     * written for one slot does not type-check against the other.
     */
    public static class APPA10090Bean {
        private String name;
        private String remark;
        private List<AdsBean> ads;
        private List<CategorysBean> categorys;

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public List<AdsBean> getAds() {
            return ads;
        }

        public List<CategorysBean> getCategorys() {
            return categorys;
        }

        public static class AdsBean {
            private String pictureUrlOne;
            private RedirectAction action;
            private String adId;
            private String categoryId;

            public String getPictureUrlOne() {
                return pictureUrlOne;
            }

            public RedirectAction getAction() {
                return action;
            }

            public String getAdId() {
                return adId;
            }

            public String getCategoryId() {
                return categoryId;
            }
        }

        /**
         * A tab entry for 10090; its adss holds only 10090 AdsBean items.
         */
        public static class CategorysBean {
            private String categoryId;
            private String categoryName;
            //本分类下的广告，由客户端按categoryId分组填入
            private List<AdsBean> adss;

            public String getCategoryId() {
                return categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public List<AdsBean> getAdss() {
                return adss;
            }

            public void setAdss(List<AdsBean> adss) {
                this.adss = adss;
            }
        }
    }

    /**
     * Tabbed, with a name but no remark, so there is no more-link: name, flat ads and categorys.
     */
    public static class APPA10092Bean {
        private String name;
        private List<AdsBean> ads;
        private List<CategorysBean> categorys;

        public String getName() {
            return name;
        }

        public List<AdsBean> getAds() {
            return ads;
        }

        public List<CategorysBean> getCategorys() {
            return categorys;
        }

        public static class AdsBean {
            private String pictureUrlOne;
            private RedirectAction action;
            private String adId;
            private String categoryId;

            public String getPictureUrlOne() {
                return pictureUrlOne;
            }

            public RedirectAction getAction() {
                return action;
            }

            public String getAdId() {
                return adId;
            }

            public String getCategoryId() {
                return categoryId;
            }
        }

        /**
         * Tab entry for 10092; the grouping works as in 10089, matching each ad's categoryId to
         * this entry's categoryId.
         */
        public static class CategorysBean {
            private String categoryId;
            private String categoryName;
            //本分类下的广告，由客户端按categoryId分组填入
            private List<AdsBean> adss;

            public String getCategoryId() {
                return categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public List<AdsBean> getAdss() {
                return adss;
            }

            public void setAdss(List<AdsBean> adss) {
                this.adss = adss;
            }
        }
    }

    /**
     * A tabbed section whose ads have a name and categoryId but no adId field, so any adId in the
     * JSON is dropped during parsing.
     */
    public static class APPA10093Bean {
        private String name;
        private List<AdsBean> ads;
        private List<CategorysBean> categorys;

        public String getName() {
            return name;
        }

        public List<AdsBean> getAds() {
            return ads;
        }

        public List<CategorysBean> getCategorys() {
            return categorys;
        }

        public static class AdsBean {
            private String pictureUrlOne;
            private RedirectAction action;
            /**
             * The caption stands in this section where the other tabbed sections keep adId, so an
             * ad here is told apart by its name and picture.
             */
            private String name;
            private String categoryId;

            public String getPictureUrlOne() {
                return pictureUrlOne;
            }

            public RedirectAction getAction() {
                return action;
            }

            public String getName() {
                return name;
            }

            public String getCategoryId() {
                return categoryId;
            }
        }

        /**
         * Plays the same grouping role as in 10089; the ads placed here are 10093 AdsBean items
         * with captions.
         */
        public static class CategorysBean {
            private String categoryId;
            private String categoryName;
            //本分类下的广告，由客户端按categoryId分组填入
            private List<AdsBean> adss;

            public String getCategoryId() {
                return categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public List<AdsBean> getAdss() {
                return adss;
            }

            public void setAdss(List<AdsBean> adss) {
                this.adss = adss;
            }
        }
    }

    /**
     * A bare ads list with no name, like 10081.
     */
    public static class APPA10094Bean {
        private List<AdsBean> ads;

        public List<AdsBean> getAds() {
            return ads;
        }

        public static class AdsBean {
            private String pictureUrlOne;
            private RedirectAction action;
            private String adId;

            public String getPictureUrlOne() {
                return pictureUrlOne;
            }

            public RedirectAction getAction() {
                return action;
            }

            public String getAdId() {
                return adId;
            }
        }
    }

    /**
     * The full tabbed shape: a name, a remark with the more-link, a flat ads list and the
     * categorys to group it into.
     */
    public static class APPA10095Bean {
        private String name;
        private String remark;
        private List<AdsBean> ads;
        private List<CategorysBean> categorys;

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public List<AdsBean> getAds() {
            return ads;
        }

        public List<CategorysBean> getCategorys() {
            return categorys;
        }

        public static class AdsBean {
            private String pictureUrlOne;
            private RedirectAction action;
            private String adId;
            /**
             * Must equal the text of one CategorysBean.categoryId for the ad to land under that
             * tab; an ad whose id matches no category belongs to no tab.
             */
            private String categoryId;

            public String getPictureUrlOne() {
                return pictureUrlOne;
            }

            public RedirectAction getAction() {
                return action;
            }

            public String getAdId() {
                return adId;
            }

            public String getCategoryId() {
                return categoryId;
            }
        }

        public static class CategorysBean {
            private String categoryId;
            private String categoryName;
            //本分类下的广告，由客户端按categoryId分组填入
            private List<AdsBean> adss;

            public String getCategoryId() {
                return categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public List<AdsBean> getAdss() {
                return adss;
            }

            /**
             * As in the other tabbed sections, this stores the given list as is and may be called
             * again to replace it.
             */
            public void setAdss(List<AdsBean> adss) {
                this.adss = adss;
            }
        }
    }

    /**
     * A bare ads list, the same shape as 10081 and 10094.
     */
    public static class APPA10096Bean {
        private List<AdsBean> ads;

        public List<AdsBean> getAds() {
            return ads;
        }

        public static class AdsBean {
            private String pictureUrlOne;
            private RedirectAction action;
            private String adId;

            public String getPictureUrlOne() {
                return pictureUrlOne;
            }

            public RedirectAction getAction() {
                return action;
            }

            public String getAdId() {
                return adId;
            }
        }
    }

    /**
     * A bare ads list, reached through getAppA10097 on the outer class.
     */
    public static class APPA10097Bean {
        private List<AdsBean> ads;

        public List<AdsBean> getAds() {
            return ads;
        }

        public static class AdsBean {
            private String pictureUrlOne;
            private RedirectAction action;
            private String adId;

            public String getPictureUrlOne() {
                return pictureUrlOne;
            }

            public RedirectAction getAction() {
                return action;
            }

            public String getAdId() {
                return adId;
            }
        }
    }
}
