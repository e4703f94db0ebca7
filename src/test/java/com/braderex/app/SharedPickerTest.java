/*
 * Exercises three picture pickers the app's screens use: MatisseActivity through ImageSelector,
 * PhotoPickerActivity through PhotoPickerHelper, and PictureGridActivity with
 * PicturePreviewActivity through PicturePicker. It also tests ImageCompress. Before each test,
 * JPEG files of random pixels are written to app storage and served by Gallery, a content provider
 * registered under the media authority, so the pickers' media queries list them. Each test starts
 * a picker from a bare activity, builds it from the intent it started, taps grid cells and reads
 * the result the picker set. findGrid and clickText find views by type and by text where no id is
 * used.
 */
package com.braderex.app;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.braderex.app.lib.pub.imagepicker.ImageCompress;
import com.braderex.app.lib.pub.imagepicker.ImageSelector;
import com.braderex.app.lib.pub.imagepicker.listener.OnImageCompressListener;
import com.braderex.lib.media.image.ui.MatisseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import devin.com.picturepicker.activity.PictureGridActivity;
import devin.com.picturepicker.activity.PicturePreviewActivity;
import devin.com.picturepicker.javabean.PictureItem;
import devin.com.picturepicker.options.PickOptions;
import devin.com.picturepicker.pick.PicturePicker;
import me.iwf.photopicker.PhotoPagerActivity;
import me.iwf.photopicker.PhotoPickerActivity;
import me.iwf.photopicker.action.PhotoPickerHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking photos from the gallery (three pickers the screens use) and compressing them. */
@RunWith(RobolectricTestRunner.class)
public class SharedPickerTest extends AppTestSupport {

