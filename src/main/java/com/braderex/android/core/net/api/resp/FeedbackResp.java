package com.braderex.android.core.net.api.resp;

/**
 * 意见反馈
 */
public class FeedbackResp extends BaseResp<Object> {
}
