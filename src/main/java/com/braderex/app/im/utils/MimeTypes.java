package com.braderex.app.im.utils;

import android.webkit.MimeTypeMap;

import java.util.HashMap;
import java.util.Map;

/**
 * 文件类型映射类
 */
public class MimeTypes {
	private Map<String, String> mMimeTypes = new HashMap<>();//字符串的扩展名与文件类型映射

	private Map<String, Integer> mIcons = new HashMap<>();//字符串的扩展名和文件图标类型映射

	public void put(String mimeType, String extension, int icon) {

		put(mimeType, extension);

		// Icons are keyed by the extension exactly as passed, while MIME types are keyed in
		// lowercase. So ".PDF" gets an icon under ".PDF" but a MIME entry under ".pdf".
		mIcons.put(extension, icon);

	}


	/**
	 *
	 * @param mimeType
	 * @param extension like ".rtf", ".jpg", ".wav"
	 */
	public void put(String mimeType, String extension) {
		String newExtension = extension.toLowerCase();
		mMimeTypes.put(newExtension, mimeType);
	}

	public String getMimeType(String uri) { //uri是路径
		String mimeType = null;
		// uri must be non-null here, since the length call below needs a string. For "a/photo.JPG"
		// the extension is ".JPG".
		String extension = FileUtils.getExtension(uri); //通过路径获取文件的扩展名
		if (extension.length() > 0) {
			//通过文件扩展名获取文件类型
			mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1));
			if (mimeType != null){
				return mimeType;
			}
		}

		extension = extension.toLowerCase();
		mimeType = mMimeTypes.get(extension);
		if (mimeType == null){
			mimeType = "*/*";
		}

		return mimeType;
	}

	//根据文件扩展名获取图标类型
	public int getIcon(String uri) {
		// The argument is used as the key as-is, so it must match a registered extension such as
		// ".pdf"; a full path returns 0.
		Integer iconResId = mIcons.get(uri);
		if (iconResId == null){
			return 0;
		}

		return iconResId;
	}

}
