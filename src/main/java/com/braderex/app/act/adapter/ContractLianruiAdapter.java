/*
 * Binds one contract-party row per ContractAddressLr. Each row shows an enterprise or personal
 * label, the name, the phone, the joined address and a default radio button, and offers delete,
 * edit, set-default and select actions. Delete, set-default and select each open a confirmation
 * AlertDialog; on confirm they pass the row's position and id to a callback the host registers
 * through a setter, and the adapter changes no data itself. Edit skips the dialog and starts
 * NewServeContractAddressActivity with a copy of the row. Every listener is attached again on each
 * bind, so a reused row acts on the data it currently shows.
 */
package com.braderex.app.act.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.android.core.net.api.bean.ContractAddressLr;
import com.braderex.app.R;
import com.braderex.app.act.ContractAddressActivity;
import com.braderex.app.act.NewServeContractAddressActivity;

import java.util.ArrayList;
import java.util.List;

public class ContractLianruiAdapter extends AbsAdapter<ContractAddressLr>{
    /**
     * Callback for a confirmed delete; it is read only when the user presses confirm, so
     * setContractRemoveData must run before then.
     */
    ContractRemoveLrData contractRemoveLrData;
    /**
     * Callback for a confirmed set-default; it is read only inside the confirm handler, so it must
     * be set before any row is confirmed as default.
     */
    ContractSetDefaultLrData contractSetDefaultLrData;
    /**
     * Callback for a confirmed row selection; like the other two, it is dereferenced only when the
     * user confirms.
     */
    CheckContract checkContract;

    /**
     * Every row inflates the single contract_address_lianrui_list_item layout that the base
     * adapter receives here.
     */
    public ContractLianruiAdapter(Context context) {
        super(context, R.layout.contract_address_lianrui_list_item);

    }

