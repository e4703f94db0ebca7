/*
 * Sends user feedback text through the inherited request method. It uses a lazily created shared
 * instance whose Context is replaced on each getInstance call.
 */
package com.braderex.android.core.net.api;

import android.content.Context;

import com.braderex.android.core.net.api.req.FeedbackReq;
import com.braderex.android.core.net.api.resp.FeedbackResp;

/**
 * 意见反馈
 */
public class FeedbackAPI extends BaseAPI {
    private static FeedbackAPI instance;

    public FeedbackAPI(Context context) {
        super(context);
    }

    public static FeedbackAPI getInstance(Context context) {
        if (instance == null) {
            instance = new FeedbackAPI(context);
        } else {
            instance.context = context;
        }
        return instance;
    }

    public void feedback(String content, APIListener<FeedbackResp> listener) {
        FeedbackReq req = new FeedbackReq();
        // The content is assigned as given, with no encoding and no empty check.
        req.content = content;
        request(req, listener, FeedbackResp.class);
    }

}
