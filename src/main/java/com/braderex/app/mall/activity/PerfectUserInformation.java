/*
 * Edits the contact details of a contract subject passed in through the "perfect" intent extra.
 * onCreate sets up the title-bar save button and the views. When that extra is present, bindViews
 * fetches the subject by its id and fillForm copies the reply into the form. The save button runs
 * submitForm, which validates the typed fields and then calls saveContract. That request only goes
 * out once the fetch has stored subjectBean, and a successful save posts ModifyContractEvent and
 * closes the screen.
 */
package com.braderex.app.mall.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.lib_selector.share.AddressSelect;
import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.mall.bean.ContractInformationBean;
import com.braderex.app.lib.common.module.mall.bean.MallConfirmOrderBean;
import com.braderex.app.lib.pub.base.activity.BaseTitleActivity;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.app.lib.pub.utils.SimpleTextCheck;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.app.mall.R;
import com.braderex.app.mall.event.ModifyContractEvent;
import com.braderex.app.mall.views.ContainNoEmojiEditText;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/mall/PerfectUserInformation")
public class PerfectUserInformation extends BaseTitleActivity implements AddressSelect.AddressListion {
    private TextView contractType;
    private AddressSelect addressSelect;

    private TextView nameItem, licenseItem, addressView;
    private ContainNoEmojiEditText detailAddress, contactPerson, phone,telPhone, weixinEdit,email;
    private TextView nameLabel, licenseLabel;
    private TextView saveButton;
    private String detailAddressText, contactPersonText, phoneText, weixinNoText,emailText,addressText;

