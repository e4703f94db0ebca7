/*
 * Static launch helpers that open content-module screens through ARouter. Each one builds the path
 * from ContentModuleUriList, attaches extras under the key constants declared here, and calls
 * navigation. The receiving screens read those extras under the same key strings, so the keys here
 * and there have to match. The class also keeps shared web addresses and the content type numbers
 * used by the custom web screen.
 */
package com.braderex.app.lib.common.module.content.router;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;

/**
 * <p>Description: 内容模块<p>
 */
public class ContentModuleManager {
    public final static String ALL_DATA = "all_data";
    public final static String SHOW_DATA = "show_data";

    /**
     * Extra key for the type string passed to openInformation, such as ZX_TYPE or BK_TYPE.
     */
    public final static String CONTENT_TYPE = "content_type";
    public final static String ZX_TYPE = "ZX";
    public final static String BK_TYPE = "BK";

    /**
     * Request code used by openChannel; the calling activity's onActivityResult receives 1000 when
     * the channel screen sets a result.
     */
    public final static int CHANNEL_REQUEST_CODE = 1000;

    /**
     * Key for the URL extra; openWebView and openWebViewByUrl use the literal "url", which is the
     * same string.
     */
    public final static String URL = "url";

    /*********************自定义webview使用统一地址，内容类型参照这个值设定**************************************/
    public final static int CONTENT_TYPE_1 = 1;


    public final static int CONTENT_TYPE_2 = 2;

    public final static int CONTENT_TYPE_3 = 3;

    public final static int CONTENT_TYPE_4 = 4;

    public final static int CONTENT_TYPE_6 = 6;

    public final static int CONTENT_TYPE_7 = 7;

    public final static int CONTENT_TYPE_5 = 5;

    /**
     * Key under which openErrorCorrection passes the id.
     */
    public final static String DICT_ID = "dict_id";


    /*********************通用web地址，请直接使用，不要重复添加**************************************/
    public final static String AGREEMENT_URL = "https://wap.vendor.example/page/approve/qualifications/agreement/agreement.html"; // 用户协议

    public final static String LAW_URL = "https://wap.vendor.example/page/settings/law/law.html";

    public final static String BBS_POST_URL = "https://bbs.vendor.example/wap/post";


    /**
     * 跳转 资讯百科列表页面
     */
    public static void openInformation(Context context, String type) {
        ARouter.getInstance().build(ContentModuleUriList.INFORMATION_ACTIVITY_PATH)
                .withString(CONTENT_TYPE, type)
                .navigation(context);

    }

    /**
     * 跳转 频道页面
     */
    public static void openChannel(Activity activity, Bundle bundle) {
        // The caller's bundle is merged into the extras, and navigating with a request code starts
        // the screen for a result, which is why an Activity is required here rather than a plain
        // Context.
        ARouter.getInstance().build(ContentModuleUriList.CHANNEL_ACTIVITY_PATH)
                .with(bundle)
                .navigation(activity, CHANNEL_REQUEST_CODE);

    }


    /**
     * 跳转 Bbs帖子页面
     */
    public static void openBbsWebView(Context context, String url) {
        ARouter.getInstance().build(ContentModuleUriList.BBS_WEB_VIEW_ACTIVITY_PATH)
                .withString(URL, url)
                .navigation(context);

    }

    /**
     * 跳转 自定义web  待带数据    使用自定义url，内容类型参照这个值设定
     */
    public static void openCustomWebWithData(Context context, @Nullable String url, @NonNull int type, @Nullable Serializable data) {
        // All three extras are put even when url or data is null; type is expected to be one of
        // the CONTENT_TYPE_ constants above.
        ARouter.getInstance().build(ContentModuleUriList.CUSTOM_WEB_ACTIVITY_PATH)
                .withString(URL, url)
                .withInt(WEB_VIEW_CONTENT_KEY, type)
                .withSerializable(WEB_VIEW_CONTENT_DATA, data)
                .navigation(context);

    }

    /**
     * 跳转 自定义web
     */
    public static void openCustomWeb(Context context, @Nullable String url, @NonNull int type) {
        // Same as openCustomWebWithData but without the data extra, so the screen finds nothing
        // under WEB_VIEW_CONTENT_DATA.
        ARouter.getInstance().build(ContentModuleUriList.CUSTOM_WEB_ACTIVITY_PATH)
                .withString(URL, url)
                .withInt(WEB_VIEW_CONTENT_KEY, type)
                .navigation(context);

    }

    /**
     * 跳转 纠错
     */
    public static void openErrorCorrection(Context context, String id) {
        ARouter.getInstance().build(ContentModuleUriList.ERROR_CORRECTION_ACTIVITY_PATH)
                .withString(DICT_ID, id)
                .navigation(context);

    }


    /**
     * 跳转web页面
     */
    public static void openWebView(Context context, String url, String title) {
        // The title extra is set only here; openWebViewByUrl leaves it unset.
        ARouter.getInstance().build(ContentModuleUriList.WEB_VIEW_ACTIVITY_PATH)
                .withString("url", url)
                .withString("title", title)
                .navigation(context);

    }
    /**
     * 跳转web页面
     */
    public static void openWebViewByUrl(String url) {
        // No Context is passed, so ARouter starts the screen from the application context it was
        // initialised with.
        ARouter.getInstance().build(ContentModuleUriList.WEB_VIEW_ACTIVITY_PATH)
                .withString("url", url)
                .navigation();

    }

    /**
     * 跳转验证手机号页面页面
     */
    public static void openVerificationPhone() {
        ARouter.getInstance().build(ContentModuleUriList.VERIFICATION_PHONE_ACTIVITY_PATH)
                .navigation();

    }/**
     * 跳转信息采集页面
     */
    public static void openInfoCollection() {
        ARouter.getInstance().build(ContentModuleUriList.INFO_COLLECTION_ACTIVITY_PATH)
                .navigation();

    }
    /**
     * These keys are declared after the methods that use them, but because they are compile-time
     * constants, their position in the class does not matter.
     */
    public static final  String WEB_VIEW_CONTENT_KEY = "web_view_content_key";         // 自定义web标识符Key
    public static final  String WEB_VIEW_CONTENT_DATA = "web_view_content_data";        // 自定义web加载数据Key

}
