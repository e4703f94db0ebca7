/*
 * Drives the personal real-name verification form, which has three text fields and two ID-card
 * photo slots (front at index 0, back at index 1). init reads the auth type and any saved
 * AuthInfoBean data from the intent. It then seeds both slots with saved URLs or the "noImage"
 * marker, and prefills the fields when the saved type is "PERSONAL". Tapping a slot opens a bottom
 * dialog and checks permission 100; the user then picks or shoots a photo, which is compressed and
 * uploaded to OSS. After the upload, the slot's entries in urlList and urlListLocal are replaced
 * on the handler's thread. Submit is enabled only when all fields and both slots are filled.
 * Depending on the auth type, it either posts the data directly or hands it to
 * RealNameAuthPerTwoActivity.
 */
package com.braderex.app.membercentre.act;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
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
import com.braderex.app.base.BeanCallback;
import com.braderex.app.base.PCBaseActivity;
import com.braderex.app.demandcentre.view.ContainNoEmojiEditText;
import com.braderex.app.helper.PermissionHelper;
import com.braderex.app.membercentre.adapter.MAuthPhotoPerAdapter;
import com.braderex.app.membercentre.bean.AuthInfoBean;
import com.braderex.app.membercentre.helper.AuthInforHelper;
import com.braderex.app.membercentre.utils.OSSUtils;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.ABRegUtil;
import com.braderex.app.utils.DensityUtil;
import com.braderex.app.utils.FileSizeUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.StringUtils;
import com.braderex.app.utils.ToastUtil;
import set.view.AccountTextView;
import com.braderex.app.view.MyPopupWindow;
import com.braderex.kdlibrary.View.NoScrollListView;
import com.braderex.kdlibrary.utils.T;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.zibin.luban.OnCompressListener;

/**
 * 认证-实名认证-个人
 */
