/*
 * Collects the front and back photos of a person's ID card plus its validity period, then submits
 * them through the presenter. Clicking either image view records the side in picType, asks for
 * camera permission and opens the image selector. The picked path comes back in onActivityResult
 * and is compressed and uploaded by the presenter, whose showUploadedFile callback stores the
 * returned URL under picType and shows it. The date pickers and the all-time checkbox undo each
 * other, and each change recolours the next button from isFormComplete. On submit the URLs and
 * validity fields are signed by ParamsBuilder and passed to submitInfo; both success and upload
 * failure post a RefreshEvent and open the certification screen.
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
import com.braderex.common.basic.util.PermissionUtil;
import com.braderex.common.ui.pickerview.listener.OnTimeSelectListener;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import set.event.RefreshEvent;
import set.realnameauth.di.component.DaggerPersonRealNameComponent;
import set.realnameauth.di.module.PersonRealNameModule;
import set.realnameauth.mvp.contract.PersonRealNameContract;
import set.realnameauth.mvp.presenter.PersonRealNamePresenter;
import set.utils.FormatUtil;
import set.utils.RealNmameCertificationTimePicker;

/**
 * 个人实名认证资料上传页面
 */
@Route(path = "/mine/PersonRealNameUpdatePicActivity")
public class PersonRealNameUpdatePicActivity extends BaseMvpActivity<PersonRealNamePresenter> implements PersonRealNameContract.View{

