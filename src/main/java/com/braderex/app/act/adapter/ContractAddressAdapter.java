/*
 * Lists ContractAddress records with name, phone, address and a default radio button, and turns
 * row actions into callbacks or screen launches. Delete and set-default each show a confirmation
 * dialog. On confirm, they pass the row position and record id to the ContractRemoveData or
 * ContractSetDefaultData callback that the owner registers through the setters, and the adapter
 * does not change its own list. Edit sets ContractAddressActivity.isNew to false and opens
 * NewContractAddressActivity for a result, with a copy of the record.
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
import com.braderex.android.core.net.api.bean.ContractAddress;
import com.braderex.app.R;
import com.braderex.app.act.ContractAddressActivity;
import com.braderex.app.act.NewContractAddressActivity;

import java.util.ArrayList;
import java.util.List;

public class ContractAddressAdapter extends AbsAdapter<ContractAddress> {
    /**
     * Receives confirmed deletions and is called without a null check, so setContractRemoveData
     * must run before the user confirms a delete.
     */
    ContractRemoveData contractRemoveData;
    /**
     * Receives confirmed set-default requests; it is registered through setContractSetDefaultData
     * and is likewise called without a check.
     */
    ContractSetDefaultData contractSetDefaultData;
    public ContractAddressAdapter(Context mContext) {
        super(mContext, R.layout.contract_address_list_item2);
    }


    public void setContractRemoveData(ContractRemoveData contractRemove){
        this.contractRemoveData=contractRemove;
    }
    public void setContractSetDefaultData(ContractSetDefaultData contractSetDefaultData){
        this.contractSetDefaultData=contractSetDefaultData;
    }
    @Override
    public void bindDatas(ViewHolder viewHolder, final ContractAddress entity, final Context mContext, final int position) {
        final CheckBox checkBox= (CheckBox) viewHolder.getView(R.id.contract_address_list_item_checkbox);

        TextView tvName= (TextView) viewHolder.getView(R.id.contract_address_list_item_contract_name);
        TextView tvPhone= (TextView) viewHolder.getView(R.id.contract_address_list_item_contract_phone);
        TextView tvAddress= (TextView) viewHolder.getView(R.id.contract_address_list_item_contract_address);
        Button btnDelete= (Button) viewHolder.getView(R.id.contract_address_list_item_contract_delete);
        Button btnUpdate= (Button) viewHolder.getView(R.id.contract_address_list_item_contract_update);
        final RadioButton radioButton= (RadioButton) viewHolder.getView(R.id.rb_default);

        tvName.setText(entity.name);
        tvPhone.setText(entity.phone);
        // Province, city and street are joined in that order with no separator.
        tvAddress.setText(entity.province+entity.city+entity.stree);
        int isDefault = entity.isDefault;
        // Here an isDefault of 0 marks the default record and checks the button. Any other value
        // unchecks it, which also clears a check left on a reused row.
        if(isDefault==0){
            radioButton.setChecked(true);
        }else{
            radioButton.setChecked(false);
        }
        // A field-by-field copy of the row is rebuilt on each bind and captured by the edit
        // listener, which sends it as the contract extra. It carries name, province, city, phone,
        // contact, userId, stree, id and isDefault.
        final ContractAddress contractAddress=new ContractAddress();
        contractAddress.name=entity.name;
        contractAddress.province=entity.province;
        contractAddress.city=entity.city;
        contractAddress.phone=entity.phone;
        contractAddress.contact=entity.contact;
        contractAddress.userId=entity.userId;
        contractAddress.stree=entity.stree;
        contractAddress.id=entity.id;
        contractAddress.isDefault=entity.isDefault;
        btnDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // Each click listener first passes the clicked view, the listener's class name and
                // its method descriptor to MobileDispatcher.monitorListener, and only then does
                // its own work.
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/adapter/ContractAddressAdapter$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                // Cancel only closes the dialog. Confirm closes it and reports the position
                // captured at bind time along with the record id; for example, row 3 holding id 42
                // leads to removeData(3, 42).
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
                                contractRemoveData.removeData(position,entity.id);

                            }
                        }).show();

            }
        });
        btnUpdate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/adapter/ContractAddressAdapter$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                // The shared static isNew flag is set to false before the launch. The cast
                // requires mContext to be an Activity, and the result returns under request code
                // 550.
                ContractAddressActivity.isNew=false;
                Intent intent=new Intent(mContext, NewContractAddressActivity.class);
                intent.putExtra("contract",contractAddress);
                ((Activity)mContext).startActivityForResult(intent, 550);
            }
        });

        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/adapter/ContractAddressAdapter$3", "onClick",
                        "onClick(Landroid/view/View;)V");
                // Clicking a RadioButton checks it before this listener runs, so the dialog
                // decides whether the check stays. Cancel resets it from isDefault, while confirm
                // leaves it checked and asks the callback to make this id the default.
                new  AlertDialog.Builder(mContext)
                        .setTitle("提示")
                        .setMessage("确定要设为默认合同吗？")
                        .setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.dismiss();
                                        // Cancel restores the button to this row's default state.
                                        radioButton.setChecked(entity.isDefault==0);
                                    }
                                }).setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                contractSetDefaultData.setDefaultData(position, entity.id);
                            }
                        }).show();
            }
        });
    }
    /**
     * The owner implements this to remove the record at the given position with the given id.
     */
    public  interface ContractRemoveData{
        public void removeData(int position,int id);
    }
    /**
     * The owner implements this to make the record with the given id the default; the button stays
     * checked until the row is bound again.
     */
    public  interface ContractSetDefaultData{
        public void setDefaultData(int position, int id);
    }
}
