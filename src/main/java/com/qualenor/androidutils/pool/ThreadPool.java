/*
 * Runs tasks on two shared executors: a cached pool that starts threads as needed and reuses idle
 * ones, and a single low-priority thread.
 */
package com.qualenor.androidutils.pool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 线程池：threadPool 跑一般任务，threadBackgroundPool 跑低优先级的后台任务
 */
public class ThreadPool {

    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    /**
     * One thread means background tasks run one at a time in submission order; its thread is named
     * ThreadPool-background and set to minimum priority.
     */
    private static final ExecutorService BACKGROUND_POOL = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "ThreadPool-background");
            thread.setPriority(Thread.MIN_PRIORITY);
            return thread;
        }
    });

    public static void threadPool(Runnable runnable) {
        POOL.execute(runnable);
    }

    public static void threadBackgroundPool(Runnable runnable) {
        BACKGROUND_POOL.execute(runnable);
    }
}
