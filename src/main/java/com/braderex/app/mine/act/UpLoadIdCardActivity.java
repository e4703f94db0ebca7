/*
 * Lets the user fill two ID card photo slots, or view existing ones, and hands the result back
 * over EventBus. init builds the slot list mDatas, the matching isLocalList flags and picHelper's
 * position-to-path map, either from the IMAGE_URL extra or as two "noImage" placeholders. Tapping
 * an empty slot records its position and starts a permission check. A picked photo then goes
 * through onResult, cameraResult (compression) and uploadData (OSS upload), whose callback swaps
 * the slot's entry for a presigned URL on the main thread. Submit checks both slots and posts
 * their two entries joined by a comma.
 */
package com.braderex.app.mine.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.braderex.app.membercentre.utils.OSSUtils;
import com.braderex.app.mine.adapter.MbodyPhotoAdapter;
import com.braderex.app.mine.event.UploadFileSuccessEvent;
import com.braderex.app.mine.helper.PicHelper;
import com.braderex.app.utils.FileSizeUtil;
import com.braderex.app.utils.ToastUtil;
import com.braderex.kdlibrary.View.NoScrollGridView;
import com.braderex.kdlibrary.utils.L;
import com.braderex.kdlibrary.utils.T;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.OnCompressListener;

public class UpLoadIdCardActivity extends PCBaseActivity {

    @BindView(R.id.gv_upload_papers)
    NoScrollGridView gvContent;
    @BindView(R.id.tv_upload_papers_require)
    TextView tvRequire;
    @BindView(R.id.tv_upload_papers_submit)
    TextView tvSubmit;
    private MbodyPhotoAdapter adapter;
    /**
     * Index 0 is the slot whose absence reports error_front_idcard and index 1 the one that
     * reports error_reverse_idcard; "noImage" marks an empty slot.
     */
    private List<String> mDatas;// 图片路径集合
    private PicHelper picHelper;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted from
     * upload callbacks run where mDatas and the adapter are touched.
     */
    protected Handler mHandler = new Handler();//建议在初始化的时候就创建Handler
    private boolean isLocal;//图片路径是网络还是本地
    private Bundle bundle;
    /**
     * Filled alongside mDatas in init, so both lists have one entry per slot; the adapter receives
     * it together with mDatas.
     */
    private List<Boolean> isLocalList;//每张图片路径是网络还是本地
    private List<String> mDatasSize;//图片大小集合
    /**
     * Slot index of the last tapped empty cell; cameraResult copies it to decide which slot the
     * upload fills.
     */
    private int currentPosition;
    private ImageView nowImage;//当前正在操作的ImageView（截图或选择图片之后会显示在上面的ImageView）

