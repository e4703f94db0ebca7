/*
 * Shows each contract subject as a list row, personal or company, and relabels the row's fields to
 * match the subject type. Each row shows upload or certification status, the joined address and
 * whether the subject is the default. Each row has three actions: delete confirms in a dialog and
 * then calls the ContractRemoveData callback, edit opens EditContractDetailActivity with the row's
 * bean, and the checkbox calls the ContractSetDefaultData callback. The adapter changes no list
 * data itself. Both callbacks must be set through their setters before a row is tapped, and the
 * context must be an Activity for edit to work.
 */
package com.braderex.app.membercentre.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.act.adapter.AbsAdapter;
import com.braderex.app.membercentre.act.EditContractDetailActivity;
import com.braderex.app.membercentre.bean.ContractBodyBean;
import com.braderex.kdlibrary.View.ConfirmTipsDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows inflate contract_knowledge_list_item2, which is passed up through the AbsAdapter
 * constructor.
 */
public class ContractKnowledgeAdapter extends AbsAdapter<ContractBodyBean.DataBean.SubjectListBean> {

    ContractRemoveData contractRemoveData;
    ContractSetDefaultData contractSetDefaultData;
    /**
     * Holds the inverse of a row's isDefault flag: 0 when the row is already default, 1 otherwise.
     * It is one field shared by all rows, so every bind and every checkbox click overwrites it.
     */
    private int isdefault;

    public ContractKnowledgeAdapter(Context context) {
        super(context, R.layout.contract_knowledge_list_item2);
    }

