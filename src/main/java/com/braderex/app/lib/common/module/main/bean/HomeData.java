/*
 * Holds the home-page promotion payload as one field per section. Banner, core entries, hot
 * services, second-slot ads and hot shops are lists, while the first, third and floating ads are
 * single items. Almost every item comes down to an image URL paired with a RedirectAction; the
 * hot-service and hot-shop groups add a group name and a list of named items. Nothing here
 * computes a value, and with only getters, each field holds what the deserializer set, or null.
 */
package com.braderex.app.lib.common.module.main.bean;

import com.braderex.app.lib.common.action.RedirectAction;

import java.util.List;

/**
 * Description: 首页推广数据（banner、核心入口、广告位、热门服务、热门店铺、悬浮广告）
 * For hot services, action.params["price"] holds the service price.
 */
public class HomeData {

    /**
     * No field has an initializer, so a list can be null as well as empty.
     */
    private List<BannerBean> banner;
    private List<CoreBean> core;
    /**
     * adFirst, adThird and susupendAd are single objects, not lists, so a mapper expects a JSON
     * object at those keys, not an array.
     */
    private AdFirstBean adFirst;
    private List<HotServiceBean> hotService;
    private List<AdSecondBean> adSecond;
    private List<HotShopBean> hotShop;
    private AdThirdBean adThird;
    private SusupendAdBean susupendAd;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<CoreBean> getCore() {
        return core;
    }

    public AdFirstBean getAdFirst() {
        return adFirst;
    }

    public List<HotServiceBean> getHotService() {
        return hotService;
    }

    public List<AdSecondBean> getAdSecond() {
        return adSecond;
    }

    public List<HotShopBean> getHotShop() {
        return hotShop;
    }

    public AdThirdBean getAdThird() {
        return adThird;
    }

    public SusupendAdBean getSusupendAd() {
        return susupendAd;
    }

    /**
     * BannerBean, CoreBean and the three ad beans share the same two fields but are separate
     * types, so a change to one does not carry over to the others.
     */
    public static class BannerBean {
        private String imageUrl;
        private RedirectAction action;

        public String getImageUrl() {
            return imageUrl;
        }

        public RedirectAction getAction() {
            return action;
        }
    }

    public static class CoreBean {
        private String imageUrl;
        private RedirectAction action;

        public String getImageUrl() {
            return imageUrl;
        }

        public RedirectAction getAction() {
            return action;
        }
    }

    public static class AdFirstBean {
        private String imageUrl;
        private RedirectAction action;

        public String getImageUrl() {
            return imageUrl;
        }

        public RedirectAction getAction() {
            return action;
        }
    }

    public static class AdSecondBean {
        private String imageUrl;
        private RedirectAction action;

        public String getImageUrl() {
            return imageUrl;
        }

        public RedirectAction getAction() {
            return action;
        }
    }

    public static class AdThirdBean {
        private String imageUrl;
        private RedirectAction action;

        public String getImageUrl() {
            return imageUrl;
        }

        public RedirectAction getAction() {
            return action;
        }
    }

    public static class SusupendAdBean {
        private String imageUrl;
        private RedirectAction action;

        public String getImageUrl() {
            return imageUrl;
        }

        public RedirectAction getAction() {
            return action;
        }
    }

    /**
     * One named group; its list items add a display name to the image and action that the single
     * ad beans carry.
     */
    public static class HotServiceBean {
        private String name;
        private List<ListBeanX> list;

        public String getName() {
            return name;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        /**
         * ListBeanX and HotShopBean.ListBean have identical fields but remain distinct nested
         * types, so code that handles both cannot share one element type.
         */
        public static class ListBeanX {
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

    /**
     * The same group shape as HotServiceBean, with its own item type for shops.
     */
    public static class HotShopBean {
        private String name;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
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
}