    /** The gallery: the pictures a phone's media store lists, newest first. */
    public static class Gallery extends ContentProvider {
        /**
         * The list is static and shared by every provider instance. fillTheGallery refills it
         * before each test, and a test may add to it before opening a picker. Its order is the row
         * order of every query.
         */
        static final List<File> pictures = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The caller must name its columns, since projection sets the cursor's columns and is
            // read for its length below.
            MatrixCursor cursor = new MatrixCursor(projection);
            // selection, args and sort are ignored, so every query returns all pictures in list
            // order.
            for (int i = 0; i < pictures.size(); i++) {
                File file = pictures.get(i);
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    switch (projection[c]) {
                        // _ID counts from 1, so the first picture gets 1 and the second gets 2.
                        case MediaStore.Images.Media._ID: row[c] = i + 1; break;
                        case MediaStore.Images.Media.DATA: row[c] = file.getPath(); break;
                        case MediaStore.Images.Media.SIZE: row[c] = file.length(); break;
                        case MediaStore.Images.Media.MIME_TYPE: row[c] = "image/jpeg"; break;
                        case MediaStore.Images.Media.DISPLAY_NAME: row[c] = file.getName(); break;
                        // DATE_ADDED falls as the index rises, 1000 for the first and 999 for the
                        // second, so list order is also newest first.
                        case MediaStore.Images.Media.DATE_ADDED: row[c] = 1000 - i; break;
                        // Every column not named above gets the number 100.
                        default: row[c] = 100;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is typed as JPEG, matching the MIME_TYPE column.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The gallery is read-only: inserts, deletes and updates change nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Both files are rewritten before each test: first is 2400 by 1600 and second is 60 by 40.
     */
    private File first;
    private File second;

    @Before
    public void fillTheGallery() throws Exception {
        first = jpeg("DCIM/first.jpg", 2400, 1600);
        second = jpeg("DCIM/second.jpg", 60, 40);
        // The list is cleared first because it is static and an earlier test may have added a
        // third picture.
        Gallery.pictures.clear();
        Gallery.pictures.addAll(Arrays.asList(first, second));
        // Registers Gallery under the authority MediaStore's uris use, so the pickers' media
        // queries reach it.
        Robolectric.buildContentProvider(Gallery.class).create("media");
    }

    // ------------------------------------------------------------ ImageSelector (Matisse)

    @Test
    public void photoPickedWithTheSelectorIsCompressed() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Single selection with request code 5. The started intent must carry that same code.
        ImageSelector.open(screen, ImageSelector.createBuilder().setSingle(true).setRequestCode(5));
        ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(5, opened.requestCode);

        MatisseActivity selector = Robolectric.buildActivity(MatisseActivity.class, opened.intent).setup().get();
        GridView grid = (GridView) selector.findViewById(R.id.matisse_grid);
        assertEquals(3, grid.getAdapter().getCount()); // the camera and two pictures
        TextView apply = (TextView) selector.findViewById(R.id.matisse_apply);
        // Apply starts disabled because nothing is picked yet.
        assertFalse(apply.isEnabled());
        // Cell 0 is the camera, so position 2 is second and position 1 is first. After both taps
        // only first is selected, as the result path shows.
        grid.performItemClick(null, 2, 2);
        grid.performItemClick(null, 1, 1); // single selection: the second tap replaces the first
        assertEquals("使用(1)", apply.getText().toString());
        apply.performClick();
        assertTrue(selector.isFinishing());

        Intent result = shadowOf(selector).getResultIntent();
        // The result carries the choice both as paths and as uris, and each is read with its own
        // method.
        List<String> paths = ImageSelector.obtainPathResult(result);
        assertEquals(Arrays.asList(first.getPath()), paths);
        assertEquals(1, ImageSelector.obtainUriResult(result).size());

        File[] compressed = new File[1];
        // Compression reports through the listener, which fills the one-element array. The test
        // waits until that slot is set.
        ImageCompress.compress(screen, paths.get(0), listener(compressed));
        assertTrue(waitFor(() -> compressed[0] != null));
        // The compressed file lands in a luban folder under the cache dir and must not be empty.
        assertEquals(new File(app().getCacheDir(), "luban"), compressed[0].getParentFile());
        assertTrue(compressed[0].length() > 0);
    }

    @Test
    public void selectorRefusesMorePicturesThanAllowedAndUsesTheDefaultRequestCode() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // No request code is set, so the intent carries the default, 1. With no camera cell, the
        // grid holds just the two pictures.
        ImageSelector.open(screen, ImageSelector.createBuilder().showCamera(false).maxCount(1).countable(true));
        ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1, opened.requestCode);
        MatisseActivity selector = Robolectric.buildActivity(MatisseActivity.class, opened.intent).setup().get();
        GridView grid = (GridView) selector.findViewById(R.id.matisse_grid);
        assertEquals(2, grid.getAdapter().getCount());
        // With maxCount 1 and countable cells, the second tap is refused with a toast instead of
        // replacing the first, so the result keeps first.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        assertEquals("最多只能选择1张图片", ShadowToast.getTextOfLatestToast());
        selector.findViewById(R.id.matisse_apply).performClick();
        assertEquals(Arrays.asList(first.getPath()), ImageSelector.obtainPathResult(shadowOf(selector).getResultIntent()));
    }

    // ------------------------------------------------------------ PhotoPickerHelper (photo grid of legacy screens)

    @Test
    public void photoGridPicksUpToTheCountAndPreviewsThem() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoPickerHelper helper = new PhotoPickerHelper(screen);
        GridView photoGrid = new GridView(screen);
        // bindView gives the grid an adapter that holds just the add cell while no photos are
        // chosen.
        helper.bindView(photoGrid);
        assertEquals(1, photoGrid.getAdapter().getCount()); // only the "+" cell

