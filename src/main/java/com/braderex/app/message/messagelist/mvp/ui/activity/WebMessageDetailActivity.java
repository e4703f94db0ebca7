/*
 * Shows one activity message as a title, a time and an HTML body in a WebView, reached through the
 * router path on the class. The title, content and time arrive as intent extras read in
 * onBindViewBefore; initData then fills the text views, and loadMessageContent rewrites image
 * sources, configures the WebView and loads the HTML. The title bar's listener and the back key
 * both step back through WebView history first and close the activity only when none is left, and
 * onDestroy tears the WebView down.
 */
package com.braderex.app.message.messagelist.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.message.R;
import com.braderex.app.message.R2;
import com.braderex.app.message.utils.CommonUtil;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.ui.widget.CommonTitleBar;

import java.util.ArrayList;

@Route(path = "/message/ActivityMessageDetailsActivity")
public class WebMessageDetailActivity extends BaseMvpActivity{
    //标题
    @BindView(R2.id.web_msg_title)
    CommonTitleBar webMsgTitle;
    //活动标题
    @BindView(R2.id.activity_details)
    TextView activityDetails;
    //活动日期
    @BindView(R2.id.activity_details_time)
    TextView activityDetailsTime;
    //正文
    @BindView(R2.id.activity_message_webView)
    WebView activityMessageWebView;

    private String messageTitle;
    private String messageContent;
    private String messageTime;

    /**
     * CSS placed ahead of every body: images take the full width with their aspect ratio kept, and
     * text is large and breaks long words.
     */
    private String htmlStyle = "<style type=\"text/css\"> img {width:100%;height:auto;}body {font-size:35px;word-wrap:break-word;}</style>";

    @Override
    public int getContentView() {
        return R.layout.activity_web_message_detail;
    }

    @Override
    public void onBindViewBefore() {
        super.onBindViewBefore();
        // Missing extras leave the fields null; initData and loadMessageContent turn null or empty
        // values into the no-data text.
        if (getIntent() != null) {
            messageTitle = getIntent().getStringExtra("message_title");
            messageContent = getIntent().getStringExtra("message_content");
            messageTime = getIntent().getStringExtra("message_time");
        }

    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        webMsgTitle.getCenterTextView().setText("活动详情");
        webMsgTitle.setListener((view, action, extra) -> goBackSafely());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (TextUtils.isEmpty(messageTitle)) {
            activityDetails.setText("暂无数据");
        }else {
            activityDetails.setText(messageTitle);
        }

        if (TextUtils.isEmpty(messageTime)) {
            activityDetailsTime.setText("暂无数据");
        }else {
            activityDetailsTime.setText(messageTime);
        }
        loadMessageContent();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadMessageContent() {
        // Empty content is replaced by the no-data text so the page still shows something.
        if (TextUtils.isEmpty(messageContent)) {
            messageContent = "暂无数据";
        }
        ArrayList<String> imageSrclist = CommonUtil.extractImageSrcs(messageContent);

        if (imageSrclist.size() != 0) {
            for (int i = 0; i < imageSrclist.size(); i++) {
                String imageSrc = imageSrclist.get(i);
                if (!imageSrc.contains("http")) {
                    if (messageContent.contains(imageSrc)) {
                        messageContent = messageContent.replace(imageSrc, "http://" + imageSrc);
                    }
                }
            }
        }

        WebSettings webSettings = activityMessageWebView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setAppCacheEnabled(true);//是否使用缓存
        webSettings.setJavaScriptEnabled(true);//是否可以执行javascript

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);

        //是否显示缩放按钮
        webSettings.setDisplayZoomControls(false);
        // 允许访问文件
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);//是否支持缩放
        webSettings.setLoadWithOverviewMode(true);   // 缩放至屏幕的大小


        // Cached copies are used when present, with the network as fallback, and the application
        // cache is capped at 20 * 1024 * 1024 = 20971520 bytes.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAppCacheMaxSize(20 * 1024 * 1024);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        activityMessageWebView.setWebViewClient(new CustomWebViewClient());
        // The style block goes before the message HTML so it applies to the whole body.
        String detailHtml = "<html><header>" + htmlStyle + "</header>" + messageContent + "</html>";
        // With a null base URL, relative image sources have nothing to resolve against, which the
        // prefixing above works around by making them absolute.
        activityMessageWebView.loadDataWithBaseURL(null, detailHtml, "text/html", "utf-8", null);
    }

    public class CustomWebViewClient extends WebViewClient {

        /**
         * Every link the user follows is loaded into this same WebView and reported as handled, so
         * it adds to the history that the back handling walks.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Posts the go-back step to the UI thread; any exception thrown while posting is only logged.
     */
    public void goBackSafely() {
        try {
            runOnUiThread(() -> goBackOrFinish());
        } catch (Exception e) {
            AppContext.logger().e("BaseWebViewActivity", e.toString());
        }
    }

    /**
     * 返回或者关闭
     */
    private void goBackOrFinish() {
        if (activityMessageWebView.canGoBack()) {
            activityMessageWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with history moves one page back and consumes the key; back without history calls
        // finish and still passes the key to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && activityMessageWebView.canGoBack()) {
            activityMessageWebView.goBack();
            return true;
        }else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (activityMessageWebView != null) {
            // The WebView is detached from its parent, then loading is stopped, JavaScript
            // switched off and the page replaced with empty content before destroy.
            ViewParent parent = activityMessageWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(activityMessageWebView);
            }
            activityMessageWebView.stopLoading();
            activityMessageWebView.getSettings().setJavaScriptEnabled(false);
            activityMessageWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            activityMessageWebView.clearHistory();
            activityMessageWebView.clearView();
            activityMessageWebView.removeAllViews();
            activityMessageWebView.destroy();
            // The null guard above makes any later pass through this method skip the teardown.
            activityMessageWebView = null;
        }
        super.onDestroy();
    }
}
