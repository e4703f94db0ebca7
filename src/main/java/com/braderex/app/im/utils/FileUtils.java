package com.braderex.app.im.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

	/**
	 * 文件大小转换为字符串
	 */
	public static String formatFileLength(long length) {
		String result;
		// Shifts pick the unit: values of 512 bytes or more already show as KB, e.g. 600 gives
		// "0.6 KB" and 1536 gives "1.5 KB".
		if ((length>>30) > 0) {
			// Rounds to one decimal, e.g. 1610612736 bytes gives "1.5 GB".
			float num=Math.round(length * 10f / 1073741824f) / 10f;
			result = num+ " GB";
		} else if ((length>>20) > 0) {
			result = FileUtils.formatSizeMb(length);
		} else if ((length>>9) > 0) {
			float num=Math.round(length * 10f / 1024f) / 10f;
	        result = num + " KB";
		} else {
			result = length + " B";
		}

		return result;
	}

	/**
	 * byte(大小)转换成MB(小数点后一位)
	 */
	public static String formatSizeMb(long sizeInBytes) {
		// One decimal place, e.g. 1572864 bytes gives "1.5 MB".
		float num=Math.round(sizeInBytes * 10f / 1048576f) / 10f;
		return num + " MB";
	}

	/**
	 * Gets the extension of a file name, like ".png" or ".jpg".
	 *
	 * @param uri
	 * @return Extension including the dot("."); "" if there is no extension;
	 *         null if uri was null.
	 */
	public static String getExtension(String uri) {
		if (uri == null) {
			return null;
		}

		// Uses the last dot, so "a.tar.gz" gives ".gz".
		int dot = uri.lastIndexOf(".");
		return dot >= 0 ? uri.substring(dot) : "";
	}

	/**
	 * 读取本地压缩语音文件并获取byte数组
	 *
	 * @param context
	 *            The context
	 * @param localFileName
	 *            The local file name
	 * @return Audio bytes, null if reading failed
	 */
	public static byte[] readAudioFile(Context context, String localFileName) {
		File file=new File(localFileName);
		byte[] audioBytes = null;
		if(file!=null){
			try {
				InputStream ins=new FileInputStream(file);
				// Buffer size comes from available() and a single read() fills it.
				audioBytes = new byte[ins.available()];
				ins.read(audioBytes);
				ins.close();
			} catch (IOException e) {
				e.printStackTrace();
				audioBytes = null;
			}
		}
		return audioBytes;
	}
}
