// Stand-in for the PhotoPicker library (me.iwf.photopicker, a fork; not served): the builder the app
// calls. start(...) opens PhotoPickerActivity for request code 233; the picked paths come back in
// extra "SELECTED_PHOTOS" and "IS_CAMERA" tells a picture taken with the camera from the grid.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

public class PhotoPicker {

    public static final int REQUEST_CODE = 233;

    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    public static final String KEY_IS_CAMERA = "IS_CAMERA";

    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_CROP = "CROP";
    static final String EXTRA_GRID_COLUMN = "column";
    static final String EXTRA_ORIGINAL_PHOTOS = "ORIGINAL_PHOTOS";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {

        private int count = 9;
        private boolean crop;
        private int columns = 3;
        private ArrayList<String> selected;

        public PhotoPickerBuilder setPhotoCount(int count) {
            this.count = count;
            return this;
        }

        /** The fork's form: a single portrait picture to be cropped. */
        public PhotoPickerBuilder setPhotoCount(int count, boolean crop) {
            this.count = count;
            this.crop = crop;
            return this;
        }

        public PhotoPickerBuilder setGridColumnCount(int columns) {
            this.columns = columns;
            return this;
        }

        public PhotoPickerBuilder setSelected(ArrayList<String> selected) {
            this.selected = selected;
            return this;
        }

        private Intent intent(Context context) {
            Intent intent = new Intent(context, PhotoPickerActivity.class);
            intent.putExtra(EXTRA_MAX_COUNT, count);
            intent.putExtra(EXTRA_CROP, crop);
            intent.putExtra(EXTRA_GRID_COLUMN, columns);
            if (selected != null) {
                intent.putStringArrayListExtra(EXTRA_ORIGINAL_PHOTOS, new ArrayList<>(selected));
            }
            return intent;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(intent(activity), REQUEST_CODE);
        }

        public void start(Activity activity, Fragment fragment) {
            fragment.startActivityForResult(intent(activity), REQUEST_CODE);
        }
    }
}