        // With a limit of one, the picker is started for a result with request code 233.
        helper.selectPictures(1);
        ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(233, opened.requestCode);
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, opened.intent).setup().get();
        GridView grid = findGrid(picker.getWindow().getDecorView());
        // Position 0 is not a picture; positions 1 and 2 are first and second. With a limit of
        // one, the later tap wins and the result holds second.
        grid.performItemClick(null, 1, 1);
        grid.performItemClick(null, 2, 2); // one picture only: the other one replaces it
        assertTrue(textOf(picker.getWindow().getDecorView()).contains("完成(1/1)"));
        // The done button is found by its text, 完成(chosen/limit), because the test uses no id for
        // it.
        clickText(picker, "完成(1/1)");
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Arrays.asList(second.getPath()), result.getStringArrayListExtra("SELECTED_PHOTOS"));
        // IS_CAMERA must be false because the picture came from the gallery. The default of true
        // makes a missing extra fail.
        assertFalse(result.getBooleanExtra("IS_CAMERA", true));

        // setList hands the chosen paths back to the helper, which redraws the grid with the
        // picture ahead of the add cell.
        helper.setList(result.getStringArrayListExtra("SELECTED_PHOTOS"));
        assertEquals(2, photoGrid.getAdapter().getCount()); // the picture and "+"
        assertEquals(1, helper.getFiles().size());

        // Tapping a picture cell opens the pager preview with a plain start, not a start for a
        // result.
        photoGrid.performItemClick(null, 0, 0);
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(PhotoPagerActivity.class.getName(), preview.getComponent().getClassName());
    }

    @Test
    public void photoPickerSaysSoWhenTheCountIsReached() throws Exception {
        // The third picture exists for this test only; fillTheGallery clears it before the next
        // test.
        File third = jpeg("DCIM/third.jpg", 50, 50);
        Gallery.pictures.add(third);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // A limit of 2 with first already chosen makes the picker open at 完成(1/2).
        new PhotoPickerHelper(screen).selectPictures(2, new ArrayList<>(Arrays.asList(first.getPath())));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, opened).setup().get();
        assertTrue(textOf(picker.getWindow().getDecorView()).contains("完成(1/2)"));
        GridView grid = findGrid(picker.getWindow().getDecorView());
        // Position 2, second, fills the limit. Position 3, third, is refused with a toast. The
        // result keeps first, then second, in order of selection.
        grid.performItemClick(null, 2, 2);
        grid.performItemClick(null, 3, 3);
        assertEquals("最多选择2张图片", ShadowToast.getTextOfLatestToast());
        clickText(picker, "完成(2/2)");
        assertEquals(Arrays.asList(first.getPath(), second.getPath()),
                shadowOf(picker).getResultIntent().getStringArrayListExtra("SELECTED_PHOTOS"));
    }

    @Test
    public void portraitIsCroppedBeforeItComesBack() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // selectPortrait picks a single picture and has it cropped before returning.
        new PhotoPickerHelper(screen).selectPortrait();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, opened).setup().get();
        findGrid(picker.getWindow().getDecorView()).performItemClick(null, 1, 1);
        clickText(picker, "完成(1/1)");
        // Done does not end the picker. It starts the system crop action and stays open until the
        // crop answers.
        Intent crop = shadowOf(picker).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertFalse(picker.isFinishing());

        // A crop result with no data intent is enough; the picker then finishes and returns the
        // cropped file's path.
        shadowOf(picker).receiveResult(crop, Activity.RESULT_OK, null);
        assertTrue(picker.isFinishing());
        List<String> photos = shadowOf(picker).getResultIntent().getStringArrayListExtra("SELECTED_PHOTOS");
        assertEquals(1, photos.size());
        assertTrue(photos.get(0).endsWith(".jpg"));
        // The returned path is a new .jpg file whose name starts with CROP_, not the picked file.
        assertTrue(new File(photos.get(0)).getName().startsWith("CROP_"));
    }

    // ------------------------------------------------------------ PicturePicker (document photos)

    @Test
    public void documentPhotoPickedFromTheGridComesBackAsPictureItems() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The 9 passed here is the limit the done label later shows as 1/9. With no camera cell,
        // the grid items are the two pictures.
        PicturePicker.getInstance().pick(screen, 9, new PickOptions.Builder().setShowCamera(false).build());
        ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PictureGridActivity.class.getName(), opened.intent.getComponent().getClassName());

        PictureGridActivity grid = Robolectric.buildActivity(PictureGridActivity.class, opened.intent).setup().get();
        RecyclerView pictures = (RecyclerView) grid.findViewById(R.id.rv_picture_grid);
        // The grid fills after an asynchronous load, so its count is waited on. 所有图片 names the
        // album shown.
        assertTrue(waitFor(() -> pictures.getAdapter().getItemCount() == 2));
        assertTrue(textOf(grid.getWindow().getDecorView()).contains("所有图片"));
        // A view holder exists only once the RecyclerView has laid out that row, hence the wait
        // before clicking it.
        assertTrue(waitFor(() -> pictures.findViewHolderForAdapterPosition(1) != null));
        pictures.findViewHolderForAdapterPosition(1).itemView.performClick();
        TextView complete = (TextView) grid.findViewById(R.id.tv_picker_complete);
        assertEquals("完成(1/9)", complete.getText().toString());
        complete.performClick();

        @SuppressWarnings("unchecked")
        List<PictureItem> picked = (List<PictureItem>) shadowOf(grid).getResultIntent().getSerializableExtra("extra_result_pick_pictures");
        assertEquals(1, picked.size());
        // Position 1 is second, following Gallery's order with no camera cell.
        assertEquals(second.getPath(), picked.get(0).filePath);
        // The picker's selection is emptied once the result is handed back, so a later pick starts
        // from zero.
        assertEquals(0, PicturePicker.getInstance().getSelectedCount());
    }

    @Test
    public void deletingInThePreviewReturnsNoPictures() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The preview opens at index 1 of two paths, which shows as 2/2.
        PicturePreviewActivity.startForResult(screen, Arrays.asList(first.getPath(), second.getPath()), 1, 3);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        PicturePreviewActivity preview = Robolectric.buildActivity(PicturePreviewActivity.class, opened).setup().get();
        assertEquals("2/2", ((TextView) preview.findViewById(R.id.tv_preview_index)).getText().toString());
        // Deleting the only shown picture ends the preview with RESULT_OK and no data intent.
        preview.findViewById(R.id.tv_preview_delete).performClick();
        assertTrue(preview.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        assertNull(shadowOf(preview).getResultIntent());
    }

    // ------------------------------------------------------------ helpers

    private static GridView findGrid(android.view.View view) {
        // A depth-first search that returns the first GridView met in child order, or null if the
        // tree holds none.
        if (view instanceof GridView) {
            return (GridView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                GridView found = findGrid(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void clickText(Activity activity, String text) {
        List<android.view.View> found = new ArrayList<>();
        // findViewsWithText matches when a view's text contains the given string, ignoring case,
        // so the first such view is clicked. The cast is needed because the method takes an
        // ArrayList.
        activity.getWindow().getDecorView().findViewsWithText((ArrayList<android.view.View>) found, text,
                android.view.View.FIND_VIEWS_WITH_TEXT);
        // No match fails the test with the text in the message.
        assertFalse("no view shows " + text, found.isEmpty());
        found.get(0).performClick();
    }

    private static File jpeg(String name, int width, int height) throws Exception {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        // A Random seeded with 2 gives the same pixels on every run, so each file's content
        // repeats from run to run.
        java.util.Random random = new java.util.Random(2);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        // The file goes under the app's files dir at the given relative name, and mkdirs creates
        // DCIM first.
        File file = new File(app().getFilesDir(), name);
        file.getParentFile().mkdirs();
        // The image is RGB with no alpha channel, which is what ImageIO's JPEG writer accepts.
        javax.imageio.ImageIO.write(image, "jpg", file);
        return file;
    }

    private static OnImageCompressListener listener(File[] result) {
        return new OnImageCompressListener() {
            @Override
            public void onCompressStart() {
            }

            @Override
            public void onCompressSuccess(File imgFile) {
                // Only success has an effect: it stores the compressed file in slot 0, which the
                // test polls.
                result[0] = imgFile;
            }

            @Override
            public void onCompressError(Throwable throwable) {
                // A compression error is rethrown as an AssertionError carrying the cause.
                throw new AssertionError(throwable);
            }
        };
    }

    private static Application app() {
        // The application of the current Robolectric test, whose cache and files dirs hold the
        // pictures.
        return RuntimeEnvironment.getApplication();
    }
}
