/*
 * Lets the user create a contract party, or edit one passed in the launching intent, as either a
 * person or an enterprise, then checks the form and hands a signed parameter map to the presenter
 * to save. The activity also receives the presenter's view callbacks. Each lookup starts with a
 * step number (0 name suggestions, 1 check by name, 2 contact prefill, 4 address by credit code),
 * and showEnterpriseResult and showEnterpriseDetail branch on that same number when the result
 * comes back. A business licence photo is picked, compressed, size-checked and uploaded, and the
 * returned image URL is kept in a map that submit attaches to the request. Shared fields tie the
 * form, the pickers and the popups together: subjectType, the chosen area ids and the
 * companyNameChangeEnabled flag.
 */
package set.seting.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.lib_selector.view.AddressPicker;
import com.braderex.app.lib.common.module.mine.bean.FindEnterpriseResultBean;
import com.braderex.app.lib.common.module.mine.bean.NewContractBodyBean;
import com.braderex.app.lib.common.module.mine.bean.RealNameUploadFile;
import com.braderex.app.lib.common.module.mine.bean.SearchEtpDetailByKeyBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.imagepicker.ImageCompress;
import com.braderex.app.lib.pub.imagepicker.ImageSelector;
import com.braderex.app.lib.pub.imagepicker.listener.OnImageCompressListener;
import com.braderex.app.lib.pub.utils.SimpleTextCheck;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.http.imageloader.ImageLoader;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;
import com.braderex.common.basic.util.PermissionUtil;
import com.braderex.common.basic.util.SoftKeyBoardUtils;
import com.braderex.common.ui.dialog.CustomPopupWindow;
import com.braderex.common.ui.pickerview.listener.OnOptionsSelectListener;
import com.braderex.common.ui.widget.CommonTitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import member.utils.ABRegUtil;

import set.seting.di.component.DaggerNewEditContractBodyComponent;
import set.seting.di.module.NewEditContractBodyModule;
import set.seting.mvp.contract.NewEditContractBodyContract;
import set.seting.mvp.presenter.NewEditContractBodyPresenter;
import set.utils.MediaFileUtil;
import set.view.ContainNoEmojiEditText;
import set.view.RoundAngleImageView;

/**
 * A caller may put an existing party under the "data" extra, which switches the screen into edit
 * mode. After a successful save the activity finishes with RESULT_OK.
 */
@Route(path = "/mine/NewEditContractBodyActivity")
public class NewEditContractBodyActivity extends BaseMvpActivity<NewEditContractBodyPresenter> implements OnOptionsSelectListener, NewEditContractBodyContract.View {


    @BindView(R2.id.bar_common)
    CommonTitleBar barCommon;

    /**
     * onActivityResult handles only results whose request code equals this value, so the image
     * selector's result has to come back under it.
     */
    private static final int REQUEST_CODE_IMAGE = 1;
    @BindView(R2.id.tv_contract_body_type)
    TextView tvContractBodyType;
    @BindView(R2.id.ll_company_type)
    LinearLayout llCompanyType;
    @BindView(R2.id.ll_person_type)
    LinearLayout llPersonType;
    @BindView(R2.id.ll_businessLicense)
    LinearLayout llBusinessLicense;
    @BindView(R2.id.et_edit_contract_body_licensenumber)
    ContainNoEmojiEditText etEditContractBodyLicensenumber;
    @BindView(R2.id.et_contract_body_address)
    ContainNoEmojiEditText etContractBodyAddress;
    @BindView(R2.id.tv_contract_address)
    TextView tvContractAddress;
    @BindView(R2.id.et_contract_body_linkman)
    ContainNoEmojiEditText etContractBodyLinkman;
    @BindView(R2.id.et_contract_body_phone)
    ContainNoEmojiEditText etContractBodyPhone;
    @BindView(R2.id.et_contract_body_wechatno)
    ContainNoEmojiEditText etContractBodyWeChatNo;
    @BindView(R2.id.et_contract_body_tel)
    ContainNoEmojiEditText etContractBodyTel;
    @BindView(R2.id.et_contract_body_email)
    ContainNoEmojiEditText etContractBodyEmail;


    @BindView(R2.id.et_contract_body_person_name)
    ContainNoEmojiEditText etContractBodyPersonName;
    @BindView(R2.id.et_edit_contract_body_person_id)
    ContainNoEmojiEditText etEditContractBodyPersonId;
    @BindView(R2.id.tv_contract_address_person)
    TextView tvContractAddressPerson;
    @BindView(R2.id.et_contract_body_address_person)
    ContainNoEmojiEditText etContractBodyAddressPerson;
    @BindView(R2.id.et_contract_body_linkman_person)
    ContainNoEmojiEditText etContractBodyLinkmanPerson;
    @BindView(R2.id.et_contract_body_phone_person)
    ContainNoEmojiEditText etContractBodyPhonePerson;
    @BindView(R2.id.et_contract_body_wechatno_person)
    ContainNoEmojiEditText etContractBodyWeChatNoPerson;
    @BindView(R2.id.et_contract_body_tel_person)
    ContainNoEmojiEditText etContractBodyTelPerson;
    @BindView(R2.id.et_contract_body_email_person)
    ContainNoEmojiEditText etContractBodyEmailPerson;


