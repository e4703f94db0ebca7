/*
 * Shows one video's detail page in a WebView. The video id comes from the launching intent, is
 * URL-encoded, and is added as a query parameter to a fixed endpoint. Links followed inside the
 * page stay in the same WebView.
 */
package com.braderex.app.member.act;

import android.graphics.Color;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.ixnodor.agent.app.mobile.delegate.CWWebViewClient;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.kdlibrary.utils.L;

public class VideoDetailActivity extends BaseActivity {

    public static final String VIDEO_ID = "video_id";

    /**
     * The layout and view id are shared with the customer service screen, which is why the field
     * name and the id differ.
     */
    @BindView(R.id.wv_customer_service)
    WebView wvVideoDetail;


    private String videoId;

    @Override
    protected void init() {
        setNavTitle(R.string.member_vedio_detail);

        isShowTitleLine(true);

        // If no id was passed, the method returns right after setting the title, and the WebView
        // is neither configured nor loaded.
        if ((videoId = this.getStringByIntent(VIDEO_ID)) == null) {
            return;
        }

        wvVideoDetail.getSettings().setJavaScriptEnabled(true);
        wvVideoDetail.getSettings().setAllowFileAccess(false);
        wvVideoDetail.getSettings().setPluginState(WebSettings.PluginState.ON);
        wvVideoDetail.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        // Uri.encode escapes reserved characters in the id, so an id such as "a&b" becomes "a%26b"
        // and cannot add extra query parameters.
        String url = "http://api.example//openapi/V1/webview/vedio/detail?vedioId=" + Uri.encode(videoId);
        L.e(TAG, "url： " + url);
        wvVideoDetail.loadUrl(url);
        // Returning true after loading the URL itself keeps every navigation in this WebView and
        // never hands it to another app.
        wvVideoDetail.setWebViewClient(new CWWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                wvVideoDetail.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service;
    }
}
