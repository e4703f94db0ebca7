/*
 * Queries the device's external image store through a CursorLoader and groups the rows into
 * folders by parent directory. scan keeps the application context and listener, destroys any
 * earlier loader, then starts loader 0 with this object as its callbacks. onCreateLoader builds
 * the query, and onLoadFinished turns the cursor into folders and passes the folders field itself
 * to the listener. The query reads the GIF flag from PicturePicker's current pick options, so
 * those must be set before a scan.
 */
package devin.com.picturepicker.pick;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import devin.com.picturepicker.R;
import devin.com.picturepicker.javabean.PictureFolder;
import devin.com.picturepicker.javabean.PictureItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片扫描器
 */

public class PictureScanner implements LoaderManager.LoaderCallbacks<Cursor> {

    private final int LOADER_ID = 0;

    private final String[] projection = new String[]{
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.MIME_TYPE};

    private List<PictureFolder> folders = new ArrayList<>();

    private OnScanFinishListener listener;

    private LoaderManager loaderManager;

    private Context context;

    private String keyword;

    public PictureScanner() {

    }

    public PictureScanner(String keyword) {
        this.keyword = keyword;
    }

    /**
     * 开始图片扫描
     */
    public void scan(Activity activity, OnScanFinishListener listener) {
        // The application context is kept instead of the activity; it later supplies the loader's
        // context and the all-pictures folder name.
        this.context = activity.getApplicationContext();
        this.listener = listener;
        // Destroying the earlier loader first makes initLoader create a new one, rather than reuse
        // an existing loader with the same id and its old results.
        cancel();
        loaderManager = activity.getLoaderManager();
        loaderManager.initLoader(LOADER_ID, null, this);
    }

    /**
     * 取消扫描
     */
    public void cancel() {
        if (loaderManager != null) {
            loaderManager.destroyLoader(LOADER_ID);
        }
    }

    private Loader<Cursor> buildLoader() {
        CursorLoader cursorLoader = new CursorLoader(context);
        cursorLoader.setUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        cursorLoader.setProjection(projection);
        if (TextUtils.isEmpty(keyword)) {
            cursorLoader.setSelection(MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?");
            cursorLoader.setSelectionArgs(PicturePicker.getInstance().getPickOptions().isShowGif() ? new String[]{"image/jpeg", "image/png", "image/jpg", "image/gif"} : new String[]{"image/jpeg", "image/png", "image/jpg"});
        } else {
            // 关键字作为参数绑定，不直接拼接进查询语句
            cursorLoader.setSelection("(" + MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?) and " + MediaStore.Images.Media.DATA + " like ?");
            // The keyword becomes a bound LIKE argument matched anywhere in the file path; for
            // example, keyword Camera gives %Camera%. Any % or _ inside the keyword still acts as
            // a wildcard.
            String pattern = "%" + keyword + "%";
            cursorLoader.setSelectionArgs(PicturePicker.getInstance().getPickOptions().isShowGif() ? new String[]{"image/jpeg", "image/png", "image/jpg", "image/gif", pattern} : new String[]{"image/jpeg", "image/png", "image/jpg", "image/jpg", pattern});
        }
        // Sorting newest first makes the first item seen in each folder that folder's cover.
        cursorLoader.setSortOrder(MediaStore.Images.Media.DATE_ADDED + " DESC");
        return cursorLoader;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return buildLoader();
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        buildFolders(loader, data);
    }


    @Override
    public void onLoaderReset(Loader loader) {
        loader.stopLoading();
    }

    /**
     * 创建文件夹
     */
    public void buildFolders(Loader<Cursor> loader, Cursor data) {
        // The list is cleared up front, so a reload never adds onto earlier results, and a null
        // cursor leaves it empty without calling the listener.
        folders.clear();
        if (data != null) {
            List<PictureItem> picturesInTheDevice = new ArrayList<>();
            ArrayMap<String, PictureFolder> foldersMap = new ArrayMap<>();
            // Rewinds to before the first row, so that moveToNext starts at row 0 whatever the
            // cursor's current position.
            data.moveToPosition(-1);
            while (data.moveToNext()) {
                String path = data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    // Rows whose file is missing or zero bytes long are skipped and end up in no
                    // folder.
                    if (file.exists() && file.length() != 0) {//文件存在且非空
                        PictureItem item = new PictureItem();
                        item.filePath = path;
                        item.dateAdded = data.getLong(data.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED));
                        item.height = data.getInt(data.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT));
                        item.width = data.getInt(data.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH));
                        item.mimeType = data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE));
                        item.size = data.getInt(data.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));
                        item.displayName = data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                        File parentFile = file.getParentFile();
                        // The key is the lowercased parent path, so directories that differ only
                        // in letter case share one folder, named after whichever was met first.
                        // For /sdcard/DCIM/a.jpg the key is /sdcard/dcim and the name is DCIM.
                        String folderKey = parentFile.getAbsolutePath().toLowerCase();
                        if (foldersMap.get(folderKey) != null) {
                            foldersMap.get(folderKey).items.add(item);
                        } else {
                            PictureFolder folder = new PictureFolder();
                            folder.folderName = parentFile.getName();
                            folder.folderPath = folderKey;
                            folder.items = new ArrayList<>();
                            folder.items.add(item);
                            folder.coverItem = item;
                            folders.add(folder);
                            foldersMap.put(folderKey, folder);
                        }
                        picturesInTheDevice.add(item);
                    }
                }
            }
            // The all-pictures folder goes in at index 0 only when at least one file passed the
            // checks, and it has no folderPath. For /sdcard/DCIM/a.jpg, /sdcard/DCIM/b.jpg and
            // /sdcard/Pics/c.png, the result is [all (3), DCIM (2), Pics (1)], ordered by each
            // folder's newest picture.
            if (picturesInTheDevice.size() > 0) {
                PictureFolder folder = new PictureFolder();
                folder.folderName = context.getResources().getString(R.string.all_pictures);
                folder.items = picturesInTheDevice;
                folder.coverItem = picturesInTheDevice.get(0);
                folders.add(0, folder);
            }
            if (listener != null) {
                listener.onScanFinished(folders);
            }
        }
    }


    public interface OnScanFinishListener {
        void onScanFinished(List<PictureFolder> folders);
    }

}
