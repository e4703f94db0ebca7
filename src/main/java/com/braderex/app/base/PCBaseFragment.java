/*
 * Base fragment for image selection through the photo picker. checkPermission records the clicked
 * view id and requests storage and camera access through MPermissions. Results with request code
 * PhotoPicker.REQUEST_CODE or 666 are split into a camera shot, sent to cameraResult, or an album
 * list, sent to onResult.
 */
package com.braderex.app.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.braderex.kdlibrary.utils.L;
import com.zhy.m.permission.MPermissions;

import java.util.List;

import me.iwf.photopicker.action.PhotoPickerHelper;
import me.iwf.photopicker.PhotoPicker;

/**
 * photo选择器,统一
 */

public abstract class PCBaseFragment extends BaseFragment {

    private PhotoPickerHelper photoPickerHelper;
    /**
     * Request code passed to MPermissions when asking for storage and camera access.
     */
    protected static final int CAMRA_PERMISSON_CODE = 100;
    /**
     * Holds the view id passed to checkPermission.
     */
    private int resId;
    protected abstract void onResult(List<String> photos);

    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        getActivity();
        if(resultCode== Activity.RESULT_OK){
            // Both codes are treated as picker results. IS_CAMERA sends the first path to
            // cameraResult; otherwise the list goes to onResult.
            if(requestCode==PhotoPicker.REQUEST_CODE||requestCode==666){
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

        }
    }

    private static final String TAG = "PCBaseFragment";

    protected abstract void onClickResult();

    /**
     * Lazily built with both the host activity and this fragment, so getActivity must be non-null
     * on first use.
     */
    protected PhotoPickerHelper getPhotoPickerHelper(){
        if(photoPickerHelper==null){
            photoPickerHelper = new PhotoPickerHelper( getActivity(),PCBaseFragment.this);
        }
        return photoPickerHelper;
    }

    /**
     * @param resId 点击的资源id
     */
    protected void checkPermission(int resId){
        this.resId=resId;
        MPermissions.requestPermissions(this, CAMRA_PERMISSON_CODE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

    }

    /**
     * Default only logs the path; subclasses override it to handle the camera image.
     */
    protected void cameraResult(String filePath) {
        L.e(TAG,filePath);
    }
}
