/*
 * Collects photos of papers in a grid, or shows existing ones passed in IMAGE_URL, and posts the
 * result over EventBus. When isBody is set the grid has a single slot, otherwise five. init fills
 * mDatas, isLocalList and picHelper's position map. A tap on an empty slot stores currentPosition
 * and checks permission, and the picked photo passes through onResult, cameraResult's compression
 * and uploadData, whose callback writes a presigned URL into both mDatas and picHelper on the main
 * thread. Submit validates the slots in order before commitPic posts and finishes.
 */
package com.braderex.app.mine.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.PCBaseActivity;
import com.braderex.app.helper.PermissionHelper;
import com.braderex.app.membercentre.utils.OSSUtils;
import com.braderex.app.mine.adapter.MbodyPhotoAdapter;
import com.braderex.app.mine.event.UploadFileSuccessEvent;
import com.braderex.app.mine.helper.PicHelper;
import com.braderex.app.utils.FileSizeUtil;
import com.braderex.app.utils.ToastUtil;
import com.braderex.kdlibrary.View.NoScrollGridView;
import com.braderex.kdlibrary.utils.L;
import com.braderex.kdlibrary.utils.T;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.OnCompressListener;

public class UpLoadPapersActivity extends PCBaseActivity {

    @BindView(R.id.tv_upload_papers_title)
    TextView tvTitle;
    @BindView(R.id.gv_upload_papers)
    NoScrollGridView gvContent;
    @BindView(R.id.rl_upload_papers_require)
    RelativeLayout rlRequire;
    @BindView(R.id.tv_upload_papers_submit)
    TextView tvSubmit;
    private MbodyPhotoAdapter adapter;
    private List<String> mDatas;// 图片路径集合
    private PicHelper picHelper;
    /**
     * Static, so one value is shared by every instance. It is read in init, commitPic and isCheck,
     * and its value when init runs fixes the slot count and the single-column layout.
     */
    public static boolean isBody = false;
    /**
     * Created with the activity on the main thread, so runnables posted from upload callbacks run
     * where mDatas and the adapter are changed.
     */
    protected Handler mHandler = new Handler();//建议在初始化的时候就创建Handler
    private boolean isLocal;//图片路径是网络还是本地
    private Bundle bundle;
    private List<Boolean> isLocalList;//每张图片路径是网络还是本地
    /**
     * Slot index of the last tapped empty cell; cameraResult copies it to pick which slot the
     * upload fills.
     */
    private int currentPosition;
    private ImageView nowImage;//当前正在操作的ImageView（截图或选择图片之后会显示在上面的ImageView）

    @Override
    protected void init() {
        setNavTitle(R.string.upload_papers);
        tvTitle.setText(R.string.please_upload_papers_photo);
        isShowTitleLine(true);
        picHelper = new PicHelper();
        // The requirements row starts hidden whatever the extras hold.
        rlRequire.setVisibility(View.GONE);
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        isLocalList = new ArrayList<>();
        bundle = getIntent().getExtras();
        // With extras, every comma-separated item of IMAGE_URL becomes one slot; without them, the
        // slots start as "noImage" placeholders.
        if (bundle != null) {
            String url = bundle.getString("IMAGE_URL");
            String[] s = url.split(",");
            L.i(TAG, s.toString());
            isLocal = bundle.getBoolean("IS_LOCAL");
            // Submit visibility is set from IS_LOCAL here, but each non-local item below hides it
            // again. Because split always yields at least one item, extras always leave submit
            // hidden.
            if (isLocal) {
                tvSubmit.setVisibility(View.GONE);
            } else {
                tvSubmit.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < s.length; i++) {
                L.i(TAG, s[i]);
                if (isLocal) {
                    isLocalList.add(true);
                    picHelper.getPicMap().put(i, s[i]);
                    mDatas.add(s[i]);
                } else {
                    // For non-local items, isBody keeps the raw path, flags it local and switches
                    // the grid to one column; otherwise the item gets the fixed image host prefix
                    // and a remote flag.
                    if (isBody) {
                        gvContent.setNumColumns(1);
                        mDatas.add(s[i]);
                        picHelper.getPicMap().put(i, s[i]);
                        isLocalList.add(true);
                    } else {
                        mDatas.add("https://img.example/" + s[i]);
                        picHelper.getPicMap().put(i, "https://img.example/" + s[i]);
                        isLocalList.add(false);
                    }
                    tvSubmit.setEnabled(false);
                    tvSubmit.setVisibility(View.GONE);
                }
            }
        } else {
            // Without extras: one empty slot in a single column when isBody is set, otherwise five
            // empty slots.
            if (isBody) {
                gvContent.setNumColumns(1);
                rlRequire.setVisibility(View.GONE);
                mDatas.add("noImage");
                isLocalList.add(true);
            } else {
                for (int i = 0; i < 5; i++) {
                    mDatas.add("noImage");
                    isLocalList.add(true);
                }
            }
        }
        // Mode 2 and these same list objects go to the adapter; later slot changes reach the grid
        // through adapter.setList.
        adapter = new MbodyPhotoAdapter(getThis(), mDatas, 2, isLocalList);
        gvContent.setAdapter(adapter);
        addListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_papers;
    }


