/*
 * Builds signed request URLs for three kinds of cloud lookup, sends them as asynchronous GETs, and
 * hands each parsed or failed result to one registered listener. Each public entry point first
 * records the request kind in b and whether to attach the token in d, then e() assembles the URL
 * and d() sends it, with the helper b built on this instance receiving the response. The same
 * field b is read later by f() on success and by a(int) on failure to choose the result type.
 * Because b is shared, a second call made before an earlier response arrives changes how that
 * earlier response is routed. The lock a guards the listener for setting it and for every
 * callback.
 */
package com.baidu.platform.comjni.map.cloud;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.cloud.CloudListener;
import com.baidu.mapapi.cloud.CloudRgcResult;
import com.baidu.mapapi.cloud.CloudSearchResult;
import com.baidu.mapapi.cloud.DetailSearchResult;
import com.baidu.mapapi.http.AsyncHttpClient;
import com.baidu.mapapi.http.HttpClient;
import com.baidu.platform.comjni.util.AppMD5;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public class a implements ICloudCenter {
    String h;
    Handler g;
    /**
     * Taken by the listener setter and around every callback, so the listener cannot be replaced
     * while a callback is running.
     */
    protected final Lock a = new ReentrantLock();

    private CloudListener c;
    /**
     * Request kind: 10001 gives a CloudSearchResult, 10002 a DetailSearchResult and 10003 a
     * CloudRgcResult; any other value makes both delivery methods do nothing.
     */
    private int b;
    /**
     * Whether e() appends the token; only c() sets it to true.
     */
    private boolean d = true;
    private boolean e = true;

    private AsyncHttpClient f;

    public a() {
        f = new AsyncHttpClient();
        g = new Handler(Looper.getMainLooper());
    }

    /**
     * Reports a failure by delivering an empty result of the kind b selects, carrying the given
     * status code instead of a parsed status.
     */
    private void a(final int statusCode) {
        switch (b) {
            case 10001:
                final CloudSearchResult searchResult = new CloudSearchResult();
                a.lock();
                try {
                    c.onGetSearchResult(searchResult, statusCode);
                } finally {
                    a.unlock();
                }
                break;
            case 10002:
                final DetailSearchResult detailSearchResult = new DetailSearchResult();
                a.lock();
                try {
                    c.onGetDetailSearchResult(detailSearchResult, statusCode);
                } finally {
                    a.unlock();
                }
                break;
            case 10003:
                final CloudRgcResult reverseGeoCodeResult = new CloudRgcResult();
                a.lock();
                try {
                    c.onGetCloudRgcResult(reverseGeoCodeResult, statusCode);
                } finally {
                    a.unlock();
                }
                break;
        }
    }



    /**
     * True when the caller runs on the main thread's looper.
     */
    final boolean a() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * A null URL means e() rejected the request, so the result is false and nothing is sent.
     */
    private boolean d(String url) {
        if (url == null) {
            return false;
        }
        f.get(url, new b(this));
        return true;
    }

    /**
     * Returns null, and so makes the entry point return false, for a null or empty URL (no
     * callback) or a missing token; in the token case the listener also gets status -4 first.
     */
    private String e(String url) {
        if (url == null || url.equals("")) {
            return null;
        }
        String authToken = HttpClient.getAuthToken();
        if (authToken == null) {
            a(-4);
            return null;
        }
        // 添加auth参数
        if (d) {
            url += "&token=" + AppMD5.encodeUrlParamsValue(authToken);
        }
        // 添加相关设备信息
        url += HttpClient.getPhoneInfo();
        // 给url添加校验信息
        if (e) {
            Uri searchUri = Uri.parse(url);
            Uri.Builder builder =  searchUri.buildUpon();
            String query = builder.build().getEncodedQuery();
            url += "&sign=" + AppMD5.getSignMD5String(query);
        }
        return url;
    }

    /**
     * Invalid JSON is logged and dropped with no callback at all, whereas a field parse error
     * still delivers the result, carrying whatever status the parse left.
     */
    final void f(final String response) {
        JSONObject result = null;
        try {
            result = new JSONObject(response);
        } catch (JSONException e1) {
            e1.printStackTrace();
            return;
        }

        switch (b) {
            case 10001:
                final CloudSearchResult searchResult = new CloudSearchResult();
                try {
                    searchResult.parseFromJSON(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                a.lock();
                try {
                    c.onGetSearchResult(searchResult, searchResult.status);
                } finally {
                    a.unlock();
                }
                break;
            case 10002:
                final DetailSearchResult detailSearchResult = new DetailSearchResult();
                try {
                    detailSearchResult.parseFromJSON(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                a.lock();
                try {
                    c.onGetDetailSearchResult(detailSearchResult, detailSearchResult.status);
                } finally {
                    a.unlock();
                }
                break;
            case 10003:
                final CloudRgcResult reverseGeoCodeResult = new CloudRgcResult();
                try {
                    reverseGeoCodeResult.parseFromJSON(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                a.lock();
                try {
                    c.onGetCloudRgcResult(reverseGeoCodeResult,reverseGeoCodeResult.status);
                } finally {
                    a.unlock();
                }
                break;
        }

    }

    @Override
    public void a(CloudListener listener) {
        a.lock();
        this.c = listener;
        a.unlock();
    }

    @Override
    public boolean a(String param) {
        // b must be set before e() runs, because e() may call a(-4), which reads b to pick the
        // result type.
        b = 10001;
        d = false;
        return d(e(param));
    }

    @Override
    public boolean b(String param) {
        b = 10002;
        d = false;
        return d(e(param));
    }

    @Override
    public boolean c(String param) {
        b = 10003;
        d = true;
        return d(e(param));
    }

}
