/*
 * Turns an OkHttp response into a BaseBean for the okhttputils callback chain. When a class is
 * given, the body is parsed into that class with Gson, and the class must be a BaseBean subtype;
 * otherwise plain BaseBean is used. Subclasses supply the remaining Callback methods.
 */
package com.braderex.app.base;

import com.google.gson.Gson;
import com.braderex.app.model.BaseBean;
import com.braderex.kdlibrary.utils.L;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class BaseCallBack<B> extends Callback<BaseBean> {

    private Class model;
    private static String TAG = "OkHttpUtil";


    /**
     * 需要传递参数
     * @param clazz
     */
    public BaseCallBack(Class clazz) {
        this.model = clazz;
    }

    /**
     * 不需要传递参数
     */
    public BaseCallBack() {
    }

    @Override
    public BaseBean parseNetworkResponse(Response response, int id) throws Exception {
        BaseBean result;
        // A class that is not a BaseBean subtype makes parsing return null before the body is
        // read.
        if ((model != null) && (!BaseBean.class.isAssignableFrom(model))) {
            L.e(TAG, "Error: clazz must extend BaseJsonInfo");
            return null;
        }

        // An OkHttp body can be read only once, so the string is kept and reused for logging and
        // parsing.
        String responseStr = response.body().string();
        L.e(TAG, "responseStr:  "+responseStr);
        String decStr = responseStr;
        L.e(TAG, "返回参数: "+ decStr);
        if (model != null) {
            result = (BaseBean) new Gson().fromJson(decStr, model);
        } else {
            result = new Gson().fromJson(decStr, BaseBean.class);
        }

        // Gson yields null for an empty body; an empty BaseBean is returned instead, so this path
        // never returns null.
        if (result == null) {
            result = new BaseBean();
        }
        L.e(TAG, "result: " + result.toString());
        return result;

    }
}
