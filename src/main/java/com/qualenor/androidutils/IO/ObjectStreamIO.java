/*
 * Saves one Serializable object per file with Java object streams, reads it back and deletes it; a
 * file is addressed by directory and name, so output, input and remove must get the same pair to
 * reach the same object.
 */
package com.qualenor.androidutils.IO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 以对象流(Serializable)方式把对象存到目录dir下名为name的文件中
 */
public class ObjectStreamIO {

    /**
     * 读取对象，文件不存在时返回null
     */
    public static Object input(String dir, String name) throws IOException, ClassNotFoundException {
        File file = new File(dir, name);
        // A missing file is not an error here, so callers cannot tell this null from a stored null
        // object by the result alone.
        if (!file.exists()) {
            return null;
        }
        FileInputStream fis = new FileInputStream(file);
        try {
            ObjectInputStream in = new ObjectInputStream(fis);
            return in.readObject();
        } finally {
            // Closing in finally also covers a failed readObject, such as a
            // ClassNotFoundException.
            fis.close();
        }
    }

    /**
     * 写入对象，覆盖已有文件
     */
    public static void output(String dir, Object obj, String name) throws IOException {
        File folder = new File(dir);
        if (!folder.exists()) {
            // Missing parent directories are made before the file stream opens.
            folder.mkdirs();
        }
        ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(folder, name)));
        try {
            out.writeObject(obj);
            out.flush();
        } finally {
            out.close();
        }
    }

    /**
     * 删除对象文件
     */
    public static void remove(String dir, String name) throws IOException {
        File file = new File(dir, name);
        // An absent file counts as already removed; only a failed delete of an existing file
        // throws.
        if (file.exists() && !file.delete()) {
            throw new IOException("can not delete " + file.getPath());
        }
    }
}
