/*
 * Static registry that maps request ids to DinoURI entries and holds the server host. addServer
 * turns its method text into a RequestMethod and stores a DinoURI under the id. getUrl reads
 * entries back by class simple name, and getHost returns the host with a trailing slash.
 */
package com.braderex.android.core.net.api;

import com.braderex.android.core.net.RequestMethod;

import java.util.HashMap;

public final class ServerUrlMapping {
	private static String host;

	private static HashMap<String, DinoURI> uriMapping = new HashMap<String, DinoURI>();

	/**
	 * Lookup uses the simple name, so an entry is found only when its id equals that name, such as
	 * "MessageReq". Classes with the same simple name in different packages share one entry.
	 */
	public static DinoURI getUrl(Class clazz) {
		return uriMapping.get(clazz.getSimpleName());
	}

	public static void addServer(final String id, String method,boolean manualProcessError, boolean useCache, int expires,
                                 boolean isEncrypted, String uri, String header) {
		addServer(id, method, manualProcessError, useCache, expires, isEncrypted, uri, header,null);
	}

	public static void addServer(final String id,String method, boolean manualProcessError,
                                 boolean useCache, int expires, boolean isEncrypted, String uri, String header,String cover_host) {
		// The method text is trimmed and compared ignoring case, so " Post " maps to POST. A null
		// or unrecognized method stays GET.
		RequestMethod requestMethod = RequestMethod.GET;
		if (method != null) {
			if ("post".equalsIgnoreCase(method.trim()))
				requestMethod = RequestMethod.POST;
			else if ("get".equalsIgnoreCase(method.trim()))
				requestMethod = RequestMethod.GET;
			else if ("put".equalsIgnoreCase(method.trim()))
				requestMethod = RequestMethod.PUT;
			else if ("delete".equalsIgnoreCase(method.trim()))
				requestMethod = RequestMethod.DELETE;
		}
		DinoURI etp = new DinoURI(id, requestMethod, manualProcessError, useCache, expires, isEncrypted, uri, header,cover_host);
		// A repeated id replaces the earlier entry.
		uriMapping.put(id, etp);
	}

	public static void setHost(String host) {
		ServerUrlMapping.host = host;
	}
	
	public static String getHost(){
		if(null!= host){
			// The slash is added once and stored back, so "h" becomes "h/" and later calls return
			// "h/" unchanged. A null host is returned as null.
			if(!host.endsWith("/")){
				host = host + "/";
			}
		}
		return host;
	}

}
