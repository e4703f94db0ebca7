/*
 * Lists external media-store images whose MIME type is in the spec, newest first, in a grid whose
 * optional first cell launches the camera. The shared SelectionSpec read in onCreate drives theme,
 * orientation, columns, limits, listeners and the thumbnail engine. Picture taps go through
 * onItemClicked, which updates mSelected and redraws. apply checks the original-size limit and
 * returns the selection, while a successful camera result returns just the new file. Both exits go
 * through finishWith, which packs uris, paths and the original checkbox state into a RESULT_OK
 * intent.
 */
package com.braderex.lib.media.image.ui;

import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.braderex.app.lib.pub.R;
import com.braderex.lib.media.image.MimeType;
import com.braderex.lib.media.image.internal.entity.CaptureStrategy;
import com.braderex.lib.media.image.internal.entity.SelectionSpec;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The selector screen: the pictures of the media store of the chosen types, newest first, with the
 * camera as first cell when capture is on. A tap selects (one picture replaces the other in single
 * selection); "使用" returns the uris and paths of the selection, a camera picture returns at once.
 */
public class MatisseActivity extends AppCompatActivity {

    /**
     * Keys of the result intent: an ArrayList of content uris, an ArrayList of file paths in the
     * same order, and the boolean state of the original checkbox.
     */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_RESULT_ORIGINAL_ENABLE = "extra_result_original_enable";

    private static final int REQUEST_CODE_CAPTURE = 24;
    /**
     * Keys under which the pending camera file and its uri survive activity recreation while the
     * camera app is in front.
     */
    private static final String STATE_CAPTURE_FILE = "state_capture_file";
    private static final String STATE_CAPTURE_URI = "state_capture_uri";

    private SelectionSpec mSpec;
    /**
     * mItems is the grid content in query order. mSelected keeps picks in tap order, which gives
     * the numbers shown when countable is on. Items match by reference, since Item does not
     * override equals.
     */
    private final List<Item> mItems = new ArrayList<>();
    private final ArrayList<Item> mSelected = new ArrayList<>();
    private GridView mGrid;
    private TextView mApply;
    private CheckBox mOriginal;
    /**
     * Set by capture and read back in onActivityResult; both stay null until the camera is first
     * launched.
     */
    private File mCaptureFile;
    private Uri mCaptureUri;

    /**
     * One media-store row: its content uri, the file path from the DATA column, and its size in
     * bytes.
     */
    private static class Item {
        final Uri uri;
        final String path;
        final long size;

