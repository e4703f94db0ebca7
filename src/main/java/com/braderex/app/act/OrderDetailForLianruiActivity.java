/*
 * Shows the order detail screen for viewing only. It hides the address pickers, the confirm rows
 * and the save button, and the add buttons only show a toast saying to add or change the address
 * on the PC. setAddress fills the contact panel from the order's transferee and the subject panel
 * from the order's contract address, crossing the two over. It does this through a setTransferee
 * overload that writes into extra title and value views. Those views are null until initviews has
 * run.
 */
package com.braderex.app.act;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.net.api.bean.ContractAddress;
import com.braderex.app.R;

public class OrderDetailForLianruiActivity extends OrderDetailActivity {

    /**
     * Extra subject-panel views, found in initviews and filled by setTransferee.
     */
    private LinearLayout llTitle, ll;
    private TextView tvPhoneTitle, tvAddressTile;
    private TextView tvPhone, tvAddress;

    @Override
    public void setProductProgress() {
        rlProductProgress.setVisibility(View.VISIBLE);
        btnSave.setVisibility(View.GONE);
        rlSelectContractAddress.setVisibility(View.GONE);
        rlSelectTransfereeAddress.setVisibility(View.GONE);
        // The confirm titles become "confirm contact info" and "confirm subject info".
        tvComfirmContractAddTitle.setText("确认联系人信息");
        tvComfirmTransfereeAddTitle.setText("确认主体信息");
        rlConfirmContract.setVisibility(View.GONE);
        rlConfirmTransferee.setVisibility(View.GONE);
    }

    @Override
    public void doClickAddTransfereeAddress() {
        super.doClickAddTransfereeAddress();
        // The parent handler runs, then a toast says adding or changing is done on the PC side.
        ToastHelper.alert(context,"请到PC端添加修改");
    }

    @Override
    public void doClickAddContractAddress() {
        super.doClickAddContractAddress();
        ToastHelper.alert(context,"请到PC端添加修改");
    }

    @Override
    public void setInvoice() {
        // A non-empty invoice title makes the text visible. An empty one shows just the label and
        // leaves the visibility as it was.
        if (!TextUtils.isEmpty(orderDetail.getInvoiceTitle())) {
            tvInvoice.setVisibility(View.VISIBLE);
            tvInvoice.setText("发票抬头 ： " + orderDetail.getInvoiceTitle());
        } else {
            tvInvoice.setText("发票抬头 ： ");
        }
    }

    @Override
    public void setAddress() {
        // The contact panel takes its name and phone from the order's transferee, while the
        // subject panel below uses the order's contract address.
        if (orderDetail.getTransferee() == null) {
            llDefaultContract.setVisibility(View.GONE);
        } else {
            String name = orderDetail.getTransferee().contact;
            String phone = orderDetail.getTransferee().phone;
            tvDefaultContractName.setText(name);
            tvDefaultContractPhone.setText(phone);
        }

        if (orderDetail.getContractAddress() == null) {
            llDefaultTransferee.setVisibility(View.GONE);
        } else {
            setTransferee(orderDetail.getContractAddress());
        }
    }

    /**
     * Overload taking a ContractAddress, which puts its company, contact, phone and address into
     * the subject panel.
     */
    public void setTransferee(ContractAddress contractAddress) {
        int isCompany = contractAddress.is_company;
        String company = contractAddress.company;
        String contact = contractAddress.contact;
        String phone = contractAddress.phone;
        // The parts are joined with no separator, and Java string concatenation writes any null
        // part as the text null.
        String address = contractAddress.province + contractAddress.city + contractAddress.stree + contractAddress.address;
        llTitle.setVisibility(View.VISIBLE);
        ll.setVisibility(View.VISIBLE);
        // is_company 0 labels the name as a company name and any other value as a personal name.
        // The company field is displayed in both cases.
        if (isCompany == 0) {
            tvDefaultTransfereeNameTitle.setText("企业名称");
        } else {
            tvDefaultTransfereeNameTitle.setText("个人姓名");
        }
        tvDefaultTransfereeIdentitycardTitle.setText("收文联系人");
        tvPhoneTitle.setText("收文联系人电话");
        tvAddressTile.setText("收文地址");
        tvDefaultTransfereeName.setText(company);
        tvDefaultTransfereeIdentitycard.setText(contact);
        tvPhone.setText(phone);
        tvAddress.setText(address);
    }

    @Override
    public void initviews() {
        super.initviews();
        // Looked up after the parent's views are set up; setTransferee needs these to be non-null.
        llTitle = (LinearLayout) findViewById(R.id.order_detail_phone_ll);
        ll = (LinearLayout) findViewById(R.id.order_detail_transferee_address_ll);
        tvPhoneTitle = (TextView) findViewById(R.id.order_detail_transferee_contact_phone_title);
        tvAddressTile = (TextView) findViewById(R.id.order_detail_transferee_contact_address_title);
        tvPhone = (TextView) findViewById(R.id.order_detail_transferee_list_default_name_phone);
        tvAddress = (TextView) findViewById(R.id.order_detail_transferee_list_default_address);

    }
}