    @BindView(R2.id.et_contract_body_name)
    ContainNoEmojiEditText etContractBodyName;

    @BindView(R2.id.tv_save_contract_body)
    TextView tvSaveContractBody;
    @BindView(R2.id.iv_businessLicense_photo_add)
    ImageView ivBusinessLicensePhotoAdd;
    @BindView(R2.id.iv_businessLicense_photo)
    RoundAngleImageView ivBusinessLicensePhoto;

    @BindView(R2.id.tv_check)
    TextView tvCheck;
    @BindView(R2.id.tv_tip_name)
    TextView tvTipName;
    @BindView(R2.id.tv_tip_license)
    TextView tvTipLicense;
    @BindView(R2.id.ll_company_type_check_after)
    LinearLayout llCompanyTypeCheckAfter;
    @BindView(R2.id.v_sp_company_name)
    View vSpCompanyName;
    @BindView(R2.id.v_sp_license)
    View vSpLicense;

    /**
     * Compared case-insensitively against "PERSONAL" everywhere; any other value, including this
     * default, makes the form act as an enterprise. Only the edited party and the type popup
     * change it.
     */
    private String subjectType = "ENTERPRISE";

    /**
     * Created in initData with this activity as its selection listener. It is shared by both
     * address labels, so onOptionsSelect decides which label receives the text.
     */
    private AddressPicker addressPicker;


    /**
     * The six area fields stay null until the address picker reports a choice in onOptionsSelect,
     * and submit sends them as they are.
     */
    private String provinceName;
    private String provinceId;
    private String cityName;
    private String cityId;
    private String districtName;
    private String districtId;


    /**
     * Key under which the uploaded licence URL is stored in images. It is set just before the
     * camera opens, so showUploadedFile files the result under it.
     */
    private String uploadKey;

    /**
     * Non-null only in edit mode. fillForm and isIncomplete read from it, and submit sends its id
     * as subjectId.
     */
    private NewContractBodyBean.SubjectList subject;
    /**
     * Copied from the edited party in fillForm; the values 0 and 1 decide which fields are locked
     * there.
     */
    private int usable;

    private CustomPopupWindow typePopup;


    /**
     * Replaced as a whole by each enterprise lookup result. The suggestion adapter reads this
     * field on every call, so notifying it after a replacement shows the new matches.
     */
    private List<FindEnterpriseResultBean.FindEnterpriseBean> enterprises = new ArrayList<>();

    /**
     * Builds the dependency component with this activity as the view and injects into it. The
     * image loader for the licence preview is taken from the app component here.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerNewEditContractBodyComponent.builder()
                .appComponent(appComponent)
                .newEditContractBodyModule(new NewEditContractBodyModule(this))
                .build()
                .inject(this);
        imageLoader = appComponent.imageLoader();
    }


    @Override
    public int getContentView() {
        return R.layout.activity_module_mine_new_edit_contract_body_update;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
    }

    /**
     * Reads the optional party to edit, creates the address picker, then picks the visible section
     * and fills the fields. setupTypeViews must run before fillForm because it chooses which group
     * of fields is shown and, in create mode, starts the prefill lookup.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        subject = (NewContractBodyBean.SubjectList) getIntent().getSerializableExtra("data");

        addressPicker = new AddressPicker(this, this);

        if (subject != null) {
            subjectType = subject.getSubjectType();
            // In edit mode the name-driven search is switched off, so writing the stored name does
            // not start suggestions or clear the licence and address fields.
            companyNameChangeEnabled = false;
            barCommon.getCenterTextView().setText("编辑合同主体");
        }

        setupTypeViews();
        fillForm();
    }

    /**
     * Assigned in setupActivityComponent and used only to show the uploaded licence image.
     */
    ImageLoader imageLoader;

    /**
     * While true, edits to the enterprise name start a suggestion lookup and reset the dependent
     * fields. Code that writes the name itself sets this to false around the write.
     */
    private boolean companyNameChangeEnabled = true;
    /**
     * The adapter and popup are created on the first suggestion result that needs showing, then
     * reused.
     */
    private SearchCompanyAdapter spAdapter;
    private PopupWindow spCompanyType;

    /**
     * Last full lookup result. A click in the suggestion list picks the entry at the clicked
     * position from it.
     */
    private FindEnterpriseResultBean entering;

