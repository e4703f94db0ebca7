// Stand-in for the PhotoPicker library (not served): the full-screen preview builder the app calls.
// start(...) opens PhotoPagerActivity for request code 666; the photos still kept come back in
// extra "SELECTED_PHOTOS" (the delete button takes the current one out).
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

public class PhotoPreview {

    public static final int REQUEST_CODE = 666;

    static final String EXTRA_PHOTOS = "photos";
    static final String EXTRA_CURRENT_ITEM = "current_item";
    static final String EXTRA_SHOW_DELETE = "show_delete";

    public static PhotoPreviewBuilder builder() {
        return new PhotoPreviewBuilder();
    }

    public static class PhotoPreviewBuilder {

        private ArrayList<String> photos = new ArrayList<>();
        private int currentItem;
        private boolean showDelete;

        public PhotoPreviewBuilder setPhotos(ArrayList<String> photos) {
            this.photos = photos;
            return this;
        }

        public PhotoPreviewBuilder setCurrentItem(int currentItem) {
            this.currentItem = currentItem;
            return this;
        }

        public PhotoPreviewBuilder setShowDeleteButton(boolean showDelete) {
            this.showDelete = showDelete;
            return this;
        }

        private Intent intent(Context context) {
            Intent intent = new Intent(context, PhotoPagerActivity.class);
            intent.putStringArrayListExtra(EXTRA_PHOTOS, new ArrayList<>(photos));
            intent.putExtra(EXTRA_CURRENT_ITEM, currentItem);
            intent.putExtra(EXTRA_SHOW_DELETE, showDelete);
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
