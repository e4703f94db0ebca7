/*
 * Pulls one raw, undecoded parameter value out of a URL or a bare query string. Returns null when
 * the URL is empty or the key is absent.
 */
package com.qualenor.androidutils.net;

import com.qualenor.androidutils.StringUtil;

public class URIUtil {

	public static String getParam(String url, String key) {
		String value = null;
		if (StringUtil.isEmptyOrNull(url)) {
			return null;
		} else {
			// Only the text after the first '?' is searched, unless '?' is the last character. For
			// example, p?id=5&x=1 with key id gives 5, while pid=3 does not match id.
			if (url.indexOf("?") > -1 && url.indexOf("?") < url.length() - 1) {
				url = url.substring(url.indexOf("?") + 1);
			}
			String[] ps = url.split("&");
			for (String p : ps) {
				if (p.startsWith(key + "=")) {
					value = p.substring(key.length() + 1);
					break;
				}
			}
		}
		return value;
	}

}
