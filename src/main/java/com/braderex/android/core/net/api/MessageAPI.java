/*
 * Singleton wrapper for the latest-messages call. getMessages builds an empty MessageReq and hands
 * it, with the caller's listener and MessageResp.class, to the inherited request method.
 */
package com.braderex.android.core.net.api;

import android.content.Context;

import com.braderex.android.core.net.api.req.MessageReq;
import com.braderex.android.core.net.api.resp.MessageResp;

public class MessageAPI extends BaseAPI{

    public static MessageAPI instance;

    private MessageAPI(Context context) {
        super(context);
    }

    /**
     * The first call creates the shared instance. Later calls reuse it but replace its context, so
     * requests run with the context passed most recently.
     */
    public static MessageAPI getInstance(Context context) {
        if (instance == null) {
            instance = new MessageAPI(context);
        } else {
            instance.context = context;
        }
        return instance;
    }
    /**
     * 最新消息
     */
    public void getMessages(APIListener<MessageResp> apiListener) {
        MessageReq req = new MessageReq();
        request(req,apiListener,MessageResp.class);
    }
}
