/*
 * Turns certificate text held in code, or one asset file, into input streams for
 * HttpsUtils.createSSLParams.
 */
package com.braderex.app.lib.pub.http;

import java.io.IOException;
import java.io.InputStream;

import okio.Buffer;

public class CertificateStreamFactory {
	/**
	 * 将代码里定义的证书字符串转换为输入流
	 */
	public static InputStream[] createStreams(String[] strings){
		InputStream[] results = new InputStream[strings.length];
		for (int i = 0; i < strings.length; i++) {
			// Gives one stream per string, in the same order, with each string written as UTF-8
			// bytes.
			results[i] = new Buffer().writeUtf8(strings[i]).inputStream();
		}
		return results;
	}

	/**
	 * 打开assets中的证书文件，打开失败时数组元素为null
	 */
	public static InputStream[] openAssetStreams(String file){
		InputStream[] results = new InputStream[1];
		try {
			// appContext is set only by HJHttpManager.init, which must run before this call.
			results[0] = HJHttpManager.appContext.getAssets().open(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return results;
	}
}
