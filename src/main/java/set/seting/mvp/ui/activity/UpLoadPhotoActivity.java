/*
 * Shows a grid of photo slots, each holding either an uploaded image address or the "noImage"
 * placeholder, and returns the list to the caller. Tapping a placeholder asks for permissions and
 * opens the picture picker; the picked image is compressed and uploaded, and the address from the
 * server replaces that slot. Tapping a filled slot opens a preview, and returning from it with no
 * result data turns the slot back into a placeholder. Once any upload has succeeded, the submit
 * button returns the whole list, placeholders included, with result code 200.
 */
package set.seting.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.bean.UpLoadFileBean;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.imagepicker.listener.OnImageCompressListener;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.ui.widget.CommonTitleBar;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.app.lib_selector.view.DefaultRationale;
import com.app.lib_selector.view.PermissionSetting;

import devin.com.picturepicker.activity.PicturePreviewActivity;
import devin.com.picturepicker.javabean.PictureItem;
import devin.com.picturepicker.options.PickOptions;
import devin.com.picturepicker.pick.PicturePicker;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import set.adapter.UpLoadPhotoAdapter;
import set.helper.AuthInforHelper;

@Route(path = "/mine/UpLoadPhotoActivity")
public class UpLoadPhotoActivity extends BaseMvpActivity {

