package com.braderex.app.message.utils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers of the message pages.
 */
public class CommonUtil {
    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?\\ssrc\\s*=\\s*['\"]([^'\"]+)['\"]",
            Pattern.CASE_INSENSITIVE);

    /**
     * The src of every img tag of an html text, in order.
     */
    public static ArrayList<String> extractImageSrcs(String html) {
        ArrayList<String> srcs = new ArrayList<>();
        Matcher m = IMG_SRC.matcher(html);
        while (m.find()) {
            srcs.add(m.group(1));
        }
        return srcs;
    }
}
