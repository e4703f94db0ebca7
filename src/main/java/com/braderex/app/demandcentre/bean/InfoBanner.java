/*
 * Lists banner entries, each with a name, an image URL and a RedirectAction. Unlike the other
 * response beans here, it does not extend BaseBean.
 */
package com.braderex.app.demandcentre.bean;

import com.braderex.app.lib.common.action.RedirectAction;

import java.util.List;

/**
 * 轮播图(v1/banner)：每张图的名称、图片和点击后的跳转
 */
public class InfoBanner {

    private List<BannersBean> banners;

    public List<BannersBean> getBanners() {
        return banners;
    }

    public static class BannersBean {
        private String name;
        private String imageUrl;
        /**
         * action can be null, so check it before acting on it.
         */
        private RedirectAction action;

        public String getName() {
            return name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public RedirectAction getAction() {
            return action;
        }
    }
}
