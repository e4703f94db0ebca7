/*
 * Sends blocking HTTP requests, each with its own DefaultHttpClient whose connection manager is
 * shut down in finally, and wraps url, parameters and response body text in a Response. Caught
 * failures are logged and answered with an empty body, so callers cannot tell an error from an
 * empty reply.
 */
package com.qualenor.androidutils.net;

import com.qualenor.androidutils.IO.LogCat;
import com.qualenor.androidutils.exception.ExceptionUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class Request {

	public static Response doPost(String url,RequestParameter parameters){
		HttpPost httpPost = new HttpPost(url);
		try {
			// Parameters go out as a URL-encoded form body; an encoding failure here reaches the
			// outer catch, while execution and read errors are caught inside and finally shuts the
			// client down before the fallback return.
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(parameters.getParameterList());
			httpPost.setEntity(entity);
			DefaultHttpClient httpClient = new DefaultHttpClient();
			try {
				HttpResponse response = httpClient.execute(httpPost);
				String responseStr = EntityUtils.toString(response.getEntity());
				return new Response(url,parameters,responseStr);
			} catch (Exception e) {
				ExceptionUtil.showException(e);
			} finally {
				httpClient.getConnectionManager().shutdown();
			}
		} catch (UnsupportedEncodingException e) {
			ExceptionUtil.showException(e);
		}
		return new Response(url,parameters,"");
	}
	
	/**
	 * Only ClientProtocolException and IOException are caught, logged as text through LogCat; the
	 * Response carries null parameters.
	 */
	public static Response doGet(String url){
		HttpGet httpGet = new HttpGet(url);
		HttpResponse response;
		DefaultHttpClient httpClient = new DefaultHttpClient();
		try {
			response = httpClient.execute(httpGet);
			String jsonStr = EntityUtils.toString(response.getEntity());
			return new Response(url,null,jsonStr);
		} catch (ClientProtocolException e) {
			LogCat.e(e.toString());
		} catch (IOException e) {
			LogCat.e(e.toString());
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		return new Response(url,null,"");
	}
	
	public static Response doGet(String url,RequestParameter parameters){
		try {
			// parameters.toString() is appended to url as is; if it throws, as with null
			// parameters, url stays unchanged and an empty Response returns without a request.
			url += parameters.toString();
		} catch (Exception e) {
			ExceptionUtil.showException(e);
			return new Response(url,parameters,"");
		}
		DefaultHttpClient httpClient = new DefaultHttpClient();  
		HttpGet httpGet = new HttpGet(url);  
		try {
			HttpResponse response = httpClient.execute(httpGet);  
			String responseStr = EntityUtils.toString(response.getEntity());
			return new Response(url,parameters,responseStr);
		} catch (Exception e) {
			ExceptionUtil.showException(e);
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		return new Response(url,parameters,"");
	}
	
}
