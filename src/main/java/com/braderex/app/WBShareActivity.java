package com.braderex.app;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 微博回调，继承微博官方提供的回调类 WBShareCallBackActivity
 */

public class WBShareActivity extends WBShareCallBackActivity {

}