    @Override
    protected void init() {
        setNavTitle(R.string.upload_id_card);
        isShowTitleLine(true);
        picHelper = new PicHelper();
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        if (mDatasSize == null) {
            mDatasSize = new ArrayList<>();
        }
        mDatasSize.add("0");
        mDatasSize.add("0");
        isLocalList = new ArrayList<>();
        // Without extras the screen starts with two empty slots; with extras, every
        // comma-separated item of IMAGE_URL becomes one slot.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            String url = bundle.getString("IMAGE_URL");
            String isBody = bundle.getString("IS_BODY");
            // Example: IMAGE_URL "a.jpg,b.jpg" gives two slots. If IS_LOCAL is true, or IS_BODY
            // equals "IS_BODY", the items are stored as given and flagged local; otherwise each
            // one gets the fixed image host prefix and is flagged remote.
            String[] s = url.split(",");
            L.i(TAG, s.toString());
            isLocal = bundle.getBoolean("IS_LOCAL");
            for (int i = 0; i < s.length; i++) {
                if (isLocal) {
                    isLocalList.add(true);
                    mDatas.add(s[i]);
                    picHelper.getPicMap().put(i, s[i]);
                } else {
                    if ("IS_BODY".equals(isBody)) {
                        isLocalList.add(true);
                        mDatas.add(s[i]);
                        picHelper.getPicMap().put(i, s[i]);
                    } else {
                        isLocalList.add(false);
                        mDatas.add("https://img.example/" + s[i]);
                        picHelper.getPicMap().put(i, "https://img.example/" + s[i]);
                    }
                    // Runs for each item whenever IS_LOCAL is false, leaving submit disabled.
                    tvSubmit.setEnabled(false);
                }
            }
        } else {
            mDatas.add("noImage");
            mDatas.add("noImage");
            isLocalList.add(true);
            isLocalList.add(true);
        }
        // Mode 1 and these same list objects go to the adapter; later slot changes reach the grid
        // through adapter.setList.
        adapter = new MbodyPhotoAdapter(getThis(), mDatas, 1, isLocalList);
        gvContent.setAdapter(adapter);
        addListener();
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
                MobileDispatcher.monitorListener(list, "com/braderex/app/mine/act/UpLoadIdCardActivity$1", "onItemClick",
                        "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // Remote images that arrived in extras can only be viewed. Otherwise
                // picHelper.showBigPic gets the first try, and only when it returns false is the
                // tap treated as filling the slot: currentPosition is recorded and the permission
                // check begins.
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_papers;
    }

    @OnClick(R.id.tv_upload_papers_submit)
    public void onClick() {
        if (isCheck()) {
            commitPic();
        }
    }

    public void commitPic() {
        // Runs only after isCheck passes. Example: slots "u0" and "u1" post "u0,u1" with type 1,
        // and the screen closes straight after.
        EventBus.getDefault().post(new UploadFileSuccessEvent(mDatas.get(0) + "," + mDatas.get(1), 1));
        finish();
    }

    public void uploadData(String uploadFilePath, final int position, String fileSize) {
        OSSUtils.asyncUploadImage(getThis(), fileSize, uploadFilePath, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String objectKey = request.getObjectKey();
                String bucketName = request.getBucketName();
                try {
                    // Signs a URL for the uploaded object, valid for 30 * 60 = 1800 seconds. This
                    // URL, not the local path, is what the slot and picMap keep and what commitPic
                    // later posts.
                    final String url = OSSUtils.oss.presignConstrainedObjectURL(bucketName, objectKey, 30 * 60);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Removing and then inserting at the same index replaces the slot in
                            // place, so slot order is unchanged; picMap gets the same URL so its
                            // entry matches mDatas.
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

    @Override
    protected void onResult(List<String> photos) {
        // Only the first picked path is used, in line with selectPictures(1).
        cameraResult(photos.get(0));
    }

    @Override
    protected void cameraResult(String filePath) {
        final int position = currentPosition;
        // OSSUtils.setZIP compresses the picked file first; only the compressed file's path and
        // size go on to uploadData.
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
                    e.printStackTrace();
                    // A failure while reading the size or starting the upload ends with a toast
                    // and leaves the slot unchanged.
                    ToastUtil.showToast(R.string.error_upload_fail);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(R.string.error_upload_fail);
            }
        });
    }

    /**
     * Reached for request code 100 through the permission proxy; opens the picker for a single
     * photo.
     */
    @PermissionGrant(100)
    @Override
    protected void onClickResult() {
        getPhotoPickerHelper().selectPictures(1);
    }

    private boolean isCheck() {
        boolean isCheck = false;
        // Slots are checked in order, and the first empty one shows its own message; the result is
        // true only when neither slot holds "noImage".
        if ("noImage".equals(mDatas.get(0))) {
            T.showShort(getThis(), getResources().getString(R.string.error_front_idcard));
        } else if ("noImage".equals(mDatas.get(1))) {
            T.showShort(getThis(), getResources().getString(R.string.error_reverse_idcard));
        } else {
            isCheck = true;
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