    /**
     * Attaches the watcher that drives step 0. Each non-empty name change asks the presenter for
     * matching enterprises. Any name change clears and re-enables the credit code and address,
     * which may belong to a company chosen earlier, and shows the licence section again.
     */
    private void addNameWatcher() {
        // A single builder is created per watcher and reused for every change; each change adds
        // the current text under "keyword" before signing.
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        etContractBodyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the name to blank hides an open suggestion popup at once, without
                // waiting for a lookup result.
                if (companyNameChangeEnabled) {
                    if (TextUtils.isEmpty(s.toString().trim()) && spCompanyType != null && spCompanyType.isShowing()) {
                        spCompanyType.dismiss();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (companyNameChangeEnabled) {
                    if (!TextUtils.isEmpty(s.toString().trim())) {
                        // step 0: company name suggestions
                        paramsBuilder.add("keyword", s.toString());
                        mPresenter.loadEnterpriseResult(paramsBuilder.toSignedMap(), 0);
                    }
                    // A field is reset only when it holds text, so typing into an empty form
                    // leaves the credit code and address untouched.
                    if (!TextUtils.isEmpty(etEditContractBodyLicensenumber.getText().toString())) {
                        etEditContractBodyLicensenumber.setText("");
                        etEditContractBodyLicensenumber.setEnabled(true);
                    }

                    if (!TextUtils.isEmpty(etContractBodyAddress.getText().toString())) {
                        etContractBodyAddress.setText("");
                        etContractBodyAddress.setEnabled(true);
                    }

                    //验证
                    if (llBusinessLicense.getVisibility() == View.GONE) {
                        // The licence becomes required again in submit once this section is
                        // visible.
                        llBusinessLicense.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
    }

    /**
     * Shows the person or enterprise section for the current subjectType. In create mode both
     * branches run step 2 with an empty signed map so the contact fields can be prefilled. In edit
     * mode an enterprise hides the check button and right-aligns the name instead.
     */
    private void setupTypeViews() {
        if ("PERSONAL".equalsIgnoreCase(subjectType)) {
            llCompanyType.setVisibility(View.GONE);
            llPersonType.setVisibility(View.VISIBLE);
            if (null == subject) {
                // step 2: prefill contact details
                ParamsBuilder paramsBuilderName = new ParamsBuilder();
                mPresenter.loadEnterpriseResult(paramsBuilderName.toSignedMap(), 2);
            }
        } else {
            llCompanyType.setVisibility(View.VISIBLE);
            llPersonType.setVisibility(View.GONE);

            llCompanyTypeCheckAfter.setVisibility(View.VISIBLE);
            if (null != subject) {
                tvCheck.setVisibility(View.GONE);
                etContractBodyName.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            } else {
                if (!etEditContractBodyLicensenumber.hasFocusable()) {
                    llBusinessLicense.setVisibility(View.VISIBLE);
                }
                // The name watcher is attached only in create mode for an enterprise, so
                // suggestions never run while editing.
                addNameWatcher();
                ParamsBuilder paramsBuilderName = new ParamsBuilder();
                mPresenter.loadEnterpriseResult(paramsBuilderName.toSignedMap(), 2);
            }
        }

    }


    /**
     * Dispatches the bound clicks by view id: type chooser, address picker for either section, the
     * name check (step 1), the licence photo, and save.
     */
    @OnClick({R2.id.tv_contract_body_type, R2.id.tv_contract_address, R2.id.tv_contract_address_person, R2.id.tv_check, R2.id.iv_businessLicense_photo_add, R2.id.iv_businessLicense_photo, R2.id.tv_save_contract_body})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_contract_body_type) {
            showTypePopup();
        } else if (id == R.id.tv_contract_address) { //地址
            // The keyboard is closed first so the picker is not covered by it.
            SoftKeyBoardUtils.closeKeyBord(NewEditContractBodyActivity.this);
            if (addressPicker != null) {
                addressPicker.show();
            }
        } else if (id == R.id.tv_contract_address_person) { //地址
            SoftKeyBoardUtils.closeKeyBord(NewEditContractBodyActivity.this);
            if (addressPicker != null) {
                addressPicker.show();
            }
        } else if (id == R.id.tv_check) { //企业检测
            //若名称为空阻止
            if (TextUtils.isEmpty(etContractBodyName.getText().toString().trim())) {
                // Step 1 searches by the trimmed name, so a blank name stops here with a toast.
                SimpleToast.showToast("检测时企业名称不能为空");
                return;
            }
            // step 1: check the enterprise by name
            mPresenter.searchEnterprise(etContractBodyName.getText().toString().trim(), 1);

        } else if (id == R.id.iv_businessLicense_photo_add || id == R.id.iv_businessLicense_photo) { //营业执照
            // The upload sends the name and credit code with the photo, so both must be filled
            // before the camera opens. compressImage reads them again after compression, so edits
            // made in between are what gets sent.
            String name = etContractBodyName.getText().toString().trim();
            String licensenumber = etEditContractBodyLicensenumber.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                SimpleToast.showToast("请输入企业名称");
                return;
            }
            if (TextUtils.isEmpty(licensenumber)) {
                SimpleToast.showToast("请输入统一社会信用代码");
                return;
            }
            uploadKey = "imgFile";
            openCamera();
        } else if (id == R.id.tv_save_contract_body) {
            submit();
        }
    }

    /**
     * Asks for camera permission. When it is granted, the image selector opens with the camera
     * option shown and a limit of one picture. A refusal shows a toast pointing to the settings; a
     * permanent refusal is ignored silently.
     */
    private void openCamera() {
        PermissionUtil.launchCamera(this, new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                ImageSelector.open(NewEditContractBodyActivity.this, ImageSelector.createBuilder()
                        .showCamera(true).maxCount(1).spanCount(1));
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

    /**
     * Only the first selected path is used, and an empty list or a cancelled result does nothing.
     * The size before compression is only logged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null && requestCode == REQUEST_CODE_IMAGE && resultCode == RESULT_OK) {
            List<String> paths = ImageSelector.obtainPathResult(data);
            if (paths.size() != 0) {
                String path = paths.get(0);
                File file = new File(path);
                AppContext.logger().e("文件全路径" + path);
                AppContext.logger().e("压缩前文件大小" + file.length());
                compressImage(path);
            }
        }
    }

    /**
     * Compresses the picked image and then rejects it if the original path is not an image file,
     * or if the compressed file is larger than 2097152 bytes (2 × 1024 × 1024, that is 2 MiB).
     * Otherwise it uploads the image with the current name and credit code. A compressed size of
     * 2097152 passes, and 2097153 is rejected.
     */
    private void compressImage(String path) {
        ImageCompress.compress(this, path, new OnImageCompressListener() {
            @Override
            public void onCompressStart() {
            }

            @Override
            public void onCompressSuccess(File file) {
                //判断文件格式是否正确
                if (!MediaFileUtil.isImageFile(path)) {
                    // The format test looks at the original path, not the compressed file, and it
                    // runs only after compression has succeeded.
                    SimpleToast.showToast("上传的图片格式错误，请上传图片格式为：PNG、JPG、JPEG、BMP");
                    return;
                }
                AppContext.logger().e("文件大小" + file.length());
                AppContext.logger().e("限制大小" + 2097152L + "");
                if (file.length() > 2097152L) {
                    SimpleToast.showToast("图片应小于2M，分辨率不高于4096*4096，请重新上传图片");
                    return;
                }
                String name = etContractBodyName.getText().toString().trim();
                String licensenumber = etEditContractBodyLicensenumber.getText().toString().trim();
                mPresenter.uploadBusinessLicense(file, name, licensenumber);
            }

            @Override
            public void onCompressError(Throwable e) {
                SimpleToast.showToast("图片处理失败，请重新上传图片");
            }
        });
    }

    private void submit() {
        // Each value comes from the person or the enterprise field set according to the current
        // type, so whatever is typed in the hidden set is ignored.
        String name = (isPersonal() ? etContractBodyPersonName : etContractBodyName).getText().toString().trim();
        String licensenumber = (isPersonal() ? etEditContractBodyPersonId : etEditContractBodyLicensenumber).getText().toString().trim();
        String linkman = (isPersonal() ? etContractBodyLinkmanPerson : etContractBodyLinkman).getText().toString().trim();
        String phone = (isPersonal() ? etContractBodyPhonePerson : etContractBodyPhone).getText().toString().trim();
        String wechat = (isPersonal() ? etContractBodyWeChatNoPerson : etContractBodyWeChatNo).getText().toString().trim();
        String address = (isPersonal() ? etContractBodyAddressPerson : etContractBodyAddress).getText().toString().trim();
        String tel = (isPersonal() ? etContractBodyTelPerson : etContractBodyTel).getText().toString().trim();
        String email = (isPersonal() ? etContractBodyEmailPerson : etContractBodyEmail).getText().toString().trim();
        // Checks run in a fixed order, and the first failure shows its toast and stops: name,
        // number, number format, contact person, mobile, WeChat id, address, email, mobile format,
        // email format, then the licence photo. The landline is never required or checked, but it
        // is sent as typed.
        if (TextUtils.isEmpty(name)) {
            SimpleToast.showToast(isPersonal() ? "请输入姓名" : "请输入企业名称");
            return;
        }
        if (TextUtils.isEmpty(licensenumber)) {
            SimpleToast.showToast(isPersonal() ? "请输入身份证号码" : "请输入统一社会信用代码");
            return;
        }
        // A person's number goes through the ID card check and an enterprise's through the social
        // credit code check. A failure returns here without a toast from this method.
        if (isPersonal()) {

            if (!ABRegUtil.checkIdCard(this, licensenumber)) {
                return;
            }

        } else {
            if (!ABRegUtil.isValidSocialCreditCode(licensenumber)) {
                return;
            }
        }
        if (TextUtils.isEmpty(linkman)) {
            SimpleToast.showToast("请输入联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            SimpleToast.showToast("请输入联系电话");
            return;
        }
        if (TextUtils.isEmpty(wechat)) {
            SimpleToast.showToast("请输入联系微信号");
            return;
        }

        if (TextUtils.isEmpty(address)) {
            SimpleToast.showToast("请填写联系地址");
            return;
        }
        if (TextUtils.isEmpty(email)) {
            SimpleToast.showToast("请填写邮箱");
            return;
        }
        // By this point mobile and email are known to be non-empty, so both format checks always
        // run.
        if (!TextUtils.isEmpty(phone)) {
            //规则校验
            if (!SimpleTextCheck.isPhoneNumber(phone)) {
                SimpleToast.showToast("请输入正确的联系电话");
                return;
            }
        }
        if (!TextUtils.isEmpty(email)) {
            if (!SimpleTextCheck.isEmail(email)) {
                SimpleToast.showToast("请输入正确的邮箱");
                return;
            }
        }
        //判断是否上传了营业执照
        if (!isPersonal() && llBusinessLicense.getVisibility() == View.VISIBLE && images.size() < 1) {
            // Reached only for an enterprise whose licence section is visible with no stored
            // image. Choosing a suggestion, a successful step 1 check, or usable == 1 hides the
            // section and so lifts this requirement.
            SimpleToast.showToast("请上传营业执照");
            return;
        }
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        // The number goes under identityNo for a person and under businessLicenseNo for an
        // enterprise, matching the 0 or 1 sent as subjectType below.
        if ("PERSONAL".equalsIgnoreCase(subjectType)) {
            paramsBuilder.add("identityNo", licensenumber);
        } else {
            paramsBuilder.add("businessLicenseNo", licensenumber);
        }
        // subjectId is sent only when editing a party that has an id. In create mode it is left
        // out.
        if (null != subject && !TextUtils.isEmpty(subject.getId())) {
            paramsBuilder.add("subjectId", subject.getId());
        }
        paramsBuilder.add("contactPerson", linkman);
        paramsBuilder.add("email", email);
        paramsBuilder.add("mobile", phone);
        paramsBuilder.add("weixinNo", wechat);
        paramsBuilder.add("subjectName", name);
        paramsBuilder.add("subjectType", isPersonal() ? 0 : 1);//0个人 1企业
        paramsBuilder.add("telPhone", tel);
        paramsBuilder.add("address", address);
        // The area picked on the address picker, under the same keys as EditContractDetailActivity.
        paramsBuilder.add("provinceId", provinceId);
        paramsBuilder.add("provinceName", provinceName);
        paramsBuilder.add("cityId", cityId);
        paramsBuilder.add("cityName", cityName);
        paramsBuilder.add("areaId", districtId);
        paramsBuilder.add("areaName", districtName);
        // Each stored URL is added under "images". Since the only key used is "imgFile", that is
        // at most one URL, and nothing is sent while the section is hidden.
        if (llBusinessLicense.getVisibility() == View.VISIBLE && images.size() > 0) {
            for (Map.Entry<String, Object> entry : images.entrySet()) {
                paramsBuilder.add("images", entry.getValue());
            }
        }

        // On success the presenter calls onSaved, which closes the screen.
        mPresenter.saveContract(this, paramsBuilder.toSignedMap());
    }

    /**
     * Holds the uploaded licence URLs keyed by uploadKey. The key is always "imgFile", so a new
     * upload replaces the previous one.
     */
    private Map<String, Object> images = new HashMap<>(1);

    /**
     * Same test as the inline "PERSONAL" checks. It returns a boxed Boolean that is unboxed
     * wherever it is used as a condition.
     */
    private Boolean isPersonal() {
        if ("PERSONAL".equalsIgnoreCase(subjectType)) {
            return true;
        }
        return false;
    }

    /**
     * Does nothing in create mode. In edit mode it fixes the type label and disables the type
     * chooser, locks fields according to usable, and then copies the stored values into the active
     * field set. The optional address, landline and email are written only when present.
     */
    private void fillForm() {
        if (null == subject) return;
        tvContractBodyType.setText(isPersonal() ? "个人" : "企业");
        usable = subject.getUsable();
        tvContractBodyType.setEnabled(false);
        // For usable 0, the name and number are locked only when isIncomplete is true. An
        // enterprise shows the licence section only when it has no crm id, so the photo is
        // required just in that case.
        if (usable == 0) {
            String crmId = subject.getCrmId();
            if (isPersonal()) {
                if (isIncomplete(isPersonal()))
                {
                    etContractBodyPersonName.setFocusableInTouchMode(false);
                    etEditContractBodyPersonId.setFocusableInTouchMode(false);
                }
            } else {
                if (TextUtils.isEmpty(crmId)) {
                    llBusinessLicense.setVisibility(View.VISIBLE);
                } else {
                    llBusinessLicense.setVisibility(View.GONE);
                }
                if (isIncomplete(isPersonal()))
                {
                    etContractBodyName.setFocusableInTouchMode(false);
                    etEditContractBodyLicensenumber.setFocusableInTouchMode(false);
                }
            }
        } else if (usable == 1) {
            if (isPersonal()) {
                etContractBodyPersonName.setFocusableInTouchMode(false);
                etEditContractBodyPersonId.setFocusableInTouchMode(false);
            } else {
                etContractBodyName.setFocusableInTouchMode(false);
                etEditContractBodyLicensenumber.setFocusableInTouchMode(false);
                llBusinessLicense.setVisibility(View.GONE);
            }
        }
        if (isPersonal()) {
            etContractBodyPersonName.setText(subject.getSubjectName());
            etEditContractBodyPersonId.setText(subject.getIdentityNo());
            etContractBodyLinkmanPerson.setText(subject.getContactPerson());
            etContractBodyPhonePerson.setText(subject.getMobile());
            etContractBodyWeChatNoPerson.setText(subject.getWeixinNo());
            if (!TextUtils.isEmpty(subject.getDetailAddress())) {
                etContractBodyAddressPerson.setText(subject.getDetailAddress());
            }

            if (!TextUtils.isEmpty(subject.getTelPhone())) {
                etContractBodyTelPerson.setText(subject.getTelPhone());
            }
            if (!TextUtils.isEmpty(subject.getEmail())) {
                etContractBodyEmailPerson.setText(subject.getEmail());
            }

        } else {

            etContractBodyName.setText(subject.getSubjectName());
            etEditContractBodyLicensenumber.setText(subject.getBusinessLicenseNo());
            etContractBodyLinkman.setText(subject.getContactPerson());
            etContractBodyPhone.setText(subject.getMobile());
            etContractBodyWeChatNo.setText(subject.getWeixinNo());
            if (!TextUtils.isEmpty(subject.getDetailAddress())) {
                etContractBodyAddress.setText(subject.getDetailAddress());
            }

            if (!TextUtils.isEmpty(subject.getTelPhone())) {
                etContractBodyTel.setText(subject.getTelPhone());
            }
            if (!TextUtils.isEmpty(subject.getEmail())) {
                etContractBodyEmail.setText(subject.getEmail());
            }
        }
    }

    /**
     * True when any required stored value is empty. A person needs name, ID number, detail
     * address, contact person and mobile. An enterprise needs the licence number instead of the ID
     * and the area name as well. It reads subject without a null check, so it relies on fillForm
     * having returned early in create mode.
     */
    private boolean isIncomplete(boolean personal) {
        if (personal) {
            return TextUtils.isEmpty(subject.getSubjectName()) ||
                    TextUtils.isEmpty(subject.getIdentityNo()) ||
                    TextUtils.isEmpty(subject.getDetailAddress()) ||
                    TextUtils.isEmpty(subject.getContactPerson()) ||
                    TextUtils.isEmpty(subject.getMobile());
        } else {
            return TextUtils.isEmpty(subject.getSubjectName()) ||
                    TextUtils.isEmpty(subject.getBusinessLicenseNo()) ||
                    TextUtils.isEmpty(subject.getAreaName()) ||
                    TextUtils.isEmpty(subject.getDetailAddress()) ||
                    TextUtils.isEmpty(subject.getContactPerson()) ||
                    TextUtils.isEmpty(subject.getMobile());

        }

    }

    /**
     * Left empty; the uploaded image is handled in showUploadedFile.
     */
    @Override
    public void onUploadFinished() {

    }

    /**
     * Returns RESULT_OK with an empty intent so the caller can react to the save, shows a success
     * toast and closes.
     */
    @Override
    public void onSaved() {
        setResult(RESULT_OK, new Intent());
        SimpleToast.showToast("提交成功");
        finish();
    }

    /**
     * Both steps store the result first; any step other than 0 or 2 only stores it. For step 0, a
     * non-empty list opens or refreshes the suggestion popup on the UI thread, and an empty list
     * hides it.
     */
    @Override
    public void showEnterpriseResult(FindEnterpriseResultBean result, int step) {
        entering = result;
        enterprises = result.getEnterprise();

        if (step == 0) {
            if (enterprises.size() > 0) {
                runOnUiThread(() -> {
                    showCompanyPopup();
                });
            } else {
                if (spCompanyType != null) {
                    spCompanyType.dismiss();
                }
            }
        } else if (step == 2) { //信息回填
            // For step 2, each contact value is written only when the result has it and the field
            // is still empty. This keeps values the user typed or that fillForm set.
            if (isPersonal()) {
                if (!TextUtils.isEmpty(result.getContactMan()))
                    if (TextUtils.isEmpty(etContractBodyLinkmanPerson.getText().toString()))
                        etContractBodyLinkmanPerson.setText("" + result.getContactMan());
                if (!TextUtils.isEmpty(result.getContactMobile()))
                    if (TextUtils.isEmpty(etContractBodyPhonePerson.getText().toString()))
                        etContractBodyPhonePerson.setText("" + result.getContactMobile());
                if (!TextUtils.isEmpty(result.getEmailContact()))
                    if (TextUtils.isEmpty(etContractBodyEmailPerson.getText().toString()))
                        etContractBodyEmailPerson.setText("" + result.getEmailContact());
            } else {
                if (!TextUtils.isEmpty(result.getContactMan()))
                    if (TextUtils.isEmpty(etContractBodyLinkman.getText().toString()))
                        etContractBodyLinkman.setText("" + result.getContactMan());
                if (!TextUtils.isEmpty(result.getContactMobile()))
                    if (TextUtils.isEmpty(etContractBodyPhone.getText().toString()))
                        etContractBodyPhone.setText("" + result.getContactMobile());
                if (!TextUtils.isEmpty(result.getEmailContact()))
                    if (TextUtils.isEmpty(etContractBodyEmail.getText().toString()))
                        etContractBodyEmail.setText("" + result.getEmailContact());
            }


        }
    }

    /**
     * Fills the form from the clicked suggestion. A non-empty credit code is locked into its field
     * and also starts a step 4 lookup, which fills the address. The name field then gets a
     * listener that shows the check button only while it has focus, and the licence section is
     * hidden.
     */
    private void selectEnterprise(FindEnterpriseResultBean enterprise, int position) {

        if (enterprises.size() > 0) {
            // The watcher is paused around this write; otherwise it would start a new search and
            // clear the credit code that is set just below.
            companyNameChangeEnabled = false;
            etContractBodyName.setText(enterprise.getEnterprise().get(position).getOrgName());
            companyNameChangeEnabled = true;
            if (!TextUtils.isEmpty(enterprise.getEnterprise().get(position).getCreditCode())) {
                etEditContractBodyLicensenumber.setEnabled(false);
                etEditContractBodyLicensenumber.setText("" + enterprise.getEnterprise().get(position).getCreditCode());
                // step 4: look up the address by credit code
                mPresenter.searchEnterprise(enterprise.getEnterprise().get(position).getCreditCode(), 4);
            }
            tvCheck.setVisibility(View.GONE);
            etContractBodyName.clearFocus();
            etContractBodyAddress.requestFocus();
            etContractBodyName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {

                    if (hasFocus) {
                        tvCheck.setVisibility(View.VISIBLE);
                    } else {
                        tvCheck.setVisibility(View.GONE);
                    }
                }
            });
            llBusinessLicense.setVisibility(View.GONE);

        }


    }

    /**
     * The presenter can reveal the licence section by reporting step 0; other steps are ignored.
     */
    @Override
    public void showStep(int step) {
        if (step == 0) {
            llBusinessLicense.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Stores the returned URL under the current upload key for submit, shows it in the preview,
     * and hides the add button. After that the preview itself is the tap target for replacing the
     * photo.
     */
    @Override
    public void showUploadedFile(RealNameUploadFile result) {
        images.put(uploadKey, result.getImgurl());
        imageLoader.loadImage(AppContext.getContext(), ImageConfigImpl
                .builder().imageView(ivBusinessLicensePhoto).uri(Uri.parse(result.getImgurl())).build());
        ivBusinessLicensePhotoAdd.setVisibility(View.GONE);
    }

    /**
     * A null result, or one without an organisation name, shows the no-result toast whatever the
     * step. Step 4 fills only the address; step 1 also fills and locks the credit code.
     */
    @Override
    public void showEnterpriseDetail(SearchEtpDetailByKeyBean result, int step) {
        if (result == null || TextUtils.isEmpty(result.getOrgName())) {
            SimpleToast.showToast("无检测结果，请手动填写信息");
            return;
        }

        if (step == 4) {
            if (result.getAddress() != null) {
                etContractBodyAddress.setText("" + result.getAddress());
            }
        } else if (step == 1) {
            fillFromDetail(result);
        }

    }

    /**
     * Writes the checked enterprise into the form. A non-empty credit code is set and locked, a
     * non-null address is set, the check button is hidden and focus moves to the contact person.
     * The same focus listener as in selectEnterprise then controls the check button, and the
     * licence section is hidden so no photo is required.
     */
    private void fillFromDetail(SearchEtpDetailByKeyBean result) {
        companyNameChangeEnabled = false;
        companyNameChangeEnabled = true;
        if (!TextUtils.isEmpty(result.getCreditCode())) {
            etEditContractBodyLicensenumber.setText(result.getCreditCode() + "");
            etEditContractBodyLicensenumber.setEnabled(false);
        }
        if (result.getAddress() != null) {
            etContractBodyAddress.setText(result.getAddress() + "");
        }
        tvCheck.setVisibility(View.GONE);
        etContractBodyName.clearFocus();
        etContractBodyLinkman.requestFocus();
        etContractBodyName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    tvCheck.setVisibility(View.VISIBLE);
                } else {
                    tvCheck.setVisibility(View.GONE);
                }
            }
        });
        llBusinessLicense.setVisibility(View.GONE);
    }


