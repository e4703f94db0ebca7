/*
 * Lazy singleton holding a map from emoji text to image resource name, rebuilt by getFileText from
 * an assets file. getInstace is synchronized so only one instance is created. getFileText parses
 * the whole file into a local map, then swaps its contents into emojiMap under that map's own
 * lock.
 */
package com.braderex.app.im.utils;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 表情文字与表情图片的对照表, 从 assets 中的 "emoji" 文件读入。
 * 文件为 UTF-8 文本, 每行一个表情: 图片资源名,表情文字 (例如 "emoji_1,[微笑]")。
 */
public class FaceConversionUtil {

    private static final String TAG = "FaceConversionUtil";
    private static final String EMOJI_FILE = "emoji";

    private static FaceConversionUtil mFaceConversionUtil;

    /**
     * 表情文字 -> 图片资源名
     */
    private final Map<String, String> emojiMap = new LinkedHashMap<>();

    private FaceConversionUtil() {
    }

    public static synchronized FaceConversionUtil getInstace() {
        if (mFaceConversionUtil == null) {
            mFaceConversionUtil = new FaceConversionUtil();
        }
        return mFaceConversionUtil;
    }

    /**
     * 读取 assets 中的表情文件, 建立对照表
     */
    public void getFileText(Context context) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(EMOJI_FILE), "UTF-8"));
            Map<String, String> map = new LinkedHashMap<>();
            String line;
            while ((line = reader.readLine()) != null) {
                int comma = line.indexOf(',');
                // A line with no comma, or one starting with a comma, is skipped. Only the first
                // comma splits, so "a,b,c" maps key "b,c" to "a". A repeated key keeps its first
                // position but takes the later value.
                if (comma <= 0) {
                    continue;
                }
                map.put(line.substring(comma + 1).trim(), line.substring(0, comma).trim());
            }
            // An IOException partway through leaves the earlier table untouched, since the swap
            // happens only after the whole file is read.
            synchronized (emojiMap) {
                emojiMap.clear();
                emojiMap.putAll(map);
            }
        } catch (IOException e) {
            Log.e(TAG, "读取表情文件失败: " + e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
