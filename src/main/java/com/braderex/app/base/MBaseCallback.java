/*
 * Base OkHttp callback for plain JSON responses: it reads the body, logs it and parses it with
 * Gson into the type argument given by the subclass. Successful beans go to onSuccess. Failed
 * beans, null parses and transport errors all end in onError(code, message), and the loading
 * dialog is hidden before either path. Code 201 clears the stored token and user info, posts a
 * logged-out LoginEvent and opens the login screen.
 */
package com.braderex.app.base;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.braderex.android.core.context.ApplicationContext;
import com.braderex.app.R;
import com.braderex.app.home.event.LoginEvent;
import com.braderex.app.io.CacheManager;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.UserInfo;
import com.braderex.kdlibrary.View.LoadingDialog;
import com.braderex.kdlibrary.utils.L;
import com.braderex.kdlibrary.utils.NetWorkUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络请求
 */

public abstract class MBaseCallback<T extends BaseBean> extends Callback<T> {

    private Context mContext;
    private static String TAG = "OkHttpUtil";

    public MBaseCallback(Context context) {
        this.mContext = context;
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        // The body is consumed once here; no decryption is applied before parsing.
        String responseStr = response.body().string();
        L.e(TAG, "RESPONSE" + responseStr);
        // Needs a direct subclass with a concrete type argument, such as an anonymous new
        // MBaseCallback<SomeBean>(ctx){}, or the ParameterizedType cast fails.
        Type type = getClass().getGenericSuperclass();
        ParameterizedType parameterizedType = (ParameterizedType) type;
        Type beanType = parameterizedType.getActualTypeArguments()[0];
        T reponse = null;
        // On bad JSON the exception is logged and null is returned, which onResponse turns into
        // onError(-1).
        try {
            reponse = new Gson().fromJson(responseStr, beanType);
        } catch (Exception e) {
            e.printStackTrace();
            L.e(TAG, e.toString());
        }
        return reponse;
    }

    @Override
    public void onResponse(T response, int id) {
        onAllExecute();
        if (response != null && response.isSuccess()) {
            onSuccess(response);
        } else {
            if (response != null) {
                onError(response.getCode(), response.getMessage());
            } else {
                onError(-1);
            }
        }
    }


    @Override
    public void onError(Call call, Exception e, int id) {
        L.e("OkHttpUtil", e.toString());
        onAllExecute();
        // -1 without a context, 0 when offline (after a toast), 1 when online but the call failed.
        int code = -1;
        if (null != mContext) {
            if (!NetWorkUtil.isConnected(mContext)) {
                com.braderex.kdlibrary.utils.T.showShort(mContext, mContext.getString(R.string.error_no_network
                ));
                code = 0;//网络未连接
            } else {
                code = 1;
            }
        }
        onError(code);
    }


    public abstract void onSuccess(T response);


    /**
     * Unlike the encrypted variant, code 230 does show its message here; only 249, 213 and empty
     * messages are silent.
     */
    public void onError(int code, String message) {
        if (code == 201) {
            UserInfo.getUserInfo(mContext).clear();
            CacheManager.AccessToken.set("");
            ApplicationContext.setAccessToken("");
            EventBus.getDefault().post(new LoginEvent(false));
            Intent intent = new Intent();
            intent.setClass(mContext, LoginActivity.class);
            // NEW_TASK is required when mContext is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } else {
            if(code!=249&&code!=213&&!message.equals("")) {
                com.braderex.kdlibrary.utils.T.showShort(mContext, message);
            }
        }

    }

    private void onError(int code) {
        onError(code, "");
    }

    /**
     * Closes the shared loading dialog for this context if it is showing.
     */
    public void onAllExecute() {
        if (null != mContext) {
            LoadingDialog instance = LoadingDialog.getInstance(mContext);
            if (instance.isShowing()) {
                instance.hideDialog();
            }
        }
    }

}