    /**
     * option1, option2 and option3 index the provinces, the cities of that province and the
     * districts of that city. The province id is turned into a string by concatenation, while the
     * city and district ids are used as returned. Only the label of the current type gets the
     * combined text.
     */
    @Override
    public void onOptionsSelect(int option1, int option2, int option3, View v) {
        String provinceStr = addressPicker.getProvinces().get(option1).getAreaName();
        String cityStr = addressPicker.getCities().get(option1).get(option2).getAreaName();
        provinceName = provinceStr;
        provinceId = ((addressPicker.getProvinces().get(option1).getAreaId())) + "";
        cityName = cityStr;
        cityId = addressPicker.getCities().get(option1).get(option2).getAreaId();
        String tx = provinceStr + cityStr;
        String districtStr = "";
        // When the chosen city has no districts, the district name and id become empty and option3
        // is not used. For example, option1 = 0 and option2 = 2 with no districts gives a label of
        // the province name followed by the city name.
        if (addressPicker.getDistricts().get(option1).get(option2).size() > 0) {

            districtStr = addressPicker.getDistricts().get(option1).get(option2).get(option3).getAreaName();
            districtName = districtStr;
            districtId = addressPicker.getDistricts().get(option1).get(option2).get(option3).getAreaId();
            tx += districtStr;
        } else {
            districtName = districtStr;
            districtId = "";
        }
        if (isPersonal()) {
            tvContractAddressPerson.setText(tx);
        } else {
            tvContractAddress.setText(tx);
        }
    }

