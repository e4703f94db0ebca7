/*
 * Screen where the agent's details for real-name certification are entered and confirmed: name, ID
 * number, mobile, ID validity period and ID card photos, plus a power-of-attorney photo when
 * certType is 0. initData reads certType from the intent and asks the presenter for stored data.
 * That data comes back through showLegalIdCardInfo, which fills the fields and images. Each photo
 * picked is compressed, then uploaded by the presenter, and the URL from showUploadedFile is
 * stored in uploadParams under currentImageKey. Text watchers, the all-time checkbox and the date
 * picker call updateNextButton to recolour the next button, while the click on it runs the checks
 * again with messages and submits a signed parameter map.
 */
package set.realnameauth.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.bean.RealNameCertificationInfoBean;
import com.braderex.app.lib.common.module.mine.bean.RealNameUploadFile;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.imagepicker.ImageCompress;
import com.braderex.app.lib.pub.imagepicker.ImageSelector;
import com.braderex.app.lib.pub.imagepicker.listener.OnImageCompressListener;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.http.imageloader.ImageLoader;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.basic.util.PermissionUtil;
import com.braderex.common.basic.util.SharedPreUtils;
import com.braderex.common.ui.dialog.LoadingDialog;
import com.braderex.common.ui.pickerview.listener.OnTimeSelectListener;
import com.braderex.common.ui.widget.CommonTitleBar;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import set.event.RefreshEvent;
import set.realnameauth.di.component.DaggerConfirmLegalIdCardComponent;
import set.realnameauth.di.module.ConfirmLegalIdCardModule;
import set.realnameauth.mvp.contract.ConfirmLegalIdCardContract;
import set.realnameauth.mvp.presenter.ConfirmLegalIdCardPresenter;
import set.utils.FormatUtil;
import set.utils.RealNmameCertificationTimePicker;
import set.utils.SystemDownloadUtils;
import set.view.ClearableEditText;
import set.view.RoundAngleImageView;

@Route(path = "/mine/ConfirmLegalIdCardActivity")
public class ConfirmLegalIdCardActivity extends BaseMvpActivity<ConfirmLegalIdCardPresenter> implements ConfirmLegalIdCardContract.View {

    /**
     * onActivityResult accepts a result only when its request code equals this value.
     */
    private static final int REQUEST_IMAGE = 1;
    @BindView(R2.id.ll_title)
    CommonTitleBar llTitle;
    @BindView(R2.id.cb_all_time)
    CheckBox cbAllTime;
    @BindView(R2.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R2.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R2.id.iv_real_name_positive)
    ImageView ivRealNamePositive;
    @BindView(R2.id.iv_real_name_back)
    ImageView ivRealNameBack;
    @BindView(R2.id.iv_power_of_attorney_photo)
    RoundAngleImageView ivPowerOfAttorneyPhoto;//上传委托书
    @BindView(R2.id.iv_power_of_attorney_photo_add)
    ImageView ivPowerOfAttorneyPhotoAdd;
    @BindView(R2.id.tv_real_name_next)
    TextView tvRealNameNext;
    @BindView(R2.id.et_real_name_name)
    ClearableEditText etRealNameName;
    @BindView(R2.id.et_real_name_id)
    ClearableEditText etRealNameId;
    @BindView(R2.id.et_real_name_mobile)
    ClearableEditText etRealNameMobile;
    @BindView(R2.id.rl_power_of_attorney_photo)
    RelativeLayout rlPowerOfAttorneyPhoto;
    @BindView(R2.id.tv_name)
    TextView tvName;//姓名
    @BindView(R2.id.tv_download_mode)
    TextView tvDownloadMode;
    @BindView(R2.id.ll_download_mode)
    LinearLayout llDownloadMode;
    @BindView(R2.id.tv_to_update_phone)
    TextView tvToUpdatePhone;

