/*
 * Measures files and whole directory trees, and converts byte counts to B, KB, MB or GB rounded to
 * two decimals. getFileOrFilesSize feeds the recursive getSize walk into FormetFileSize.
 * delAllFile empties a directory tree but leaves the top directory in place.
 */
package com.braderex.app.utils;

import java.io.File;
import java.math.BigDecimal;

/**
 * 文件大小：字节数，或按 sizeType (1 B, 2 KB, 3 MB, 4 GB) 换算，保留两位小数
 */
public class FileSizeUtil {

    /** The size of the file in bytes (0 when it does not exist). */
    public static long getFileSize(File file) throws Exception {
        return file.exists() ? file.length() : 0;
    }

    /** 文件或文件夹（含其中所有文件）的大小，按 sizeType 换算 */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        return FormetFileSize(getSize(new File(filePath)), sizeType);
    }

    /** 字节数按 sizeType 换算 */
    public static double FormetFileSize(long fileS, int sizeType) {
        double size;
        // Any sizeType other than 2, 3 or 4, including 1, leaves the byte count unscaled.
        switch (sizeType) {
            case 2:
                size = fileS / 1024.0;
                break;
            case 3:
                size = fileS / 1048576.0;
                break;
            case 4:
                size = fileS / 1073741824.0;
                break;
            default:
                size = fileS;
                break;
        }
        // Half-up rounding to two places: 1536 bytes as type 2 gives 1.5, and 1500000 as type 3
        // gives 1.4305… so 1.43.
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private static long getSize(File file) {
        if (!file.isDirectory()) {
            // A plain file ends the recursion; a path that does not exist also lands here, and
            // File.length gives 0 for it.
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles gives null when the directory cannot be listed, and such a directory then
        // counts as 0 bytes.
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    /**
     * 删除文件夹中的所有文件（文件夹本身保留）
     */
    public static void delAllFile(String path) {
        File dir = new File(path);
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // The children go first because File.delete does not remove a non-empty directory;
                // the emptied directory is then deleted on the next line.
                delAllFile(file.getAbsolutePath());
            }
            file.delete();
        }
    }
}
