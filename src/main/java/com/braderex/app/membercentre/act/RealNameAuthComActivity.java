/*
 * Lets a user enter company name, legal person name, license number and contact phone, attach up
 * to three document images, and submit them for real-name authentication. Two parallel three-slot
 * lists, urlList and urlListLocal, start with either the "noImage" placeholder or prefilled
 * ENTERPRISE images. Tapping a slot opens a bottom dialog, and its camera or album choice goes
 * through the permission check for request code 100. A chosen or captured image is compressed and
 * uploaded to OSS, and its slot is then replaced on the handler thread with a stored URL and a
 * presigned display URL. The submit button is enabled only while all four fields are non-empty and
 * slot 0 holds an image, and setSubmit validates again before posting the form.
 */
package com.braderex.app.membercentre.act;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.braderex.app.membercentre.adapter.MAuthPhotoComAdapter;
import com.braderex.app.membercentre.bean.AuthInfoBean;
import com.braderex.app.membercentre.helper.AuthInforHelper;
import com.braderex.app.membercentre.service.AddressBean;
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
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.zibin.luban.OnCompressListener;

/**
 * Function: 会员中心-实名认证
 */
public class RealNameAuthComActivity extends PCBaseActivity implements MAuthPhotoComAdapter.OnClickImageListener {
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.et_contract_phone)
    AccountTextView etContractPhone;
    @BindView(R.id.et_auth_company_name)
    ContainNoEmojiEditText etAuthCompanyName;
    @BindView(R.id.et_auth_person_name)
    ContainNoEmojiEditText etAuthPersonName;
    @BindView(R.id.et_auth_company_business_license)
    ContainNoEmojiEditText etAuthCompanyBusinessLicense;
    @BindView(R.id.gv_upload)
    NoScrollListView gvUpLoad;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    /**
     * Shows the image slots. It receives urlList at creation and urlListLocal after each upload,
     * and reports taps through setClickImage.
     */
    private MAuthPhotoComAdapter adapter;
    /**
     * Slot index of the last tapped image, set in showPop and copied by cameraResult before the
     * asynchronous work starts.
     */
    private int currentPosition;
    /**
     * Three entries after initList: index 0 is the business license image, 1 is zzjgdmzImage and 2
     * is swdjzImage, each holding an image URL or "noImage". Values sent on submit pass through
     * StringUtils.getOssObjectKey.
     */
    private List<String> urlList;
    /**
     * Same three slots as urlList, but after an upload each slot holds the presigned URL used for
     * display.
     */
    private List<String> urlListLocal;
    private String authType = "RealNameAuth";
    /**
     * Request code shared with the permission proxy, whose case 100 calls onClickResult or
     * onCameraDenied.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;
    /**
     * Authentication data from the launching intent. When it is null nothing is prefilled and
     * every slot starts as "noImage".
     */
    private AuthInfoBean.DataBean data;
    private MyPopupWindow.Builder builder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_auth_com;
    }

    @Override
    protected void init() {
        initShowView();
    }

    private void initShowView() {
        // Keys must match those written by gotoAuth.
        authType = getIntent().getStringExtra("type");
        data = (AuthInfoBean.DataBean) getIntent().getSerializableExtra("authData");
        hideTitleBar();

        // Created only when null, so lists that already exist are kept if this runs again.
        if (urlList == null) {
            urlList = new ArrayList<>();
        }
        if (urlListLocal == null) {
            urlListLocal = new ArrayList<>();
        }
        initViews();
    }

    private void initViews() {
        tv_submit.setEnabled(false);
        // Listeners are attached before the prefill below, so each setText there re-runs
        // showBottomView.
        editTextListener(etAuthCompanyName);
        editTextListener(etAuthPersonName);
        editTextListener(etAuthCompanyBusinessLicense);
        editTextListener(etContractPhone);
        showBottomView();
        initList();
        tvHeadTitle.setText(getString(R.string.real_name_comfir_com));
        // Until the first upload both lists hold the same strings, so either can back the adapter.
        adapter = new MAuthPhotoComAdapter(getThis(), urlList);
        gvUpLoad.setAdapter(adapter);
        adapter.setOnClickImageListener(this);
        // Prefill happens only for ENTERPRISE data; any other type opens with empty fields.
        if (data != null && getData().getType().equals("ENTERPRISE")) {
            etContractPhone.setText(getData().getMobile());
            etAuthPersonName.setText(getData().getContactPerson());
            etAuthCompanyName.setText(getData().getName());
            etAuthCompanyBusinessLicense.setText(getData().getLicenseNumber());
            StringUtils.setCursorEnd(etAuthCompanyName);
        }
    }

    private void initList() {
        // Each slot takes the stored image only for ENTERPRISE data with a non-empty value, and
        // otherwise takes the placeholder, so both lists end with exactly three entries in a fixed
        // order.
        if (data != null && getData().getType().equals("ENTERPRISE") && !TextUtils.isEmpty(getData().getLicenseNumberImage())) {
            urlList.add(getData().getLicenseNumberImage());
            urlListLocal.add(getData().getLicenseNumberImage());
        } else {
            urlList.add("noImage");
            urlListLocal.add("noImage");
        }
        if (data != null && getData().getType().equals("ENTERPRISE") && !TextUtils.isEmpty(getData().getZzjgdmzImage())) {
            urlList.add(getData().getZzjgdmzImage());
            urlListLocal.add(getData().getZzjgdmzImage());
        } else {
            urlList.add("noImage");
            urlListLocal.add("noImage");
        }
        if (data != null && getData().getType().equals("ENTERPRISE") && !TextUtils.isEmpty(getData().getSwdjzImage())) {
            urlList.add(getData().getSwdjzImage());
            urlListLocal.add(getData().getSwdjzImage());
        } else {
            urlList.add("noImage");
            urlListLocal.add("noImage");
        }
    }

    /**
     * Only slot 0 is required; slots 1 and 2 may stay as placeholders.
     */
    private boolean isCheck() {
        boolean result = false;
        if (!"noImage".equals(urlList.get(0))) {
            result = true;
        } else {
            com.braderex.kdlibrary.utils.T.showShort(getThis(), getResources().getString(R.string.error_businessLicense_scan));
        }
        return result;
    }

    private void setSubmit() {
        String licenseNumber = etAuthCompanyBusinessLicense.getText().toString().trim();
        String name = etAuthCompanyName.getText().toString().trim();
        String contactPerson = etAuthPersonName.getText().toString().trim();
        // The empty branches end the chain at the first failing check: company name, then contact
        // person, then license number through checkIdentity, then phone. Because of &&, isCheck
        // runs only after the phone check passes.
        if (ABRegUtil.isEmptyStr(getThis(), name, getString(R.string.company_name2))) {
        } else if (ABRegUtil.isEmptyStr(getThis(), contactPerson, getString(R.string.legal_person_name))) {
        } else if (!ABRegUtil.checkIdentity(getThis(), licenseNumber)) {
        } else if (ABRegUtil.checkPhone(getThis(), getContractPhone()) && isCheck()) {
            HashMap<String, Object> parmar = new HashMap<>();
            //以下是网络调接口要传的参数
            parmar.put("contactPerson", contactPerson);
            parmar.put("licenseNumber", licenseNumber);
            // Slots map to fixed keys: 0 to licenseNumberImage, 1 to zzjgdmzImage and 2 to
            // swdjzImage. Placeholders are passed through getOssObjectKey like any other value.
            parmar.put("licenseNumberImage", StringUtils.getOssObjectKey(urlList.get(0)));
            parmar.put("mobile", getContractPhone());
            parmar.put("name", name);
            parmar.put("swdjzImage", StringUtils.getOssObjectKey(urlList.get(2)));
            parmar.put("type", 1);
            parmar.put("zzjgdmzImage", StringUtils.getOssObjectKey(urlList.get(1)));
            OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/memberapi/saveRealAuthInfo", parmar)
                    .build()
                    .execute(new BeanCallback<BaseBean>(getThis()) {
                        @Override
                        public void onSuccess(BaseBean response) {
                            // After the form is saved, the non-placeholder images are sent as one
                            // comma-joined string, and then the submit dialog is shown.
                            AuthInforHelper.batchConfirm(getThis(), getImage());
                            AuthInforHelper.showSubmitDailog(getThis());
                        }
                    });
        }

    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onClick(View v) {
        switch (v.getId()) {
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
        showPop(position);
    }

    private void showPop(final int position) {
        // Recorded before the dialog opens so that the later compression and upload target this
        // slot.
        currentPosition = position;
        Dialog dialog = new Dialog(this, R.style.newset_dialog);
        View view = View.inflate(this, R.layout.layout_auth_photos, null);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.dialogStyle);  //添加动画
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //设置宽度
        // The bottom sheet spans the full width and is 158 dp high, converted to pixels for the
        // current density.
        lp.height = DensityUtil.dip2px(getThis(), 158);
        window.setAttributes(lp);

        dialog.setContentView(view);
        TextView tv_tackCarmar = (TextView) view.findViewById(R.id.tv_tackCarmar);
        TextView tv_photos = (TextView) view.findViewById(R.id.tv_photos);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_tackCarmar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // Each dialog button first hands the clicked view and a class and method
                // descriptor to MobileDispatcher.monitorListener, then does its own work.
                MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/act/RealNameAuthComActivity$3",
                        "onClick", "onClick(Landroid/view/View;)V");
                // The view id is passed on so onClickResult can tell camera from album once the
                // permission is granted.
                checkPermission(R.id.tv_tackCarmar);
                dialog.dismiss();
            }
        });
        tv_photos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/act/RealNameAuthComActivity$4",
                        "onClick", "onClick(Landroid/view/View;)V");
                checkPermission(R.id.tv_photos);
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/act/RealNameAuthComActivity$5",
                        "onClick", "onClick(Landroid/view/View;)V");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    @PermissionGrant(BAIDU_READ_PHONE_STATE)
    protected void onClickResult() {
        // Branches on getResId(), compared against the ids handed to checkPermission in showPop.
        switch (getResId()) {
            case R.id.tv_tackCarmar:
                // The camera opens only while the photo picker list is empty.
                if (getPhotoPickerHelper().getList().size() < 1) {//相册中的图片未被选择
                    takeCamera();
                }
                break;
            case R.id.tv_photos:
                // Requests a single picture; onResult then uses only the first path.
                getPhotoPickerHelper().selectPictures(1);
                break;
        }
    }

    @Override
    protected void onResult(List<String> photos) {
        // Expects at least one path; an empty list throws IndexOutOfBoundsException.
        cameraResult(photos.get(0));
    }

    @Override
    protected void cameraResult(String filePath) {
        // Copied into a final local so that a later tap which changes currentPosition cannot
        // redirect this upload.
        final int position = currentPosition;
        OSSUtils.setZIP(getThis(), filePath, new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File uploadFilePath) {
                try {
                    // The compressed file's size is passed on as a decimal string. Any exception
                    // here is printed, and the slot stays unchanged with no toast.
                    long fileSize = FileSizeUtil.getFileSize(uploadFilePath);
                    uploadData(uploadFilePath.getAbsolutePath(), position, fileSize + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(R.string.error_upload_fail);
            }
        });
    }

    /**
     * Created without a Looper, so it posts to the thread that constructed the activity;
     * uploadData uses it to change the lists and the adapter on that thread.
     */
    protected Handler mHandler = new Handler(){};

    public void uploadData(String uploadFilePath, final int position, String imageSize) {
        OSSUtils.asyncUploadImage(getThis(), imageSize, uploadFilePath, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The slot's previous value is handed to AuthInforHelper.fileDelete before it is
                // replaced.
                AuthInforHelper.fileDelete(getThis(), urlList.get(position));
                String objectKey = request.getObjectKey();
                final String bucketName = request.getBucketName();
                try {
                    // The display URL is signed for 30 * 60 = 1800 seconds. If signing throws
                    // ClientException, neither list changes.
                    final String url = OSSUtils.oss.presignConstrainedObjectURL(bucketName, objectKey, 30 * 60);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Removing and then inserting at the same index keeps each list at
                            // three entries in slot order. urlList gets a URL built from the
                            // bucket name and object key, and urlListLocal gets the signed one.
                            urlList.remove(position);
                            urlListLocal.remove(position);
                            urlList.add(position, "https://" + bucketName + ".oss-cn-hangzhou.aliyuncs.com/" + objectKey);
                            urlListLocal.add(position, url);
                            adapter.setList(urlListLocal);
                            // Re-evaluated because filling slot 0 can enable submit.
                            showBottomView();
                        }
                    });
                } catch (ClientException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException clientExcepion, ServiceException serviceException) {
                ToastUtil.showToast(getString(R.string.auth_image_loading_error));
            }
        });
    }

    @PermissionDenied(BAIDU_READ_PHONE_STATE)
    protected void onCameraDenied() {
        // Reached through the proxy when request code 100 is denied.
        PermissionHelper.getInstance(getThis()).onDenied(getResources().getString(R.string.camera_permission));
    }

    /**
     * Joins the non-placeholder slots in order with commas, each passed through
     * StringUtils.getOssObjectKey. With slot 1 empty, the result holds slot 0 then slot 2.
     * Returns "" when all three are placeholders.
     */
    private String getImage() {
        String image = "";
        for (int i = 0; i < urlList.size(); i++) {
            if (!"noImage".equals(urlList.get(i))) {
                if (image.isEmpty()) {
                    image = image + StringUtils.getOssObjectKey(urlList.get(i));
                } else {
                    image = image + "," + StringUtils.getOssObjectKey(urlList.get(i));
                }
            }
        }
        return image;
    }

    private void showBottomView() {
        String etAuthCompany = etAuthCompanyName.getText().toString().trim();
        String etAuthPerson = etAuthPersonName.getText().toString().trim();
        String etAuthCompanyBusiness = etAuthCompanyBusinessLicense.getText().toString().trim();
        // Example: with all four fields filled but slot 0 still "noImage", submit stays disabled
        // with the auth_next_grad background.
        if (!TextUtils.isEmpty(etAuthCompany) && !TextUtils.isEmpty(etAuthPerson) && !TextUtils.isEmpty(etAuthCompanyBusiness) && !TextUtils.isEmpty(getContractPhone()) && !"noImage".equals(urlList.get(0))) {
            tv_submit.setEnabled(true);
            tv_submit.setBackgroundResource(R.color.auth_next_bg);
        } else {
            tv_submit.setEnabled(false);
            tv_submit.setBackgroundResource(R.color.auth_next_grad);
        }
    }

    private void editTextListener(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit to any of the four watched fields recomputes the submit state.
                showBottomView();
            }
        });
    }

    private String getContractPhone() {
        String mobile = etContractPhone.getText().toString().trim();
        // Trimmed and passed through getNoSpaceStr; this same value is both validated and sent as
        // mobile.
        return StringUtils.getNoSpaceStr(mobile);
    }

    /**
     * 跳转到本页面
     */
    public static void gotoAuth(Activity activity, String type, AuthInfoBean.DataBean data) {
        // The extras "type" and "authData" are read back in initShowView; data may be null.
        Intent intent = new Intent(activity, RealNameAuthComActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("authData", data);
        activity.startActivity(intent);
    }

    private AuthInfoBean.AuthInfo getData() {
        // Throws if data is null; every caller in this class checks data != null first.
        return data.getAuthInfo();
    }

    private ArrayList<AddressBean> mAreaBeanList;
    private int failNum = 0;//失败次数
    private final int failCount = 1;
}
