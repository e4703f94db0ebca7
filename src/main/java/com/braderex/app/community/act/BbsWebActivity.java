package com.braderex.app.community.act;

import com.braderex.app.content.activity.BbsWebViewActivity;

/**
 * 论坛网页（旧名）：同一个页面，读取 "url" 打开论坛网页。
 */
public class BbsWebActivity extends BbsWebViewActivity {
}
