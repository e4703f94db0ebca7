// Stand-in for the PhotoPicker library (not served): the picking screen. A grid of the gallery's
// pictures (newest first), the camera as first cell; a tap selects or deselects a picture up to the
// count asked for; "完成" returns the selection in "SELECTED_PHOTOS"; a camera shot returns at once
// with "IS_CAMERA". With crop (the fork's portrait form) the one picture goes through the system crop
// screen first and the cropped file is returned. Views are built in code.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.utils.ImageCaptureManager;

public class PhotoPickerActivity extends Activity {

    private static final int REQUEST_TAKE_PHOTO = 1;
    private static final int REQUEST_CROP = 2;

    private final List<String> photos = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private int maxCount;
    private boolean crop;
    private TextView done;
    private GridView grid;
    private ImageCaptureManager captureManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 9);
        crop = getIntent().getBooleanExtra(PhotoPicker.EXTRA_CROP, false);
        ArrayList<String> original = getIntent().getStringArrayListExtra(PhotoPicker.EXTRA_ORIGINAL_PHOTOS);
        if (original != null) {
            selected.addAll(original);
        }
        captureManager = new ImageCaptureManager(this);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(this);
        title.setText("图片");
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        done = new TextView(this);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (crop && selected.size() == 1) {
                    cropThenFinish(selected.get(0));
                } else {
                    finishWith(selected, false);
                }
            }
        });
        bar.addView(done);
        root.addView(bar);
        grid = new GridView(this);
        grid.setNumColumns(getIntent().getIntExtra(PhotoPicker.EXTRA_GRID_COLUMN, 3));
        grid.setAdapter(new Adapter());
        grid.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    takePhoto();
                } else {
                    toggle(photos.get(position - 1));
                }
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        loadPhotos();
        updateDone();
    }

    private void loadPhotos() {
        photos.clear();
        // The stub loads every gallery image into one flat list, whereas the library groups the
        // pictures by folder and offers a folder chooser.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path != null && new File(path).exists()) {
                        photos.add(path);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
    }

    private void toggle(String path) {
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (maxCount <= 1) {
            selected.clear();
            selected.add(path);
        } else if (selected.size() >= maxCount) {
            Toast.makeText(this, "最多选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(path);
        }
        ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        done.setText("完成(" + selected.size() + "/" + maxCount + ")");
        done.setEnabled(!selected.isEmpty());
    }

    private void takePhoto() {
        try {
            startActivityForResult(captureManager.dispatchTakePictureIntent(), REQUEST_TAKE_PHOTO);
        } catch (IOException e) {
            Toast.makeText(this, "无法拍照", Toast.LENGTH_SHORT).show();
        }
    }

    private void cropThenFinish(String path) {
        try {
            startActivityForResult(captureManager.dispatchTakeCropIntent(path), REQUEST_CROP);
        } catch (IOException e) {
            finishWith(selected, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CROP && resultCode == RESULT_OK && captureManager.getCurrentPhotoPath() != null) {
            ArrayList<String> cropped = new ArrayList<>();
            cropped.add(captureManager.getCurrentPhotoPath());
            finishWith(cropped, false);
        } else if (requestCode == REQUEST_TAKE_PHOTO && resultCode == RESULT_OK && captureManager.getCurrentPhotoPath() != null) {
            captureManager.galleryAddPic();
            ArrayList<String> shot = new ArrayList<>();
            shot.add(captureManager.getCurrentPhotoPath());
            finishWith(shot, true);
        }
    }

    private void finishWith(ArrayList<String> paths, boolean camera) {
        Intent data = new Intent();
        data.putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, paths);
        data.putExtra(PhotoPicker.KEY_IS_CAMERA, camera);
        setResult(RESULT_OK, data);
        finish();
    }

    private class Adapter extends BaseAdapter {

        @Override
        public int getCount() {
            return photos.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position == 0 ? null : photos.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int side = parent.getWidth() > 0 ? parent.getWidth() / grid.getNumColumns() : 240;
            FrameLayout cell = new FrameLayout(PhotoPickerActivity.this);
            cell.setLayoutParams(new AbsListView.LayoutParams(side, side));
            if (position == 0) {
                TextView camera = new TextView(PhotoPickerActivity.this);
                camera.setText("拍摄照片");
                camera.setGravity(Gravity.CENTER);
                cell.addView(camera, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return cell;
            }
            String path = photos.get(position - 1);
            ImageView image = new ImageView(PhotoPickerActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(PhotoPickerActivity.this).load(new File(path)).centerCrop().into(image);
            int index = selected.indexOf(path);
            if (index >= 0) {
                TextView mark = new TextView(PhotoPickerActivity.this);
                mark.setText(String.valueOf(index + 1));
                mark.setTextColor(Color.WHITE);
                mark.setBackgroundColor(0x8800AA00);
                cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            return cell;
        }
    }
}
