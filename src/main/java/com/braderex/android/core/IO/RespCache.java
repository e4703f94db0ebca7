/*
 * Persists response objects via ObjectStreamIO in a cache directory; I/O failures are swallowed.
 */
package com.braderex.android.core.IO;

import com.qualenor.androidutils.IO.ObjectStreamIO;
import com.braderex.android.core.net.api.resp.BaseResp;

import java.io.IOException;

public class RespCache {

    /**
     * Reads the entry named by respClass's simple name, which matches setCache only when project
     * equals that name; any exception returns null.
     */
    public static <T> T getCache(String cacheDir, Class<? extends BaseResp> respClass) {
        T cache = null;
        try {
            cache = (T) ObjectStreamIO.input(cacheDir, respClass.getSimpleName());
        } catch (Exception e) {

        }
        return cache;
    }

    public static void setCache(String cacheDir, String project, Object data) {
        try {
            // A null data removes the stored entry instead of writing one.
            if (data == null) {
                ObjectStreamIO.remove(cacheDir, project);
            } else {
                ObjectStreamIO.output(cacheDir, data, project);
            }
        } catch (IOException e) {

        }
    }
}
