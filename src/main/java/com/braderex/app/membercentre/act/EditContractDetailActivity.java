/*
 * Creates or edits a contract subject, either a main body or an intellectual property subject,
 * each held by a person or a company. init reads the intent extras, picks the visible section and
 * labels, fills the fields from the passed subject when the static isNew is false, builds the
 * address picker and registers on EventBus for upload results. The picker, setViews and
 * onUploadFileSuccess all write the shared region ids and names, mIdCardUrl, filePath and isLocal,
 * which the save requests later read. Tapping save runs checkContractInfor, which on success posts
 * to one of two endpoints, broadcasts OnRefreshEvent and finishes.
 */
package com.braderex.app.membercentre.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.qualenor.androidutils.IO.LogCat;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.membercentre.bean.ContractBodyBean;
import com.braderex.app.membercentre.event.OnRefreshEvent;
import com.braderex.app.membercentre.helper.AuthInforHelper;
import com.braderex.app.membercentre.view.EditDialog;
import com.braderex.app.mine.act.UpLoadPapersActivity;
import com.braderex.app.mine.adapter.MbodyPhotoAdapter;
import com.braderex.app.mine.event.UploadFileSuccessEvent;
import com.braderex.app.model.BaseBean;
import com.braderex.app.orm.model.AreaBean;
import com.braderex.app.utils.ABRegUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.StringUtils;
import com.braderex.app.utils.ToastUtil;
import com.braderex.app.view.AddressPickerView;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.L;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：保存合同标的
 */
