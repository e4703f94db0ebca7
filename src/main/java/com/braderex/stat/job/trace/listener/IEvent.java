/*
 * Contract for recording user behaviour. It covers one-off custom events with a type and
 * properties, begin/end pairs of custom events keyed by event id and type, and page begin/end.
 */
package com.braderex.stat.job.trace.listener;

import java.util.Properties;

/**
 * IEvent接口，定义各种用户行为记录的接口。
 * 
 */
public interface IEvent{

	void trackCustomEvent(String eventId, int type, Properties properties);

	void trackCustomBeginEvent(String eventId, int type);

	void trackCustomEndEvent(String eventId, int type);

	/**
	 * 记录页面使用开始
	 * 
	 * @param pageName
	 *            页面名称
	 */
	void trackPageBeginEvent(String pageName);

	/**
	 * 记录页面使用结束
	 * 
	 * @param pageName
	 *            页面名称
	 */
	void trackPageEndEvent(String pageName);

}