    private ContractInformationBean contractInfo;
    /**
     * Set only by a successful fetch in bindViews. While it is null saveContract does nothing;
     * once set, it supplies the subject name and the license or identity number, which the form
     * does not edit.
     */
    private ContractInformationBean.SubjectBean subjectBean;
    /**
     * Read from the "perfect" extra and may be null; then no fetch runs, subjectBean stays null
     * and pressing save has no effect.
     */
    private MallConfirmOrderBean.CompactSubjectsBean compactSubject;
    private String userType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_userinformation);
        setTitle("编辑主体信息");
        addressSelect = new AddressSelect(this);
        addressSelect.setAddressListener(this);
        compactSubject = (MallConfirmOrderBean.CompactSubjectsBean) getIntent().getSerializableExtra("perfect");
        userType = getIntent().getStringExtra("VipAndCommoneType");
        // The save action is the title bar's right-hand text view, not a view in the layout.
        saveButton = titleBar.getTvRight();
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setText("保存");
        // initViews must run before bindViews and bindClickListeners, because the fetch callback
        // and the listeners both use the view fields it assigns.
        initViews();
        if (compactSubject != null) {
            bindViews();
        }
        bindClickListeners();

    }

    /**
     * Requests the full subject record for compactSubject's id with signed params, showing a
     * loading dialog and binding the request to the activity lifecycle. It stores subjectBean and
     * fills the form only when the reply carries a subject, so a reply without one leaves the form
     * blank and saving without effect.
     */
    private void bindViews() {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.add("subjectId", compactSubject.getSubjectId());
        ServiceManager.getMallModule()
                .getContractInfo(paramsBuilder.toSignedMap())
                .compose(bindToLifecycle())
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer(this).withLoadingDialog())
                .subscribe(new CommonObserver<ContractInformationBean>() {
                    @Override
                    public void onSuccess(ContractInformationBean data) {
                        subjectBean = data.getSubject();
                        if (subjectBean != null) {
                            fillForm(data);
                        }
                    }
                });
    }

    private void bindClickListeners() {
        addressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the address picker.
                addressSelect.show();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitForm();
            }
        });
    }

    /**
     * Trims the inputs, then checks in order: detail address, contact person, mobile, weixinNo and
     * email must all be non-empty; the mobile must pass SimpleTextCheck.isMobile; the email must
     * pass SimpleTextCheck.isEmail. The first failing check shows a toast and stops. The landline
     * field is not checked and may be sent empty.
     */
    private void submitForm() {
        addressText = addressView.getText().toString().trim();
        detailAddressText = detailAddress.getText().toString().trim();
        contactPersonText = contactPerson.getText().toString().trim();
        phoneText = phone.getText().toString().trim();
        weixinNoText = weixinEdit.getText().toString().trim();
        emailText = email.getText().toString().trim();
        if (TextUtils.isEmpty(detailAddressText) || TextUtils.isEmpty(contactPersonText) || TextUtils.isEmpty(phoneText)||TextUtils.isEmpty(weixinNoText)||TextUtils.isEmpty(emailText)) {
            SimpleToast.showToast("请填写完整内容");
            return;
        } else if (!SimpleTextCheck.isMobile(phoneText)) {
            SimpleToast.showToast("请填写正确的手机");
            return;
        }else if (!SimpleTextCheck.isEmail(emailText)) {
            SimpleToast.showToast("请填写正确的邮箱");
            return;
        }
        saveContract();
    }

    /**
     * compactSubject is non-null here, since subjectBean can only be set after bindViews ran with
     * it. Identifying fields come from subjectBean: the subject name, plus the business license
     * number for subjectType "1" or the identity number for "0"; any other type sends neither.
     * Contact fields come from the values submitForm just validated. On an empty-bodied success it
     * toasts, posts ModifyContractEvent so listeners can reload, and finishes.
     */
    private void saveContract() {
        if (subjectBean != null) {
            ParamsBuilder paramsBuilder = new ParamsBuilder();
            if ("1".equals(compactSubject.getSubjectType())) {
                paramsBuilder.add("businessLicenseNo", subjectBean.getBusinessLicenseNo());
            } else if ("0".equals(compactSubject.getSubjectType())) {
                paramsBuilder.add("identityNo", subjectBean.getIdentityNo());
            }
            paramsBuilder.add("subjectId", compactSubject.getSubjectId());
            paramsBuilder.add("contactPerson", contactPersonText);
            paramsBuilder.add("email",emailText);
            paramsBuilder.add("mobile", phoneText);
            paramsBuilder.add("weixinNo", weixinNoText);
            paramsBuilder.add("subjectName", subjectBean.getSubjectName());
            paramsBuilder.add("subjectType", compactSubject.getSubjectType());
            paramsBuilder.add("telPhone",telPhone.getText().toString().trim());
            // The "address" parameter carries the detail-address field, read again from the view
            // rather than from the picker's text view.
            paramsBuilder.add("address", detailAddress.getText().toString().trim());
            ServiceManager.getMineModule()
                    .saveSubject(paramsBuilder.toSignedMap())
                    .compose(bindToLifecycle())
                    .compose(ResultTransformer.unwrapResult())
                    .compose(new DialogTransformer(this).withLoadingDialog())
                    .subscribe(new EmptyDataObserver<Object>() {
                        @Override
                        public void onEmpty() {
                            SimpleToast.showToast("保存成功");
                            EventBus.getDefault().post(new ModifyContractEvent());
                            finish();
                        }
                    });
        }
    }


    /**
     * Looks up every form view; each cast relies on the layout id being bound to that view type.
     */
    private void initViews() {
        contractType = (TextView) findViewById(R.id.contract_type);
        nameItem = (TextView) findViewById(R.id.contract_name_item);
        licenseItem = (TextView) findViewById(R.id.contract_license_item);
        addressView = (TextView) findViewById(R.id.contract_address);
        detailAddress = (ContainNoEmojiEditText) findViewById(R.id.contract_detail_address_item);
        contactPerson = (ContainNoEmojiEditText) findViewById(R.id.contract_person);
        phone = (ContainNoEmojiEditText) findViewById(R.id.contract_person_phone);
        telPhone = (ContainNoEmojiEditText) findViewById(R.id.contract_person_tel);
        email = (ContainNoEmojiEditText) findViewById(R.id.contract_email);

        nameLabel = (TextView) findViewById(R.id.tv_contract_name);
        licenseLabel = (TextView) findViewById(R.id.tv_contract_license);
        weixinEdit = (ContainNoEmojiEditText) findViewById(R.id.contract_wechatno);
    }


    /**
     * Labels the form as a person for subjectType "0" or a company for "1"; the license row
     * follows the same rule as saveContract. Each non-empty server value is copied into its field,
     * so blank values leave the field as it is. For any other type the labels and license row keep
     * their layout defaults.
     */
    private void fillForm(ContractInformationBean data) {
        ContractInformationBean.SubjectBean subject = data.getSubject();
        if (!TextUtils.isEmpty(compactSubject.getSubjectType())) {
            String subjectType = compactSubject.getSubjectType();
            if ("0".equals(subjectType)) {
                contractType.setText("个人");
                nameLabel.setText("姓        名：");
                licenseLabel.setText("身份证号：");
            } else if ("1".equals(subjectType)) {
                contractType.setText("公司(个体工商户)");
                nameLabel.setText("企业名称：");
                licenseLabel.setText("营业执照：");
            }

        }

        if (!TextUtils.isEmpty(subject.getSubjectName())) {
            nameItem.setText(subject.getSubjectName());
        }

        if ("1".equals(compactSubject.getSubjectType())) {
            licenseItem.setText(subject.getBusinessLicenseNo());
        } else if ("0".equals(compactSubject.getSubjectType())) {
            licenseItem.setText(subject.getIdentityNo());
        }
        if (!TextUtils.isEmpty(subject.getDetailAddress())) {
            detailAddress.setText(subject.getDetailAddress());
        }
        if (!TextUtils.isEmpty(subject.getContactPerson())) {
            contactPerson.setText(subject.getContactPerson());
        }
        if (!TextUtils.isEmpty(subject.getMobile())) {
            phone.setText(subject.getMobile());
        }
        if (!TextUtils.isEmpty(subject.getWeixinNo())) {
            weixinEdit.setText(subject.getWeixinNo());
        }
        if (!TextUtils.isEmpty(subject.getTelPhone())) {
            telPhone.setText(subject.getTelPhone());
        }
        if (!TextUtils.isEmpty(subject.getEmail())) {
            email.setText(subject.getEmail());
        }
    }

    @Override
    public void onAddressSelected(String str) {
    }
}
