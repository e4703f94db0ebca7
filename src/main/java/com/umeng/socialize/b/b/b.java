/*
 * Manages a cache folder. c picks external storage as the base, then the app cache directory, then
 * a default string, and makes sure an umeng_cache folder exists under it. b creates a new empty
 * file there, named by d, and a(File) reads a whole file into memory. One instance is created
 * eagerly in a static field and returned by a().
 */
package com.umeng.socialize.b.b;

import android.os.Environment;
import android.text.TextUtils;

import com.umeng.socialize.utils.ContextUtil;
import com.umeng.socialize.utils.DefaultClass;
import com.umeng.socialize.utils.SLog;
import com.umeng.socialize.utils.SocializeUtils;
import com.umeng.socialize.utils.UmengText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class b {

    private static b b = new b();

    /**
     * Holds the app cache directory path, or stays empty if resolving it fails. c falls back to it
     * when external storage has no path.
     */
    private String a_4 = "";

    private b(){
        try {
            a_4 = ContextUtil.getContext().getCacheDir().getCanonicalPath();
        } catch (IOException e) {
            SLog.error(e);
        }
    }

    /**
     * Returns the instance created when the class loads.
     */
    public static b a(){
        if(b == null)return new b();
        return b;
    }

    public File b() throws IOException {
        a.b();

        File file = new File(c(), d());
        // The name comes from the current millisecond; if that name is already taken, a new
        // name is drawn until an unused one is created.
        while (!file.createNewFile()) {
            file = new File(c(), d());
        }
        return file;
    }

    /**
     * 如果没有SDCard，cacheDir 可能为空,但不会返回null
     */
    public File c() throws IOException {
        String path = "";
        // The canonical path is checked for emptiness before use. For example, with external
        // storage at /storage/emulated/0 the folder becomes /storage/emulated/0/umeng_cache/.
        if (null != Environment.getExternalStorageDirectory()
                && !TextUtils.isEmpty(Environment.getExternalStorageDirectory().getCanonicalPath())) {
            path = Environment.getExternalStorageDirectory().getCanonicalPath();
        } else if (!TextUtils.isEmpty(a_4)) {
            path = a_4;
            SLog.E(UmengText.CACHE.SD_NOT_FOUNT);
        } else {
            path = DefaultClass.getString();
            SLog.E(UmengText.CACHE.SD_NOT_FOUNT);
        }
        File f = new File(path + "/umeng_cache/");
        if (!f.exists()) {
            f.mkdirs();
        }
        return f;
    }

    public byte[] a(File file) {
        FileInputStream fis = null;
        ByteArrayOutputStream bos = null;
        byte[] w = null;
        try {
            byte[] buffer = new byte[4096];
            fis = new FileInputStream(file);
            bos = new ByteArrayOutputStream();
            int len = 0;
            // Copies in 4096-byte chunks until read returns -1, so files of any length are read
            // whole.
            while ((len = fis.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            w = bos.toByteArray();
        } catch (Throwable e) {
            SLog.error(UmengText.IMAGE.READ_IMAGE_ERROR, e);
            // On any failure, including a missing file, the result comes from
            // DefaultClass.getBytes() instead of an exception reaching the caller.
            w = DefaultClass.getBytes();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
                SLog.error(UmengText.IMAGE.CLOSE, e);
            }
        }
        return w;
    }

    public String d(){
        return SocializeUtils.hexdigest(String.valueOf(System.currentTimeMillis()));
    }


}
