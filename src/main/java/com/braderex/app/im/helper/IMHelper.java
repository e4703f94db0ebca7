/*
 * Asks the server for the user's IM client id by posting a single form field through OkHttpUtil
 * and passing the response to the caller's callback.
 */
package com.braderex.app.im.helper;

import android.content.Context;

import com.braderex.app.base.MBaseCallback;
import com.braderex.app.utils.OkHttpUtil;

import java.util.HashMap;

public class IMHelper {

    private Context content;

    public IMHelper(Context content){
        this.content=content;
    }

    public void getIMclientId(MBaseCallback callback){
        HashMap<String, String> maps=new HashMap<>();
        maps.put("app","android");
        // The request is sent with the stored token, so the result can depend on the logged-in
        // user.
        OkHttpUtil.postNoHeadByToken(content,"https://search.example/api/m/qimo/id/", maps).build().execute(callback);
    }
}
