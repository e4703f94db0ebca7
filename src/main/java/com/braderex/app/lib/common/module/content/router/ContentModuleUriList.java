package com.braderex.app.lib.common.module.content.router;

/**
 * <p>Description: 内容模块Uri<p>
 */
public interface ContentModuleUriList {

    /**
     * 资讯百科列表页面
     */
    String INFORMATION_ACTIVITY_PATH = "/content/InformationActivity";
    /**
     * 频道页面
     */
    String CHANNEL_ACTIVITY_PATH = "/content/ChannelActivity";
    /**
     * BBSweb页面
     */
    String BBS_WEB_VIEW_ACTIVITY_PATH = "/content/BbsWebViewActivity";
        /**
     * 自定义Web页面
     */
    String CUSTOM_WEB_ACTIVITY_PATH = "/content/CustomWebActivity";
    /**
     * 纠错页面
     */
    String ERROR_CORRECTION_ACTIVITY_PATH = "/content/ErrorCorrectionActivity";
    /**
     * Web页面
     */
    String WEB_VIEW_ACTIVITY_PATH = "/content/WebViewActivity";
    /**
     * 验证手机号页面
     */
    String VERIFICATION_PHONE_ACTIVITY_PATH = "/content/VerificationPhoneActivity";
        /**
     * 信息采集页面
     */
    String INFO_COLLECTION_ACTIVITY_PATH = "/content/InfoCollectionActivity";

}
