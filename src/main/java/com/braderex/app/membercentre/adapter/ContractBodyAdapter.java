/*
 * Binds contract subject entries (personal or company) into rows showing type, name, license or ID
 * number, address, contact and phone, with delete, edit and set-default controls. Delete and
 * set-default are not done here. They are passed to listeners the host registers through the
 * setters, together with the row position, the default flag and the item id. Edit opens
 * EditContractDetailActivity directly with the item in a Bundle, so the adapter's context must be
 * an Activity.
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
 * 主体设置Adapter
 */
public class ContractBodyAdapter extends AbsAdapter<ContractBodyBean.DataBean.SubjectListBean> {

    /**
     * Receives set-default taps; it must be set before any checkbox is tapped, since it is called
     * without a null check.
     */
    ContractSetDefaultLrData contractSetDefaultLrData;
    /**
     * Receives confirmed deletes; it must be set before a delete is confirmed, since it is called
     * without a null check.
     */
    ContractRemoveLrData contractRemoveLrData;
    CheckContract checkContract;
    /**
     * Scratch value shared by all rows and overwritten on every bind: 0 when the bound item is
     * already the default, 1 otherwise.
     */
    private int  isdefault;

    public ContractBodyAdapter(Context context) {
        super(context, R.layout.contract_body_list_item2);
    }

