/*
 * Base OkHttp callback for responses whose body is encrypted: it reads the body, passes it through
 * APIUtil.decrypt, logs both forms and parses the plain text with Gson into the subclass's bean
 * type. Parsed beans that report success go to the subclass's onSuccess. Every other outcome ends
 * in onError(code, message): bean failures carry the server code and message, and parse or
 * transport failures carry a local code with an empty message. The loading dialog is hidden before
 * either path runs, and code 201 clears the stored session and opens the login screen.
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
import com.braderex.kdlibrary.utils.APIUtil;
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

public abstract class BeanCallback<T extends BaseBean> extends Callback<T> {

    private Context mContext;
    private static String TAG = "OkHttpUtil";

    public BeanCallback(Context context) {
        this.mContext = context;
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        // The body can be read only once, so the raw string is kept and logged before decryption.
        String responseStr = response.body().string();
        L.e(TAG, "返回密文:  " + responseStr);
        String decStr = APIUtil.decrypt(responseStr);
        L.e(TAG, "返回明文:  " + decStr);

        // The bean type is read from the generic superclass, so this works only for a direct
        // subclass that names a concrete type, such as an anonymous new
        // BeanCallback<SomeBean>(ctx){}; otherwise the cast or the index fails.
        Type type = getClass().getGenericSuperclass();
        ParameterizedType parameterizedType = (ParameterizedType) type;
        Type beanType = parameterizedType.getActualTypeArguments()[0];
        T reponse = null;
        // A parse failure is only logged; the null result reaches onResponse, which reports it as
        // onError(-1).
        try {
            reponse = new Gson().fromJson(decStr, beanType);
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
        // -1 means no context was given, 0 means no network (a toast is also shown), and 1 means
        // the network was up but the request failed.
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
     * Overridable. Code 201 drops the user's session everywhere it is kept and starts the login
     * screen; other codes show a toast unless the code is 249, 213 or 230 or the message is empty,
     * so local codes from onError(int) never toast here.
     */
    public void onError(int code, String message) {
        if (code == 201) {
            UserInfo.getUserInfo(mContext).clear();
            CacheManager.AccessToken.set("");
            ApplicationContext.setAccessToken("");
            EventBus.getDefault().post(new LoginEvent(false));
            Intent intent = new Intent();
            intent.setClass(mContext, LoginActivity.class);
            // NEW_TASK lets the login screen start from a context that may not be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } else {
            if(code!=249&&code!=213&&code!=230&&!message.equals("")) {
                com.braderex.kdlibrary.utils.T.showShort(mContext, message);
            }
        }

    }

    private void onError(int code) {
        onError(code, "");
    }

    /**
     * Runs before every success or error path, so a shown loading dialog is always closed first.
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