public class EditContractDetailActivity extends BaseActivity {
    /**
     * Bundle keys that bringUrlGoActivity uses when it hands an existing image to
     * UpLoadPapersActivity.
     */
    public static final String IMAGE_URL = "IMAGE_URL";
    public static final String IS_BODY = "IS_BODY";
    public static final String IS_LOCAL = "IS_LOCAL";
    private static final int MAX_PIC_COUNT = 5;
    /**
     * Static, so one value is shared by every instance for the life of the process; when false,
     * init fills the views from data and both save requests add subjectId.
     */
    public static boolean isNew = true;
    /**
     * TYPE (1) marks both a main-body screen and a personal subject; CONTRACT_TYPE (0) is only the
     * default for the Contract_Type extra, which then means company.
     */
    private static final int TYPE = 1;
    private static final int CONTRACT_TYPE = 0;
    private int type;
    private int contract_type = TYPE;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.tv_head_infor)
    TextView tvHeadInfor;
    @BindView(R.id.ll_parent_body)
    LinearLayout llParentBody;
    @BindView(R.id.contract_name)
    EditText contractName;
    @BindView(R.id.contract_license)
    EditText contractLicense;
    @BindView(R.id.tv_contract_name)
    TextView tvContractName;
    @BindView(R.id.tv_contract_license)
    TextView tvContractLicense;
    @BindView(R.id.contract_address)
    TextView contractAddress;
    @BindView(R.id.contract_detail_address)
    EditText contractDetailAddress;
    @BindView(R.id.contract_person)
    EditText contractPerson;
    @BindView(R.id.contract_person_phone)
    EditText contractPersonPhone;
    @BindView(R.id.contract_person_tel)
    EditText contractPersonTel;
    @BindView(R.id.contract_email)
    EditText contractEmail;
    @BindView(R.id.tv_license_other)
    TextView tvLicenseOther;
    @BindView(R.id.contract_type)
    TextView contractType;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.contract_license_is_upload)
    TextView contractLicenseIsUpload;
    @BindView(R.id.ll_parent_klg)
    LinearLayout llParentKlg;
    @BindView(R.id.ll_parent_hint)
    LinearLayout llParentHint;
    private AddressPickerView addressPickerView;

    private String filePath;
    /**
     * Subject being edited, read from the "data" extra; setViews and the subjectId parameter
     * dereference it, so it must be present whenever isNew is false.
     */
    private ContractBodyBean.DataBean.SubjectListBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editcontract_detail;
    }

    @Override
    protected void init() {
        // A missing "type" extra falls back to TYPE, giving a main-body screen; a missing
        // "Contract_Type" falls back to 0, giving a company subject.
        type = getIntent().getIntExtra("type", TYPE);
        contract_type = getIntent().getIntExtra("Contract_Type", CONTRACT_TYPE);
        data = (ContractBodyBean.DataBean.SubjectListBean) getIntent().getSerializableExtra("data");
        hideTitleBar();
        tvHeadInfor.setText("保存");
        if (isMainBody()) {
            tvHeadTitle.setText(R.string.edit_main_body_info);
            llParentBody.setVisibility(View.VISIBLE);
            llParentKlg.setVisibility(View.GONE);
            // Called only for its side effect of setting the contractType and tips labels; the
            // result is ignored.
            isPersonType();
        } else {
            tvHeadTitle.setText(R.string.edit_knowledge_body_info);
            llParentBody.setVisibility(View.GONE);
            llParentKlg.setVisibility(View.VISIBLE);
        }
        initMainBodyView();
        if (!isNew) setViews();
        initPickView();
        // Needed for onUploadFileSuccess to receive upload results; onDestroy unregisters.
        EventBus.getDefault().register(getThis());
    }

    public boolean isMainBody() {
        return type == TYPE;
    }

    /**
     * True only when contract_type is 1. Each call also rewrites the contractType and tips labels,
     * and validation and saving call it repeatedly, so those labels are refreshed on every check.
     */
    public boolean isPersonType() {
        boolean isPerson = true;
        if (contract_type == TYPE) {
            contractType.setText(R.string.personal);
            tips.setText(R.string.personal_tips);
        } else {
            contractType.setText(R.string.company);
            tips.setText(R.string.company_tips);
            isPerson = false;
        }
        return isPerson;
    }

    /**
     * Switches the upload caption and the name and licence labels between company wording and
     * personal wording.
     */
    private void initMainBodyView() {
        if (!isPersonType()) {
            tvLicenseOther.setText("上传营业执照复印件：");
            tvContractName.setText(R.string.order_detail_company_name);
            tvContractLicense.setText(R.string.business_license_num);
        } else {
            tvLicenseOther.setText("上传身份证复印件：");
            tvContractName.setText(R.string.main_body_name);
            tvContractLicense.setText(R.string.identity_card_num);
        }
    }

    /**
     * Only four view ids get an action here; any other click in the bound set falls to default and
     * does nothing.
     */
    @OnClick({2131689751, 2131690797, 2131691429, 2131689573, 2131689569, 2131689566, 2131689549, 2131689564,
            2131689570, 2131689571, 2131689572, 2131689565, 2131689568})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.contract_address:
                addressPickerView.showPickView();
                break;
            case R.id.contract_license_is_upload:
                // Static flag set before either launch branch, so it stays set after this screen
                // closes.
                UpLoadPapersActivity.isBody = true;
                if (isPersonType()) {
                    // An image already known from setViews or an upload event is handed over with
                    // the current isLocal value; otherwise the upload screen opens with no bundle,
                    // and the static MbodyPhotoAdapter.isPerson is set to match the subject type
                    // first.
                    if (mIdCardUrl != null) {
                        bringUrlGoActivity(isLocal, UpLoadPapersActivity.class, mIdCardUrl, true);
                    } else {
                        MbodyPhotoAdapter.isPerson = true;
                        gotoActivity(UpLoadPapersActivity.class);
                    }
                } else {
                    if (filePath != null) {
                        bringUrlGoActivity(isLocal, UpLoadPapersActivity.class, filePath, false);
                    } else {
                        MbodyPhotoAdapter.isPerson = false;
                        gotoActivity(UpLoadPapersActivity.class);
                    }
                }
                break;
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_head_infor:
                checkContractInfor();
                break;
            default:
                break;
        }
    }

    private void bringUrlGoActivity(boolean isLocal, Class cl, String url, boolean isPerson) {
        Bundle bundle = new Bundle();
        bundle.putString(IMAGE_URL, url);
        bundle.putBoolean(IS_LOCAL, isLocal);
        // IS_BODY carries its own key string as the value, so only the key's presence matters.
        bundle.putString(IS_BODY, IS_BODY);
        bundle.putBoolean("isPerson", isPerson);
        gotoActivity(cl, bundle);
    }

    /**
     * 地址选择框
     */
    private void initPickView() {
        // Any exception while building the picker is printed and not rethrown.
        try {
            addressPickerView = new AddressPickerView(getThis());
            addressPickerView.initPickView(getThis());
            addressPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // The three indices walk nested lists: options1 picks the province, option2 a
                    // city within it and options3 an area within that city, so (2, 0, 4) gives the
                    // fifth area of the first city of the third province. The three names are
                    // joined with no separator.
                    String tx = addressPickerView.getOptionItem1().get(options1).getAreaName()
                            + addressPickerView.getOptionItem2().get(options1).get(option2).getAreaName()
                            + addressPickerView.getOptionsItems3().get(options1).get(option2).get(options3).getAreaName();
                    L.i(TAG, "1 :" + tx);
                    // These ids and names are what the save requests send, while contractAddress
                    // holds the text that checkEdit1 validates.
                    areaName = addressPickerView.getOptionsItems3().get(options1).get(option2).get(options3).getAreaName();
                    areaId = addressPickerView.getOptionsItems3().get(options1).get(option2).get(options3).getAreaId();

                    provinceId = addressPickerView.getOptionItem1().get(options1).getAreaId();
                    provinceName = addressPickerView.getOptionItem1().get(options1).getAreaName();

                    cityId = addressPickerView.getOptionItem2().get(options1).get(option2).getAreaId();
                    cityName = addressPickerView.getOptionItem2().get(options1).get(option2).getAreaName();
                    contractAddress.setText(tx);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens EditContentInfoActivity for a result, using code both as the request code and inside
     * the bundle.
     */
    public void toActivity(String title, String hint, int code) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", hint);
        bundle.putInt("code", code);
        gotoActivityForResult(EditContentInfoActivity.class, code, bundle);
    }

    /**
     * Only non-empty values overwrite the views. The identity number is written after the business
     * licence number, so when both exist the identity number is shown. Region ids and names are
     * copied even when empty.
     */
    private void setViews() {
        if (!EmptyUtils.isEmpty(data.getSubjectName())) {
            contractName.setText(data.getSubjectName());
            StringUtils.setCursorEnd(contractName);
        }
        if (!EmptyUtils.isEmpty(data.getBusinessLicenseNo())) {
            contractLicense.setText(data.getBusinessLicenseNo());
        }
        if (!EmptyUtils.isEmpty(data.getIdentityNo())) {
            contractLicense.setText(data.getIdentityNo());
        }
        if (!EmptyUtils.isEmpty(data.getProvinceName())) {
            contractAddress.setText(data.getProvinceName() + data.getCityName() + data.getAreaName());
        }
        if (!EmptyUtils.isEmpty(data.getDetailAddress())) {
            contractDetailAddress.setText(data.getDetailAddress());
        }

        if (!EmptyUtils.isEmpty(data.getContactPerson())) {
            contractPerson.setText(data.getContactPerson());
        }

        if (!EmptyUtils.isEmpty(data.getMobile())) {
            contractPersonPhone.setText(data.getMobile());
        }

        if (!EmptyUtils.isEmpty(data.getTelPhone())) {
            contractPersonTel.setText(data.getTelPhone());
        }

        if (!EmptyUtils.isEmpty(data.getEmail())) {
            contractEmail.setText(data.getEmail());
        }

        cityId = data.getCityId();
        cityName = data.getCityName();
        provinceId = data.getProvinceId();
        provinceName = data.getProvinceName();
        areaId = data.getAreaId();
        areaName = data.getAreaName();
        // Either image string marks the upload row as uploaded; when both exist, mIdCardUrl and
        // filePath are both filled.
        if (!TextUtils.isEmpty(data.getIdentityImages())) {
            contractLicenseIsUpload.setText(R.string.click_uploaded);
            mIdCardUrl = data.getIdentityImages();
        }
        if (!TextUtils.isEmpty(data.getImages())) {
            contractLicenseIsUpload.setText(R.string.click_uploaded);
            filePath = data.getImages();
        }
        // For a certified subject, the image slot that matches the current type is reassigned from
        // data, which can set it to null if that field is absent.
        if (data.getIsCert() == 1) {
            contractLicenseIsUpload.setText(R.string.click_uploaded);
            if (isPersonType()) {
                mIdCardUrl = data.getIdentityImages();
            } else {
                filePath = data.getImages();
            }
        }
    }

    /**
     * Four branches, main body or knowledge subject against person or company. The && chains stop
     * at the first failing check. Main-body saves need the contact fields from checkEdit2 but no
     * image. Knowledge saves skip the contact fields but need an image in the slot for the current
     * type.
     */
    private void checkContractInfor() {
        String tvName = getName();
        String tvlicenseNumber = getLicense();
        if (isMainBody()) {
            //标的主体
            if (isPersonType()) {
                if (!ABRegUtil.isEmptyStr(getThis(), tvName, getString(R.string.name2))
                        && ABRegUtil.checkIDCard(getThis(), tvlicenseNumber)) {
                    if (checkEdit1() && checkEdit2()) {
                        initBodyData();
                    }
                }
            } else {
                if (!ABRegUtil.isEmptyStr(getThis(), tvName, getString(R.string.company_name2))
                        && !ABRegUtil.isEmptyStr(getThis(), tvlicenseNumber, getString(R.string.business_license_num2))) {
                    if (checkEdit1() && checkEdit2()) {
                        initBodyData();
                    }
                }
            }
        } else {
            //知识产权
            if (isPersonType()) {
                if (!ABRegUtil.isEmptyStr(getThis(), tvName, getString(R.string.name2))
                        && ABRegUtil.checkIDCard(getThis(), tvlicenseNumber)) {
                    if (checkEdit1()) {
                        if (TextUtils.isEmpty(mIdCardUrl)) {
                            ToastUtil.showToast(getString(R.string.please_upload_papers_photo));
                        } else {
                            comfireData();
                        }
                    }
                }
            } else {
                if (!ABRegUtil.isEmptyStr(getThis(), tvName, getString(R.string.company_name2))
                        && ABRegUtil.checkIdentity(getThis(), tvlicenseNumber)) {
                    if (checkEdit1()) {
                        if (TextUtils.isEmpty(filePath)) {
                            ToastUtil.showToast(getString(R.string.please_upload_papers_photo));
                        } else {
                            comfireData();
                        }
                    }
                }
            }
        }
    }

    /**
     * Validates the picker's display text, not the stored region ids, so an address shown by
     * setViews passes without reopening the picker.
     */
    private boolean checkEdit1() {
        String tvAddress = getAddress();
        String tvDetailAddress = getDetailAddress();
        if (!ABRegUtil.isEmptyStr(getThis(), tvAddress, "所在地")
                && !ABRegUtil.isEmptyStr(getThis(), tvDetailAddress, getString(R.string.details_address2))) {
            return true;
        }
        return false;
    }

    /**
     * Contact name and mobile are required and the mobile must pass checkPhone; telephone and
     * email are then checked only if filled in.
     */
    private boolean checkEdit2() {
        String tvPerson = getPerson();
        String tvPersonPhone = getPersonPhone();
        if (!ABRegUtil.isEmptyStr(getThis(), tvPerson, getString(R.string.contacts2))
                && !ABRegUtil.isEmptyStr(getThis(), tvPersonPhone, "联系人手机")
                && ABRegUtil.checkPhone(getThis(), tvPersonPhone)
                && checkEdit3() && checkEdit4()) {
            return true;
        }
        return false;
    }

    /**
     * An empty telephone passes; a non-empty one must satisfy isTelephone.
     */
    private Boolean checkEdit3() {
        String tvPersonTel = getPersonTel();
        if (!TextUtils.isEmpty(tvPersonTel)) {
            if (ABRegUtil.isTelephone(getThis(), tvPersonTel)) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * An empty email passes; a non-empty one goes through isEmptyStr and checkEmail, so the empty
     * check inside only ever sees non-empty text.
     */
    private Boolean checkEdit4() {
        String tvEmail = getEmail();
        if (!TextUtils.isEmpty(tvEmail)) {
            if (!ABRegUtil.isEmptyStr(getThis(), tvEmail, getString(R.string.personal_mail))
                    && ABRegUtil.checkEmail(getThis(), tvEmail)) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Builds the saveSubject request from the current view text and the stored region fields; no
     * image fields are sent on this path. For an edited personal subject the map carries
     * identityNo and subjectId, and for a new company subject it carries businessLicenseNo and no
     * subjectId.
     */
    private void initBodyData() {
        HashMap<String, Object> parmar = new HashMap<>();
        parmar.put("areaId", areaId);
        parmar.put("areaName", areaName);
        //身份证或营业执照
        if (isPersonType()) {
            parmar.put("identityNo", getLicense());
        } else {
            parmar.put("businessLicenseNo", getLicense());
        }
        if (!isNew) parmar.put("subjectId", data.getId());
        parmar.put("cityId", cityId);
        parmar.put("cityName", cityName);
        parmar.put("contactPerson", getPerson());
        parmar.put("email", getEmail());
        parmar.put("mobile", getPersonPhone());
        parmar.put("provinceId", provinceId);
        parmar.put("provinceName", provinceName);
        parmar.put("subjectName", getName());
        // Inverts the screen's encoding: contract_type 1 (person) is sent as 0, and anything else
        // is sent as 1.
        parmar.put("subjectType", isPersonType() ? 0 : 1);
        parmar.put("telPhone", getPersonTel());
        parmar.put("detailAddress", getDetailAddress());
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/memberapi/saveSubject", parmar)
                .build().execute(new BeanCallback<BaseBean>(getThis()) {
            @Override
            public void onSuccess(BaseBean response) {
                ToastUtil.showToast(response.getMessage());
                // The second argument tags the refresh as coming from a main-body save; the
                // knowledge save sends 2.
                EventBus.getDefault().post(new OnRefreshEvent(true, 1));
                finish();
            }
        });
    }

    private void comfireData() {
        initKlgData();
    }

    /**
     * Like initBodyData but without the contact, mobile, telephone and email fields, and posted to
     * savePropertySubjectToOss.
     */
    private void initKlgData() {
        HashMap<String, Object> parmar = new HashMap<>();
        parmar.put("areaId", areaId);
        parmar.put("areaName", areaName);
        //身份证或营业执照
        if (isPersonType()) {
            parmar.put("identityNo", getLicense());
        } else {
            parmar.put("businessLicenseNo", getLicense());
        }
        if (!isNew) parmar.put("subjectId", data.getId());
        parmar.put("cityId", cityId);
        parmar.put("cityName", cityName);
        parmar.put("detailAddress", getDetailAddress());
        parmar.put("provinceId", provinceId);
        parmar.put("provinceName", provinceName);
        parmar.put("subjectName", getName());
        parmar.put("subjectType", isPersonType() ? 0 : 1);

        // Images are attached only for new subjects; edits send none. The path string is
        // comma-separated. For example, "a,b" produces img1=a and img2=b, each passed through
        // getOssObjectKey.
        if (isNew) {
            String[] mlocalPaths;
            if (isPersonType()) {
                mlocalPaths = mIdCardUrl.split(",");
                // A person confirms only the first object key. A company confirms the first and
                // last keys joined by a comma, so a single path "a" yields the key of "a" twice.
                AuthInforHelper.batchConfirm(getThis(), StringUtils.getOssObjectKey(mlocalPaths[0]));
            } else {
                mlocalPaths = filePath.split(",");
                AuthInforHelper.batchConfirm(getThis(), StringUtils.getOssObjectKey(mlocalPaths[0]) + "," + StringUtils.getOssObjectKey(mlocalPaths[mlocalPaths.length - 1]));
            }
            for (int i = 0; i < mlocalPaths.length; i++) {
                L.i(TAG, "i:" + i + "," + mlocalPaths[i]);
                parmar.put("img" + (i + 1), StringUtils.getOssObjectKey(mlocalPaths[i]));
            }
        }

        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/memberapi/savePropertySubjectToOss", parmar)
                .build().execute(new BeanCallback<BaseBean>(getThis()) {
            @Override
            public void onSuccess(BaseBean response) {
                ToastUtil.showToast(response.getMessage());
                EventBus.getDefault().post(new OnRefreshEvent(true, 2));
                finish();
            }

            @Override
            public void onError(int errorNo, String strMsg) {
                // Errors still go through the base callback handling before the code and message
                // are logged.
                super.onError(errorNo, strMsg);
                LogCat.d(errorNo + "==" + strMsg);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife attaches the @BindView fields and the @OnClick handler to this activity.
        ButterKnife.bind(this);
    }

    /**
     * Builds an EditDialog around changeText with message as its content and shows it at once.
     */
    public void showDialog(String tips, String message, TextView changeText) {
        EditDialog dialog = null;
        dialog = new EditDialog(getThis(), tips, changeText);
        dialog.setContent(message);
        dialog.show();
    }

    @Subscribe
    public void onUploadFileSuccess(UploadFileSuccessEvent event) {
        if (event.getCome() == 1 || event.getCome() == 2) {
            if (isPersonType()) {
                mIdCardUrl = event.getImgUrl();
            } else {
                filePath = event.getImgUrl();
            }
            contractLicenseIsUpload.setText(getResources().getText(R.string.click_uploaded));
            isLocal = true;
            L.e(TAG, filePath);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init.
        EventBus.getDefault().unregister(getThis());
    }

    /**
     * Getters return raw text without trimming, so whitespace-only input counts as non-empty for
     * the TextUtils checks.
     */
    private String getName() {
        return contractName.getText().toString();
    }

    private String getLicense() {
        return contractLicense.getText().toString();
    }

    private String getAddress() {
        return contractAddress.getText().toString();
    }

    private String getDetailAddress() {
        return contractDetailAddress.getText().toString();
    }

    private String getPerson() {
        return contractPerson.getText().toString();
    }

    private String getPersonPhone() {
        return contractPersonPhone.getText().toString();
    }

    private String getPersonTel() {
        return contractPersonTel.getText().toString();
    }

    private String getEmail() {
        return contractEmail.getText().toString();
    }

    /**
     * Personal identity image paths as a comma-separated string; filePath holds the company
     * licence images in the same form.
     */
    private String mIdCardUrl;
    /**
     * Stays false for images loaded by setViews and becomes true after the first accepted upload
     * event.
     */
    private boolean isLocal;
    /**
     * Region fields set either by the picker or by setViews; the save requests send them exactly
     * as stored.
     */
    private String provinceId;
    private String provinceName;
    private String areaId;
    private String areaName;
    private String cityId;
    private String cityName;
}
