/*
 * Edits the details of a contract subject: either the main body (intent extra "type" equal to 1)
 * or the knowledge body, and either a personal or a company subject, chosen by "Contract_Type".
 * initData picks which section and captions are shown. Unless the static isEditMode is set, it
 * also prefills the form from the serialized "data" subject. The save button runs submit, which
 * validates the fields in a fixed order and builds a signed parameter map. Main-body saves go to
 * the presenter's saveContractDetail and knowledge-body saves to updateContractDetail. The address
 * picker fills the region fields through onOptionsSelect, and both success callbacks post
 * RefreshEvent(1) and close the screen.
 */
package set.seting.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.bean.ContractBodyBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.ui.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

import member.utils.ABRegUtil;
import member.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

import set.event.RefreshEvent;
import set.helper.AuthInforHelper;
import set.seting.di.component.DaggerEditContractDetailComponent;
import set.seting.di.module.EditContractDetailModule;
import set.seting.mvp.contract.EditContractDetailContract;
import set.seting.mvp.presenter.EditContractDetailPresenter;
import set.utils.CommentUtil;
import com.app.lib_selector.view.AddressPicker;

/**
 * Registered with ARouter under this path, so other modules open it by route string rather than by
 * class.
 */
@Route(path = "/mine/EditContractDetailActivity")
public class EditContractDetailActivity extends BaseMvpActivity<EditContractDetailPresenter>
        implements View.OnClickListener,OnOptionsSelectListener,EditContractDetailContract.View{

    /**
     * Log tag used when each image entry is logged in submitWithImages.
     */
    public final String tag = getClass().getSimpleName();

    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R2.id.tv_head_infor)
    TextView tvHeadInfor;
    @BindView(R2.id.contract_type)
    TextView contractType;
    @BindView(R2.id.tv_contract_name)
    TextView tvContractName;
    @BindView(R2.id.contract_name_item)
    EditText contractName;
    @BindView(R2.id.tv_contract_license)
    TextView tvContractLicense;
    @BindView(R2.id.contract_license_item)
    EditText contractLicense;
    @BindView(R2.id.contract_address)
    TextView contractAddress;
    @BindView(R2.id.contract_detail_address_item)
    EditText contractDetailAddress;
    @BindView(R2.id.contract_person)
    EditText contractPerson;
    @BindView(R2.id.contract_person_phone)
    EditText contractPersonPhone;
    @BindView(R2.id.contract_person_tel)
    EditText contractPersonTel;
    @BindView(R2.id.contract_email)
    EditText contractEmail;
    @BindView(R2.id.ll_parent_body)
    LinearLayout llParentBody;
    @BindView(R2.id.tv_license_other)
    TextView tvLicenseOther;
    @BindView(R2.id.contract_license_is_upload)
    TextView contractLicenseIsUpload;
    @BindView(R2.id.tips)
    TextView tips;
    @BindView(R2.id.ll_parent_hint)
    LinearLayout llParentHint;
    @BindView(R2.id.ll_parent_klg)
    LinearLayout llParentKlg;

    /**
     * Request code passed to the photo upload screen and matched again in onActivityResult.
     */
    private static final int REQUEST_IMAGE_FLAG = 100;
    /**
     * Static, so the value is shared by every instance and is not reset in this class. When it is
     * true, the form is not prefilled and no subjectId is sent. Only then does submitWithImages
     * add image parameters.
     */
    public static boolean isEditMode;
    /**
     * Read from the "type" extra; 1 means main body (see isMainBody), and a missing extra also
     * gives 1.
     */
    private int bodyType;
    /**
     * Read from "Contract_Type" in initData; refreshContractType turns it into a boolean and
     * updates the type text as a side effect.
     */
    private int contractKind = 1;// 1:个人  其他:企业
    /**
     * Subject from the "data" extra. It must be present whenever isEditMode is false, because
     * fillSubjectData and both submit methods read it in that case.
     */
    private ContractBodyBean.SubjectListBean subjectBean;
    private AddressPicker addressPicker;
    /**
     * Photo paths handed to the upload screen and replaced in onActivityResult with the list it
     * returns.
     */
    private List<String> selectedPhotos;

    /**
     * Region values sent as they are by both submit methods; they hold whatever ran last, the
     * prefill from the subject or onOptionsSelect.
     */
    private String cityId, cityName, provinceId, provinceName, areaId, areaName;
    /**
     * Comma-separated image strings: images belongs to the company kind and identityImages to the
     * personal kind. Knowledge-body saves require the one that matches the kind, and
     * submitWithImages splits it on commas.
     */
    private String images,identityImages;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the MVP view; inject then sets
        // mPresenter through EditContractDetailActivity_MembersInjector.
        DaggerEditContractDetailComponent.builder().appComponent(appComponent)
                .editContractDetailModule(new EditContractDetailModule(this)).build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_module_mine_editcontract_detail;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // All four listeners route to onClick, which tells them apart by view id.
        ivBack.setOnClickListener(this);
        tvHeadInfor.setOnClickListener(this);
        contractLicenseIsUpload.setOnClickListener(this);
        contractAddress.setOnClickListener(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The photo list and the picker are created here, before any click or picker callback can
        // use them.
        selectedPhotos = new ArrayList<>();
        addressPicker = new AddressPicker(this, this);

        bodyType = getIntent().getIntExtra("type", 1);
        // Must be read before refreshContractType and updateLabels below, because both display it.
        contractKind = getIntent().getIntExtra("Contract_Type",1);
        subjectBean = (ContractBodyBean.SubjectListBean) getIntent().getSerializableExtra("data");
        tvHeadInfor.setText("保存");
        // Only the main body refreshes the type text here. For the knowledge body the same text is
        // still set just after, because updateLabels calls refreshContractType.
        if (isMainBody()) {
            tvHeadTitle.setText(R.string.edit_main_body_info);
            llParentBody.setVisibility(View.VISIBLE);
            llParentKlg.setVisibility(View.GONE);
            refreshContractType();
        } else {
            tvHeadTitle.setText(R.string.edit_knowledge_body_info);
            llParentBody.setVisibility(View.GONE);
            llParentKlg.setVisibility(View.VISIBLE);
        }

        updateLabels();
        if (!isEditMode) {
            fillSubjectData();
        }
    }

    /**
     * 刷新主体类型显示，1 为个人（返回 true），其他为企业（返回 false）
     */
    public boolean refreshContractType() {
        // Other methods call this as a plain test of the kind, so each call also rewrites the type
        // and tips texts. With contractKind 2 it shows the company strings and returns false.
        if (contractKind == 1) {
            contractType.setText(R.string.personal);
            tips.setText(R.string.personal_tips);
            return true;
        } else {
            contractType.setText(R.string.company);
            tips.setText(R.string.company_tips);
            return false;
        }
    }

    /**
     * Each form field is filled only when the subject has a non-empty value, so empty ones keep
     * their layout defaults. The region ids and names below are copied even when they are empty.
     */
    private void fillSubjectData() {
        if (!EmptyUtils.isEmpty(subjectBean.getSubjectName())) {
            contractName.setText(subjectBean.getSubjectName());
            StringUtils.moveCursorToEnd(contractName);
        }
        if (!EmptyUtils.isEmpty(subjectBean.getBusinessLicenseNo())) {
            contractLicense.setText(subjectBean.getBusinessLicenseNo());
        }
        // Checked after the business licence number, so when the subject has both, the licence
        // field shows the identity number.
        if (!EmptyUtils.isEmpty(subjectBean.getIdentityNo())){
            contractLicense.setText(subjectBean.getIdentityNo());
        }
        if (!EmptyUtils.isEmpty(subjectBean.getProvinceName())) {
            // Province, city and area names are joined with no separator, the same format
            // onOptionsSelect writes.
            contractAddress.setText(subjectBean.getProvinceName() + subjectBean.getCityName()
                    + subjectBean.getAreaName());
        }
        if (!EmptyUtils.isEmpty(subjectBean.getDetailAddress())) {
            contractDetailAddress.setText(subjectBean.getDetailAddress());
        }
        if (!EmptyUtils.isEmpty(subjectBean.getContactPerson())) {
            contractPerson.setText(subjectBean.getContactPerson());
        }
        if (!EmptyUtils.isEmpty(subjectBean.getMobile())) {
            contractPersonPhone.setText(subjectBean.getMobile());
        }
        if (!EmptyUtils.isEmpty(subjectBean.getTelPhone())) {
            contractPersonTel.setText(subjectBean.getTelPhone());
        }
        if (!EmptyUtils.isEmpty(subjectBean.getEmail())) {
            contractEmail.setText(subjectBean.getEmail());
        }
        cityId = subjectBean.getCityId();
        cityName = subjectBean.getCityName();
        provinceId = subjectBean.getProvinceId();
        provinceName = subjectBean.getProvinceName();
        areaId = subjectBean.getAreaId();
        areaName = subjectBean.getAreaName();
        // Each image string that is present marks the label as uploaded and is kept for submit; a
        // subject with both strings keeps both.
        if(!TextUtils.isEmpty(subjectBean.getIdentityImages())){
            contractLicenseIsUpload.setText(R.string.click_uploaded);
            this.identityImages = subjectBean.getIdentityImages();
        }
        if (!TextUtils.isEmpty(subjectBean.getImages())){
            contractLicenseIsUpload.setText(R.string.click_uploaded);
            this.images = subjectBean.getImages();
        }
        // A certified subject is shown as uploaded whatever the strings above held, and the image
        // string for the current kind is read from the subject again.
        if (subjectBean.getIsCert() == 1) {
            contractLicenseIsUpload.setText(R.string.click_uploaded);
            if (refreshContractType()){
                this.identityImages = subjectBean.getIdentityImages();
            }else {
                this.images = subjectBean.getImages();
            }

        }
    }

    private void updateLabels() {
        // Captions follow the kind: the false (company) branch labels a business licence copy, a
        // company name and a licence number, and the true branch an ID copy, a subject name and an
        // ID number.
        if (!refreshContractType()) {
            tvLicenseOther.setText("上传营业执照复印件：");
            tvContractName.setText(R.string.order_detail_company_name);
            tvContractLicense.setText(R.string.business_license_num);
        } else {
            tvLicenseOther.setText("上传身份证复印件：");
            tvContractName.setText(R.string.main_body_name);
            tvContractLicense.setText(R.string.identity_card_num);
        }
    }

    public boolean isMainBody() {
        return bodyType == 1;
    }

    /**
     * checkNotEmpty is negated, so a step passes only when it returns false, while checkIdCard and
     * checkBusinessLicense pass on true. The nested ifs stop at the first failing step and send
     * nothing.
     */
    private void submit() {
        String name = getSubjectName();
        String license = getLicenseNo();
        // A main-body save checks the name, licence, address and contact fields, then sends
        // without images. For a company it only checks that the licence is non-empty.
        if (isMainBody()) {
            if (refreshContractType()) {
                if (!ABRegUtil.checkNotEmpty(this, name, getString(R.string.name2))) {
                    if (ABRegUtil.checkIdCard(this, license)) {
                        if (checkAddress()) {
                            if (checkContact()) {
                                submitWithoutImages();
                            }
                        }
                    }
                }
            } else {
                if (!ABRegUtil.checkNotEmpty(this, name, getString(R.string.company_name2))) {
                    if (!ABRegUtil.checkNotEmpty(this, license, getString(R.string.business_license_num2))) {
                        if (checkAddress()) {
                            if (checkContact()) {
                                submitWithoutImages();
                            }
                        }
                    }
                }
            }
        } else {
            // A knowledge-body save skips the contact checks but requires the image string for the
            // current kind before it calls submitWithImages.
            if (refreshContractType()) {
                if (!ABRegUtil.checkNotEmpty(this, name, getString(R.string.name2))) {
                    if (ABRegUtil.checkIdCard(this, license)) {
                        if (checkAddress()) {
                            if (TextUtils.isEmpty(identityImages)) {
                                SimpleToast.showToast(getString(R.string.please_upload_papers_photo));
                                return;
                            } else {
                                submitWithImages();
                            }
                        }
                    }
                }

            } else {
                if (!ABRegUtil.checkNotEmpty(this, name, getString(R.string.company_name2))) {
                    if (ABRegUtil.checkBusinessLicense(this, license)) {
                        if (this.checkAddress()) {
                            if (TextUtils.isEmpty(this.images)) {
                                SimpleToast.showToast(this.getString(R.string.please_upload_papers_photo));
                                return;
                            }
                            submitWithImages();
                        }
                    }
                }
            }
        }
    }

    /**
     * Both the region text and the detailed address must be filled; && stops at the first empty
     * one.
     */
    private boolean checkAddress() {
        String address = getAddressText();
        String detailAddress = getDetailAddressText();
        return !ABRegUtil.checkNotEmpty(this, address, "所在地") &&
                !ABRegUtil.checkNotEmpty(this, detailAddress, getString(R.string.details_address2));
    }

    /**
     * Checks run in this order: contact name, mobile present, mobile format, then the optional
     * landline and email. && stops at the first failure.
     */
    private boolean checkContact() {
        String name = getContactPersonText();
        String phone = getPhoneText();
        return !ABRegUtil.checkNotEmpty(this, name, getString(R.string.contacts2)) &&
                !ABRegUtil.checkNotEmpty(this, phone, "联系人手机") &&
                com.braderex.app.utils.ABRegUtil.checkPhone(this, phone)
                && this.checkPhone()
                && this.checkEmail();
    }

    /**
     * 固定电话验证
     */
    private Boolean checkPhone() {
        String tel = getTelText();
        // An empty landline is allowed; a non-empty one must pass isTelephone.
        if (!TextUtils.isEmpty(tel)) {
            if (com.braderex.app.utils.ABRegUtil.isTelephone(this, tel)) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * 邮箱验证
     */
    private Boolean checkEmail() {
        String email = getEmailText();
        // An empty email is allowed; a non-empty one must also pass checkEmail.
        if (!TextUtils.isEmpty(email)) {
            if (!ABRegUtil.checkNotEmpty(this, email, getString(R.string.personal_mail)) &&
                    com.braderex.app.utils.ABRegUtil.checkEmail(this, email)) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    private void submitWithoutImages() {
        // Sends every form field, contact fields included, through saveContractDetail. The licence
        // value goes under identityNo for a personal subject and under businessLicenseNo for a
        // company.
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("areaId", areaId);
        builder.add("areaName", areaName);

        if (refreshContractType()) {
            builder.add("identityNo", getLicenseNo());
        } else {
            builder.add("businessLicenseNo", getLicenseNo());
        }

        // Outside edit mode the id of the subject from the "data" extra is included; in edit mode
        // no subjectId is sent.
        if (!isEditMode) {
            builder.add("subjectId", subjectBean.getId());
        }

        builder.add("cityId", cityId);
        builder.add("cityName", cityName);
        builder.add("contactPerson", getContactPersonText());
        builder.add("email", getEmailText());
        builder.add("mobile", getPhoneText());
        builder.add("provinceId", provinceId);
        builder.add("provinceName", provinceName);
        builder.add("subjectName", getSubjectName());
        // 1 企业，0 个人
        builder.add("subjectType", refreshContractType() ? 0 : 1);
        builder.add("telPhone", getTelText());
        builder.add("detailAddress", getDetailAddressText());

        mPresenter.saveContractDetail(EditContractDetailActivity.this, builder.toSignedMap());

    }

    /**
     * 保存并提交
     */
    private void submitWithImages() {
        // Builds the same subject and region fields as submitWithoutImages, but leaves out contact
        // person, mobile, landline and email, and sends them through updateContractDetail.
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("areaId", this.areaId);
        builder.add("areaName", this.areaName);
        if (this.refreshContractType()) {
            builder.add("identityNo", this.getLicenseNo());
        } else {
            builder.add("businessLicenseNo", this.getLicenseNo());
        }

        if (!isEditMode) {
            builder.add("subjectId", this.subjectBean.getId());
        }

        builder.add("cityId", this.cityId);
        builder.add("cityName", this.cityName);
        builder.add("detailAddress", this.getDetailAddressText());
        builder.add("provinceId", this.provinceId);
        builder.add("provinceName", this.provinceName);
        builder.add("subjectName", this.getSubjectName());
        builder.add("subjectType", this.refreshContractType() ? 0 : 1);

        // Image parameters are added only in edit mode. submit has already refused an empty string
        // for the current kind, so split always works on a non-empty value here.
        if (isEditMode) {
            String[] wholeImg;
            int i;
            // Each comma-separated entry, after removeImageQuery, becomes img1, img2 and so on:
            // "a,b" gives img1=a and img2=b. The first entry is also passed to
            // AuthInforHelper.submitFileIds.
            if (refreshContractType()) {//身份图
                wholeImg = identityImages.split(",");
                AuthInforHelper.submitFileIds(this, StringUtils.removeImageQuery(wholeImg[0]));
                i = 0;
                while (i < wholeImg.length) {
                    AppContext.logger().d(tag, "i:" + (i) + "," + wholeImg[i]);
                    builder.add("img" + (i + 1), StringUtils.removeImageQuery(wholeImg[i]));
                    ++i;
                }
            } else {
                // The company branch numbers the entries of images into img1, img2 and so on in
                // the same way.
                wholeImg = images.split(",");
                AuthInforHelper.submitFileIds(this, StringUtils.removeImageQuery(wholeImg[0]) + "," + StringUtils.removeImageQuery(wholeImg[0]));

                for(i = 0; i < wholeImg.length; ++i) {
                    AppContext.logger().d(tag, "i:" + (i) + "," + wholeImg[i]);
                    builder.add("img" + (i + 1), StringUtils.removeImageQuery(wholeImg[i]));
                }
            }
        }

        mPresenter.updateContractDetail(this, builder.toSignedMap());

    }

    /** 主体名称 */
    private String getSubjectName() {
        return contractName.getText().toString();
    }

    /** 证件编号 */
    private String getLicenseNo() {
        return contractLicense.getText().toString();
    }

    /** 所在地 */
    private String getAddressText() {
        return contractAddress.getText().toString();
    }

    /** 详细地址 */
    private String getDetailAddressText() {
        return contractDetailAddress.getText().toString();
    }

    /** 联系人 */
    private String getContactPersonText() {
        return contractPerson.getText().toString();
    }

    /** 联系人手机 */
    private String getPhoneText() {
        return contractPersonPhone.getText().toString();
    }

    /** 固定电话 */
    private String getTelText() {
        return contractPersonTel.getText().toString();
    }

    /** 联系人邮箱 */
    private String getEmailText() {
        return contractEmail.getText().toString();
    }

    @Override
    public void onClick(View v) {
        // Dispatch by view id: back closes, the header text submits, the address row opens the
        // picker and the upload row opens the photo screen.
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.tv_head_infor) {//提交
            submit();
        } else if (i == R.id.contract_address) {
            // The picker opens only when isClickAllowed returns true; the soft keyboard is hidden
            // before it shows.
            if (CommentUtil.isClickAllowed()) {
                //收起键盘
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(v.getWindowToken(), 0);

                addressPicker.show();
            }
        } else if (i == R.id.contract_license_is_upload) {
            //上传图片
            MineModuleManager.openUpLoadPhoto(this, selectedPhotos, REQUEST_IMAGE_FLAG);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry an Intent, use REQUEST_IMAGE_FLAG and return result code 200
        // (not RESULT_OK) are handled. The returned "photos" list then replaces selectedPhotos.
        if (data != null) {
            if (requestCode == REQUEST_IMAGE_FLAG) {
                if (resultCode == 200) {
                    List<String> photos = (List<String>) data.getSerializableExtra("photos");
                    selectedPhotos.clear();
                    selectedPhotos.addAll(photos);
                    contractLicenseIsUpload.setText("已上传");
                }
            }
        }
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // options1, option2 and options3 index the province, city and district in the picker's
        // nested lists.
        provinceName = addressPicker.getProvinces().get(options1).getAreaName();
        provinceId = addressPicker.getProvinces().get(options1).getAreaId();
        cityName = addressPicker.getCities().get(options1).get(option2).getAreaName();
        cityId = addressPicker.getCities().get(options1).get(option2).getAreaId();
        // A city with no districts sets the area to empty strings, so the shown text is only
        // province plus city: province P and city C give "PC".
        if (addressPicker.getDistricts().get(options1).get(option2).size() > 0) {
            areaName = addressPicker.getDistricts().get(options1).get(option2).get(options3).getAreaName();
            areaId = addressPicker.getDistricts().get(options1).get(option2).get(options3).getAreaId();
        } else {
            areaName = "";
            areaId = "";
        }
        contractAddress.setText(provinceName + cityName + areaName);
    }

    /**
     * Toasts, posts RefreshEvent(1) to EventBus subscribers and closes the screen.
     */
    @Override
    public void onDetailSaved() {
        SimpleToast.showToast("提交成功");
        EventBus.getDefault().post(new RefreshEvent(1));
        finish();
    }

    /**
     * Takes the same steps as onDetailSaved.
     */
    @Override
    public void onDetailSubmitted() {
        SimpleToast.showToast("提交成功");
        EventBus.getDefault().post(new RefreshEvent(1));
        finish();

    }
}
