/*
 * Hooks into each HTTP exchange to stamp outgoing requests with shared client parameters and to
 * decrypt responses from the global API domain. Before a request goes out, onHttpRequestBefore
 * refills a static parameter map and merges it into the query string or the body, chosen by method
 * and body type. After a response arrives, onHttpResultResponse keeps the first Set-Cookie value
 * in HJHttpManager.cookie and runs onDecodeHttpResult. It then swaps in a new body holding the
 * decoded text. Both the decoding and the appName parameter follow HJHttpManager.isProduction.
 */
package com.braderex.app.lib.pub.http;

import android.content.Context;

import com.braderex.app.lib.pub.http.encryp.ParamsEncrypt;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.http.GlobalHttpHandler;
import com.braderex.common.basic.util.EmptyUtils;

import java.net.URLDecoder;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
	private Context context;

	public GlobalHttpHandlerImpl(Context context) {
		this.context = context;
	}

	@Override
	public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
		List<String> headers = response.headers().values("Set-Cookie");
		if (headers.size() > 0) {
			HJHttpManager.cookie = headers.get(0);
		}
		String decodeResult = onDecodeHttpResult(httpResult, chain, response);
		// An empty decode result falls back to the raw text, so a failed or empty decode keeps the
		// original body.
		String result = EmptyUtils.isEmpty(decodeResult) ? httpResult : decodeResult;

		ResponseBody responseBody = ResponseBody.create(response.body().contentType(), result);
		// The new body is plain decoded text, so Content-Encoding is removed to stop it describing
		// a compression the body no longer has.
		return response.newBuilder().removeHeader("Content-Encoding").body(responseBody).build();
	}

	@Override
	public String onDecodeHttpResult(String httpResult, Interceptor.Chain chain, Response response) {
		try {
			// Matches by string prefix against the static defaultGlobalDomain, not against the
			// table in Api. A domain set through setGlobalDomain is decoded only if it shares that
			// prefix. Responses other than 200 pass through as they are.
			if (chain.request().url().toString().startsWith(Api.defaultGlobalDomain)
					&& response.code() == 200) {
				if (HJHttpManager.isProduction()){
					//如果是生产环境的话总是需要进行解码
					return URLDecoder.decode(ParamsEncrypt.decrypt(httpResult), "UTF-8");
				}
				return httpResult;
			}
		} catch (Exception e) {
			// Any decrypt or URL-decoding failure is logged and the raw text is returned.
			AppContext.logger().e(e.toString());
		}
		return httpResult;
	}

	private static final String systemVersionKey = "systemVersion";
	private static final String appVersionKey = "appVersion";
	private static final String deviceNameKey = "deviceName";
	private static final String tokenKey = "token";
	private static final String appNameKey = "appName";
	private static final Map<String, String> commonParams = new ConcurrentHashMap<>();

	private static final String methodGet = "GET";
	private static final String methodPost = "POST";
	private static final String methodPut = "PUT";
	private static final String methodDelete = "DELETE";

	/**
	 * Synchronized on this handler because every call clears and refills the shared static
	 * commonParams. Without the lock, one request could read another request's partly built map.
	 */
	@Override
	public synchronized Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
		commonParams.clear();
		commonParams.put(systemVersionKey, HJHttpManager.getSystemVersion());
		commonParams.put(appVersionKey, HJHttpManager.getAppVersion());
		commonParams.put(deviceNameKey, HJHttpManager.getDeviceModel());
		// The token is added only when it is non-empty; the other four keys are always set.
		if (HJHttpManager.hasToken()) {
			commonParams.put(tokenKey, HJHttpManager.getToken());
		}
		commonParams.put(appNameKey, HJHttpManager.isProduction() ? "shop_app3.0" : "shop_app3.0_test");
		Request.Builder requestBuilder = request.newBuilder()
				.header("user-source", "m.shop.example/app")
				.header("device", "android");
		String method = request.method();
		if (methodGet.equalsIgnoreCase(method)) {
			// addQueryParameter appends, so a key already in the URL ends up twice rather than
			// being replaced.
			return requestBuilder.url(addParamsToUrl(request.url())).build();
		} else if (methodPost.equalsIgnoreCase(method)) {
			if (request.body() instanceof FormBody) {
				return requestBuilder.post(buildFormBody(request)).build();
			} else if (request.body() instanceof MultipartBody) {
				MultipartBody.Builder builder = buildMultipartBody(request);
				return requestBuilder.post(builder.build()).build();
			} else if (request.body().contentType() == null){
				// A POST body with no content type is replaced by a form holding only the common
				// parameters; its own bytes are not carried over.
				return requestBuilder.post(buildFormBody(request)).build();
			}
			// Other typed bodies, such as JSON, go out unchanged apart from the two added headers.
			return requestBuilder.build();
		} else if (methodPut.equalsIgnoreCase(method)) {
			return isFormCompatible(request) ? requestBuilder.put(buildFormBody(request)).build() : requestBuilder.build();
		} else if (methodDelete.equalsIgnoreCase(method)) {
			return isFormCompatible(request) ? requestBuilder.delete(buildFormBody(request)).build() : requestBuilder.build();
		} else {
			return requestBuilder.build();
		}
	}

	/**
	 * True for a missing body, a form body or an untyped body, which are the cases buildFormBody
	 * can rewrite.
	 */
	private boolean isFormCompatible(Request request) {
		return request.body() == null || request.body() instanceof FormBody || request.body().contentType() == null;
	}

	private HttpUrl addParamsToUrl(HttpUrl httpUrl) {
		final HttpUrl.Builder builder = httpUrl.newBuilder();
		for (Map.Entry<String, String> entry : commonParams.entrySet()) {
			builder.addQueryParameter(entry.getKey(), entry.getValue());
		}
		return builder.build();
	}

	/**
	 * Common parameters come first in map order, then the request's own form fields. For example,
	 * a form holding page=2 becomes the common keys followed by page=2. For a body that is not a
	 * form, only the common parameters are written.
	 */
	private FormBody buildFormBody(Request request) {
		final FormBody.Builder builder = new FormBody.Builder();
		for (Map.Entry<String, String> entry : commonParams.entrySet()) {//添加默认参数
			builder.add(entry.getKey(), entry.getValue());
		}
		if (request.body() instanceof FormBody) {//添加以前的参数，简单的非正常条件的判断做兼容。
			FormBody formBody = (FormBody) request.body();
			for (int i = 0; i < formBody.size(); i++) {
				builder.add(formBody.name(i), formBody.value(i));
			}
		}
		return builder.build();
	}

	/**
	 * Keeps the original multipart type and parts in order, then appends each common parameter as
	 * a text form-data part.
	 */
	private MultipartBody.Builder buildMultipartBody(Request request) {
		MultipartBody oldBody = (MultipartBody) request.body();
		final MultipartBody.Builder builder = new MultipartBody.Builder().setType(oldBody.type());
		List<MultipartBody.Part> parts = oldBody.parts();
		for (MultipartBody.Part part : parts) {
			builder.addPart(part);
		}
		for (Map.Entry<String, String> entry : commonParams.entrySet()) {
			builder.addPart(MultipartBody.Part.createFormData(entry.getKey(), entry.getValue()));
		}
		return builder;
	}
}