        Item(Uri uri, String path, long size) {
            this.uri = uri;
            this.path = path;
            this.size = size;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the layout inflates with
        // it.
        mSpec = SelectionSpec.getInstance();
        if (mSpec.themeId != 0) {
            setTheme(mSpec.themeId);
        }
        super.onCreate(savedInstanceState);
        // Restores the camera target saved by onSaveInstanceState, so a result arriving after
        // recreation can still be matched to its file.
        if (savedInstanceState != null) {
            String capturePath = savedInstanceState.getString(STATE_CAPTURE_FILE);
            mCaptureFile = capturePath == null ? null : new File(capturePath);
            mCaptureUri = savedInstanceState.getParcelable(STATE_CAPTURE_URI);
        }
        if (mSpec.orientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            setRequestedOrientation(mSpec.orientation);
        }
        setContentView(R.layout.activity_matisse);
        mGrid = (GridView) findViewById(R.id.matisse_grid);
        mApply = (TextView) findViewById(R.id.matisse_apply);
        mOriginal = (CheckBox) findViewById(R.id.matisse_original);

        int spanCount = mSpec.spanCount;
        // A positive gridExpectedSize overrides spanCount. For a 1080 px screen and 300 px cells,
        // 1080 / 300 = 3 columns, and Math.max keeps at least one column when a cell is wider than
        // the screen.
        if (mSpec.gridExpectedSize > 0) {
            spanCount = Math.max(1, getResources().getDisplayMetrics().widthPixels / mSpec.gridExpectedSize);
        }
        mGrid.setNumColumns(spanCount);
        mGrid.setAdapter(new MediaAdapter());
        mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With capture on, position 0 is the camera cell and every picture sits one place
                // later, so position 5 maps to mItems index 4.
                if (mSpec.capture && position == 0) {
                    capture();
                } else {
                    onItemClicked(mItems.get(position - (mSpec.capture ? 1 : 0)));
                }
            }
        });
        // The checkbox only reports changes to onCheckedListener; apply and finishWith read its
        // state again.
        mOriginal.setVisibility(mSpec.originalable ? View.VISIBLE : View.GONE);
        mOriginal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mSpec.onCheckedListener != null) {
                    mSpec.onCheckedListener.onCheck(isChecked);
                }
            }
        });
        mApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apply();
            }
        });
        // mItems is filled before the bottom bar is set, so the button starts disabled with no
        // count.
        loadMedia();
        updateBottomBar();
    }

    private void loadMedia() {
        mItems.clear();
        // Falls back to the image types when the spec set none, then adds one placeholder per
        // type. For example, two types give MIME_TYPE IN (?,?), with the names bound as arguments.
        List<String> types = new ArrayList<>(MimeType.names(mSpec.mimeTypeSet == null ? MimeType.ofImage() : mSpec.mimeTypeSet));
        StringBuilder selection = new StringBuilder(MediaStore.Images.Media.MIME_TYPE).append(" IN (");
        for (int i = 0; i < types.size(); i++) {
            selection.append(i == 0 ? "?" : ",?");
        }
        selection.append(")");
        // Columns are read by position in this projection: 0 is _ID, 1 is DATA, 2 is SIZE. The
        // query runs synchronously inside onCreate.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE},
                selection.toString(), types.toArray(new String[0]), MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    // The content uri is built from the row id; id 42 gives EXTERNAL_CONTENT_URI
                    // with /42 appended.
                    mItems.add(new Item(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id),
                            cursor.getString(1), cursor.getLong(2)));
                }
            } finally {
                // Closing in finally releases the cursor even when reading a row throws.
                cursor.close();
            }
        }
        ((BaseAdapter) mGrid.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Tapping a selected item always removes it. Otherwise, single selection swaps the old pick
     * for the new one, and multi selection adds the item unless maxSelectable is reached. With
     * maxSelectable 3 and three picks, a fourth tap shows the over-count toast and returns before
     * any redraw or listener call.
     */
    private void onItemClicked(Item item) {
        if (mSelected.contains(item)) {
            mSelected.remove(item);
        } else if (mSpec.singleSelection()) {
            mSelected.clear();
            mSelected.add(item);
        } else if (mSelected.size() >= mSpec.maxSelectable) {
            Toast.makeText(this, getString(R.string.matisse_over_count, mSpec.maxSelectable), Toast.LENGTH_SHORT).show();
            return;
        } else {
            mSelected.add(item);
        }
        ((BaseAdapter) mGrid.getAdapter()).notifyDataSetChanged();
        updateBottomBar();
        // After every accepted change, removals included, the listener gets fresh lists of the
        // current uris and paths.
        if (mSpec.onSelectedListener != null) {
            mSpec.onSelectedListener.onSelected(uris(mSelected), paths(mSelected));
        }
    }

    private void updateBottomBar() {
        // The label shows the count when anything is picked, so two picks give the apply text
        // followed by (2). The button is disabled while nothing is picked.
        mApply.setText(mSelected.isEmpty() ? getString(R.string.matisse_apply)
                : getString(R.string.matisse_apply) + "(" + mSelected.size() + ")");
        mApply.setEnabled(!mSelected.isEmpty());
    }

    private void apply() {
        if (mSelected.isEmpty()) {
            return;
        }
        // Sizes are checked only when the original box is checked, and a single oversized item
        // blocks the whole apply.
        if (mOriginal.isChecked()) {
            int over = 0;
            for (Item item : mSelected) {
                // originalMaxSize is in MB, and multiplying by long constants avoids int overflow,
                // so the default Integer.MAX_VALUE is effectively unlimited. With 10, the limit is
                // 10485760 bytes and a 12 MB picture counts as over.
                if (item.size > mSpec.originalMaxSize * 1024L * 1024L) {
                    over++;
                }
            }
            if (over > 0) {
                Toast.makeText(this, getString(R.string.matisse_over_original_size, over, mSpec.originalMaxSize), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        finishWith(uris(mSelected), paths(mSelected));
    }

    private void finishWith(ArrayList<Uri> uris, ArrayList<String> paths) {
        Intent result = new Intent();
        result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris);
        result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths);
        // The checkbox state is reported even when the box is hidden because originalable is off.
        result.putExtra(EXTRA_RESULT_ORIGINAL_ENABLE, mOriginal.isChecked());
        setResult(RESULT_OK, result);
        finish();
    }

    private static ArrayList<Uri> uris(List<Item> items) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (Item item : items) {
            uris.add(item.uri);
        }
        return uris;
    }

    private static ArrayList<String> paths(List<Item> items) {
        ArrayList<String> paths = new ArrayList<>();
        for (Item item : items) {
            paths.add(item.path);
        }
        return paths;
    }

    /**
     * Without a capture strategy, tapping the camera cell does nothing.
     */
    private void capture() {
        CaptureStrategy strategy = mSpec.captureStrategy;
        if (strategy == null) {
            return;
        }
        // Public pictures go to the shared Pictures folder and private ones to this app's external
        // files Pictures folder, with the optional subfolder below either.
        File dir = strategy.isPublic
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (strategy.directory != null) {
            dir = new File(dir, strategy.directory);
        }
        // Creates the folder chain before the camera writes into it; mkdirs returns false when the
        // folder already exists.
        dir.mkdirs();
        mCaptureFile = new File(dir, "JPEG_" + System.currentTimeMillis() + ".jpg");
        // The camera gets the FileProvider content uri for the file, and the grant flags let the
        // camera app read and write it.
        mCaptureUri = FileProvider.getUriForFile(this, strategy.authority, mCaptureFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCaptureUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CODE_CAPTURE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The file is stored as its absolute path and rebuilt with new File in onCreate; the uri
        // goes in as is, null included.
        if (mCaptureFile != null) {
            outState.putString(STATE_CAPTURE_FILE, mCaptureFile.getAbsolutePath());
        }
        outState.putParcelable(STATE_CAPTURE_URI, mCaptureUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for this request with a known target file finishes the screen;
        // a cancelled camera leaves the selector open.
        if (requestCode == REQUEST_CODE_CAPTURE && resultCode == RESULT_OK && mCaptureFile != null) {
            // Asks the media scanner to index the new file so it appears in the media store.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(mCaptureFile)));
            // A camera shot bypasses the selection and the size check, so the result holds only
            // this one uri and path.
            finishWith(new ArrayList<>(Arrays.asList(mCaptureUri)),
                    new ArrayList<>(Arrays.asList(mCaptureFile.getAbsolutePath())));
        }
    }

    /**
     * Builds every cell anew as a square of the measured column width, without reusing
     * convertView.
     */
    private class MediaAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mItems.size() + (mSpec.capture ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Before the grid is measured, the column width is 0, so a 240 px side is used
            // instead.
            int side = mGrid.getColumnWidth() > 0 ? mGrid.getColumnWidth() : 240;
            FrameLayout cell = new FrameLayout(MatisseActivity.this);
            cell.setLayoutParams(new AbsListView.LayoutParams(side, side));
            if (mSpec.capture && position == 0) {
                TextView camera = new TextView(MatisseActivity.this);
                camera.setGravity(Gravity.CENTER);
                camera.setText(R.string.matisse_capture);
                cell.addView(camera, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return cell;
            }
            Item item = mItems.get(position - (mSpec.capture ? 1 : 0));
            ImageView thumbnail = new ImageView(MatisseActivity.this);
            thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(thumbnail, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (mSpec.imageEngine != null) {
                // The thumbnail is requested at side times thumbnailScale, e.g. 360 * 0.5 = 180
                // px. Without an image engine the cell stays blank.
                mSpec.imageEngine.loadThumbnail(MatisseActivity.this, (int) (side * mSpec.thumbnailScale), null, thumbnail, item.uri);
            }
            // A selected cell gets a corner badge: the 1-based pick order when countable (the
            // first pick shows 1), otherwise a check mark.
            int index = mSelected.indexOf(item);
            if (index >= 0) {
                TextView check = new TextView(MatisseActivity.this);
                check.setText(mSpec.countable ? String.valueOf(index + 1) : "✓");
                check.setGravity(Gravity.CENTER);
                check.setBackgroundColor(0x99000000);
                check.setTextColor(0xFFFFFFFF);
                cell.addView(check, new FrameLayout.LayoutParams(48, 48, Gravity.TOP | Gravity.END));
            }
            return cell;
        }
    }
}