public class RealNameAuthPerActivity extends PCBaseActivity implements MAuthPhotoPerAdapter.OnClickImageListener {
    @BindView(R.id.tv_identity_num)
    TextView tvIdentityNum;
    @BindView(R.id.iv_icon1)
    ImageView ivIcon1;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.iv_icon3)
    ImageView ivIcon3;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * This is only a default: init overwrites it with the "type" extra, and isRealNameAuth
     * compares the field case-insensitively against this same text.
     */
    private String authType = "RealNameAuth";
    @BindView(R.id.sl_parent)
    ScrollView slParent;
    @BindView(R.id.et_auth_person_identity)
    ContainNoEmojiEditText etAuthPersonIdentity;
    @BindView(R.id.et_auth_person_phone)
    AccountTextView etAutHPersonPhone;
    @BindView(R.id.et_auth_person_name)
    ContainNoEmojiEditText etAutHPersonName;
    /**
     * These are parallel two-element lists indexed by slot (0 front, 1 back). urlList holds the
     * URL whose OSS object key is submitted, and urlListLocal holds the URL the adapter displays;
     * "noImage" marks an empty slot in both.
     */
    private List<String> urlList, urlListLocal;
    @BindView(R.id.gv_upload)
    NoScrollListView gvUpLoad;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_phone)
    TextView tvPhone;


    private MAuthPhotoPerAdapter adapter;
    private MyPopupWindow.Builder builder;

    /**
     * Holds the slot index of the last tapped image; cameraResult copies it into a final local
     * before the asynchronous compress and upload start.
     */
    private int currentPosition;
    /**
     * Holds the saved verification data from the intent; it is null when nothing was passed, and
     * every getData call is preceded by a null check on it.
     */
    private AuthInfoBean.DataBean data;
    private boolean isLocal = true;

    /**
     * Created on the thread that constructs the activity, so the upload callback posts list and
     * adapter updates through it back to that thread.
     */
    protected Handler mHandler = new Handler();

    /**
     * Starts this screen with the auth type and the saved data; the data travels as a Serializable
     * extra and may be null.
     */
    public static void gotoAuth(Activity activity, String type, AuthInfoBean.DataBean data) {
        Intent intent = new Intent(activity, RealNameAuthPerActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("authData", data);
        activity.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_auth_per;
    }

    @Override
    protected void init() {
        authType = getIntent().getStringExtra("type");
        data = (AuthInfoBean.DataBean) getIntent().getSerializableExtra("authData");
        hideTitleBar();
        // initListIDImg appends two entries, so both lists must exist and start empty for slot
        // indexes 0 and 1 to line up.
        if (urlList == null)
            urlList = new ArrayList<>();
        if (urlListLocal == null)
            urlListLocal = new ArrayList<>();
        initView();
    }

    /**
     * Posts the personal record (type 0) with both photo slots passed through
     * StringUtils.getOssObjectKey, relying on isCheck having already rejected "noImage" slots. On
     * success it confirms the two keys as one comma-joined string, for example "keyA,keyB", and
     * then shows the submitted dialog.
     */
    private void setRealNameAuthData(final String name, String idNumber, String mobile) {
        HashMap<String, Object> parmar = new HashMap<>();
        parmar.put("idNegativeImg", StringUtils.getOssObjectKey(urlList.get(1)));
        parmar.put("idNumber", idNumber);
        parmar.put("idPositiveImg", StringUtils.getOssObjectKey(urlList.get(0)));
        parmar.put("mobile", mobile);
        parmar.put("name", name);
        parmar.put("type", 0);//0：个人
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/memberapi/saveRealAuthInfo", parmar)
                .build().execute(new BeanCallback<BaseBean>(getThis()) {
            @Override
            public void onSuccess(BaseBean response) {
                AuthInforHelper.batchConfirm(getThis(), StringUtils.getOssObjectKey(urlList.get(0)) + "," + StringUtils.getOssObjectKey(urlList.get(1)));
                AuthInforHelper.showSubmitDailog(getThis());
            }
        });

    }


    private void initView() {
        // Submit starts disabled; the text watchers and showBottomView re-enable it once every
        // field and both photos are present.
        tvSubmit.setEnabled(false);
        editTextListener(etAutHPersonName);
        editTextListener(etAuthPersonIdentity);
        editTextListener(etAutHPersonPhone);
        showBottomView();
        initListIDImg();
        // The adapter shows 2 slots backed by urlListLocal, so initListIDImg must have filled that
        // list first.
        adapter = new MAuthPhotoPerAdapter(getThis(), 2, urlListLocal);
        gvUpLoad.setAdapter(adapter);
        adapter.setOnClickImageListener(this);
        // Saved text is prefilled only for a personal record, after which setCursorEnd is applied
        // to the name field.
        if (data != null && getData().getType().equals("PERSONAL")) {
            etAutHPersonPhone.setText(getData().getMobile());
            etAuthPersonIdentity.setText(getData().getIdNumber());
            etAutHPersonName.setText(getData().getContactPerson());
            StringUtils.setCursorEnd(etAutHPersonName);

        }
        //认证状态为 -1 时才允许编辑
        if (data != null && getData().getCertificState() != -1) {
            // With no saved data every field stays editable; setClickImage applies the same -1
            // rule to the photo slots.
            etAuthPersonIdentity.setEnabled(false);
            etAutHPersonName.setEnabled(false);
            etAutHPersonPhone.setEnabled(false);
        } else {
            etAuthPersonIdentity.setEnabled(true);
            etAutHPersonName.setEnabled(true);
            etAutHPersonPhone.setEnabled(true);
        }
        // For the real-name type the button keeps its layout text and submits here. Any other type
        // relabels the button as "next", and setSubmit then forwards to the second step.
        if (isRealNameAuth()) {
            tvHeadTitle.setText(getString(R.string.real_name_comfir_per));
        } else {
            tvSubmit.setText(getString(R.string.next));
            tvHeadTitle.setText(getString(R.string.real_name_zi_comfir_per));
        }
    }

    /**
     * Adds exactly one entry per slot to both lists in order, front then back, so indexes 0 and 1
     * exist afterwards. A slot takes the saved URL only when that URL is non-empty and the saved
     * type is "PERSONAL"; otherwise it gets "noImage".
     */
    private void initListIDImg() {
        if (data != null && !TextUtils.isEmpty(getData().getIdPositiveImg()) && getData().getType().equals("PERSONAL")) {
            //正面照图片
            urlList.add(getData().getIdPositiveImg());
            urlListLocal.add(getData().getIdPositiveImg());
            isLocal = false;
        } else {
            urlList.add("noImage");
            urlListLocal.add("noImage");
        }
        if (data != null && !TextUtils.isEmpty(getData().getIdNegativeImg()) && getData().getType().equals("PERSONAL")) {
            //反面照图片
            urlList.add(getData().getIdNegativeImg());
            urlListLocal.add(getData().getIdNegativeImg());
        } else {
            urlList.add("noImage");
            urlListLocal.add("noImage");
        }


    }

    /**
     * Checks run in a fixed order (name, phone, both photos, ID number), and the first failure
     * stops the submit.
     */
    private void setSubmit() {
        if (ABRegUtil.isEmptyStr(getThis(), getAutHPersonName(), getString(R.string.name2))) {
            return;
        }
        if (!ABRegUtil.checkPhone(getThis(), getAutHPersonPhone())) {
            return;
        }
        if (!isCheck()) {
            return;
        }
        if (!ABRegUtil.checkIDCard(getThis(), getAuthPersonIdentity())) {
            return;
        }
        //认证
        if (isRealNameAuth()) {
            setRealNameAuthData(getAutHPersonName(), getAuthPersonIdentity(), getAutHPersonPhone());
        } else {
            // The second step receives the raw urlList entries rather than object keys, plus the
            // saved data; gotoActivity then opens it.
            RealNameAuthPerTwoActivity.getAuthInfor(getThis(), getAutHPersonName(), getAutHPersonPhone(), getAuthPersonIdentity(), urlList.get(0), urlList.get(1), data);
            gotoActivity(RealNameAuthPerTwoActivity.class);
        }
    }

    @OnClick({R.id.tv_submit, 2131690361, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                setSubmit();
                break;

        }

    }

    @Override
    public void setClickImage(int position) {
        if (data == null || getData().getCertificState() == -1) {
            showPop(position);
        }

    }

    private void showPop(int position) {
        // Recorded before the dialog opens so the later photo result knows which slot to replace.
        currentPosition = position;

        final Dialog dialog = new Dialog(this, R.style.newset_dialog);
        View view = View.inflate(this, R.layout.layout_auth_photos, null);

        Window window = dialog.getWindow();

        // Dialog 贴底显示，宽度铺满
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle);
        // Zero decor padding and MATCH_PARENT width make the dialog span the full width, anchored
        // to the bottom with a height of 158 dp converted to pixels.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = DensityUtil.dip2px(getThis(), 158);
        window.setAttributes(lp);
        dialog.setContentView(view);
        TextView tv_tackCarmar = (TextView) view.findViewById(R.id.tv_tackCarmar);
        TextView tv_photos = (TextView) view.findViewById(R.id.tv_photos);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_tackCarmar.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // Each dialog button first hands the clicked view to
                // MobileDispatcher.monitorListener, then does its own work.
                MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/act/RealNameAuthPerActivity$2",
                        "onClick", "onClick(Landroid/view/View;)V");
                // The button id is passed along so that, after permission 100 resolves,
                // onClickResult can tell whether to open the camera or the album.
                checkPermission(R.id.tv_tackCarmar);
                dialog.dismiss();
            }
        });

        tv_photos.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/act/RealNameAuthPerActivity$3",
                        "onClick", "onClick(Landroid/view/View;)V");
                checkPermission(R.id.tv_photos);
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/act/RealNameAuthPerActivity$4",
                        "onClick", "onClick(Landroid/view/View;)V");
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private boolean isRealNameAuth() {
        return authType.equalsIgnoreCase("RealNameAuth");
    }


    /**
     * Runs when permission 100 is granted, through the permission proxy; getResId returns the id
     * given to checkPermission. The camera opens only while the picker helper's list is empty, and
     * the album is asked for one picture.
     */
    @Override
    @PermissionGrant(100)
    protected void onClickResult() {
        switch (getResId()) {
            case R.id.tv_tackCarmar:
                if (getPhotoPickerHelper().getList().size() < 1) {
                    takeCamera();
                }
                break;
            case R.id.tv_photos:
                getPhotoPickerHelper().selectPictures(1);
                break;
        }
    }

    /**
     * 相册返回信息压缩
     */
    @Override
    protected void onResult(List<String> photos) {
        // Only the first path is used, matching selectPictures(1); the album result then follows
        // the same compress-and-upload path as a camera shot.
        cameraResult(photos.get(0));
    }

    @Override
    protected void cameraResult(String filePath) {
        // Copied to a final local so that a later tap on the other slot cannot redirect this
        // upload.
        final int position = currentPosition;
        OSSUtils.setZIP(getThis(), filePath, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File fileZIP) {
                try {
                    // The compressed file's size is sent as a decimal string along with its path.
                    // If anything here throws, the exception is only printed and nothing is
                    // uploaded.
                    long size = FileSizeUtil.getFileSize(fileZIP);
                    String path = fileZIP.getAbsolutePath();
                    uploadData(path, position, size + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                // A compression failure only shows a toast, and the slot keeps its previous value.
                ToastUtil.showToast(R.string.error_upload_fail);
            }
        });
    }

    /**
     * Returns true only when neither slot holds "noImage". The front slot is checked first, so
     * when both are empty only the front-card message appears.
     */
    private boolean isCheck() {
        boolean isPass = false;

        String isMustStr = "noImage";
        if (isMustStr.equals(urlList.get(0))) {
            T.showShort(getThis(), getResources().getString(R.string.error_front_idcard));
        } else if (isMustStr.equals(urlList.get(1))) {
            T.showShort(getThis(), getResources().getString(R.string.error_reverse_idcard));
        } else {
            isPass = true;
        }
        return isPass;
    }


    /**
     * camera
     */
    @PermissionDenied(100)
    protected void onCameraDenied() {
        // Runs when permission 100 is denied and passes the camera permission's display name to
        // PermissionHelper.onDenied.
        PermissionHelper.getInstance(getThis()).onDenied(getResources().getString(R.string.camera_permission));
    }

    /**
     * 上传到阿里云
     */
    public void uploadData(String uploadFilePath, final int position, String size) {
        OSSUtils.asyncUploadImage(getThis(), size, uploadFilePath, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The slot's previous urlList entry, which may be "noImage" or a saved URL, is
                // passed to AuthInforHelper.fileDelete before it is replaced.
                AuthInforHelper.fileDelete(getThis(), urlList.get(position));
                //OSS文件名字
                final String objectKey = request.getObjectKey();
                //OSS文件夹
                final String bucketName = request.getBucketName();
                result.getServerCallbackReturnBody();
                try {
                    // Signs a display URL valid for 30 * 60 = 1800 seconds; if signing throws, the
                    // exception is printed and the slot keeps its old entries.
                    final String url = OSSUtils.oss.presignConstrainedObjectURL(bucketName, objectKey, 30 * 60L);
                    // The list and adapter changes are posted to mHandler so they run on the
                    // thread that created it, not inside the OSS callback.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Removing and then inserting at the same index keeps both lists at
                            // two entries with the slot order intact.
                            urlList.remove(position);
                            urlListLocal.remove(position);
                            // urlList stores a URL built from bucket and key, which
                            // setRealNameAuthData later passes through
                            // StringUtils.getOssObjectKey; urlListLocal stores the signed URL for
                            // display.
                            urlList.add(position, "https://" + bucketName + ".oss-cn-hangzhou.aliyuncs.com/" + objectKey);
                            urlListLocal.add(position, url);
                            adapter.setList(urlListLocal);
                            // Re-evaluated because a filled slot may be the last missing
                            // requirement for enabling submit.
                            showBottomView();

                        }
                    });
                } catch (ClientException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                ToastUtil.showToast(getString(R.string.auth_image_loading_error));
                // A failed upload shows a toast and leaves the slot unchanged; the client and
                // service exceptions may each be null, hence the separate checks.
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }

        });
    }

    private String getAutHPersonName() {
        return etAutHPersonName.getText().toString().trim();
    }

    private String getAuthPersonIdentity() {
        return etAuthPersonIdentity.getText().toString().trim();
    }

    private String getAutHPersonPhone() {
        // The trimmed phone text is passed through StringUtils.getNoSpaceStr before it is
        // validated and submitted.
        String autHPersonPhone = etAutHPersonPhone.getText().toString().trim();
        return StringUtils.getNoSpaceStr(autHPersonPhone);
    }

    /**
     * Enables submit with the auth_next_bg background only when name, ID number and phone are
     * non-empty and neither slot is "noImage"; otherwise it disables submit with auth_next_grad.
     * For example, all three fields filled but an empty back slot leaves submit disabled.
     */
    private void showBottomView() {
        if (!TextUtils.isEmpty(getAutHPersonName())
                && !TextUtils.isEmpty(getAuthPersonIdentity())
                && !TextUtils.isEmpty(getAutHPersonPhone())
                && !"noImage".equals(urlList.get(0))
                && !"noImage".equals(urlList.get(1))
                )
        {
            tvSubmit.setEnabled(true);
            tvSubmit.setBackgroundResource(R.color.auth_next_bg);
        } else {
            tvSubmit.setEnabled(false);
            tvSubmit.setBackgroundResource(R.color.auth_next_grad);
        }

    }

    /**
     * Only afterTextChanged acts, re-checking the submit state after each edit.
     */
    private void editTextListener(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showBottomView();
            }
        });
    }

    /**
     * Dereferences data without a check, so callers test data != null first.
     */
    private AuthInfoBean.AuthInfo getData() {
        return data.getAuthInfo();
    }
}