    /**
     * Marks an empty slot. The adapter receives it like any path, and the tap handler compares
     * slots against the same text.
     */
    public static final String NO_IMAGE = "noImage";
    @BindView(R2.id.bar_common)
    CommonTitleBar barCommon;
    private GridView gridView;
    private UpLoadPhotoAdapter adapter;
    private TextView submitView;
    private List<String> photos;
    /**
     * Backing list for the grid. Its size is fixed in initData, and later changes only replace a
     * slot in place.
     */
    private List<String> imagePaths;
    private final int REQUEST_CODE_PICK = 100;
    private final int REQUEST_CODE_PREVIEW = 101;
    private PickOptions pickOptions;
    /**
     * Slot tapped last; the preview result and compressAndUpload both read it.
     */
    private int selectedIndex;
    /**
     * Becomes true after the first successful upload; nothing sets it back to false.
     */
    boolean hasSelectedImage = false;
    private Rationale rationale;
    private PermissionSetting permissionSetting;
    @Override
    public int getContentView() {
        return R.layout.activity_module_mine_upload_photo;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        initViews();
        barCommon.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleClicked(View v, int id, String content) {
                // Any title bar action closes the screen without setting a result.
                finish();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Unchecked cast: the caller must put a List of String under "photos". With no extra or an
        // empty list the grid gets one placeholder slot; with ["a","b"] it gets two filled slots
        // and no placeholder.
        photos = (List<String>) getIntent().getSerializableExtra("photos");
        rationale = new DefaultRationale();
        permissionSetting = new PermissionSetting(this);

        if (imagePaths == null) {
            imagePaths = new ArrayList<>();
        }
        if (photos != null && photos.size() > 0) {
            for (String path : photos
            ) {
                imagePaths.add(path);
            }
        } else {
            imagePaths.add(NO_IMAGE);
        }
            // initAdapter needs gridView, which initViews sets during initWidget.
            initAdapter();

    }

    private void initViews() {
        gridView = findViewById(R.id.gv);
        submitView = findViewById(R.id.tv_upload_submit);
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hasSelectedImage) {
                    Intent intent = new Intent();
                    // imagePaths is always the ArrayList made in initData, so the cast to
                    // Serializable holds.
                    intent.putExtra("photos", (Serializable) imagePaths);
                    setResult(200, intent);
                    finish();
                }else {
                    SimpleToast.showToast("\u8bf7\u9009\u62e9\u56fe\u7247");
                }
            }
        });
    }


    private void initAdapter() {
        adapter = new UpLoadPhotoAdapter(this);
        adapter.setPhotoPaths(imagePaths);
        gridView.setAdapter(adapter);
        adapter.setCallBack(new UpLoadPhotoAdapter.OnClickCallBacll() {
            @Override
            public void onPhotoClick(int position) {
                selectedIndex = position;
                // A placeholder slot starts the picker with the camera hidden. A filled slot opens
                // a preview of the whole list, starting at this position.
                if (imagePaths.get(position).equalsIgnoreCase("noImage")) {
                     pickOptions = new PickOptions.Builder()
                            .setShowCamera(false)
                            .build();
                    requestPermissionAndPick(UpLoadPhotoActivity.this);
                } else {
                    PicturePreviewActivity.startForResult(UpLoadPhotoActivity.this, imagePaths,position,REQUEST_CODE_PREVIEW);
                }
            }
        });
    }

    private void requestPermissionAndPick(final UpLoadPhotoActivity activity) {

        // The picker opens only when both permissions are granted. On denial the settings dialog
        // appears only for permissions the user has denied permanently; otherwise nothing happens.
        AndPermission.with(this)
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .rationale(rationale)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissionsGranted) {

                        PicturePicker.getInstance().pick(activity, REQUEST_CODE_PICK, pickOptions);

                    }
                }).onDenied(new Action() {
            @Override
            public void onAction(@NonNull List<String> permissions) {
                // 这里的permissions就是被拒绝授权的权限列表。

                if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                    permissionSetting.showSettingDialog(permissions);
                }

            }
        }).start();

    }


    //上传任务
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A pick result with data and RESULT_OK uploads the picked picture. A preview that comes
        // back with no data clears the tapped slot to the placeholder. A pick that returns no data
        // is ignored.
        if (data != null) {
            if (requestCode == REQUEST_CODE_PICK && resultCode == RESULT_OK) {
                // 拿到用户选中的图片路径列表
                List<PictureItem> resultPictureItemList = (List<PictureItem>) data.getSerializableExtra("extra_result_pick_pictures");
                // Only the first picked item is used, so one tap fills one slot.
                String photoPath = resultPictureItemList.get(0).filePath;
                compressAndUpload(photoPath);
            }
        } else {
            if (requestCode == REQUEST_CODE_PREVIEW) {
                imagePaths.remove(selectedIndex);
                imagePaths.add(selectedIndex, NO_IMAGE);
                adapter.setPhotoPaths(imagePaths);
            }
        }
    }

    private void compressAndUpload(String fileOldPath) {
        final int index = selectedIndex;
        AuthInforHelper.compressImage(this, fileOldPath, new OnImageCompressListener() {
            @Override
            public void onCompressStart() {
            }

            @Override
            public void onCompressSuccess(File file) {
                // The slot index is taken when compression starts, so a slot tapped during
                // compression does not receive this upload.
                uploadFile(file, index);
            }

            @Override
            public void onCompressError(Throwable e) {
                // On compression failure only a toast is shown, and the slot keeps its previous
                // value.
                SimpleToast.showToast("图片压缩失败，请重新选择");
            }
        });
    }

    private void uploadFile(File file, final int selectedIndex) {
        AuthInforHelper.uploadIdImage(this, file, new CommonObserver<UpLoadFileBean>() {
            @Override
            public void onSuccess(UpLoadFileBean result) {
                // The slot changes only when the response has a non-null address. A null result or
                // a null address leaves both the slot and hasSelectedImage as they were.
                if (result != null) {
                    if (result.getUri() != null) {
                        imagePaths.remove(selectedIndex);
                        // Example: with ["noImage","noImage"] and index 1, a returned address u
                        // gives ["noImage", u].
                        imagePaths.add(selectedIndex, result.getUri());
                        adapter.setPhotoPaths(imagePaths);
                        hasSelectedImage = true;
                    }
                }
            }

            @Override
            public void onError(HttpRespException errorResponse) {
                // Errors are left to CommonObserver's handling, and the slot stays unchanged.
                super.onError(errorResponse);
            }
        });
    }
}