    /**
     * Builds a bottom sheet with the two type options and marks the current one with a tick and
     * orange text. Picking a type sets subjectType, rebuilds the visible section through
     * setupTypeViews, updates the label and closes the sheet. Values already typed in the other
     * section stay as they are.
     */
    private void showTypePopup() {
        typePopup = CustomPopupWindow.builder(this)
                .layout(R.layout.mine_dialog_contract_type)
                .width(ViewGroup.LayoutParams.MATCH_PARENT)
                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                .gravity(CustomPopupWindow.POSITION_BOTTOM)
                .createListener(new CustomPopupWindow.OnDialogCreateListener() {
                    @Override
                    public void initView(CustomPopupWindow dialog, View view) {
                        TextView tvClose = (TextView) view.findViewById(R.id.tv_type_close);
                        TextView tvCompanyType = (TextView) view.findViewById(R.id.tv_type_company);
                        TextView tvPersonType = (TextView) view.findViewById(R.id.tv_type_person);
                        if ("PERSONAL".equalsIgnoreCase(subjectType)) {
                            tvCompanyType.setTextColor(getResources().getColor(R.color.gray_33));
                            tvPersonType.setTextColor(getResources().getColor(R.color.orange));
                            tvPersonType.setText("个人  ✔");
                            tvCompanyType.setText("企业");
                        } else {
                            tvCompanyType.setTextColor(getResources().getColor(R.color.orange));
                            tvPersonType.setTextColor(getResources().getColor(R.color.gray_33));
                            tvPersonType.setText("个人");
                            tvCompanyType.setText("企业  ✔");
                        }
                        tvClose.setOnClickListener(v -> dismissPopup(v));
                        tvPersonType.setOnClickListener(v -> selectPersonal(v));
                        tvCompanyType.setOnClickListener(v -> selectEnterprise(v));
                    }

                    private void dismissPopup(View v) {
                        typePopup.dismiss();
                    }

                    private void selectPersonal(View v) {
                        subjectType = "PERSONAL";
                        setupTypeViews();
                        tvContractBodyType.setText("个人");
                        typePopup.dismiss();
                    }

                    private void selectEnterprise(View v) {
                        subjectType = "ENTERPRISE";
                        setupTypeViews();
                        tvContractBodyType.setText("企业");
                        typePopup.dismiss();
                    }
                })
                .build();
        typePopup.show();
    }

