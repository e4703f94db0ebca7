/*
 * Shows a contract subject's details, read from the launching Intent, as a read-only form.
 * onCreate reads the serialized subject and a user-type string, binds the views, then fills them.
 * Those two values decide the field labels and which ID number is shown. Tapping the modify row
 * passes the same subject and user type to the edit screen and closes this one.
 */
package com.braderex.app.mall.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mall.bean.MallConfirmOrderBean;
import com.braderex.app.lib.common.module.mall.router.MallModuleManager;
import com.braderex.app.lib.pub.base.activity.BaseTitleActivity;
import com.braderex.app.mall.R;

@Route(path = "/mall/ShowUseInformation")
public class ShowUserInformation extends BaseTitleActivity implements View.OnClickListener {
    /**
     * Subject passed in under the "contract" extra; null leaves every view at its layout default
     * and makes the modify row do nothing.
     */
    private MallConfirmOrderBean.CompactSubjectsBean contract;
    private TextView contactsView;
    private TextView companyNameView;
    private TextView companyNumberView;
    private TextView nameView;
    private TextView phoneView;
    private TextView wechatView;
    private TextView emailView;
    private TextView addressView;
    private TextView detailAddressView;
    private TextView companyTypeView;
    private TextView numberTypeView;
    /**
     * Either "commoneType" or "VipType"; it is forwarded unchanged to the edit screen on modify.
     */
    private String userType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_user_information);
        setTitle("合同主体信息");
        // The layout must be set before bindViews, and the views must be bound before
        // fillContractInfo writes to them.
        contract = (MallConfirmOrderBean.CompactSubjectsBean) getIntent().getSerializableExtra("contract");
        userType = getIntent().getStringExtra("VipAndCommoneType");
        bindViews();
        fillContractInfo();
    }

    /**
     * Also registers this activity as the click listener of the modify row, which onClick then
     * matches by id.
     */
    private void bindViews() {

        contactsView = (TextView) findViewById(R.id.tv_contacts);
        companyNameView = (TextView) findViewById(R.id.company_name);
        companyNumberView = (TextView) findViewById(R.id.company_number);
        nameView = (TextView) findViewById(R.id.tv_name);
        phoneView = (TextView) findViewById(R.id.tv_pehone);
        wechatView = (TextView) findViewById(R.id.tv_wechatno);
        emailView = (TextView) findViewById(R.id.tv_email);
        addressView = (TextView) findViewById(R.id.contract_address);
        detailAddressView = (TextView) findViewById(R.id.contract_detail_address);
        companyTypeView = (TextView) findViewById(R.id.company_type);
        numberTypeView = (TextView) findViewById(R.id.number_type);

        LinearLayout modifyClick = (LinearLayout) findViewById(R.id.modify_click);
        modifyClick.setOnClickListener(this);

    }

    private void fillContractInfo() {
        if (contract == null) {
            return;
        }
        // Subject type "0" switches the labels to the personal-name and ID-card wording, and "1"
        // to the company-name and business-license wording; any other value keeps the layout
        // labels.
        if (!TextUtils.isEmpty(contract.getSubjectType())) {
            if ("0".equals(contract.getSubjectType())) {
                companyTypeView.setText("姓        名：");
                numberTypeView.setText("身份证号：");
                contactsView.setText("个人");
            } else if ("1".equals(contract.getSubjectType())) {
                companyTypeView.setText("企业名称：");
                numberTypeView.setText("营业执照：");
                contactsView.setText("公司(个体工商户)");
            }
        }


        if (!TextUtils.isEmpty(contract.getSubjectName())) {
            companyNameView.setText(contract.getSubjectName());
        }

        // For "commoneType" the ID number is always shown, whatever the subject type. For
        // "VipType" a company ("1") shows the license number and a person ("0") shows the ID
        // number, so a VIP subject with type "1" and license "X" displays "X".
        if (userType.equals("commoneType")){
            companyNumberView.setText(contract.getIdentifyNo());
        }else if (userType.equals("VipType")){
            if ("1".equals(contract.getSubjectType())){
                companyNumberView.setText(contract.getBusinessLicenseNo());
            }else if ("0".equals(contract.getSubjectType())){
                companyNumberView.setText(contract.getIdentifyNo());
            }
        }
        // Each optional field below is written only when non-empty, so an empty value leaves the
        // layout's placeholder text.
        if (!TextUtils.isEmpty(contract.getDetailAddress())) {
            detailAddressView.setText(contract.getDetailAddress());
        }
        if (!TextUtils.isEmpty(contract.getContactPerson())) {
            nameView.setText(contract.getContactPerson());
        }
        if (!TextUtils.isEmpty(contract.getMobile())) {
            phoneView.setText(contract.getMobile());
        }
        if (!TextUtils.isEmpty(contract.getWeixinNo())) {
            wechatView.setText(contract.getWeixinNo());
        }
        if (!TextUtils.isEmpty(contract.getEmail())) {
            emailView.setText(contract.getEmail());
        }
    }

    @Override
    public void onClick(View v) {
        // finish() runs after the edit screen is opened, so going back from the editor skips this
        // screen.
        if (v.getId() == R.id.modify_click && contract != null) {
            MallModuleManager.openPerfectUserInformation(contract,userType);
            finish();
        }
    }
}
