package com.braderex.app.lib.pub.base.activity;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * 基础Activity：不带标题栏，页面自己 setContentView；请求可通过 bindToLifecycle() 跟随页面生命周期。
 */
public abstract class BaseActivity extends RxAppCompatActivity {
}