    @Override
    public void bindDatas(ViewHolder holder, final ContractBodyBean.DataBean.SubjectListBean data, final Context context, final int position) {
        CheckBox cb_default = (CheckBox) holder.getView(R.id.cb_default);
        TextView contract_type = (TextView) holder.getView(R.id.contract_type);
        TextView contract_name = (TextView) holder.getView(R.id.contract_name);
        TextView contract_license = (TextView) holder.getView(R.id.contract_license);
        TextView contract_address = (TextView) holder.getView(R.id.contract_address);
        TextView contract_detail_address = (TextView) holder.getView(R.id.contract_detail_address);
        TextView contract_license_is_exist = (TextView) holder.getView(R.id.contract_license_is_exist);
        Button contract_address_list_item_contract_delete = (Button) holder.getView(R.id.contract_address_list_item_contract_delete);
        Button contract_address_list_item_contract_update = (Button) holder.getView(R.id.contract_address_list_item_contract_update);
        LinearLayout ll_detail_address = (LinearLayout) holder.getView(R.id.ll_detail_address);
        TextView tv_contract_name = (TextView) holder.getView(R.id.tv_contract_name);
        TextView tv_contract_license = (TextView) holder.getView(R.id.tv_contract_license);
        TextView tv_contract_address = (TextView) holder.getView(R.id.tv_contract_address);
        TextView tv_contract_other = (TextView) holder.getView(R.id.tv_contract_other);


        // Personal subjects get person and ID-card labels, show the detail-address line and take
        // their upload status from the identity images. Any other subject type, null included, is
        // shown as a company.
        if ("PERSONAL".equals(data.getSubjectType())) {
            tv_contract_name.setText(R.string.person_name);
            tv_contract_license.setText(R.string.certificates_number);
            tv_contract_address.setText(R.string.identity_card_address);
            tv_contract_other.setText(R.string.mbody_papers_per);
            ll_detail_address.setVisibility(View.VISIBLE);
            contract_type.setText(R.string.person);
            contract_license.setText(data.getIdentityNo());
            if (TextUtils.isEmpty(data.getIdentityImages())) {
                contract_license_is_exist.setText(R.string.no_click_uploaded);
            } else {
                contract_license_is_exist.setText(R.string.click_uploaded);
            }

        } else {
            // Company rows take their upload status from the business images, hide the
            // detail-address line and show the business licence number.
            if (TextUtils.isEmpty(data.getImages())) {
                contract_license_is_exist.setText(R.string.no_click_uploaded);
            } else {
                contract_license_is_exist.setText(R.string.click_uploaded);
            }
            ll_detail_address.setVisibility(View.GONE);
            tv_contract_name.setText(R.string.order_detail_company_name);
            tv_contract_license.setText(R.string.company_license_num2);
            tv_contract_address.setText("所在地：");
            tv_contract_other.setText(R.string.business_license_num3);


            contract_type.setText(R.string.company);
            contract_license.setText(data.getBusinessLicenseNo());
        }

        // Certification replaces the upload text set above, so a certified subject shows 已认证
        // (certified) whether or not it has images.
        if (1 == data.getIsCert()) {
            contract_license_is_exist.setText("已认证");
        }

        if (!TextUtils.isEmpty(data.getSubjectName())) {
            contract_name.setText(data.getSubjectName());
        } else {
            contract_name.setText("");
        }
        // The parts are joined with no separator, and a blank area is skipped: province A, city B,
        // no area and detail C give ABC. Without a province, only the detail address is shown.
        if (!TextUtils.isEmpty(data.getProvinceName())) {
            contract_address.setText(data.getProvinceName() + data.getCityName() + (TextUtils.isEmpty(data.getAreaName()) ? "" : data.getAreaName()) + data.getDetailAddress());

        } else {
            contract_address.setText(data.getDetailAddress());
        }
        if (!TextUtils.isEmpty(data.getDetailAddress())) {
            contract_detail_address.setText(data.getDetailAddress());
        } else {
            contract_detail_address.setText("");
        }
        // A default row shows a checked, orange 默认主体 (default subject) label. Other rows show an
        // unchecked 设为默认 (set as default) prompt in the normal text colour.
        if (1 == data.getIsDefault()) {
            cb_default.setText("默认主体");
            isdefault = 0;
            cb_default.setChecked(true);
            cb_default.setTextColor(context.getResources().getColor(R.color.orange));
        } else {
            cb_default.setText("设为默认");
            isdefault = 1;
            cb_default.setChecked(false);
            cb_default.setTextColor(context.getResources().getColor(R.color.textColor));
        }

        final ContractBodyBean.DataBean.SubjectListBean dataBean = new ContractBodyBean.DataBean.SubjectListBean();
        dataBean.setSubjectName(data.getSubjectName());
        dataBean.setProvinceName(data.getProvinceName());
        dataBean.setCityName(data.getCityName());
        dataBean.setTelPhone(data.getTelPhone());
        dataBean.setContactPerson(data.getContactPerson());
        dataBean.setCreateDate(data.getCreateDate());
        dataBean.setId(data.getId());
        dataBean.setAreaId(data.getAreaId());
        dataBean.setUserId(data.getUserId());
        dataBean.setIsDefault(data.getIsDefault());
        dataBean.setCityId(data.getCityId());
        dataBean.setProvinceId(data.getProvinceId());
        dataBean.setEmail(data.getEmail());
        dataBean.setIsCert(data.getIsCert());
        dataBean.setIsDelete(data.getIsDelete());
        dataBean.setMemberId(data.getMemberId());
        dataBean.setMobile(data.getMobile());
        dataBean.setSubjectCategory(data.getSubjectCategory());
        dataBean.setSubjectType(data.getSubjectType());
        dataBean.setIdentityNo(data.getIdentityNo());

        // Only onSure forwards anything to contractRemoveData. It passes the position, the row's
        // isDefault flag in the type slot, a delete value of 1 and the id. Cancel just closes the
        // dialog.
        contract_address_list_item_contract_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // Each click handler in this file first passes the clicked view, with its own
                // class name, method name and descriptor, to MobileDispatcher.monitorListener, and
                // only then does its own work.
                MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/adapter/ContractKnowledgeAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                final ConfirmTipsDialog confirmTipsDialog = new ConfirmTipsDialog(context);
                confirmTipsDialog.setTipsInfo(context.getResources().getString(R.string.is_sure_delete_address));
                confirmTipsDialog.setConfirmTipsCallBack(new ConfirmTipsDialog.ConfirmTipsCallBack() {
                    @Override
                    public void onSure() {
                        confirmTipsDialog.dismiss();
                        contractRemoveData.removeData(position, data.getIsDefault(), 1, data.getId());
                    }

                    @Override
                    public void onCancel() {
                        confirmTipsDialog.dismiss();
                    }
                });
                confirmTipsDialog.show();

            }
        });
        contract_address_list_item_contract_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/adapter/ContractKnowledgeAdapter$2",
                        "onClick", "onClick(Landroid/view/View;)V");
                // This static flag on the activity is cleared before the intent starts. The bundle
                // then carries the row bean as "data", type 2, and Contract_Type 1 for personal or
                // 2 for any other subject.
                EditContractDetailActivity.isNew = false;
                Intent intent = new Intent(context, EditContractDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", data);
                bundle.putInt("type", 2);
                if ("PERSONAL".equals(data.getSubjectType())) {
                    bundle.putInt("Contract_Type", 1);
                } else {
                    bundle.putInt("Contract_Type", 2);
                }
                intent.putExtras(bundle);
                ((Activity) context).startActivity(intent);
            }
        });


        cb_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/adapter/ContractKnowledgeAdapter$3",
                        "onClick", "onClick(Landroid/view/View;)V");
                //设置默认
                isdefault = 1 == data.getIsDefault() ? 0 : 1;
                // The target is worked out again from data at click time, because the shared field
                // may hold a value left by another row. A default row sends 0 and any other row
                // sends 1, together with its isDelete flag and id.
                contractSetDefaultData.setDefaultData(position, isdefault, data.getIsDelete(), data.getId());
            }
        });

    }

    public void setContractRemoveData(ContractRemoveData contractRemove) {
        this.contractRemoveData = contractRemove;
    }

    public void setContractSetDefaultData(ContractSetDefaultData contractSetDefault) {
        this.contractSetDefaultData = contractSetDefault;
    }

    /**
     * Gets the row position, the new default value (0 or 1), the row's isDelete flag and the
     * subject id.
     */
    public interface ContractSetDefaultData {
        void setDefaultData(int position, int defalut, int delete, String id);
    }

    /**
     * Called only after the user confirms deletion in the dialog.
     */
    public interface ContractRemoveData {
        void removeData(int position, int type, int delete, String id);
    }
}
