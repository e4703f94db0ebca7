/*
 * Shows a chosen photo and, on confirm, cuts out its centred square, scales it to a fixed side and
 * writes it as a JPEG under external storage. startActivity launches the screen for a result.
 * onCreate decodes the path extra into the bitmap field. onClick sets RESULT_OK only when OK was
 * pressed, a bitmap exists and the save worked.
 */
package com.braderex.app.act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.braderex.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 头像裁剪：显示所选照片，确认后取中间的正方形，存为 &lt;外部存储&gt;/com.braderex.app/avatar.jpg 并返回 RESULT_OK
 */
public class ClipImageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra key written by startActivity and read back in onCreate.
     */
    private static final String KEY_PATH = "path";
    /** 头像边长(像素) */
    private static final int AVATAR_SIZE = 300;

    /**
     * Null when no path was passed or decoding failed, and onClick checks it before saving.
     */
    private Bitmap bitmap;

    /**
     * 打开裁剪页面，结果以 requestCode 返回
     */
    public static void startActivity(Activity activity, String path, int requestCode) {
        Intent intent = new Intent(activity, ClipImageActivity.class);
        intent.putExtra(KEY_PATH, path);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_image);
        String path = getIntent().getStringExtra(KEY_PATH);
        if (path != null) {
            // decodeFile returns null for an unreadable or non-image file, which leaves the view
            // empty.
            bitmap = BitmapFactory.decodeFile(path);
        }
        ((ImageView) findViewById(R.id.clip_image_view)).setImageBitmap(bitmap);
        findViewById(R.id.clip_image_ok).setOnClickListener(this);
        findViewById(R.id.clip_image_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clip_image_ok && bitmap != null && saveAvatar()) {
            setResult(RESULT_OK);
        }
        // Both buttons close the screen, so cancel and a failed save return without RESULT_OK.
        finish();
    }

    private boolean saveAvatar() {
        // side is the shorter edge: for 800x600, side is 600, the x offset is (800-600)/2 = 100
        // and the y offset is 0.
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        // Always scaled to 300x300 with filtering, so smaller sources are enlarged.
        Bitmap avatar = Bitmap.createScaledBitmap(square, AVATAR_SIZE, AVATAR_SIZE, true);
        File dir = new File(Environment.getExternalStorageDirectory() + "/com.braderex.app");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "avatar.jpg"))) {
            // compress reports whether it wrote, and that becomes the save result.
            return avatar.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
