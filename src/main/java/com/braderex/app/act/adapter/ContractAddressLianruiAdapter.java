/*
 * Lists ContractAddressLr records, labelling each one as a company or a person, with its mobile
 * number, a four-part address and a default radio button. Delete and set-default ask for
 * confirmation and then pass the row position and record id to the ContractRemoveLrData or
 * ContractSetDefaultLrData callback registered through the setters. Edit sets
 * ContractAddressActivity.isNew to false and opens NewServeContractAddressActivity for a result,
 * with a copy of the record. Unlike ContractAddressAdapter, a record counts as the default when
 * isDefault is 1, not 0.
 */
package com.braderex.app.act.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.android.core.net.api.bean.ContractAddressLr;
import com.braderex.app.R;
import com.braderex.app.act.ContractAddressActivity;
import com.braderex.app.act.NewServeContractAddressActivity;

import java.util.ArrayList;
import java.util.List;

public class ContractAddressLianruiAdapter extends AbsAdapter<ContractAddressLr> {
    /**
     * Receives confirmed deletions through removeLrData and is invoked without a null check, so it
     * has to be registered before the first confirmed delete.
     */
    ContractRemoveLrData contractRemoveLrData;
    /**
     * Receives confirmed set-default requests and, like the remove callback, is invoked without a
     * check.
     */
    ContractSetDefaultLrData contractSetDefaultLrData;
    CheckContract checkContract;

    public ContractAddressLianruiAdapter(Context mContext) {
        super(mContext, R.layout.contract_address_lianrui_list_item2);
    }


    public void setContractRemoveData(ContractRemoveLrData contractRemove){
        this.contractRemoveLrData=contractRemove;
    }
    public void setContractSetDefaultLrData(ContractSetDefaultLrData contractSetDefaultData){
        this.contractSetDefaultLrData=contractSetDefaultData;
    }
    public void setCheckContract(CheckContract checkContract){
        this.checkContract=checkContract;
    }
    @Override
    public void bindDatas(ViewHolder viewHolder, final ContractAddressLr entity, final Context mContext, final int position) {
        final CheckBox checkBox= (CheckBox) viewHolder.getView(R.id.contract_address_list_item_checkbox);

        TextView tvName= (TextView) viewHolder.getView(R.id.contract_address_list_item_contract_name);
        TextView tvPhone= (TextView) viewHolder.getView(R.id.contract_address_list_item_contract_phone);
        TextView tvAddress= (TextView) viewHolder.getView(R.id.contract_address_list_item_contract_address);
        Button btnDelete= (Button) viewHolder.getView(R.id.contract_address_list_item_contract_delete);
        Button btnUpdate= (Button) viewHolder.getView(R.id.contract_address_list_item_contract_update);
        TextView tvNameType= (TextView) viewHolder.getView(R.id.tv_name);
        TextView tvType= (TextView) viewHolder.getView(R.id.tv_type);
        final RadioButton radioButton= (RadioButton) viewHolder.getView(R.id.rb_default);
        //按照type设置名称的类型
        if(entity.type==0){
            tvNameType.setText("企业名称");
        }else{
            tvNameType.setText("个人姓名");
        }

        tvName.setText(entity.name);
        tvPhone.setText(entity.mobile);

        // Province, city, region and street address are joined in that order with no separator.
        tvAddress.setText(entity.provinceName+entity.cityName+entity.regionName
                +entity.address);
        int isDefault = entity.isDefault;

        // Only an isDefault of exactly 1 checks the button; 0 or any other value unchecks it,
        // which also clears a check left on a reused row.
        if(isDefault==1){
            radioButton.setChecked(true);

        }else{
            radioButton.setChecked(false);
        }

        // The copy is rebuilt on each bind from fifteen fields of entity, including the province,
        // city and region ids, and it is what the edit screen receives as the contract extra.
        final  ContractAddressLr contractAddressLianrui = new ContractAddressLr();
        contractAddressLianrui.address=entity.address;
        contractAddressLianrui.provinceName=entity.provinceName;
        contractAddressLianrui.provinceId=entity.provinceId;
        contractAddressLianrui.cityName =entity.cityName;
        contractAddressLianrui.cityId=entity.cityId;
        contractAddressLianrui.mobile=entity.mobile;
        contractAddressLianrui.memberId=entity.memberId;
        contractAddressLianrui.email=entity.email;
        contractAddressLianrui.fax=entity.fax;
        contractAddressLianrui.id=entity.id;
        contractAddressLianrui.isDefault=entity.isDefault;
        contractAddressLianrui.type=entity.type;
        contractAddressLianrui.regionName=entity.regionName;
        contractAddressLianrui.regionId=entity.regionId;
        contractAddressLianrui.name=entity.name;

        btnDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // As in ContractAddressAdapter, the click is first reported to
                // MobileDispatcher.monitorListener together with this listener's class name and
                // method descriptor.
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/adapter/ContractAddressLianruiAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                // Only the confirm button reports the removal; for example, confirming on row 0
                // for a record with id 7 calls removeLrData(0, 7). Cancel just closes the dialog.
                new  AlertDialog.Builder(mContext)
                        .setTitle("提示")
                        .setMessage("确定要删除主体吗？")
                        .setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                dialog.dismiss();
                                contractRemoveLrData.removeLrData(position,entity.id);

                            }
                        }).show();

            }
        });
        btnUpdate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/adapter/ContractAddressLianruiAdapter$2",
                        "onClick", "onClick(Landroid/view/View;)V");
                // The edit flow shares the static isNew flag with ContractAddressAdapter and the
                // same request code 550, but opens NewServeContractAddressActivity. mContext must
                // be an Activity for the cast to succeed.
                ContractAddressActivity.isNew=false;
                Intent intent=new Intent(mContext, NewServeContractAddressActivity.class);
                intent.putExtra("contract",contractAddressLianrui);
                ((Activity)mContext).startActivityForResult(intent, 550);

            }
        });

        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/adapter/ContractAddressLianruiAdapter$3",
                        "onClick", "onClick(Landroid/view/View;)V");
                // The click has already checked the RadioButton. Cancel resets it from isDefault,
                // so it stays checked only when isDefault is 1, while confirm leaves it checked
                // and asks setDefaultLrData to make this id the default.
                new  AlertDialog.Builder(mContext)
                        .setTitle("提示")
                        .setMessage("确定要设为默认合同吗？")
                        .setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.dismiss();
                                        // Cancel restores the button to this row's default state.
                                        radioButton.setChecked(entity.isDefault==1);
                                    }
                                }).setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                contractSetDefaultLrData.setDefaultLrData(position, entity.id);
                            }
                        }).show();
            }
        });
    }
    /**
     * The owner of the list implements this and receives the row position and record id after a
     * confirmed delete.
     */
    public  interface ContractRemoveLrData{
        public void removeLrData(int position, int id);
    }
    /**
     * Receives the row position and record id once the user confirms making that record the
     * default.
     */
    public  interface ContractSetDefaultLrData{
        public void setDefaultLrData(int position, int id);
    }
    /**
     * A callback taking the same position and id pair, stored through setCheckContract.
     */
    public  interface CheckContract{
        public void checkContract(int position, int id);
    }
}