    /**
     * Shows the suggestion list under the name field. On the first call the popup and adapter are
     * created, and the popup is shown only if the name is non-empty. Later calls reopen the popup
     * if it is hidden and refresh the adapter while the name is non-empty.
     */
    private void showCompanyPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.mine_contract_body_company_name_popwindow, null);
        ListView listView = (ListView) view.findViewById(R.id.lv_search_type);

        if (spCompanyType == null) {
            spCompanyType = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            spCompanyType.setContentView(view);
            spCompanyType.setBackgroundDrawable(new BitmapDrawable());
            spCompanyType.setOutsideTouchable(true);
            // Not focusable, so the name field keeps input while suggestions are shown. The
            // background and outside-touch settings let a tap elsewhere dismiss the popup.
            spCompanyType.setFocusable(false);

            if (spAdapter != null) {
                spAdapter.notifyDataSetChanged();
            } else {
                spAdapter = new SearchCompanyAdapter();
                listView.setAdapter(spAdapter);
            }

            if (!TextUtils.isEmpty(etContractBodyName.getText().toString())) {
                spCompanyType.showAsDropDown(etContractBodyName, 0, 0);
            }

        } else {
            if (!spCompanyType.isShowing() && !TextUtils.isEmpty(etContractBodyName.getText().toString()))
                spCompanyType.showAsDropDown(etContractBodyName, 0, 0);
            if (!TextUtils.isEmpty(etContractBodyName.getText().toString()))
                spAdapter.notifyDataSetChanged();
        }

        // A click picks the entry at the same position in the last lookup result and then closes
        // the popup.
        listView.setOnItemClickListener((parent, view1, position, id) -> {
            selectEnterprise(entering, position);
            spCompanyType.dismiss();
        });


    }

    /**
     * Lists the organisation names from enterprises, reading the activity field on every call.
     */
    private class SearchCompanyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Shows at most the first five matches; 3 matches give a count of 3 and 8 matches give
            // 5.
            return enterprises.size() < 5 ? enterprises.size() : 5;
        }

        @Override
        public Object getItem(int i) {
            return getEnterprise(i);
        }

        public FindEnterpriseResultBean.FindEnterpriseBean getEnterprise(int i) {
            return enterprises.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Inflates a new row on every call without reusing convertView, which is cheap enough for
         * at most five rows.
         */
        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            View inflate = LayoutInflater.from(NewEditContractBodyActivity.this)
                    .inflate(R.layout.mine_contract_body_company_name_popwindow_list_item, null);
            TextView tvName = (TextView) inflate.findViewById(R.id.trademark_search_type_popup_list_item_tv);
            tvName.setText(getEnterprise(i).getOrgName());
            return inflate;
        }
    }

}
