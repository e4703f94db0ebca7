/*
 * Second step of company certification: the user photographs up to three documents and either sets
 * a validity period or marks it as permanent, and the uploaded image URLs are then submitted.
 * Tapping a photo records a document key in currentPicType and opens a single-image camera picker.
 * onActivityResult compresses the chosen file and the presenter uploads it; showUploadedFile then
 * stores the returned URL under that key and shows the preview. The permanent checkbox and the two
 * date pickers clear each other, and updateNextButton recolours the next view after each change.
 * Both onUpdateSuccess and onUploadFailed post RefreshEvent(2) and open the certification screen.
 */
package set.realnameauth.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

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
import com.braderex.common.basic.util.PermissionUtil;
import com.braderex.common.ui.pickerview.listener.OnTimeSelectListener;
import com.braderex.common.ui.widget.CommonTitleBar;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import set.event.RefreshEvent;
import set.realnameauth.di.component.DaggerCompanyRealNameUpdatePicComponent;
import set.realnameauth.di.module.CompanyRealNameUpdatePicModule;
import set.realnameauth.mvp.contract.CompanyRealNameUpdatePicContract;
import set.realnameauth.mvp.presenter.CompanyRealNameUpdatePicPresenter;
import set.utils.FormatUtil;
import set.utils.RealNmameCertificationTimePicker;
import set.view.RoundAngleImageView;

@Route(path = "/mine/CompanyRealNameUpdatePicActivity")
public class CompanyRealNameUpdatePicActivity extends BaseMvpActivity<CompanyRealNameUpdatePicPresenter> implements CompanyRealNameUpdatePicContract.View {