    private void addListener() {
        gvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                List<Object> list = new ArrayList<>();
                list.add(parent);
                list.add(view);
                list.add(position);
                list.add(id);
                // Reports the click's four arguments to MobileDispatcher before the click is
                // handled.
                MobileDispatcher.monitorListener(list, "com/braderex/app/mine/act/UpLoadPapersActivity$1", "onItemClick",
                        "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // Remote images from extras can only be viewed. Otherwise, when
                // picHelper.showBigPic returns false, the tap fills a slot: currentPosition is
                // recorded and the permission check begins.
                if (!isLocal && bundle != null) {//网络图片，查看大图
                    getPhotoPickerHelper().showBigImage(mDatas, position);
                } else {//本地图片或者首次添加
                    if (!picHelper.showBigPic(getPhotoPickerHelper(), position, true, false)) {
                        currentPosition = position;
                        nowImage = (ImageView) view.findViewById(R.id.iv_mbody_gvitem);
                        checkPermission(R.id.iv_person_info_avatar);
                    }
                }
            }
        });
    }


    @OnClick(R.id.tv_upload_papers_submit)
    public void onClick() {
        if (isCheck()) {
            commitPic();
        }
    }

    public void commitPic() {
        String filepath;
        // In body mode only mDatas slot 0 is posted. Otherwise picHelper's entries for keys 0 to 4
        // are joined in slot order, for example "u0,u1,u2,u3,u4", and posted with type 2. isCheck
        // has already required mDatas slots 0 to 4 to be filled.
        if (isBody) {
            filepath = mDatas.get(0);
        } else {
            filepath = picHelper.getPicMap().get(0) + "," + picHelper.getPicMap().get(1) + "," + picHelper.getPicMap().get(2) + "," + picHelper.getPicMap().get(3) + "," + picHelper.getPicMap().get(4);
        }
        L.e(TAG, filepath);
        EventBus.getDefault().post(new UploadFileSuccessEvent(filepath, 2));
        finish();
    }

    @Override
    protected void onResult(List<String> photos) {
        // Only the first picked path is used, in line with selectPictures(1).
        cameraResult(photos.get(0));
    }

    @Override
    protected void cameraResult(String filePath) {
        final int position = currentPosition;
        // OSSUtils.setZIP compresses the picked file first; only the compressed file's path and
        // size reach uploadData.
        OSSUtils.setZIP(getThis(), filePath, new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                try {
                    long fileSize = FileSizeUtil.getFileSize(file);
                    // The slot is taken when compression starts, so a slot tapped meanwhile
                    // does not receive this upload.
                    uploadData(file.getAbsolutePath(), position, "" + fileSize);
                } catch (Exception e) {
                    // Here a failure is only logged; no toast is shown and the slot stays as it
                    // was.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(R.string.error_upload_fail);
            }
        });
    }


    public void uploadData(String uploadFilePath, final int position, String fileSize) {
        OSSUtils.asyncUploadImage(getThis(), fileSize, uploadFilePath, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String objectKey = request.getObjectKey();
                String bucketName = request.getBucketName();
                try {
                    // Signs a URL for the uploaded object, valid for 30 * 60 = 1800 seconds; the
                    // slot and picMap keep this URL in place of the local path.
                    final String url = OSSUtils.oss.presignConstrainedObjectURL(bucketName, objectKey, 30 * 60);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Removing and then inserting at the same index replaces the slot in
                            // place. picMap gets the same URL because commitPic reads picMap, not
                            // mDatas, in the five-slot mode.
                            mDatas.remove(position);
                            mDatas.add(position, url);
                            adapter.setList(mDatas);
                            picHelper.getPicMap().put(position, url);
                        }
                    });
                } catch (ClientException e) {
                    e.printStackTrace();
                    // Off the UI thread here, so the toast goes through mHandler.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(R.string.error_upload_fail);
                        }
                    });
                }
            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                ToastUtil.showToast(R.string.error_upload_fail);
            }
        });
    }


    @PermissionGrant(100)
    @Override
    protected void onClickResult() {
        // Reached for request code 100 through the permission proxy; opens the picker for a single
        // photo.
        getPhotoPickerHelper().selectPictures(1);
    }


    //摄像头权限申请失败
    @PermissionDenied(100)
    protected void onCameraDenied() {
        // Hands the camera permission text to PermissionHelper's denial handling.
        PermissionHelper.getInstance(getThis()).onDenied(getResources().getString(R.string.camera_permission));
    }

    private boolean isCheck() {
        boolean isCheck = false;
        // Body mode checks only slot 0. Otherwise slots 0 to 4 are checked in order, and the first
        // "noImage" one shows its own message. For example, with slots 0 and 1 filled and slot 2
        // empty, only the error_tax_registration message appears.
        if (isBody) {
            if ("noImage".equals(mDatas.get(0))) {
                T.showShort(getThis(), getResources().getString(R.string.error_businessLicense));
            } else {
                isCheck = true;
            }
        } else {
            if ("noImage".equals(mDatas.get(0))) {
                T.showShort(getThis(), getResources().getString(R.string.error_businessLicense));
            } else if ("noImage".equals(mDatas.get(1))) {
                T.showShort(getThis(), getResources().getString(R.string.error_id_card));
            } else if ("noImage".equals(mDatas.get(2))) {
                T.showShort(getThis(), getResources().getString(R.string.error_tax_registration));
            } else if ("noImage".equals(mDatas.get(3))) {
                T.showShort(getThis(), getResources().getString(R.string.error_organization));
            } else if ("noImage".equals(mDatas.get(4))) {
                T.showShort(getThis(), getResources().getString(R.string.error_booke));
            } else {
                isCheck = true;
            }
        }

        return isCheck;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 520 hands the returned intent, both lists, the adapter and picHelper to
        // picHelper.DeletePic.
        if (resultCode == 520) {
            picHelper.DeletePic(data, mDatas, isLocalList, adapter, picHelper);
        }
    }
}
