/*
 * Wraps a string-keyed HashMap of arbitrary objects with typed getters. Each getter converts the
 * stored value through its toString form and falls back to the caller's default when the key is
 * missing or parsing fails. Serializing succeeds only if every stored value is itself
 * serializable.
 */
package com.qualenor.androidutils.os;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BundleObject implements Serializable {

	private static final long serialVersionUID = 1L;

	private Map<String, Object> objs = new HashMap<String, Object>();

	public BundleObject() {
		super();
	}

	public void put(String key, Object obj) {
		objs.put(key, obj);
	}

	public Object get(String key) {
		return objs.get(key);
	}

	public String getString(String key) {
		// A missing key and a key stored with null both give null.
		return (objs.get(key) != null) ? objs.get(key).toString() : null;
	}

	public String getString(String key, String defaultResult) {
		return (objs.get(key) != null) ? objs.get(key).toString()
				: defaultResult;
	}

	public Boolean getBoolean(String key, Boolean defaultResult) {
		Boolean value = defaultResult;
		try {
			// A missing key throws here and yields the default. Any present value other than true,
			// in any letter case, gives false; yes gives false, for example.
			value = Boolean.parseBoolean(get(key).toString().toLowerCase());
		} catch (Exception e) {
		}
		return value;
	}

	public int getInt(String key, int defaultResult) {
		try {
			// Parses the text form, so an Integer 42 or the string 42 gives 42. A Double 3.0 reads
			// as 3.0, fails to parse and falls back to the default.
			Integer result = Integer.parseInt(get(key).toString().toLowerCase());
			defaultResult = result;
		} catch (Exception e) {
		}
		return defaultResult;
	}

	public double getDouble(String key, double defaultResult) {
		try {
			Double result = Double.parseDouble(get(key).toString()
					.toLowerCase());
			defaultResult = result;
		} catch (Exception e) {
		}
		return defaultResult;
	}

	public float getFloat(String key, float defaultResult) {
		try {
			Float result = Float.parseFloat(get(key).toString().toLowerCase());
			defaultResult = result;
		} catch (Exception e) {
		}
		return defaultResult;
	}

	public long getLong(String key, long defaultResult) {
		try {
			Long result = Long.parseLong(get(key).toString().toLowerCase());
			defaultResult = result;
		} catch (Exception e) {
		}
		return defaultResult;
	}

	@Override
	public String toString() {
		// Entries appear in HashMap iteration order, not insertion order. An empty map falls back
		// to Object's default string.
		Iterator<Map.Entry<String, Object>> iter = objs.entrySet().iterator();
		String result = "";
		while (iter.hasNext()) {
			Map.Entry<String, Object> en = iter.next();
			result += "[" + en.getKey() + " = " + en.getValue() + "] ";
		}
		if (result.equals("")) {
			result = super.toString();
		}
		return result;
	}
}