    @Override
    public void bindDatas(ViewHolder viewholder, final ContractBodyBean.DataBean.SubjectListBean data, final Context context, final int position) {

        TextView tvType = (TextView) viewholder.getView(R.id.contract_address_list_item_contract_type);
        final TextView tvName = (TextView) viewholder.getView(R.id.contract_address_list_item_contract_company_type);
        TextView tvLicense = (TextView) viewholder.getView(R.id.contract_address_list_item_contract_company_license);
        TextView tvAddress = (TextView) viewholder.getView(R.id.contract_address_list_item_contract_address);
        TextView tvContacts = (TextView) viewholder.getView(R.id.contract_address_list_item_contract_name);
        TextView tvPhone = (TextView) viewholder.getView(R.id.contract_address_list_item_contract_phone);
        TextView tvContactsName = (TextView) viewholder.getView(R.id.tv_contract_name);
        TextView tvContractLicense = (TextView) viewholder.getView(R.id.tv_contract_license);
        Button btnDelete = (Button) viewholder.getView(R.id.contract_address_list_item_contract_delete);
        Button btnUpdate = (Button) viewholder.getView(R.id.contract_address_list_item_contract_update);
        final CheckBox checkBox = (CheckBox) viewholder.getView(R.id.cb_default);
        // Any subject type other than PERSONAL is shown as a company, including a null type.
        if ("PERSONAL".equals(data.getSubjectType())) {   //PERSONAL 代表是个人主体  否则则为企业
            tvContactsName.setText(R.string.person_name);
            tvContractLicense.setText(R.string.certificates_number);
            tvType.setText(R.string.personal);
            if (!TextUtils.isEmpty(data.getIdentityNo())) {
                tvLicense.setText(data.getIdentityNo());
            } else {
                tvLicense.setText("");
            }
        } else {
            tvContractLicense.setText(R.string.business_license_num3);
            tvContactsName.setText(R.string.company_name);
            tvType.setText(R.string.company);
            if (!TextUtils.isEmpty(data.getBusinessLicenseNo())) {
                tvLicense.setText(data.getBusinessLicenseNo());
            } else {
                tvLicense.setText("");
            }
        }
        if (!TextUtils.isEmpty(data.getSubjectName())) {
            tvName.setText(data.getSubjectName());
        } else {
            tvName.setText("");
        }
        // Only the province is checked; when it is present, city, area and detail are joined
        // without separators.
        if (!TextUtils.isEmpty(data.getProvinceName())) {
            tvAddress.setText(data.getProvinceName() + data.getCityName() + data.getAreaName() + data.getDetailAddress());
        } else {
            tvAddress.setText(data.getDetailAddress());
        }
        if (!TextUtils.isEmpty(data.getContactPerson())) {
            tvContacts.setText(data.getContactPerson());
        } else {
            tvContacts.setText("");
        }

        if (!TextUtils.isEmpty(data.getMobile())) {
            tvPhone.setText(data.getMobile());
        } else {
            tvPhone.setText("");
        }

        // An isDefault of 1 shows the row as the default subject in orange; any other value offers
        // "设为默认".
        if( data.getIsDefault()  == 1){
            checkBox.setText("默认主体");
            isdefault = 0;
            checkBox.setChecked(true);
            checkBox.setTextColor(context.getResources().getColor(R.color.orange));
        }else{
            checkBox.setText("设为默认");
            isdefault = 1;
            checkBox.setChecked(false);
            checkBox.setTextColor(context.getResources().getColor(R.color.textColor));

        }
        // 当前条目的默认值，点击时使用，不受其他条目绑定影响
        final int itemIsDefault = isdefault;
        // A field-by-field copy of the bound item; the listeners below pass data itself, not this
        // copy.
        final ContractBodyBean.DataBean.SubjectListBean dataBean = new ContractBodyBean.DataBean.SubjectListBean();
        dataBean.setFaxNo(data.getFaxNo());
        dataBean.setImages(data.getImages());
        dataBean.setCreateDate(data.getCreateDate());
        dataBean.setBusinessLicenseNo(data.getBusinessLicenseNo());
        dataBean.setDetailAddress(data.getDetailAddress());
        dataBean.setIdentityNo(data.getIdentityNo());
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



        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/adapter/ContractBodyAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                final ConfirmTipsDialog confirmTipsDialog = new ConfirmTipsDialog(context);
                confirmTipsDialog.setTipsInfo(context.getResources().getString(R.string.is_sure_delete_address));
                confirmTipsDialog.setConfirmTipsCallBack(new ConfirmTipsDialog.ConfirmTipsCallBack() {
                    @Override
                    public void onSure() {
                        confirmTipsDialog.dismiss();
                        // Reports the removal with the row position, the item's current isDefault
                        // and a fixed isdelete of 1.
                        contractRemoveLrData.removeLrData(position, data.getIsDefault(), 1, data.getId());
                    }

                    @Override
                    public void onCancel() {
                        confirmTipsDialog.dismiss();
                    }
                });
                confirmTipsDialog.show();
            }
        });
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/adapter/ContractBodyAdapter$2",
                        "onClick", "onClick(Landroid/view/View;)V");
                // Sets the static flag before launching, so the detail screen opens in edit mode
                // rather than as a new entry.
                EditContractDetailActivity.isNew = false;
                Intent intent = new Intent(context, EditContractDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", data);
                bundle.putInt("type", 1);
                if ("PERSONAL".equals(data.getSubjectType())) {   //PERSONAL 代表是个人主体  否则则为企业
                    // Contract_Type is 1 for personal subjects and 2 for companies, matching the
                    // check made when the row was bound.
                    bundle.putInt("Contract_Type", 1);
                } else {
                    bundle.putInt("Contract_Type", 2);

                }
                intent.putExtras(bundle);
                // Throws ClassCastException if the adapter was built with a non-Activity context.
                Activity activity = (Activity) context;
                activity.startActivity(intent);
            }
        });
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/adapter/ContractBodyAdapter$3",
                        "onClick", "onClick(Landroid/view/View;)V");
                // Sends the row's captured target value, 0 if it is already the default and 1
                // otherwise, rather than the shared field. The box has already toggled itself on
                // tap and shows the real default state again only when the row is rebound.
                contractSetDefaultLrData.setDefaultLrData(position, itemIsDefault, data.getIsDelete(), data.getId());
            }
        });
    }


    public void setContractRemoveData(ContractRemoveLrData removeData) {
        this.contractRemoveLrData = removeData;
    }


    public void setContractSetDefaultLrData(ContractSetDefaultLrData setDefaultLrData ){
        this.contractSetDefaultLrData = setDefaultLrData;
    }

    public void  setCheckContract(CheckContract checkContract){
        this.checkContract = checkContract;
    }


    /**
     * Arguments are the row position, the target default value, the item's isDelete flag and its
     * id.
     */
    public interface ContractSetDefaultLrData {
        void setDefaultLrData(int options, int isdefault, int isdelete, String id);
    }

    /**
     * Arguments are the row position, the item's current isDefault, a delete flag and its id.
     */
    public interface ContractRemoveLrData {
        void removeLrData(int options, int isdefault, int isdelete, String id);
    }

    /**
     * Stored by setCheckContract, but none of the bindings here call it.
     */
    public interface CheckContract{
        void checkContract(int  options,int isdefault);
    }

}
