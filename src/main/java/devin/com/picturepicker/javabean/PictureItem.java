/*
 * Carries one image's file path and media metadata. Equality needs both the same filePath and the
 * same dateAdded, and PicturePicker's selection lookups depend on this rule.
 */
package devin.com.picturepicker.javabean;

import android.text.TextUtils;

import java.io.Serializable;

public class PictureItem implements Serializable {

    public String filePath;

    public String displayName;

    public long dateAdded;

    public int height;

    public int width;

    public String mimeType;

    public long size;

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PictureItem) {
            PictureItem other = (PictureItem) obj;
            return TextUtils.equals(other.filePath, filePath) && other.dateAdded == dateAdded;
        }
        return super.equals(obj);
    }
}
