/*
 * Runs SDK work on one shared scheduled pool of two daemon threads, either at once or after a
 * delay in milliseconds.
 */
package com.braderex.stat.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * @Description SDK 后台线程池，所有采集、存储、上报任务都在这里执行
 */
public class ThreadPoolHelper {

	private static final ScheduledExecutorService sExecutor = Executors.newScheduledThreadPool(2, new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "braderex-stat-pool");
			// Daemon threads do not keep the JVM alive on their own, and every pool thread shares
			// the same name.
			thread.setDaemon(true);
			return thread;
		}
	});

	private ThreadPoolHelper() {
	}

	public static void execute(Runnable runnable) {
		sExecutor.execute(runnable);
	}

	/**
	 * @param delayMillis 延时，单位ms
	 */
	public static void executeDelayed(Runnable runnable, long delayMillis) {
		sExecutor.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
	}
}
