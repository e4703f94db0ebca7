/*
 * Collects a company's name, contact person, business license number, phone and three document
 * images, then submits them. onCreate reads an optional AuthInfoBean under
 * RealNameAuthActivity.EXTRA_DATA; initData wires text watchers, builds a three-slot image list
 * with "noImage" placeholders, and prefills fields and images when the earlier record is
 * "ENTERPRISE". An image tap opens the base-class picker; onActivityResult compresses the first
 * picked file, uploads it and writes the returned URI into the slot remembered in
 * selectedPosition. refreshSubmitState enables submit once the texts and the first image are
 * present, and submit checks again before posting signed parameters.
 */
package set.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.mine.bean.AuthInfoBean;
import com.braderex.app.lib.common.module.mine.bean.UpLoadFileBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.app.lib.pub.imagepicker.listener.OnImageCompressListener;
import com.braderex.app.lib.pub.utils.SimpleToast;

import devin.com.picturepicker.javabean.PictureItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import member.utils.ABRegUtil;
import member.utils.StringUtils;

import set.adapter.AuthPhotoComAdapter;
import set.helper.AuthInforHelper;
import set.seting.mvp.ui.activity.AuthBaseActivity;
import set.view.AccountTextView;
import set.view.ContainNoEmojiEditText;
import set.view.NoScrollListView;

/**
 * Router path under which other modules open this form.
 */
@Route(path = "/mine/RealNameAuthComActivity")
public class RealNameAuthComActivity extends AuthBaseActivity implements View.OnClickListener, AuthPhotoComAdapter.OnClickImageListener {