    @BindView(R.id.ll_title)
    CommonTitleBar llTitle;
    @BindView(R.id.iv_businessLicense_photo)
    RoundAngleImageView ivBusinessLicensePhoto;//营业执照
    @BindView(R.id.iv_businessLicense_photo_add)
    ImageView ivBusinessLicensePhotoAdd;
    @BindView(R.id.iv_organizationCode_photo)
    RoundAngleImageView ivOrganizationCodePhoto;//组织机构代码
    @BindView(R.id.iv_organizationCode_photo_add)
    ImageView ivOrganizationCodePhotoAdd;
    @BindView(R.id.iv_taxRegistration_photo)
    RoundAngleImageView ivTaxRegistrationPhoto;//税务登记
    @BindView(R.id.iv_taxRegistration_photo_add)
    ImageView ivTaxRegistrationPhotoAdd;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.tv_real_name_next)
    TextView tvRealNameNext;
    @BindView(R.id.cb_all_time)
    CheckBox cbAllTime;

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    private RealNameCertificationInfoBean certificationInfo;

    /**
     * Request code compared in onActivityResult; results carrying any other code are ignored.
     */
    private final static int REQUEST_CODE_PICK_IMAGE = 1;

    /**
     * Hold FormatUtil.formatDate output. Both are null before any choice and "" after the
     * permanent box is checked.
     */
    private String startDate, endDate;
    private ImageLoader imageLoader;
    /**
     * Key of the slot tapped last. showUploadedFile reads it when an upload returns, so the URL is
     * filed under whichever slot was tapped most recently; one pick should finish before another
     * slot is tapped.
     */
    private String currentPicType;
    /**
     * Only checkBusinessLicenseUploaded changes this, and it only ever sets it to true.
     */
    private boolean hasBusinessLicense = false;
    /**
     * Maps a document key (businessLicensePic, organizationCodePic, taxRegistrationPic) to its
     * uploaded image URL. A second upload for the same key replaces the first, and every entry is
     * copied into the submit parameters.
     */
    private Map<String, Object> uploadedFiles = new HashMap<>(3);

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCompanyRealNameUpdatePicComponent.builder()
                .appComponent(appComponent)
                .companyRealNameUpdatePicModule(new CompanyRealNameUpdatePicModule(this))
                .build().inject(this);
        // Kept for loading the preview images in showUploadedFile.
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public int getContentView() {
        return R.layout.mine_activity_company_real_name_update_pic;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        certificationInfo = (RealNameCertificationInfoBean) getIntent().getSerializableExtra("realNameCertificationInfoBean");

        // 显示按钮可以被点击
        updateNextButton();

        // Checking the box clears both dates and resets the labels. Unchecking leaves the dates
        // empty, so new ones must be picked. The button is recoloured in both cases.
        cbAllTime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    startDate = "";
                    endDate = "";
                    tvStarttime.setText("开始日期");
                    tvEndtime.setText("结束日期");
                }
                updateNextButton();
            }
        });
    }


    @OnClick({R.id.iv_businessLicense_photo, R.id.iv_organizationCode_photo, R.id.iv_taxRegistration_photo, R.id.tv_starttime, R.id.tv_endtime, R.id.tv_real_name_next})
    public void onViewClicked(View view) {

        int viewId = view.getId();
        if (viewId == R.id.iv_businessLicense_photo) { //营业执照
            currentPicType = "businessLicensePic";
            openCameraForPic();
        } else if (viewId == R.id.iv_organizationCode_photo) { // 组织机构代码
            currentPicType = "organizationCodePic";
            openCameraForPic();
        } else if (viewId == R.id.iv_taxRegistration_photo) { // 税务登记
            currentPicType = "taxRegistrationPic";
            openCameraForPic();
        } else if (viewId == R.id.tv_starttime) {
            showTimePicker(true);
        } else if (viewId == R.id.tv_endtime) {
            showTimePicker(false);
        } else if (viewId == R.id.tv_real_name_next) {
            // 是否可以继续(必填的信息是否都有了(包括企业证书起始日期和结束日期))
            if (cbAllTime.isChecked() == false && (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate))) {
                SimpleToast.showToast("没有选证件有效期");
                return;
            }

            // Checks run in order: dates present unless permanent, then a business licence upload,
            // then start before end through FormatUtil.isBeforeDate. Each failure shows a toast
            // and stops the click.
            checkBusinessLicenseUploaded();

            if (!hasBusinessLicense) {
                SimpleToast.showToast("请上传营业执照");
                return;
            }

            if (cbAllTime.isChecked() == false &&
                    FormatUtil.isBeforeDate(startDate, endDate) == false) {
                SimpleToast.showToast("证件的有效期 开始时间不能大于结束时间");
                return;
            }

            // Every uploaded URL goes in under its key, plus certifType "2". For example, with
            // licence and tax photos uploaded and the box checked, the map holds
            // businessLicensePic, taxRegistrationPic, certifType=2 and materialIsEverlasting=0.
            // Without the box, materialIsEverlasting is -1 and the two dates are added.
            ParamsBuilder paramsBuilder = new ParamsBuilder();
            for (Map.Entry<String, Object> entry : uploadedFiles.entrySet()) {
                paramsBuilder.add(entry.getKey(), entry.getValue());
            }
            paramsBuilder.add("certifType", "2");
            if (cbAllTime.isChecked()) {
                paramsBuilder.add("materialIsEverlasting", Integer.valueOf(0));
            } else {
                paramsBuilder.add("materialIsEverlasting", Integer.valueOf(-1));
                paramsBuilder.add("materialBeginTime", startDate);
                paramsBuilder.add("materialEndTime", endDate);
            }
            Map<String, Object> params = paramsBuilder.toSignedMap();
            mPresenter.submitPicInfo(params);
        }
    }

    /**
     * Scans the keys for businessLicensePic and never resets the flag, so once true it stays true.
     */
    private void checkBusinessLicenseUploaded() {
        for (Map.Entry<String, Object> entry : uploadedFiles.entrySet()) {
            if ("businessLicensePic".equals(entry.getKey())) {
                hasBusinessLicense = true;
            }
        }

    }

    private void openCameraForPic() {
        // The picker opens only after camera permission is granted. A plain denial shows a toast;
        // a never-ask-again denial does nothing.
        PermissionUtil.launchCamera(this, new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // Single selection with the camera shown; the picked path is read back in
                // onActivityResult.
                ImageSelector.open(CompanyRealNameUpdatePicActivity.this, ImageSelector.createBuilder()
                        .showCamera(true)
                        .maxCount(1)
                        .spanCount(1));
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
        // Acts only on RESULT_OK with request code 1 and non-null data. An empty path list is
        // ignored, and only the first path is used, matching maxCount(1).
        if ((data != null) && requestCode == REQUEST_CODE_PICK_IMAGE &&
                resultCode == RESULT_OK) {
            List<String> result = ImageSelector.obtainPathResult(data);
            if (result.size() == 0) {
                return;
            }
            compressAndUpload(result.get(0));
        }
    }

    /**
     * 压缩然后上传
     */
    private void compressAndUpload(String originPath) {
        // On a compression error nothing is uploaded and the user sees a message.
        ImageCompress.compress(this, originPath, new OnImageCompressListener() {
            @Override
            public void onCompressStart() {

            }

            @Override
            public void onCompressSuccess(File file) {
                // The compressed file, not the original path, is what the presenter uploads.
                mPresenter.uploadPic(file);
            }

            @Override
            public void onCompressError(Throwable e) {
                SimpleToast.showToast("图片压缩失败，请重新选择");
            }
        });
    }


    /**
     * mine_color_F96600 when a business licence is uploaded and either the permanent box is
     * checked or both dates are set; orange_tab otherwise. For example, a licence uploaded, only
     * the start date set and the box unchecked gives orange_tab. Only the colour changes, so the
     * next click repeats the checks.
     */
    private void updateNextButton() {
        boolean startTimeIsEmpty = TextUtils.isEmpty(startDate);
        boolean endTimeIsEmpty = TextUtils.isEmpty(endDate);

        checkBusinessLicenseUploaded();

        if (hasBusinessLicense && (cbAllTime.isChecked() || (!startTimeIsEmpty && !endTimeIsEmpty))) {
            tvRealNameNext.setBackgroundResource(R.color.mine_color_F96600);
        } else {
            tvRealNameNext.setBackgroundResource(R.color.orange_tab);
        }
    }

    @Override
    public void showUploadedFile(RealNameUploadFile file) {
        // Stores the URL under currentPicType first. At most one of the three branches below
        // matches; it loads the preview and hides that slot's add icon.
        uploadedFiles.put(currentPicType, file.getImgurl());

        if ("businessLicensePic".equals(currentPicType)) {
            imageLoader.loadImage(AppContext.getContext(), ImageConfigImpl
                    .builder()
                    .imageView(ivBusinessLicensePhoto)
                    .uri(Uri.parse(file.getImgurl()))
                    .build());
            ivBusinessLicensePhotoAdd.setVisibility(View.GONE);
        }
        if ("organizationCodePic".equals(currentPicType)) {

            imageLoader.loadImage(AppContext.getContext(), ImageConfigImpl
                    .builder()
                    .imageView(ivOrganizationCodePhoto)
                    .uri(Uri.parse(file.getImgurl()))
                    .build());
            ivOrganizationCodePhotoAdd.setVisibility(View.GONE);
        }
        if ("taxRegistrationPic".equals(currentPicType)) {
            imageLoader.loadImage(AppContext.getContext(), ImageConfigImpl
                    .builder()
                    .imageView(ivTaxRegistrationPhoto)
                    .uri(Uri.parse(file.getImgurl()))
                    .build());
            ivTaxRegistrationPhotoAdd.setVisibility(View.GONE);
        }

        // 显示按钮可以被点击
        updateNextButton();
    }


    @Override
    public void onUpdateSuccess() {
        notifyAndExit();
    }

    private void notifyAndExit() {

        // Posts the refresh event and then opens the certification screen; this activity is not
        // finished here.
        EventBus.getDefault().post(new RefreshEvent(2));
        MineModuleManager.openRealNameCertification((Context) this);
    }

    @Override
    public void onUploadFailed() {
        // Does the same as notifyAndExit.
        EventBus.getDefault().post(new RefreshEvent(2));
        MineModuleManager.openRealNameCertification((Context) this);
    }

    /**
     * 展示时间选择器
     */
    private void showTimePicker(final boolean isStart) {
        // Each pick stores the date before unchecking the box. Checking clears the dates, but
        // unchecking does not, so the new value survives; updateNextButton then runs again.
        RealNmameCertificationTimePicker.showTimePicker(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (isStart) {
                    // Appending "" turns the formatted value into a String; a null result would
                    // become the text "null".
                    startDate = FormatUtil.formatDate(date) + "";
                    tvStarttime.setText(startDate);
                    cbAllTime.setChecked(false);

                } else {
                    endDate = FormatUtil.formatDate(date) + "";
                    tvEndtime.setText(endDate);
                    cbAllTime.setChecked(false);
                }
                updateNextButton();
            }
        });
    }
}
