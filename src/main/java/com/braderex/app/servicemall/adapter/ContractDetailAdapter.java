/*
 * Binds the contract party entries of an order detail into rows. The numeric user type and the
 * subject type code become localized labels, and the contact fields are copied as text. Every
 * field is written on each bind, with an empty string for a missing value, so a recycled row never
 * shows the previous entry's text.
 */
package com.braderex.app.servicemall.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.braderex.app.R;
import com.braderex.app.servicemall.bean.NewOrderDetailBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

public class ContractDetailAdapter extends CommonAdapter<NewOrderDetailBean.DataBean.OrderDetailContractListBean> {
    private Context context;
    public ContractDetailAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_contract_detail;
    }

    @Override
    public void convert(ViewHolder holder, NewOrderDetailBean.DataBean.OrderDetailContractListBean model, int position) {
        // User type 0 shows the party A label. Any other value, including unexpected ones, shows
        // party B.
        if (model.getUserType() == 0){
            holder.setText(R.id.tv_contract_type, context.getString(R.string.main_body_a));
        } else {
            holder.setText(R.id.tv_contract_type, context.getString(R.string.main_body_b));
        }
        // TextUtils.isEmpty treats null and "" alike, so both clear the field, and the same holds
        // for the text fields below.
        if (!TextUtils.isEmpty(model.getContactPerson())){
            holder.setText(R.id.tv_name, model.getContactPerson());
        } else {
            holder.setText(R.id.tv_name, "");
        }
        if (!TextUtils.isEmpty(model.getMobile())){
            holder.setText(R.id.tv_phone, model.getMobile());
        } else {
            holder.setText(R.id.tv_phone, "");
        }
        // Only the exact string "0" selects the personal label. Null, empty or any other code
        // falls through to the company label.
        if (!TextUtils.isEmpty(model.getSubjectType()) && model.getSubjectType().equals("0")){//个人
            holder.setText(R.id.tv_subject_category, context.getString(R.string.personal));
        } else {//公司
            holder.setText(R.id.tv_subject_category, context.getString(R.string.tv_company_person));
        }
        if (!TextUtils.isEmpty(model.getSubjectName())){
            holder.setText(R.id.tv_subject_name, model.getSubjectName());
        } else {
            holder.setText(R.id.tv_subject_name, "");
        }
        if (!TextUtils.isEmpty(model.getAddress())){
            holder.setText(R.id.tv_address, model.getAddress());
        } else {
            holder.setText(R.id.tv_address, "");
        }
        if (!TextUtils.isEmpty(model.getEmail())){
            holder.setText(R.id.tv_email_item1, model.getEmail());
        } else {
            holder.setText(R.id.tv_email_item1, "");
        }
    }
}