    private ContainNoEmojiEditText companyNameInput;
    private ContainNoEmojiEditText personNameInput;
    private ContainNoEmojiEditText licenseInput;
    private AccountTextView phoneInput;
    private NoScrollListView uploadList;
    private TextView titleText;
    private TextView submitButton;
    private AuthInfoBean.AuthInfo authInfo;
    private AuthInfoBean authBean;
    private AuthInfoBean.CategoryList categoryList;
    /**
     * Always three slots in a fixed order (0 license, 1 zzjgdmz, 2 swdjz), matching the indexes
     * used in submit; "noImage" marks an empty slot, and uploads replace entries in place.
     */
    private List<String> imageList;
    private AuthPhotoComAdapter photoAdapter;
    /**
     * Slot chosen in the picker dialog, read when compression starts so the upload lands in that
     * slot.
     */
    private int selectedPosition;
    private ImageView backIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden on entry and pans the window instead of resizing it when the
        // keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_module_mine_real_name_auth_com);
        // Null when opened without data; each prefill check tests authBean first.
        authBean = (AuthInfoBean) getIntent().getSerializableExtra(RealNameAuthActivity.EXTRA_DATA);
        initViews();
        initData();
    }

    private void initViews() {
        companyNameInput = (ContainNoEmojiEditText) findViewById(R.id.et_auth_company_name);
        personNameInput = (ContainNoEmojiEditText) findViewById(R.id.et_auth_person_name);
        licenseInput = (ContainNoEmojiEditText) findViewById(R.id.et_auth_company_business_license);
        phoneInput = (AccountTextView) findViewById(R.id.et_contract_phone);
        uploadList = (NoScrollListView) findViewById(R.id.gv_upload);
        titleText = (TextView) findViewById(R.id.tv_head_title);
        submitButton = (TextView) findViewById(R.id.tv_submit);
        backIcon = (ImageView) findViewById(R.id.iv_back);
        submitButton.setOnClickListener(this);
        backIcon.setOnClickListener(this);
    }


    private void initData() {
        submitButton.setEnabled(false);
        bindWatcher(companyNameInput);
        bindWatcher(personNameInput);
        bindWatcher(licenseInput);
        bindWatcher(phoneInput);
        // Runs before fillImages creates imageList; it works only because the still-empty inputs
        // end the condition before imageList.get(0) is read.
        refreshSubmitState();
        fillImages();
        titleText.setText(getString(R.string.real_name_comfir_com));
        photoAdapter = new AuthPhotoComAdapter(this, imageList);
        uploadList.setAdapter(photoAdapter);
        photoAdapter.setOnClickImageListener(this);
        // Prefill needs the exact, case-sensitive type "ENTERPRISE"; each setText fires the
        // watchers, so submit state is re-evaluated with imageList already filled.
        if (authBean != null && currentAuthInfo() != null && currentAuthInfo().getType().equals("ENTERPRISE")) {
            phoneInput.setText(currentAuthInfo().getMobile());
            personNameInput.setText(currentAuthInfo().getContactPerson());
            companyNameInput.setText(currentAuthInfo().getName());
            licenseInput.setText(currentAuthInfo().getLicenseNumber());
            StringUtils.moveCursorToEnd(companyNameInput);
        }

    }

    /**
     * Appends one entry per slot in slot order. Example: an ENTERPRISE record with only a license
     * image gives [licenseUrl, "noImage", "noImage"].
     */
    private void fillImages() {
        if (imageList == null) {
            imageList = new ArrayList<>();
        }

        if (authBean != null&&currentAuthInfo().getType().equals("ENTERPRISE") && !TextUtils.isEmpty(currentAuthInfo().getLicenseNumberImage())) {
            imageList.add(currentAuthInfo().getLicenseNumberImage());
        } else {
            imageList.add("noImage");
        }
        if (authBean != null&&currentAuthInfo().getType().equals("ENTERPRISE") && !TextUtils.isEmpty(currentAuthInfo().getZzjgdmzImage())) {
            imageList.add(currentAuthInfo().getZzjgdmzImage());
        } else {
            imageList.add("noImage");
        }
        if (authBean != null&&currentAuthInfo().getType().equals("ENTERPRISE") && !TextUtils.isEmpty(currentAuthInfo().getSwdjzImage())) {
            imageList.add(currentAuthInfo().getSwdjzImage());
        } else {
            imageList.add("noImage");
        }
    }

    private void submit() {
        String number = licenseInput.getText().toString().trim();
        String companyName = companyNameInput.getText().toString().trim();
        String legalPerson = personNameInput.getText().toString().trim();
        String phone = getPhone();
        // checkNotEmpty reports a failed check by returning true, while checkBusinessLicense
        // reports one by returning false.
        if (ABRegUtil.checkNotEmpty(this, companyName, this.getString(R.string.company_name2))) return;
        if (ABRegUtil.checkNotEmpty(this, legalPerson, this.getString(R.string.legal_person_name))) return;
        if (!ABRegUtil.checkBusinessLicense(this, number)) return;
        // The license-image check runs only when this phone check returns false; it uses a
        // different ABRegUtil class than the checks above.
        if (!com.braderex.app.utils.ABRegUtil.checkPhone(this, phone)) {
            if (!checkLicenseImage()) return;
        }
        // Image slots are sent by index with their query part removed, and type is always 1.
        ParamsBuilder params = new ParamsBuilder();
        params.add("contactPerson", legalPerson);
        params.add("licenseNumber", number);
        params.add("licenseNumberImage", StringUtils.removeImageQuery(imageList.get(0)));
        params.add("mobile", phone);
        params.add("name", companyName);
        params.add("swdjzImage", StringUtils.removeImageQuery(imageList.get(2)));
        params.add("type", 1);
        params.add("zzjgdmzImage", StringUtils.removeImageQuery(imageList.get(1)));
        ServiceManager.getMineModule().saveRealAuthInfo(params.toSignedMap())
                .compose(this.bindToLifecycle())
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        AuthInforHelper.showSubmitDialog(RealNameAuthComActivity.this);
                    }
                });
    }

    private boolean checkLicenseImage() {
        if ("noImage".equals(imageList.get(0))) {
            SimpleToast.showToast(getResources().getString(R.string.error_businessLicense_scan));
            return false;
        }
        return true;
    }

    @Override
    public void onImageClick(int position) {
        // showPickerDialog returns the slot index, which the later compression step reads.
        selectedPosition = showPickerDialog(this, position);
    }

    protected void startImageCompress(String imagePath) {
        // Captured now so a later tap on another slot cannot redirect this upload.
        final int position = selectedPosition;
        AuthInforHelper.compressImage(this, imagePath, new OnImageCompressListener() {
            @Override
            public void onCompressSuccess(File compressFile) {
                uploadImage(compressFile, position);
            }

            @Override
            public void onCompressStart() {

            }

            @Override
            public void onCompressError(Throwable e) {
                SimpleToast.showToast("图片压缩失败，请重新选择");
            }
        });
    }

    private void uploadImage(File imageFile, final int position) {
        AuthInforHelper.uploadIdImage(this, imageFile, new CommonObserver<UpLoadFileBean>() {
            @Override
            public void onSuccess(UpLoadFileBean data) {
                // A null response or URI leaves the slot as it was; otherwise remove and add at
                // the same index keep three slots in order, and the adapter and submit state are
                // refreshed because slot 0 gates submit.
                if (data == null || data.getUri() == null) return;
                imageList.remove(position);
                imageList.add(position, data.getUri());
                photoAdapter.setItems(imageList);
                refreshSubmitState();
            }

            @Override
            public void onError(HttpRespException e) {
                super.onError(e);
            }
        });
    }

    private String getPhone() {
        return StringUtils.removeSpaces(phoneInput.getText().toString().trim());
    }

    /**
     * Re-reads AuthInfo from authBean on each call and stores it in the field; authBean must not
     * be null.
     */
    private AuthInfoBean.AuthInfo currentAuthInfo() {
        authInfo = authBean.getAuthInfo();
        return authInfo;
    }


    /**
     * Each text change re-evaluates whether submit is enabled.
     */
    private void bindWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshSubmitState();
            }
        });
    }

    /**
     * Joins non-placeholder images with their queries removed, e.g. [a, "noImage", c] gives "a,c";
     * a comma follows every kept entry except the one at the last index.
     */
    private String joinImages() {
        String result = "";
        for (int i = 0; i < imageList.size(); i++) {
            if (!"noImage".equals(imageList.get(i))) {
                if (i == imageList.size() - 1) {
                    result = result + StringUtils.removeImageQuery(imageList.get(i));
                } else {
                    result = result + StringUtils.removeImageQuery(imageList.get(i)) + ",";
                }
            }
        }
        return result;
    }

    private void refreshSubmitState() {
        String companyName = companyNameInput.getText().toString().trim();
        String name = personNameInput.getText().toString().trim();
        // Holds the license number, despite its name; the phone comes from getPhone with spaces
        // removed.
        String phone = licenseInput.getText().toString().trim();
        // Enabled only when all four text values are non-empty and slot 0 holds a real image;
        // slots 1 and 2 do not affect it.
        if (!TextUtils.isEmpty(companyName) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone) &&
                !TextUtils.isEmpty(getPhone()) && !"noImage".equals(imageList.get(0))) {
            submitButton.setEnabled(true);
            submitButton.setBackgroundResource(R.color.auth_next_bg);
        } else {
            submitButton.setEnabled(false);
            submitButton.setBackgroundResource(R.color.auth_next_grad);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the first picked picture is used.
        if (data != null && requestCode == REQUEST_PICK_PHOTO && resultCode == RESULT_OK) {
            // REQUEST_PICK_PHOTO is inherited from AuthBaseActivity; the picker returns its
            // selections as a serializable list under this key.
            List<PictureItem> pictureItems = (List<PictureItem>) data.getSerializableExtra("extra_result_pick_pictures");
            startImageCompress(pictureItems.get(0).filePath);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_submit) {
            submit();
        }
    }
}