    @BindView(R2.id.cb_all_time)
    CheckBox cbAllTime;
    @BindView(R2.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R2.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R2.id.tv_id_name)
    TextView tvIdName;
    @BindView(R2.id.iv_real_name_positive)
    ImageView ivRealNamePositive;
    @BindView(R2.id.iv_real_name_back)
    ImageView ivRealNameBack;
    @BindView(R2.id.tv_real_name_next)
    TextView tvRealNameNext;
    /**
     * Holds the formatted picked date; null until a date is picked and "" after the all-time box
     * is checked, and TextUtils.isEmpty treats both as unset.
     */
    private String startDate;     // 开始日期
    private String endDate;       // 结束日期
    /**
     * onActivityResult only handles results whose request code equals this value.
     */
    private static final int REQUEST_PICK_IMAGE = 1;
    /**
     * Key under which the next uploaded URL is stored, either "positivePic" or "backPic"; it is
     * set on click before the picker opens and read when the upload returns.
     */
    private String picType; // 照片类型
    /**
     * picType has only two values, so this map holds at most two entries, and a re-upload of one
     * side replaces that entry; a size of 2 therefore means both sides have a URL.
     */
    private Map<String, Object> uploadedFiles = new HashMap<>(2);
    private ImageLoader imageLoader;
    private RealNameCertificationInfoBean certificationInfo;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The Dagger component injects mPresenter, and the module receives this activity as the
        // contract view the presenter reports back to.
        DaggerPersonRealNameComponent.builder()
                .appComponent(appComponent)
                .personRealNameModule(new PersonRealNameModule(PersonRealNameUpdatePicActivity.this))
                .build()
                .inject(this);
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public int getContentView() {
        return R.layout.mine_activity_person_real_name;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        certificationInfo = (RealNameCertificationInfoBean) getIntent().getSerializableExtra("realNameCertificationInfoBean");
        // Without the extra, the title text, the first button refresh and the checkbox listener
        // are all skipped, so toggling the box then leaves the button colour unchanged.
        if(certificationInfo != null) {
            tvIdName.setText("请上传【" + certificationInfo.getIdentityName() + "】的身份证正反照片");
            refreshNextButton();
            cbAllTime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking clears both dates and resets their labels; unchecking restores
                    // nothing, so both dates must be picked again before the form counts as
                    // complete.
                    if(isChecked){
                        startDate = "";
                        endDate = "";
                        tvStarttime.setText("开始日期");
                        tvEndtime.setText("结束日期");
                    }
                    refreshNextButton();
                }
            });
        }
    }

    /**
     * Only the background colour changes; the button stays clickable, and onViewClicked repeats
     * the checks on submit.
     */
    private void refreshNextButton(){
        if(isFormComplete()){
            tvRealNameNext.setBackgroundResource(R.color.mine_color_F96600);
        }else{
            tvRealNameNext.setBackgroundResource(R.color.orange_tab);
        }
    }

    private boolean isFormComplete(){
        // The empty branch lets a checked all-time box skip the date test. Example: checked with
        // one photo gives 1 >= 2, false; unchecked with both dates and two photos gives true. Date
        // order is not tested here, only on submit.
        if(cbAllTime.isChecked() == true) {}
        else if(TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) return false;

        return uploadedFiles.size() >= 2; // 正反两张图片都上传了
    }

    private void showTimePicker(final boolean isStart) {
        RealNmameCertificationTimePicker.showTimePicker(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if(isStart){
                    startDate = "" + FormatUtil.formatDate(date);
                    tvStarttime.setText(startDate);
                    // Picking a date unchecks the all-time box; if it was checked, the change
                    // listener also runs, but only refreshNextButton, because isChecked is false.
                    cbAllTime.setChecked(false);
                }else{
                    endDate = "" + FormatUtil.formatDate(date);
                    tvEndtime.setText(endDate);
                    cbAllTime.setChecked(false);
                }
                refreshNextButton();
            }
        });
    }

    @OnClick({R2.id.iv_real_name_positive, R2.id.iv_real_name_back, R2.id.tv_starttime, R2.id.tv_endtime, R2.id.tv_real_name_next})
    public void onViewClicked(View view) {
        // All five bound views share this handler, so the branch is chosen by the clicked view's
        // id.
        if(view.getId() == R.id.iv_real_name_positive){ // 选择正面照
            picType = "positivePic";
            openImagePicker();
        }else if(view.getId() == R.id.iv_real_name_back){ // 选择反面照
            picType = "backPic";
            openImagePicker();
        }else if(view.getId() == R.id.tv_starttime){ // 选择证件开始生效日期
            showTimePicker(true);
        }else if(view.getId() == R.id.tv_endtime){  // 选择证件失效时间日期
            showTimePicker(false);
        }else if(view.getId() == R.id.tv_real_name_next){  // 提交资料
            // The checks run in order (validity dates, then both photos, then start before end),
            // and the first to fail shows its toast and stops the submit.
            if(cbAllTime.isChecked() == true ) {}
            else if( TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate) ){
                SimpleToast.showToast("没有选择证件有效期");
                return;
            }

            if(uploadedFiles.size() < 2) {
                SimpleToast.showToast("没有上传身份证照片");
                return;
            }

            if(cbAllTime.isChecked() == false && FormatUtil.isBeforeDate(startDate, endDate) == false){
                SimpleToast.showToast("证件的有效期 开始时间不能大于结束时间");
                return;
            }

            ParamsBuilder paramsBuilder = new ParamsBuilder();
            // Each entry adds a side key ("positivePic" or "backPic") with that side's uploaded
            // URL.
            for(Map.Entry<String, Object> entry : uploadedFiles.entrySet()){
                paramsBuilder.add(entry.getKey(), entry.getValue());
            }
            paramsBuilder.add("certifType", "1");
            // A permanent ID sends materialIsEverlasting 0 with no begin or end time; otherwise it
            // sends -1 with both picked dates.
            if(cbAllTime.isChecked()) {
                paramsBuilder.add("materialIsEverlasting", 0);
            }else{
                paramsBuilder.add("materialIsEverlasting", -1);
                paramsBuilder.add("materialBeginTime", startDate);
                paramsBuilder.add("materialEndTime", endDate);
            }

            // The presenter gets the signed map, not the raw builder entries.
            Map<String, Object> signedParams = paramsBuilder.toSignedMap();
            mPresenter.submitInfo(signedParams);
        }
    }

    private void openImagePicker(){
        // The selector opens only after camera permission is granted. A plain denial shows a
        // toast, and a never-ask-again denial does nothing at all.
        PermissionUtil.launchCamera(this, new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // A single image is allowed, and the camera is offered alongside the gallery.
                ImageSelector.open(PersonRealNameUpdatePicActivity.this, ImageSelector.createBuilder().showCamera(true).count(1).gridSize(1));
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
        // A cancelled pick (null data, another request code or a result other than RESULT_OK) and
        // an empty path list are all ignored, leaving picType and uploadedFiles unchanged.
        if (null != data) {
            if(requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK){
                List<String> images = ImageSelector.obtainPathResult(data);
                if (images.size() == 0) return;
                // Only the first path is used, matching the selector's count of one.
                compressImage(images.get(0));
            }
        }
    }

    /**
     * If compression fails, nothing is uploaded and a message is shown.
     */
    private void compressImage(String imgPath){
        ImageCompress.compress(PersonRealNameUpdatePicActivity.this, imgPath, new OnImageCompressListener() {
            @Override
            public void onCompressStart() {
            }

            @Override
            public void onCompressSuccess(File imgFile) { // 图片压缩成功
                // The upload result comes back through showUploadedFile or onUploadFailed.
                mPresenter.uploadIdCardImage(imgFile);
            }

            @Override
            public void onCompressError(Throwable e) {
                SimpleToast.showToast("图片压缩失败，请重新选择");
            }
        });
    }

    // 上传图片接口返回
    @Override
    public void showUploadedFile(RealNameUploadFile file) {
        // Example: upload the front, then the back, and the map becomes {positivePic: url1,
        // backPic: url2}, so its size of 2 satisfies both isFormComplete and the submit check.
        uploadedFiles.put(picType, file.getImgurl());
        // The returned URL is loaded into the image view for the side recorded in picType, using
        // the application context.
        if("positivePic".equals(picType)) imageLoader.loadImage(AppContext.getContext(), ImageConfigImpl.builder().imageView(ivRealNamePositive).uri(Uri.parse(file.getImgurl())).build()); // 正面照
        if("backPic".equals(picType)) imageLoader.loadImage(AppContext.getContext(), ImageConfigImpl.builder().imageView(ivRealNameBack).uri(Uri.parse(file.getImgurl())).build()); // 反面照
        refreshNextButton(); // 刷新下一步按钮状态
    }

    @Override
    public void showSubmitSuccess() { finishWithRefresh(); }

    /**
     * A failed upload takes the same path as a successful submit.
     */
    @Override
    public void onUploadFailed() { finishWithRefresh(); }

    @Override
    public boolean useEventBus() { return true; }

    private void finishWithRefresh(){
        // Posts a RefreshEvent with code 2 to the default bus, then opens the certification screen
        // through MineModuleManager.
        EventBus.getDefault().post(new RefreshEvent(2));
        MineModuleManager.openRealNameCertification((Context) this);
    }
}
