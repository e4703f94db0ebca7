/*
 * Base for fragments that take images from a picker or the camera and hand the results to subclass
 * hooks. Subclasses call checkPermission to ask for storage and camera access, takeCamera to
 * capture with request code 1, and getPhotoPickerHelper for the picker. onActivityResult sends
 * picker results to onResult, or to cameraResult when IS_CAMERA is set. A capture is added to the
 * gallery and then either cropped with request code 2, when isPortrait is set, or reported at
 * once. Both helpers are created lazily on first use.
 */
package com.braderex.app.demandcentre.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.braderex.app.base.BaseFragment;
import com.braderex.app.demandcentre.helper.PhotoHelper;
import com.zhy.m.permission.MPermissions;

import java.io.IOException;
import java.util.List;

import me.iwf.photopicker.utils.ImageCaptureManager;
import me.iwf.photopicker.PhotoPicker;

public abstract class PCFragment extends BaseFragment {
    private PhotoHelper photoPickerHelper;
    private ImageCaptureManager captureManager;
    /**
     * Set by takeCamera and read when the capture result returns, to decide whether to crop.
     */
    private boolean isPortrait;
    private static final String TAG = PCFragment.class.getSimpleName();
    protected static final int CAMRA_PERMISSON_CODE = 100;
    private int resId;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PhotoPicker.REQUEST_CODE) {
                List<String> photos = null;
                if (data != null) {
                    // photos stays null when no Intent is returned; isCamera is then false, so
                    // onResult receives null.
                    photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
                boolean isCamera = data != null && data.getBooleanExtra("IS_CAMERA", false);
                if (isCamera) {
                    // A camera result from the picker reports only the first path.
                    cameraResult(photos.get(0));
                } else {
                    onResult(photos);
                }
            } else if (getCaptureManager().getCurrentPhotoPath() != null) {
                // 1: take photo, 2: crop photo
                if (requestCode == 1) {
                    // Reached only when the capture manager holds a current path; the field is
                    // non-null because getCaptureManager has just been called.
                    captureManager.galleryAddPic();
                    if (isPortrait) {
                        // Portrait captures go through a crop first; the crop returns with code 2
                        // and is handled below.
                        takeCrop(getCaptureManager().getCurrentPhotoPath());
                    } else {
                        cameraResult(getCaptureManager().getCurrentPhotoPath());
                    }
                   }else if(requestCode == 2){
                    // The crop result reports the capture manager's current path, the one that was
                    // passed to takeCrop.
                    cameraResult(getCaptureManager().getCurrentPhotoPath());
                }
            }
        }
    }

    protected PhotoHelper getPhotoPickerHelper() {
        if (photoPickerHelper == null) {
            // The helper is given this fragment as well as the activity.
            photoPickerHelper = new PhotoHelper(getActivity(), this);
        }
        return photoPickerHelper;
    }

    protected ImageCaptureManager getCaptureManager() {
        if (captureManager == null) {
            captureManager = new ImageCaptureManager(getActivity());
        }
        return captureManager;
    }

    protected void takeCamera(boolean isPortrait){
        this.isPortrait = isPortrait;
        try {
            Intent intent = getCaptureManager().dispatchTakePictureIntent();
            startActivityForResult(intent, 1);
        } catch (IOException e) {
            e.printStackTrace();
            if (getActivity() != null) {
                // The toast is shown only while the fragment is still attached to an activity.
                Toast.makeText(getActivity(), "无法打开相机", Toast.LENGTH_SHORT).show();
            }
        }
    }

    protected void takeCamera(){
        takeCamera(false);
    }

    private void takeCrop(String filePath){
        try {
            Intent intent = getCaptureManager().dispatchTakeCropIntent(filePath);
            startActivityForResult(intent, 2);
        } catch (IOException e) {
            e.printStackTrace();
            // If the crop intent cannot be built, the uncropped file is reported instead.
            cameraResult(filePath);
        }
    }

    protected abstract void onResult(List<String> photos);
    protected abstract void cameraResult(String src);

    protected abstract void onClickResult();

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // MPermissions receives the result for the request code before the superclass does.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    protected int getResId() {
        return resId;
    }

    protected void checkPermission(final int resId) {
        // The resId is stored so that the subclass can read it back through getResId once the
        // permission result comes in.
        this.resId = resId;
        MPermissions.requestPermissions(this, CAMRA_PERMISSON_CODE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }
}
