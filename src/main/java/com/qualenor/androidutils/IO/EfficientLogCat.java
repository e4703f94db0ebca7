/*
 * Times labelled stretches of code: start stores a tag and the current time under an id, now logs
 * the elapsed milliseconds through LogCat.d with that tag, and end drops the id, optionally
 * logging one last time first. Both maps are static, so ids are shared by all callers.
 */
package com.qualenor.androidutils.IO;

import java.util.HashMap;

public class EfficientLogCat {

    /**
     * 缓存计算效能用开始时间
     */
    private static HashMap<String, Long> startTimeMapping = new HashMap<String, Long>();

    /**
     * 缓存计算效能用TAG
     */
    private static HashMap<String, String> tagMapping = new HashMap<String, String>();

    /**
     * 开始计算效能
     */
    public static void start(String tag, String id) {
        long startTime = System.currentTimeMillis();
        // A repeated start with the same id overwrites the tag and restarts the clock.
        tagMapping.put(id, tag);
        startTimeMapping.put(id, startTime);
    }

    /**
     * 打印中间过程中效能
     */
    public static void now(String id, String content) {
        String tag = tagMapping.get(id);
        if (tag == null) return;
        Long efficient = startTimeMapping.get(id);
        if (efficient == null) return;
        long now = System.currentTimeMillis();
        // Elapsed time is appended right after content, e.g. "load:" after 120 ms logs "load:120";
        // an unknown or ended id logs nothing.
        LogCat.d(tag, content + (now - efficient));
    }

    public static void end(final String id) {
        startTimeMapping.remove(id);
        tagMapping.remove(id);
    }

    /**
     * 结束并打印效果
     */
    public static void end(String id, String content) {
        now(id, content);
        startTimeMapping.remove(id);
        tagMapping.remove(id);
    }
}