    /**
     * The uploadParams slot that the next upload result fills. It is set just before pickImage and
     * read in showUploadedFile, so a result is filed under whichever slot was chosen last.
     */
    private String currentImageKey;
    /**
     * Null or empty while no date is chosen or the validity is permanent; otherwise it holds a
     * string from FormatUtil.formatDate.
     */
    private String startTime;
    private String endTime;
    /**
     * The bean from the intent, used here for the template download link and passed to the
     * phone-change screen; the form itself is filled from the presenter's bean.
     */
    private RealNameCertificationInfoBean certificationInfo;
    /**
     * 0 labels the name as the contact person and requires the power-of-attorney photo; 1 labels
     * it as the legal person and needs only the two ID photos. It defaults to 0 when the extra is
     * missing and is sent as agentIsLegalPerson.
     */
    private int certType;

    /**
     * Maps a photo slot key to its URL. The shown puts use only agentPositivePic, agentbackPic and
     * agentBookImgPic, so a size of 3 means all three photos are present. Uploads and prefilled
     * server data both fill it.
     */
    private Map<String, Object> uploadParams = new HashMap<>(3);
    private ImageLoader imageLoader;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerConfirmLegalIdCardComponent.builder()
                .appComponent(appComponent)
                .confirmLegalIdCardModule(new ConfirmLegalIdCardModule(this))
                .build()
                .inject(this);
        // The loader is read from the app component and used for every preview shown in
        // showUploadedFile and showLegalIdCardInfo.
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getContentView() {
        return R.layout.mine_activity_company_real_name_confirm_legal_person_id;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        certificationInfo = (RealNameCertificationInfoBean) getIntent().getSerializableExtra("realNameCertificationInfoBean");
        certType = getIntent().getIntExtra("type",0);
        // The stored data reaches the form later, through showLegalIdCardInfo, and not as a return
        // value here.
        mPresenter.loadCertificationInfo(certType);
        // The name field gets its watcher in fillForm, after its text is set; the mobile watcher
        // is added here, so setting the mobile text in fillForm runs updateNextButton.
        watchText(etRealNameId);
        watchText(etRealNameMobile);
        cbAllTime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking all-time clears both dates and resets their labels. Unchecking leaves
                // them empty, so the user must pick the dates again.
                if (isChecked) {
                    startTime = "";
                    endTime = "";
                    tvStarttime.setText("开始日期");
                    tvEndtime.setText("结束日期");

                }
                // Runs on uncheck as well, because the empty dates then count as missing.
                updateNextButton();
            }
        });
    }

    /**
     * Sets the name label and shows or hides the power-of-attorney and template rows by certType,
     * then fills the name and mobile. With a certType other than 0 or 1 only the mobile is filled;
     * with a null bean nothing changes.
     */
    private void fillForm(RealNameCertificationInfoBean realNameCertificationInfoBean) {
        if (realNameCertificationInfoBean != null) {
            if(certType == 0){
                tvName.setText("联系人姓名");
                etRealNameName.setText(realNameCertificationInfoBean.getAgentName());
                watchText(etRealNameName);
                rlPowerOfAttorneyPhoto.setVisibility(View.VISIBLE);
                llDownloadMode.setVisibility(View.VISIBLE);
                updateNextButton();
            }else if (certType == 1) {
                tvName.setText("法人姓名");
                etRealNameName.setText(realNameCertificationInfoBean.getAgentName());
                watchText(etRealNameName);
                rlPowerOfAttorneyPhoto.setVisibility(View.GONE);
                llDownloadMode.setVisibility(View.GONE);
                updateNextButton();
            }
            etRealNameMobile.setText(realNameCertificationInfoBean.getMobile());
        }
    }

    /**
     * Every edit checks the whole form again. Watchers are only ever added, so a field passed in
     * twice runs updateNextButton twice per edit.
     */
    private void watchText(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateNextButton();
            }
        });
    }

    @OnClick({R2.id.tv_starttime, R2.id.tv_endtime, R2.id.tv_to_update_phone, R2.id.iv_real_name_positive, R2.id.iv_real_name_back, R2.id.tv_download_mode, R2.id.iv_power_of_attorney_photo_add, R2.id.iv_power_of_attorney_photo, R2.id.tv_real_name_next})
    public void onViewClicked(View view) {
        // Uses an if chain instead of a switch because R ids in an Android library module are not
        // compile-time constants.
        int i = view.getId();
        if (i == R.id.tv_starttime) {
            showTimePicker(true);

        } else if (i == R.id.tv_endtime) {
            showTimePicker(false);

        } else if (i == R.id.tv_to_update_phone) {
            //跳到修改手机号界面
            MineModuleManager.openReplacePhone(this,certificationInfo,2,certType);

        } else if (i == R.id.iv_real_name_positive) {
            //上传身份证照片正面
            currentImageKey = "agentPositivePic";
            // pickImage only starts the selection; the key set above is read once the upload
            // result arrives.
            pickImage();

        } else if (i == R.id.iv_real_name_back) {
            //上传身份证照片反面
            currentImageKey = "agentbackPic";
            pickImage();

        } else if (i == R.id.tv_download_mode) {
            //下载委托书模版
            if (!TextUtils.isEmpty(certificationInfo.getModelDocUtl())) {
                // The LoadingDialog is handed to the download helper; nothing else on this screen
                // waits for the download.
                SystemDownloadUtils.getInstance().download(certificationInfo.getModelDocUtl(), new LoadingDialog(this));
            } else {
                SimpleToast.showToast("下载地址异常");
            }

        } else if (i == R.id.iv_power_of_attorney_photo_add || i == R.id.iv_power_of_attorney_photo) {
            //上传委托书
            currentImageKey = "agentBookImgPic";
            pickImage();

        } else if (i == R.id.tv_real_name_next) {
            //点击进入下一步，上传数据
            if (!cbAllTime.isChecked()) {
                // Dates are required only while all-time is unchecked.
                if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                    SimpleToast.showToast("没有选择证件有效期");
                    return;
                }
            }

            // Each check trims the text, so a field of only spaces counts as empty, yet the
            // untrimmed text is what gets submitted.
            if (EmptyUtils.isEmpty(etRealNameName.getText().toString().trim())) {
                SimpleToast.showToast("姓名不能为空");
                return;
            }

            if (EmptyUtils.isEmpty(etRealNameId.getText().toString().trim())) {
                SimpleToast.showToast("身份证号不能为空");
                return;
            }

            if (EmptyUtils.isEmpty(etRealNameMobile.getText().toString().trim())) {
                SimpleToast.showToast("手机号不能为空");
                return;
            }

            if(certType == 0){
                // Fewer than three entries means at least one of the three photo slots is empty.
                if (uploadParams.size() < 3) {
                    SimpleToast.showToast("没有上传身份证照片或授权委托书");
                    return;
                }
            }else if (certType == 1) {
                // certType 1 checks the two ID photo keys by name, so a stored power-of-attorney
                // URL neither counts toward this check nor makes up for a missing ID photo.
                if (!uploadParams.containsKey("agentPositivePic") || !uploadParams.containsKey("agentbackPic")) {
                    SimpleToast.showToast("没有上传身份证照片");
                    return;
                }
            }

            if (!cbAllTime.isChecked()) {
                // Runs after the checks that the dates are present, so both strings are non-empty
                // here.
                if (!FormatUtil.isBeforeDate(startTime, endTime)) {
                    SimpleToast.showToast("证件的有效期 开始时间不能大于结束时间");
                    return;
                }
            }

            //验证都通过后，开始提交，请求接口
            ParamsBuilder paramsBuilder = new ParamsBuilder();
            for (Map.Entry<String, Object> entry : uploadParams.entrySet()) {
                // For certType 1 a power-of-attorney URL can still be in the map from prefilled
                // data; it is skipped so it is not sent.
                if(certType == 1 && entry.getKey().equals("agentBookImgPic")){
                    //法人身份委托书传值为空
                    continue;
                }
                paramsBuilder.add(entry.getKey(), entry.getValue());
            }
            paramsBuilder.add("agentName", etRealNameName.getText().toString());
            paramsBuilder.add("agentIdentityNo", etRealNameId.getText().toString());
            paramsBuilder.add("agentMobile", etRealNameMobile.getText().toString());
            // certType is sent as it is, 0 or 1.
            paramsBuilder.add("agentIsLegalPerson",certType);
            if (cbAllTime.isChecked()) {
                // 0 marks the validity as permanent and no dates are sent; -1 marks a bounded
                // period and sends both dates. showLegalIdCardInfo reads a stored 0 the same way.
                paramsBuilder.add("agentMaterialIsEverlasting",0);
            } else {
                paramsBuilder.add("agentMaterialIsEverlasting",-1);
                paramsBuilder.add("agentMaterialBeginTime", startTime);
                paramsBuilder.add("agentMaterialEndTime", endTime);
            }
            Map<String, Object> params = paramsBuilder.toSignedMap();
            mPresenter.submitInfo(params);

        }
    }

    /**
     * Only changes the colour; the button stays clickable, and the submit click makes its own
     * checks with messages.
     */
    private void updateNextButton() {
        if (isFormValid()) {
            tvRealNameNext.setBackgroundResource(R.color.mine_color_F96600);

        } else {
            tvRealNameNext.setBackgroundResource(R.color.orange_tab);
        }
    }

    /**
     * Same rules as the submit click, but without messages and without the date-order check, so
     * the button can look ready while submit still refuses. For certType 1 it checks the two ID
     * photos; for any other value it needs all three photos.
     */
    private boolean isFormValid() {
        if (!cbAllTime.isChecked()) {
            if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                return false;
            }
        }

        if (EmptyUtils.isEmpty(etRealNameName.getText().toString().trim())) {
            return false;
        }

        if (EmptyUtils.isEmpty(etRealNameId.getText().toString().trim())) {
            return false;
        }

        if (EmptyUtils.isEmpty(etRealNameMobile.getText().toString().trim())) {
            return false;
        }

        if(certType == 1){
            //法人委托书传值为空
            if (!uploadParams.containsKey("agentPositivePic") || !uploadParams.containsKey("agentbackPic")) {
                return false;
            }
        }else{
            if (uploadParams.size() < 3) {
                return false;
            }
        }

        return true;
    }

    private void pickImage() {
        // Camera permission is asked for first; the selector opens only when it is granted, and a
        // permanent denial shows no message.
        PermissionUtil.launchCamera(this, new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                ImageSelector.open(ConfirmLegalIdCardActivity.this, ImageSelector.createBuilder()
                        .showCamera(true)
                        .maxCount(1)
                        .selectMode(1));
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                SimpleToast.showToast("请在设置中打开相机权限");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Checked before the request code, so a picker closed without data returns early.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            List<String> pathList = ImageSelector.obtainPathResult(data);
            // An empty selection leaves the preview and uploadParams unchanged.
            if (pathList.size() == 0) {
                return;
            }
            compressAndUpload(pathList.get(0));
        }
    }

    private void compressAndUpload(String path) {
        // On a compression error nothing is uploaded, the slot keeps its previous image and the
        // user sees a message.
        ImageCompress.compress(this, path, new OnImageCompressListener() {
            @Override
            public void onCompressStart() {
            }

            @Override
            public void onCompressSuccess(File file) {
                // The presenter reports the uploaded URL through showUploadedFile.
                mPresenter.uploadIdCardImage(file);
            }

            @Override
            public void onCompressError(Throwable throwable) {
                SimpleToast.showToast("图片压缩失败，请重新选择");
            }
        });
    }

    /**
     * 弹出时间选择器
     */
    private void showTimePicker(boolean isStart) {
        RealNmameCertificationTimePicker.showTimePicker(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // isStart is captured when the picker opens, so each picker writes only the date
                // it was opened for.
                if (isStart) {
                    startTime = ""+ FormatUtil.formatDate(date);
                    tvStarttime.setText(startTime);
                    // Picking a date unchecks all-time. If the box was checked, its listener runs,
                    // and unchecking does not clear the date just set.
                    cbAllTime.setChecked(false);

                } else {
                    endTime = ""+FormatUtil.formatDate(date);
                    tvEndtime.setText(endTime);
                    cbAllTime.setChecked(false);

                }
                updateNextButton();
            }
        });
    }

    @Override
    public void showUploadedFile(RealNameUploadFile uploadFile) {
        // Replaces any earlier upload or prefilled URL for the same slot, so picking again for a
        // slot keeps the map size at most 3.
        uploadParams.put(currentImageKey, uploadFile.getImgurl());
        if ("agentPositivePic".equals(currentImageKey)) {
            imageLoader.loadImage(AppContext.getContext(), ImageConfigImpl.builder()
                    .imageView(ivRealNamePositive)
                    .uri(Uri.parse(uploadFile.getImgurl()))
                    .build());
        }
        if ("agentbackPic".equals(currentImageKey)) {
            imageLoader.loadImage(AppContext.getContext(), ImageConfigImpl.builder()
                    .imageView(ivRealNameBack)
                    .uri(Uri.parse(uploadFile.getImgurl()))
                    .build());
        }
        if ("agentBookImgPic".equals(currentImageKey)) {
            imageLoader.loadImage(AppContext.getContext(), ImageConfigImpl.builder()
                    .imageView(ivPowerOfAttorneyPhoto)
                    .uri(Uri.parse(uploadFile.getImgurl()))
                    .build());
            // Only the power-of-attorney slot has a separate add icon, and it is hidden once that
            // slot has an image.
            ivPowerOfAttorneyPhotoAdd.setVisibility(View.GONE);
        }
        updateNextButton();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(RefreshEvent event) {
        // Type 2 is also what showConfirmSuccess posts. The number is read from the saved cerPhone
        // value, and when nothing is saved the field is emptied.
        if (event.getRefreshType() == 2) {
            String cerPhone = (String) SharedPreUtils.getParam("cerPhone", "");
            etRealNameMobile.setText(cerPhone);
        }
    }

    @Override
    public void showConfirmSuccess() {
        // Posted before the screen opens, so subscribers such as onEventRefresh update first.
        EventBus.getDefault().post(new RefreshEvent(2));//刷新页面参数
        MineModuleManager.openRealNameCertification((Context) this);
    }

    @Override
    public void showLegalIdCardInfo(RealNameCertificationInfoBean realNameCertificationInfoBean) {
        // 0 means permanent, the same value the submit sends. Any other value unchecks the box and
        // fills whichever stored dates are present.
        if (realNameCertificationInfoBean.getMaterialIsEverlasting() == 0) {
            cbAllTime.setChecked(true);
        } else {
            cbAllTime.setChecked(false);
            if (realNameCertificationInfoBean.getMaterialBeginTime() != null) {
                startTime = realNameCertificationInfoBean.getMaterialBeginTime();
                tvStarttime.setText(startTime);
            }
            if (realNameCertificationInfoBean.getMaterialEndTime() != null) {
                endTime = realNameCertificationInfoBean.getMaterialEndTime();
                tvEndtime.setText(endTime);
            }
        }

        // Stored photo URLs are placed in uploadParams as if just uploaded, so prefilled photos
        // pass the photo checks without a new upload.
        etRealNameId.setText(realNameCertificationInfoBean.getIdentityNo());
        if (!TextUtils.isEmpty(realNameCertificationInfoBean.getAgentPositivePic())) {
            uploadParams.put("agentPositivePic", realNameCertificationInfoBean.getAgentPositivePic());
            imageLoader.loadImage(AppContext.getContext(), ImageConfigImpl.builder()
                    .imageView(ivRealNamePositive)
                    .uri(Uri.parse(realNameCertificationInfoBean.getAgentPositivePic()))
                    .build());
        }
        if (!TextUtils.isEmpty(realNameCertificationInfoBean.getAgentbackPic())) {
            uploadParams.put("agentbackPic", realNameCertificationInfoBean.getAgentbackPic());
            imageLoader.loadImage(AppContext.getContext(), ImageConfigImpl.builder()
                    .imageView(ivRealNameBack)
                    .uri(Uri.parse(realNameCertificationInfoBean.getAgentbackPic()))
                    .build());
        }
        if (!TextUtils.isEmpty(realNameCertificationInfoBean.getAgentBookImgPic())) {
            uploadParams.put("agentBookImgPic", realNameCertificationInfoBean.getAgentBookImgPic());
            imageLoader.loadImage(AppContext.getContext(), ImageConfigImpl.builder()
                    .imageView(ivPowerOfAttorneyPhoto)
                    .uri(Uri.parse(realNameCertificationInfoBean.getAgentBookImgPic()))
                    .build());
            ivPowerOfAttorneyPhotoAdd.setVisibility(View.GONE);
        }

        //将数据填入到表格中
        fillForm(realNameCertificationInfoBean);
        // fillForm already refreshes the button for certType 0 or 1; this call covers any other
        // value.
        updateNextButton();

    }

}
