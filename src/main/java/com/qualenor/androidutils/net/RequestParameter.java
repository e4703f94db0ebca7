/*
 * Keeps an ordered list of name/value string pairs for a request and renders them as a query
 * string. put trims values and replaces an existing name, so pairs added through put never share a
 * name. Lookup, contains and removal match names exactly by a linear scan.
 */
package com.qualenor.androidutils.net;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RequestParameter {

	List<NameValuePair> paramList = new ArrayList<NameValuePair>();

	/**
	 * A null key is ignored and a null value is stored as empty. A replaced name moves to the end:
	 * put a, put b, put a gives the order b, a.
	 */
	public void put(String key, String value) {
		if (key != null) {
			if (value == null) {
				value = "";
			}
			value = value.trim();
			NameValuePair param = new BasicNameValuePair(key, value);
			for (NameValuePair p : paramList) {
				if (p.getName().equals(key)) {
					// The break right after remove ends the loop before the for-each iterator sees
					// the changed list.
					paramList.remove(p);
					break;
				}
			}
			paramList.add(param);
		} else {
			return;
		}
	}

	public void clear() {
		paramList.clear();
	}

	public Boolean contains(String key) {
		if (key != null) {
			for (NameValuePair p : paramList) {
				if (p.getName().equals(key)) {
					return true;
				}
			}
		}
		return false;
	}

	public void removeParam(String key) {
		if (key != null) {
			for (NameValuePair p : paramList) {
				if (p.getName().equals(key)) {
					paramList.remove(p);
					break;
				}
			}
		}
	}

	public String getParam(String key) {
		String value = null;
		if (key != null) {
			for (NameValuePair p : paramList) {
				if (p.getName().equals(key)) {
					value = p.getValue();
					break;
				}
			}
		}
		return value;
	}

	public List<NameValuePair> getParameterList() {
		// Returns the live list, so changes made through it bypass put's trimming and replacement.
		return paramList;
	}

	@Override
	public String toString() {
		String result = "?";
		for (NameValuePair param : paramList) {
			result += param.getName() + "=" + param.getValue() + "&";
		}
		// Drops the trailing '&'. For example, a=1 and b=2 give ?a=1&b=2. With no pairs only '?'
		// remains, so this returns an empty string.
		return result.substring(0, result.length() - 1);
	}

}
