/*
 * Top-level homepage holder with nine sections; it is not a BaseBean. Six sections use
 * image-plus-action types, one holds quick-news names, and two tabbed sections (hotService and
 * hotShop) nest their items one level deeper. Every getter returns its field as held, and there
 * are no setters. All nested types implement Serializable, because Java serialization needs every
 * object reachable from the whole object to be serializable, RedirectAction included.
 */
package com.braderex.app.home.bean;

import com.braderex.android.core.net.api.bean.RedirectAction;

import java.io.Serializable;
import java.util.List;

/**
 * 首页数据 (v3/homePromotions): banner, core icons, quick news, hot services and shops, ads.
 */
public class NewHomeInformationBean implements Serializable {
    /**
     * The list sections may each be null or empty, so check both before use.
     */
    private List<BannerBean> banner;
    private List<CoreBean> core;
    private List<KnowledgeexpressBean> knowledgeexpress;
    private List<HotServiceBean> hotService;
    private List<HotShopBean> hotShop;
    /**
     * adFirst, adThird and susupendAd are single objects, unlike the list adSecond, so each can be
     * null on its own.
     */
    private AdFirstBean adFirst;
    private List<AdSecondBean> adSecond;
    private AdThirdBean adThird;
    private SusupendAdBean susupendAd;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<CoreBean> getCore() {
        return core;
    }

    public List<KnowledgeexpressBean> getKnowledgeexpress() {
        return knowledgeexpress;
    }

    public List<HotServiceBean> getHotService() {
        return hotService;
    }

    public List<HotShopBean> getHotShop() {
        return hotShop;
    }

    public AdFirstBean getAdFirst() {
        return adFirst;
    }

    public List<AdSecondBean> getAdSecond() {
        return adSecond;
    }

    public AdThirdBean getAdThird() {
        return adThird;
    }

    public SusupendAdBean getSusupendAd() {
        return susupendAd;
    }

    /** imageUrl + action */
    public static class BannerBean implements Serializable {
        /**
         * Six classes share this shape but are separate types, so a BannerBean cannot be passed
         * where a CoreBean is expected.
         */
        private String imageUrl;
        private RedirectAction action;

        public String getImageUrl() {
            return imageUrl;
        }

        public RedirectAction getAction() {
            return action;
        }
    }

    /** imageUrl + action */
    public static class CoreBean implements Serializable {
        private String imageUrl;
        private RedirectAction action;

        public String getImageUrl() {
            return imageUrl;
        }

        public RedirectAction getAction() {
            return action;
        }
    }

    /** imageUrl + action */
    public static class AdFirstBean implements Serializable {
        private String imageUrl;
        private RedirectAction action;

        public String getImageUrl() {
            return imageUrl;
        }

        public RedirectAction getAction() {
            return action;
        }
    }

    /** imageUrl + action */
    public static class AdSecondBean implements Serializable {
        private String imageUrl;
        private RedirectAction action;

        public String getImageUrl() {
            return imageUrl;
        }

        public RedirectAction getAction() {
            return action;
        }
    }

    /** imageUrl + action */
    public static class AdThirdBean implements Serializable {
        private String imageUrl;
        private RedirectAction action;

        public String getImageUrl() {
            return imageUrl;
        }

        public RedirectAction getAction() {
            return action;
        }
    }

    /** imageUrl + action */
    public static class SusupendAdBean implements Serializable {
        private String imageUrl;
        private RedirectAction action;

        public String getImageUrl() {
            return imageUrl;
        }

        public RedirectAction getAction() {
            return action;
        }
    }

    /** A line of the quick news: name + action */
    public static class KnowledgeexpressBean implements Serializable {
        /**
         * Quick-news lines carry a name instead of an image.
         */
        private String name;
        private RedirectAction action;

        public String getName() {
            return name;
        }

        public RedirectAction getAction() {
            return action;
        }
    }

    /** A tab of hot services: its name and its services */
    public static class HotServiceBean implements Serializable {
        private String name;
        /**
         * The services of one tab; null or empty when the tab has none.
         */
        private List<ListBeanX> list;

        public String getName() {
            return name;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        /**
         * Same fields as HotShopBean.ListBean, but a separate type.
         */
        public static class ListBeanX implements Serializable {
            private String imageUrl;
            private String name;
            private RedirectAction action;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getName() {
                return name;
            }

            public RedirectAction getAction() {
                return action;
            }
        }
    }

    /** A tab of selected shops: its name and its shops */
    public static class HotShopBean implements Serializable {
        private String name;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * The item type shown by SelectResoutcesItemAdapter, which reads imageUrl and name.
         */
        public static class ListBean implements Serializable {
            private String imageUrl;
            private String name;
            /**
             * Not read by that adapter.
             */
            private RedirectAction action;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getName() {
                return name;
            }

            public RedirectAction getAction() {
                return action;
            }
        }
    }
}
