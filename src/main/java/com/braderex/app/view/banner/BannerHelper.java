/*
 * Each method gives a ConvenientBanner its pages by pairing a holder factory with a data list. The
 * banner asks the factory for holders and passes each list element to one, so the holder type must
 * match the list's element type.
 */
package com.braderex.app.view.banner;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.braderex.app.demandcentre.bean.InfoBanner;
import com.braderex.app.model.AdvBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图的页面设置
 */
public class BannerHelper {

    /** 广告轮播图：每页一张广告图片 */
    public static void initBanner(ConvenientBanner banner, List<AdvBean> advs) {
        banner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, advs);
    }

    /** 需求中心等的轮播图：每页一张网络图片 */
    public static void initInfoBanner(ConvenientBanner banner, List<InfoBanner.BannersBean> banners) {
        banner.setPages(new CBViewHolderCreator<NetworkImageBannerHolderView>() {
            @Override
            public NetworkImageBannerHolderView createHolder() {
                return new NetworkImageBannerHolderView();
            }
        }, banners);
    }

    /** 商品、店铺等的轮播图：每页一张网络图片，传入图片地址 */
    public static void initBannerByStr(ConvenientBanner banner, ArrayList<String> images) {
        // A new holder is created on each call, because NetworkImageByStrHolderView keeps its own
        // image view, so holders must not be shared between pages.
        banner.setPages(new CBViewHolderCreator<NetworkImageByStrHolderView>() {
            @Override
            public NetworkImageByStrHolderView createHolder() {
                return new NetworkImageByStrHolderView();
            }
        }, images);
    }
}
