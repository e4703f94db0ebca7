/*
 * Static helpers for Android storage: existence checks, choosing and creating cache directories,
 * sizing and deleting directory trees, copying, reading a stream into a String or a file,
 * resolving a Uri to a path, and closing resources without throwing. getCacheFile,
 * getCacheFilePath and getThumbPath build on one another and on makeDirs. Several methods signal
 * failure with false, null or a printed stack trace instead of throwing.
 */
package com.braderex.common.basic.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.braderex.common.basic.AppContext;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipFile;

public class FileHelper {
    /**
     * 判断文件是否存在
     */
    public static boolean isExists(String filePath) {
        // A null path makes the File constructor throw; the catch keeps the result false.
        boolean isExist = false;
        try {
            File fp = new File(filePath);
            isExist = fp.exists();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isExist;
    }

    /**
     * 获取缓存文件地址
     *
     * @return /sdcard缓存地址/或 /data/data/包名/cache"
     */
    public static File getCacheFile(Context context) {
        File file = null;
        // SDK已挂载
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            file = context.getExternalCacheDir();
            if (file == null) {
                File sd = new File(getCacheFilePath(context));
                file = makeDirs(sd);
            }
        } else {
            file = context.getCacheDir();
        }
        return file;
    }

    /**
     * 获取缓存文件夹地址
     *
     * @return /sdcard缓存地址/或 /data/data/包名/cache/"
     */
    public static String getCacheFilePath(Context context) {
        String path = context.getPackageName();
        // For storage root R and package P this yields R/P, with no trailing slash.
        String cachePath = Environment.getExternalStorageDirectory().getPath() + "/" + path;
        makeDirs(new File(cachePath));
        return cachePath;
    }

    /**
     * 获取缩略图文件路径--优先SDK
     */
    public static String getThumbPath(Context context) {
        // The trailing slash lets callers append a file name directly. mkdirs returns false if the
        // directory already exists, and the path is returned either way.
        String path = getCacheFilePath(context) + "/thumb/";
        File fileDirs = new File(path);
        if (fileDirs.mkdirs()) {
        }
        return path;
    }

    /**
     * 创建一个文件的目录
     *
     * @param filePath 新建文件目录，终结位文件名（例：/test/a）
     */
    public static File makeDirs(File filePath) {
        File sd = filePath;
        // Missing parents are created too. The File is returned whether or not mkdirs succeeded.
        if (!sd.exists()) {
            sd.mkdirs();
        }
        return sd;
    }


    /**
     * 获取文件夹大小
     */
    public static long getDirSize(File dir) {
        if (dir == null) {
            return 0;
        }
        if (!dir.isDirectory()) {
            return 0;
        }
        long dirSize = 0;
        File[] files = dir.listFiles();
        // Subdirectories add their own reported entry length before recursing. A folder with a
        // 100-byte file and a subfolder holding a 50-byte file gives 150 plus that subfolder's
        // entry length.
        for (File file : files) {
            if (file.isFile()) {
                dirSize += file.length();
            } else if (file.isDirectory()) {
                dirSize += file.length();
                dirSize += getDirSize(file); // 递归调用继续统计
            }
        }
        return dirSize;
    }

    /**
     * Deletes bottom-up, children before dir, and ignores each child's result. Any leftover
     * children make the final dir.delete fail, so true means the whole tree is gone. Null, a
     * non-directory or an unlistable directory give false.
     */
    public static boolean deleteDir(File dir) {
        if (dir == null) return false;
        if (!dir.isDirectory()) {
            return false;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return false;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete(); // 删除所有文件
            } else if (file.isDirectory()) {
                deleteDir(file); // 递规的方式删除文件夹
            }
        }
        return dir.delete();
    }
    /**
     * Reads to the end of the stream in 1 KB chunks and decodes with the platform default charset.
     * The caller must close in.
     */
    public static String bytyToString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[1024];
        int len;
        while ((len = in.read(b)) != -1) {
            out.write(b, 0, len);
        }
        String result = out.toString();
        out.close();
        return result;
    }
    /**
     * 复制文件
     *
     * @param srcFile  源文件
     * @param destFile 目标文件
     * */
    public static boolean copyFile(File srcFile, File destFile){
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(srcFile);
            fos = new FileOutputStream(destFile);
            int c;
            byte[] buffer = new byte[1024];
            while ((c = fis.read(buffer)) != -1) {
                fos.write(buffer, 0, c);
            }
            // Closing here flushes the output before true is returned. The second close in finally
            // does nothing for these streams.
            fis.close();
            fos.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(fis);
            closeQuietly(fos);
        }
    }

    /**
     * Children are removed through this same method first, because a non-empty directory cannot be
     * deleted. A missing path is a no-op.
     */
    private static void deleteFile(String file) {
        if (!isExists(file)) {
            return;
        }
        File loadFile = new File(file);
        if (loadFile.isDirectory()) {
            File[] child = loadFile.listFiles();
            if (child != null) {
                for (File itemFile : child) {
                    deleteFile(itemFile.getAbsolutePath());
                }
            }
        }
        loadFile.delete();
    }

    public static String getRealFilePath(Context context, Uri uri) {
        if (null == uri) {
            return null;
        }
        // Null or file schemes already hold the path. Other schemes, such as content, are resolved
        // through the MediaStore DATA column of the first row.
        String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else {
            Cursor cursor = null;
            try {
                String[] projection = new String[]{MediaStore.Images.ImageColumns.DATA};
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                if (null != cursor) {
                    // On an empty cursor getString throws; the catch logs it and the method
                    // returns null.
                    cursor.moveToFirst();
                    int index = cursor.getColumnIndex(projection[0]);
                    data = cursor.getString(index);
                }
            } catch (Exception e) {
                AppContext.logger().e(e.toString());
            } finally {   //无论如何都要关闭Cursor对象
                if (null != cursor) {
                    cursor.close();
                }
            }
        }
        return data;
    }
    public static void closeQuietly(Object c) {
        // Close errors are swallowed. A non-null object that is not closeable throws
        // IllegalArgumentException to the caller.
        if (c == null) return;
        if (c instanceof Closeable) {
            try {
                ((Closeable) c).close();
            } catch (Throwable e) {

            }
        } else if (c instanceof AutoCloseable) {
            try {
                ((AutoCloseable) c).close();
            } catch (Throwable e) {

            }
        } else if (c instanceof ZipFile) {
            try {
                ((ZipFile) c).close();
            } catch (Throwable e) {

            }
        } else {
            throw new IllegalArgumentException("obj " + c + " is not closeable");
        }
    }

    /**
     * 保存到文件
     */
    public static File saveFile(String filepath, InputStream is) {
        File file = null;
        try {
            // Buffers the whole stream in memory before the file is created. With a one-byte buf,
            // read returns 1 or -1, so writing all of buf writes exactly the byte read.
            byte[] buf = new byte[1];
            int size = 0;
            ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
            BufferedOutputStream outstream = new BufferedOutputStream(bytestream);
            while ((size = is.read(buf)) > 0) {
                outstream.write(buf);
            }
            outstream.close();
            // Failures from here on still return this File, while a failure during reading returns
            // null. The input stream is left open.
            file = new File(filepath);
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                byte[] data = bytestream.toByteArray();
                fileOutputStream.write(data);
            } finally {
                fileOutputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

}
