/*
 * Holds the string identifiers of analytics events for clicks and visits across the home page,
 * service market, service detail pages and personal centre. Each value is spelled exactly like its
 * field name, so code can refer to an event by constant instead of repeating the literal. The
 * interface has no methods and holds no state.
 */
package com.braderex.app.utils;

/**
 * Interface fields are implicitly public, static and final, so they are compile-time constants
 * copied into each class that uses them; after changing a value, recompile those classes too.
 */
public interface UMConfig {

    //事件集合
    String channel1_Click = "channel1_Click"; //渠道1点击量，统计首页服务渠道的点击
    String channel2_Click = "channel2_Click"; //渠道2点击量，统计首页服务渠道的点击
    String channel3_Click = "channel3_Click"; //渠道3点击量，统计首页服务渠道的点击
    String channel4_Click = "channel4_Click"; //渠道4点击量，统计首页服务渠道的点击
    String channel5_Click = "channel5_Click"; //渠道5点击量，统计首页服务渠道的点击
    String channel6_Click = "channel6_Click"; //渠道6点击量，统计首页服务渠道的点击

    String Ad_one_Click = "Ad_one_Click"; //广告位1点击量

    /**
     * Carries no screen note like its neighbours, but its value follows the same rule of matching
     * the field name.
     */
    String information_Click = "information_Click";

    String Ad_two_Click = "Ad_two_Click"; //广告位2点击量

    String Carousel_figure = "Carousel_figure"; //轮播图点击量

    String Bwindow_us_Click = "Bwindow_us_Click"; //B窗了解我们点击量

    String Homepage_visits = "Homepage_visits"; //首页访问量

    String Search_Click = "Search_Click"; //首页搜索点击量

    String Customer_service_Click = "Customer_service_Click"; //首页客服点击量

    String Hot_information = "Hot_information"; //热点资讯

    String Hot_demand_R_Click = "Hot_demand_R_Click"; //热门需求查看点击量

    String Hot_demand_M_Click = "Hot_demand_M_Click"; //个人中心热门需求查看点击量

    String Internet_R = "Internet_R"; //首页热门互联网企业服务点击量

    String IP_R = "IP_R"; //首页热门知识产权企业服务点击量

    String Ft_R = "Ft_R"; //首页热门人力服务点击量

    String Design_R = "Design_R"; //首页热门设计服务点击量

    String Hot_information_R = "Hot_information_R"; //首页热点热门企业服务点击量

    /**
     * The value is the event name itself, so correcting its spelling would create a new event name
     * and split the counts already recorded under the old one.
     */
    String R_sotre_Internet = "R_sotre_Internet"; //服务市场互联网企业服务点击量

    String R_sotre_IP = "R_sotre_IP"; //服务市场知识产权企业服务点击量

    String R_sotre_Ft = "R_sotre_Ft"; //服务市场人力服务点击量

    String R_sotre_Design = "R_sotre_Design"; //服务市场设计企业服务点击量

    String R_sotre_More = "R_sotre_More"; //服务市场热门更多企业服务点击量

    String R_service_Internet = "R_service_Internet"; //企业服务详情互联网企业服务点击量

    String R_service_IP = "R_service_IP"; //企业服务详情知识产权企业服务点击量

    String R_service_Ft = "R_service_Ft"; //企业服务详情人力服务点击量

    String R_service_Design = "R_service_Design"; //企业服务详情设计企业服务点击量

    String R_service_More = "R_service_More"; //企业服务详情热门更多企业服务点击量

    String Internet_sotre_R = "Internet_sotre_R"; //互联网企业服务详情页面点击量

    String IP_sotre_R = "IP_sotre_R"; //知识产权企业服务详情页面点击量

    String Ft_sotre_R = "Ft_sotre_R"; //人力服务企业服务详情页面点击量

    String Design_sotre_R = "Design_sotre_R"; //设计服务详情页面点击量

    String My1_visit = "My1_visit"; //个人中心访问量

    String Release_visit = "Release_visit"; //点击『需求发布』

    String Message1_visit = "Message1_visit"; //点击『消息』

    String Near_visit = "Near_visit"; //点击『咨客』访问量
}
