package com.braderex.app.act;

import com.braderex.app.content.activity.WebViewActivity;

/**
 * 网页（旧名）：同一个页面，读取 "url"（和 "title"）打开网页。
 */
public class WebActivity extends WebViewActivity {
}