    /**
     * Fills the row's views, then replaces all four click listeners. The final parameters let each
     * anonymous listener capture this row's data, context and position at bind time.
     */
    @Override
    public void bindDatas(ViewHolder viewHolder, final ContractAddressLr realData, final Context context, final int position) {

        final CheckBox checkbox = (CheckBox) viewHolder.getView(R.id.contract_address_list_item_checkbox);
        final TextView tvName = (TextView) viewHolder.getView(R.id.contract_address_list_item_contract_name);
        final TextView tvPhone = (TextView) viewHolder.getView(R.id.contract_address_list_item_contract_phone);
        TextView tvAddress = (TextView) viewHolder.getView(R.id.contract_address_list_item_contract_address);
        final Button btnDelete = (Button) viewHolder.getView(R.id.contract_address_list_item_contract_delete);
        Button btnUpdate = (Button) viewHolder.getView(R.id.contract_address_list_item_contract_update);
        TextView textView = (TextView) viewHolder.getView(R.id.tv_name);
        TextView tv_type = (TextView) viewHolder.getView(R.id.tv_type);
        LinearLayout ll_contract = (LinearLayout) viewHolder.getView(R.id.ll_contract);
        final RadioButton rbDefault = (RadioButton) viewHolder.getView(R.id.rb_default);
        // Only type 0 gets the enterprise tag and the enterprise-name caption. Every other value,
        // not just 1, falls through to the personal tag and the personal-name caption.
        if (realData.type == 0) {
            tv_type.setText("【企业】");
            textView.setText("企业名称");
        } else {
            tv_type.setText("【个人】");
            textView.setText("个人姓名");
        }
        tvName.setText(realData.name);
        tvPhone.setText(realData.mobile);
        // Joins province, city, region and street address in that order with no separator between
        // them.
        tvAddress.setText(realData.provinceName + realData.cityName + realData.regionName + realData.address);
        // Only isDefault == 1 checks the button. Both branches set it explicitly, so a reused row
        // never keeps the previous row's checked state.
        if (realData.isDefault == 1) {
            rbDefault.setChecked(true);
        } else {
            rbDefault.setChecked(false);
        }

        // Builds a new ContractAddressLr for the edit screen from exactly the fields listed below.
        // Only these fields reach the edit screen under the "contract" key.
        final ContractAddressLr contractAddressLianrui = new ContractAddressLr();
        contractAddressLianrui.address = realData.address;
        contractAddressLianrui.provinceName = realData.provinceName;
        contractAddressLianrui.provinceId = realData.provinceId;
        contractAddressLianrui.cityName = realData.cityName;
        contractAddressLianrui.cityId = realData.cityId;
        contractAddressLianrui.mobile = realData.mobile;
        contractAddressLianrui.memberId = realData.memberId;
        contractAddressLianrui.email = realData.email;
        contractAddressLianrui.fax = realData.fax;
        contractAddressLianrui.id = realData.id;
        contractAddressLianrui.isDefault = realData.isDefault;
        contractAddressLianrui.type = realData.type;
        contractAddressLianrui.regionName = realData.regionName;
        contractAddressLianrui.regionId = realData.regionId;
        contractAddressLianrui.name = realData.name;

        // Delete asks for confirmation first. Cancel only closes the dialog; confirm closes it and
        // then reports the row.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // Before any handling, every click in this adapter passes the clicked view, the
                // listener's class name, the method name and the method signature to
                // MobileDispatcher.monitorListener.
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/adapter/ContractLianruiAdapter$1", "onClick",
                                                 "onClick(Landroid/view/View;)V");
                new AlertDialog.Builder(context).setTitle("提示")
                                                .setMessage("确定要删除主体吗？")
                                                .setNegativeButton("取消",
                                                                   new DialogInterface.OnClickListener() {
                                                                       @Override
                                                                       public void onClick(DialogInterface dialog,
                                                                                           int which) {
                                                                           dialog.dismiss();
                                                                       }
                                                                   })
                                                .setPositiveButton("确定",
                                                                   new DialogInterface.OnClickListener() {
                                                                       @Override
                                                                       public void onClick(DialogInterface dialog,
                                                                                           int which) {
                                                                           dialog.dismiss();
                                                                           // The callback gets the list position and the row's
                                                                           // id; the position is the one captured when the row
                                                                           // was last bound.
                                                                           contractRemoveLrData.removeLrData(position, realData.id);
                                                                       }
                                                                   })
                                                .show();
            }
        });
        // Edit opens the edit screen straight away, with no confirmation dialog.
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/adapter/ContractLianruiAdapter$2", "onClick",
                                                 "onClick(Landroid/view/View;)V");
                // The static ContractAddressActivity.isNew flag is cleared before the edit screen
                // starts, so that screen sees false whenever it is opened from this button.
                ContractAddressActivity.isNew = false;
                Intent intent = new Intent(context, NewServeContractAddressActivity.class);
                // The copy built above travels under the key "contract", which the receiving
                // activity must read with the same key.
                intent.putExtra("contract",contractAddressLianrui);
                context.startActivity(intent);
            }
        });
        // The radio button becomes checked as soon as it is tapped. Cancel restores the row's own
        // default state; confirm leaves it checked and leaves the real default change to
        // setDefaultLrData.
        rbDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/adapter/ContractLianruiAdapter$3", "onClick",
                                                 "onClick(Landroid/view/View;)V");
                new AlertDialog.Builder(context).setTitle("提示")
                                                .setMessage("确定要设为默认合同吗？")
                                                .setNegativeButton("取消",
                                                                   new DialogInterface.OnClickListener() {
                                                                       @Override
                                                                       public void onClick(DialogInterface dialog,
                                                                                           int which) {
                                                                           dialog.dismiss();
                                                                           rbDefault.setChecked(realData.isDefault == 1);
                                                                       }
                                                                   })
                                                .setPositiveButton("确定",
                                                                   new DialogInterface.OnClickListener() {
                                                                       @Override
                                                                       public void onClick(DialogInterface dialog,
                                                                                           int which) {
                                                                           dialog.dismiss();
                                                                           // On confirm the button stays checked, and only the
                                                                           // callback decides whether the row's default flag
                                                                           // actually changes.
                                                                           contractSetDefaultLrData.setDefaultLrData(position, realData.id);
                                                                       }
                                                                   })
                                                .show();

            }
        });
        // Tapping the row body selects this contract party after confirmation. Unlike delete and
        // set-default, this dialog has no title.
        ll_contract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/adapter/ContractLianruiAdapter$4", "onClick",
                                                 "onClick(Landroid/view/View;)V");
                new AlertDialog.Builder(context).setMessage("确认选择合同主体")
                                                .setNegativeButton("取消",
                                                                   new DialogInterface.OnClickListener() {
                                                                       @Override
                                                                       public void onClick(DialogInterface dialog,
                                                                                           int which) {
                                                                           dialog.dismiss();
                                                                       }
                                                                   })
                                                .setPositiveButton("确定",
                                                                   new DialogInterface.OnClickListener() {
                                                                       @Override
                                                                       public void onClick(DialogInterface dialog,
                                                                                           int which) {
                                                                           // Here the callback runs before the dialog is
                                                                           // dismissed, the reverse of the order in the delete
                                                                           // and set-default handlers.
                                                                           checkContract.checkContract(position, realData.id);
                                                                           dialog.dismiss();
                                                                       }
                                                                   })
                                                .show();
            }
        });
    }
    /**
     * Registers the delete callback, replacing any earlier one.
     */
    public void setContractRemoveData(ContractRemoveLrData contractRemoveLrData)
    {
        this.contractRemoveLrData=contractRemoveLrData;
    }
    /**
     * Receives a confirmed delete. The second argument, named realData, carries the row's id, not
     * the row object.
     */
    public interface ContractRemoveLrData
    {
        void removeLrData(int position, int realData);
    }
    /**
     * Registers the set-default callback, replacing any earlier one.
     */
    public void setContractSetDefaultLrData(ContractSetDefaultLrData contractSetDefaultLrData)
    {
        this.contractSetDefaultLrData=contractSetDefaultLrData;
    }
    /**
     * Receives a confirmed set-default with the row's position and the row's id.
     */
    public interface ContractSetDefaultLrData
    {
        void setDefaultLrData(int position, int realData);
    }
    /**
     * Registers the selection callback, replacing any earlier one.
     */
    public void setCheckContract( CheckContract checkContract)
    {
        this.checkContract=checkContract;
    }
    /**
     * Receives a confirmed selection with the row's position and the row's id.
     */
    public interface CheckContract
    {
        void checkContract(int position, int realData);
    }
}
