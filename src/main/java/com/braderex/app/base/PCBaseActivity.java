/*
 * Base activity for choosing images through the photo picker or the system camera. checkPermission
 * stores the clicked view id and requests storage and camera access; MPermissions receives the
 * result through onRequestPermissionsResult. takeCamera starts capture with request 1. In portrait
 * mode the photo then goes through a crop with request 2, and otherwise it goes straight to
 * cameraResult. Picker results go to cameraResult for a camera shot or to onResult for an album
 * selection.
 */
package com.braderex.app.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.braderex.kdlibrary.utils.L;
import com.zhy.m.permission.MPermissions;

import java.io.IOException;
import java.util.List;

import me.iwf.photopicker.action.PhotoPickerHelper;
import me.iwf.photopicker.utils.ImageCaptureManager;
import me.iwf.photopicker.PhotoPicker;

/**
 * Photo popwindow
 */

public abstract class PCBaseActivity extends BaseActivity {

    private PhotoPickerHelper photoPickerHelper;
    /**
     * Request code passed to MPermissions for the storage and camera request.
     */
    protected static final int CAMRA_PERMISSON_CODE = 100;
    private ImageCaptureManager captureManager; // 相机拍照处理类
    /**
     * Set by checkPermission so a subclass can tell, via getResId, which view started the flow.
     */
    private int resId;
    /**
     * Set by takeCamera and read when request 1 returns to decide whether to crop.
     */
    private boolean isPortrait;//是否竖起来拍
    /**
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        返回数据
     */
    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        if(resultCode== Activity.RESULT_OK){
            // Picker result: IS_CAMERA selects the first path for cameraResult, otherwise the
            // whole list goes to onResult.
            if(requestCode==PhotoPicker.REQUEST_CODE){
                if (data == null) {
                    return;
                }
                List<String> photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
                boolean isCamera = data.getBooleanExtra("IS_CAMERA",false);
                // 拍照
                if (isCamera) {
                    cameraResult(photos.get(0));
                } else {
                    // 相册
                    onResult(photos);
                }
            }
            else if(getCaptureManager().getCurrentPhotoPath()!=null){
                // 1 comes from takeCamera; the photo is added to the gallery before it is cropped
                // or returned.
                if (requestCode == 1) {
                    captureManager.galleryAddPic();
                    if(isPortrait){
                        takeCrop(getCaptureManager().getCurrentPhotoPath());
                    }else{
                        cameraResult(getCaptureManager().getCurrentPhotoPath());
                    }

                }else if (requestCode == 2) {
                    cameraResult(getCaptureManager().getCurrentPhotoPath());
                }
            }

        }
    }


    /**
     * 相册回调
     *
     * @param photos
     */
    protected abstract void onResult(List<String> photos);

    /**
     * @param resId 点击的资源id
     */
    protected void checkPermission(int resId) {
        this.resId = resId;
        MPermissions.requestPermissions(this, CAMRA_PERMISSON_CODE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    protected abstract void onClickResult();


    protected PhotoPickerHelper getPhotoPickerHelper() {
        if (null == photoPickerHelper) {
            photoPickerHelper = new PhotoPickerHelper(getThis());
        }
        return photoPickerHelper;
    }

    protected ImageCaptureManager getCaptureManager() {
        if (captureManager == null) {
            captureManager = new ImageCaptureManager(this);
        }
        return captureManager;
    }

    protected int getResId() {
        return resId;
    }

    /**
     * 拍照回调,跳转
     *
     */
    protected void takeCamera(boolean isPortrait) {
        this.isPortrait = isPortrait;
        try {
            // If the capture intent cannot be prepared, the error is only logged and no camera
            // starts.
            Intent intent = getCaptureManager().dispatchTakePictureIntent();
            startActivityForResult(intent, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 拍照回调
     *
     */
    protected void takeCamera() {
        takeCamera(false);
    }

    /**
     * 裁剪
     *
     * @param filePath 拍照采集信息的文件
     */
    private void takeCrop(String filePath) {
        Intent intent = null;
        try {
            intent = getCaptureManager().dispatchTakeCropIntent(filePath);
            startActivityForResult(intent, 2);
        } catch (IOException e) {
            e.printStackTrace();
            // When the crop cannot start, the uncropped photo is returned instead.
            cameraResult(filePath);
        }

    }

    /**
     * Default only logs the path; subclasses override it to use the image.
     */
    protected void cameraResult(String filePath) {
        L.e(TAG,filePath);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // MPermissions is given the result first so its annotated handlers run.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
