/*
 * Keeps one process-wide table from domain names to parsed OkHttp URLs, created lazily as a shared
 * instance. The global entry is seeded at construction from the api.domain system property or the
 * built-in default. Callers then read, replace or remove entries by name. Every read and write of
 * the table holds the instance lock, so request threads see complete updates.
 */
package com.braderex.app.lib.pub.http;

import com.braderex.common.basic.util.Preconditions;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;

public class Api {

	/*
	 公共api域名
	 * */
	public static final String globalDomainKey = "globalDomainUrl";
	/**
	 * Read only when the instance is first built and when GlobalHttpHandlerImpl checks request
	 * URLs. Assigning it later does not change the table.
	 */
	public static String defaultGlobalDomain = System.getProperty("api.domain", "https://bjopenapi.shop.example");
	public static final String mobileDomain = "https://m.shop.example";

	private final Map<String, HttpUrl> domainUrls = new HashMap<>();

	/**
	 * Marked volatile so the double-checked lock in getInstance never hands out a partly
	 * constructed instance.
	 */
	private static volatile Api instance;

	public static Api getInstance() {
		if (instance == null){
			synchronized (Api.class) {
				if (instance == null){
					instance = new Api();
				}
			}
		}
		return instance;
	}

	private Api(){
		domainUrls.put(globalDomainKey, parseUrl(defaultGlobalDomain));
		// with the backend setting api.domain, the portal host (requests with the header Domain-Name: portal) goes there too
		if (System.getProperty("api.domain") != null) {
			domainUrls.put("portal", parseUrl(System.getProperty("api.domain")));
		}
	}

	public void setGlobalDomain(String globalDomain) {
		Preconditions.checkNotNull(globalDomain, "globalDomain cannot be null");
		synchronized (this) {
			domainUrls.put(globalDomainKey, parseUrl(globalDomain));
		}
	}

	public synchronized HttpUrl getGlobalDomain(){
		return domainUrls.get(globalDomainKey);
	}

	public void removeGlobalDomain(){
		synchronized (this) {
			domainUrls.remove(globalDomainKey);
		}
	}

	public void setDomain(String domainName, String domainUrl){
		Preconditions.checkNotNull(domainName, "domainName cannot be null");
		Preconditions.checkNotNull(domainUrl, "domainUrl cannot be null");
		synchronized (this) {
			domainUrls.put(domainName, parseUrl(domainUrl));
		}
	}

	public synchronized HttpUrl getDomain(String domainName)
	{
		Preconditions.checkNotNull(domainName, "domainName cannot be null");
		// Returns null when the name was never set or has been removed.
		return domainUrls.get(domainName);
	}

	public void removeDomain(String domainName)
	{
		Preconditions.checkNotNull(domainName, "domainName cannot be null");
		synchronized (this) {
			domainUrls.remove(domainName);
		}
	}

	public synchronized void clearDomains(){
		domainUrls.clear();
	}


	public synchronized boolean hasDomain(String domainName){
		return domainUrls.containsKey(domainName);
	}

	public synchronized int domainCount(){
		return domainUrls.size();
	}

	/**
	 * HttpUrl.parse returns null for text it cannot read as an http or https URL, and that becomes
	 * an IllegalArgumentException. A bad domain therefore fails when it is set, not later on a
	 * request.
	 */
	private HttpUrl parseUrl(String urlString){
		HttpUrl url = HttpUrl.parse(urlString);
		if (url == null){
			throw new IllegalArgumentException("parse url error");
		}
		return url;
	}
}
