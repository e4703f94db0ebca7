/*
 * Creates files and directories and saves an input stream to disk. createDir and fileExists
 * resolve names under the app's internal files directory, which is captured when the object is
 * built. createFile takes a full path, and saveStreamToFile takes its own base path.
 */
package member.utils;

import com.braderex.common.basic.AppContext;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    private String basePath;

    public FileUtils() {
        // The trailing slash lets relative names be appended directly.
        basePath = AppContext.getContext().getFilesDir() + "/";
    }

    public String getBasePath() {
        return basePath;
    }

    /**
     * 根据文件绝对路径创建文件
     */
    public File createFile(final String filePath) throws IOException {
        File file = new File(filePath);
        AppContext.logger().e("??" + filePath);
        // The boolean result is ignored, so an existing file is returned as is. A missing parent
        // directory makes this throw IOException.
        file.createNewFile();
        return file;
    }

    /**
     * 在基础目录下创建目录
     */
    public File createDir(final String dirPath) {
        File dir = new File(basePath + dirPath);
        // mkdir creates one level only, and its result is ignored.
        dir.mkdir();
        return dir;
    }

    /**
     * 判断文件是否存在
     */
    public boolean fileExists(String path) {
        File file = new File(basePath + path);
        return file.exists();
    }

    public File saveStreamToFile(String basePath, String fileName,
                                 InputStream isPdf) {
        File file = null;
        try {
            // The whole stream is buffered in memory one byte at a time before the file is
            // created, so nothing is written if reading fails. The stream is not closed here. Any
            // exception is printed, and the method then returns null, or the file if it was
            // created before the failure.
            byte[] buffer = new byte[1];
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            BufferedOutputStream bos = new BufferedOutputStream(baos);
            int len = isPdf.read(buffer);
            while (len > 0) {
                bos.write(buffer);
                len = isPdf.read(buffer);
            }
            bos.close();

            file = createFile(basePath + fileName);
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(baos.toByteArray());
            } finally {
                fos.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

}
