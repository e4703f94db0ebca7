package set.utils;

import java.util.Locale;

/**
 * File type checks of picked media.
 */
public class MediaFileUtil {

    /** The picture types an upload takes: PNG, JPG, JPEG, BMP (by the file's extension). */
    private static final String[] IMAGE_EXTENSIONS = {".png", ".jpg", ".jpeg", ".bmp"};

    /** Whether the path names a picture of one of the accepted types. */
    public static boolean isImageFile(String path) {
        if (path == null) {
            return false;
        }
        String lower = path.toLowerCase(Locale.ROOT);
        for (String extension : IMAGE_EXTENSIONS) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }
}
