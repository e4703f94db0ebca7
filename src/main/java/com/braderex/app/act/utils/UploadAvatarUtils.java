/*
 * Static helpers that take an avatar change from choosing a picture to uploading it. The get*
 * methods check runtime permissions. If any are missing, they request them under the caller's code
 * and launch nothing, so the picker starts only when upload* is called again. Otherwise they start
 * the gallery or camera intent at once. Results return to the activity under BaseActivity's
 * request codes. cropPhoto turns the returned Uri into a file path for ClipImageActivity. doUpload
 * sends the file, shows the new image, writes the new icon into the cached Profile and broadcasts
 * a refresh.
 */
package com.braderex.app.act.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.UserAPI;
import com.braderex.android.core.net.api.bean.Profile;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.UploadAvatarResp;
import com.braderex.android.core.receiver.BroadcastReceiverManager;
import com.braderex.app.act.BaseActivity;
import com.braderex.app.act.BaseFragmentActivity;
import com.braderex.app.act.ClipImageActivity;
import com.braderex.app.io.CacheManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class UploadAvatarUtils {

    /**
     * Built once, when the class is initialized, so every camera capture in the process targets
     * the same timestamped file name in the public DCIM directory.
     */
    public static Uri photoPath = Uri.fromFile(new File(Environment
            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            System.currentTimeMillis() + ".jpg"));


    /**
     * 从相册中获取照片
     */
    public static void getPhotoFromAlbum(Activity context,int code) {
        // Only storage access is checked for the gallery; a missing grant is requested under the
        // caller's code and the method returns without opening the picker.
        List<String> requestPermission = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (requestPermission.size() > 0) {
            ActivityCompat.requestPermissions(context, requestPermission.toArray(new String[requestPermission.size()]), code);
        } else {
            uploadPhotoFromAlbum(context);
        }

    }

    public static void uploadPhotoFromAlbum(Activity context) {
        // ACTION_PICK limited to image types on the external images provider; the chosen Uri comes
        // back with REQUEST_CODE_PHOTO_FROM_GALLERY.
        Intent i = new Intent(Intent.ACTION_PICK, null);
        i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        context.startActivityForResult(i, BaseActivity.REQUEST_CODE_PHOTO_FROM_GALLERY);

    }


    /**
     * 从相机中获取照片
     *
     */
    public static void getPhotoFromCamera(Activity context,int code) {
        // Camera and storage are collected into one list so a single request covers whichever of
        // the two are still missing.
        List<String> requestPermission = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermission.add(Manifest.permission.CAMERA);
        }

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (requestPermission.size() > 0) {
            ActivityCompat.requestPermissions(context, requestPermission.toArray(new String[requestPermission.size()]), code);
        } else {
            uploadPhotoFromCamera(context);
        }
    }

    public static void uploadPhotoFromCamera(Activity context){
        Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full-size picture to photoPath, which is where
        // the caller must read it after REQUEST_CODE_PHOTO_FROM_CAMERA.
        it.putExtra(MediaStore.EXTRA_OUTPUT, photoPath);
        context.startActivityForResult(it, BaseActivity.REQUEST_CODE_PHOTO_FROM_CAMERA);

    }

    public static void doUpload(final BaseFragmentActivity context, String localPath, final ImageView circleImageView) {
        // The loading indicator is turned on in onStart and turned off in both onComplete and
        // onFail, so it never stays up after a finished call.
        UserAPI.getInstance(context).uploadAvatar(localPath, new APIListener<UploadAvatarResp>() {
            @Override
            public void onStart() {
                context.loading(true);
            }

            @Override
            public void onComplete(UploadAvatarResp t) {
                context.loading(false);
                if (t.getData() != null) {
                    // Appending a fresh timestamp makes each display URL distinct, so the image
                    // loader's cache cannot hand back the previous avatar.
                    ImageLoader.getInstance().displayImage(t.getData() + "&" + System.currentTimeMillis(), circleImageView);
                    // The cached profile is changed and written back so screens that read
                    // CacheManager pick up the new icon; the broadcast below tells them to redraw.
                    Profile profile = CacheManager.Profile.get();
                    profile.icon = t.getData();
                    CacheManager.Profile.set(profile);

                    // 用户信息更新成功后发送刷新
                    BroadcastReceiverManager.sendBroadcast(context, BroadcastReceiverManager.Action.ACTION_REFRESH_MERCHANT_MEMBER_ICON);
                }
            }

            @Override
            public void onFail(ApiException e) {
                context.loading(false);
            }
        });
    }

    public static void cropPhoto(Activity context,Uri uri) {
        // The Uri from the gallery or camera is turned into a plain path first; the cropped result
        // returns under REQUEST_CROP.
        ClipImageActivity.startActivity(context, getFilePath(context, uri), BaseActivity.REQUEST_CROP);
    }

    public static String getFilePath(Activity context, Uri mUri) {
        String result = null;

        try {
            // A file Uri already carries its path; any other scheme goes through a content
            // resolver query. A FileNotFoundException leaves the result null.
            if (mUri.getScheme().equals("file")) {
                result=mUri.getPath();
            } else {
                result = getFilePathByUri(context,mUri);
            }
        } catch (FileNotFoundException e) {
        }

        return result;
    }

    private static String getFilePathByUri(Activity context, Uri mUri) throws FileNotFoundException {
        // A null projection asks the provider for all its columns.
        Cursor cursor = context.getContentResolver().query(mUri,null,null, null, null);
        try {
            cursor.moveToFirst();
            // Returns the file path column of the first row, looked up by name since no projection
            // is given and the column order comes from the provider.
            return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
        } finally {
            cursor.close();
        }
    }

}
