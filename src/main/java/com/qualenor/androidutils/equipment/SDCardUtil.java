/*
 * Returns the external storage root as an absolute path ending in the separator, so a file name
 * can be appended directly.
 */
package com.qualenor.androidutils.equipment;

import android.os.Environment;

import java.io.File;

/**
 * SD卡工具
 */
public class SDCardUtil {

    /**
     * SD卡根目录，以分隔符结尾
     */
    public static String getSDRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }
}
