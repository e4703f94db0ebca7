/*
 * Collects request parameters by name and turns them into a two-field payload. One field holds the
 * parameters as JSON, encrypted in production; the other holds an MD5 of that plain JSON.
 * toRequestBodies wraps the same two fields as OkHttp bodies for part-style requests.
 */
package com.braderex.app.lib.pub.http.encryp;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.braderex.app.lib.pub.http.HJHttpManager;
import com.braderex.app.lib.pub.utils.SimpleGson;
import com.braderex.common.basic.AppContext;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

@SuppressWarnings({"unused", "WeakerAccess"})
public class ParamsBuilder {

	private Map<String, Object> params;

	public ParamsBuilder() {
		params = new HashMap<>();
	}

	public ParamsBuilder(int initialCapacity) {
		params = new HashMap<>(initialCapacity);
	}

	public ParamsBuilder(int initialCapacity, float loadFactor) {
		params = new HashMap<>(initialCapacity, loadFactor);
	}

	public ParamsBuilder(Map<String, Object> params) {
		// Copies the given map, so later changes to it do not reach this builder.
		this.params = new HashMap<>(params);
	}

	public ParamsBuilder add(String key, Object value) {
		params.put(key, value);
		return this;
	}

	public Map<String, Object> toSignedMap() {
		String requestBody = SimpleGson.toJson(params);
		// 明文请求参数只在调试时输出
		if (HJHttpManager.isDebug()) {
			AppContext.logger().e("origin requestBody:" + requestBody);
		}
		// The hash is taken over the plain JSON before encryption, from the same string that fills
		// enc_data.
		String sign = MD5Util.md5(requestBody);
		Map<String, Object> result = new ArrayMap<>();
		result.put("enc_data", HJHttpManager.isProduction() ? ParamsEncrypt.encrypt(requestBody) : requestBody);
		// A null or empty hash is sent as an empty string instead of being left out.
		result.put("sign", TextUtils.isEmpty(sign) ? "" : sign);

		return result;
	}

	public Map<String, RequestBody> toRequestBodies() {
		Map<String, RequestBody> params = new HashMap<>();

		Map<String, Object> map = toSignedMap();
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			// Each body has no media type, and its value is one of the two strings from
			// toSignedMap.
			params.put(entry.getKey(),
					RequestBody.create(null, String.valueOf((String) entry.getValue())));
		}
		return params;
	}

	// Returns the live internal map, so edits made through it change later payloads.
	public Map<String, Object> getParams() {
		return params;
	}
}
