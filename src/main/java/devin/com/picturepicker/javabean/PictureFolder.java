/*
 * Groups the pictures of one directory with a cover picture; two folders count as equal when their
 * folderPath strings match.
 */
package devin.com.picturepicker.javabean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 文件夹
 */

public class PictureFolder implements Serializable {

    /**
     * 封面图片
     */
    public PictureItem coverItem;

    /**
     * 文件夹名
     */
    public String folderName;


    /**
     * 文件夹路径
     */
    public String folderPath;

    /**
     * 此文件夹下的图片
     */
    public List<PictureItem> items;


    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PictureFolder) {
            // TextUtils.equals treats two null paths as equal, so folders without a path match
            // each other.
            return TextUtils.equals(((PictureFolder) obj).folderPath, folderPath);
        }
        return super.equals(obj);
    }
}
