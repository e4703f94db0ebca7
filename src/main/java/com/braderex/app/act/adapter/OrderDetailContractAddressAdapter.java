/*
 * Lists saved ContractAddress entries, each row showing the contact and phone with a checkbox, a
 * delete button and an update button. bindDatas wires these controls for each row. Delete asks for
 * confirmation in a dialog and then calls removeMyOrder, which asks ContractAddressAPI to delete
 * the entry and drops the row only on success. Update opens the edit flow for that entry. Checkbox
 * changes go to the ContractOnChecked callback, which must be set before a user toggles a box.
 */
package com.braderex.app.act.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.ContractAddressAPI;
import com.braderex.android.core.net.api.bean.ContractAddress;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.DeleteContractAddressResp;
import com.braderex.app.R;
import com.braderex.app.act.ContractAddressActivity;
import com.braderex.app.act.entry.NewContractAddressActivityEnrty;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailContractAddressAdapter extends AbsAdapter<ContractAddress> {
    /**
     * Receives the row position and the new checked state, and is called without a null check.
     */
    ContractOnChecked onChecked;

    public void setOnChecked(ContractOnChecked onChecked) {
        this.onChecked = onChecked;
    }

    public OrderDetailContractAddressAdapter(Context context) {
        // Every row uses the order_detail_contract_list_item layout.
        super(context, R.layout.order_detail_contract_list_item);
    }

    @Override
    public void bindDatas(ViewHolder holder, final ContractAddress data, final Context context, final int position) {
        CheckBox checkBox = (CheckBox) holder.getView(R.id.order_detail_contract_list_checkbox);
        TextView tvName = (TextView) holder.getView(R.id.order_detail_contract_list_name);
        TextView tvPhone = (TextView) holder.getView(R.id.order_detail_contract_list_phone);
        Button btnDelete = (Button) holder.getView(R.id.order_detail_contract_list_delete);
        Button btnUpdate = (Button) holder.getView(R.id.order_detail_contract_list_update);

        tvName.setText(data.contact);
        tvPhone.setText(data.phone);
        // The old listener is removed before unchecking, so setChecked(false) on a recycled row
        // does not report a change for the previous position. Each bind leaves the box unchecked.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(false);
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/adapter/OrderDetailContractAddressAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                new AlertDialog.Builder(context).setTitle("提示")
                        .setMessage("确定要删除主体吗？")
                        .setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // position and the entry id are those captured when this row was bound.
                        removeMyOrder(context, position, data.id);
                    }
                }).show();

            }
        });
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/adapter/OrderDetailContractAddressAdapter$2",
                        "onClick", "onClick(Landroid/view/View;)V");
                // Sets the static ContractAddressActivity.isNew flag to false so the launched flow
                // sees it that way. The context must be an Activity, or the cast throws.
                ContractAddressActivity.isNew = false;
                NewContractAddressActivityEnrty.toActivity((Activity) context, data);
            }
        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                List<Object> list = new ArrayList<>();
                list.add(buttonView);
                list.add(Boolean.valueOf(isChecked));
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/adapter/OrderDetailContractAddressAdapter$3",
                        "onCheckedChanged", "onCheckedChanged(Landroid/widget/CompoundButton;Z)V");

                // Reports the position captured at bind time, not a value looked up at click time.
                onChecked.onContractChecked(position, isChecked);
            }
        });
    }

    @Override
    public void removeData(int position) {
        super.removeData(position);
    }

    public void removeMyOrder(final Context context, final int position, int id) {
        // Only onComplete changes the list: it removes the row at the bound position and redraws.
        // onFail only shows a failure toast, and onStart does nothing.
        ContractAddressAPI.getInstance(context).deleteContractAddress(id, new APIListener<DeleteContractAddressResp>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(DeleteContractAddressResp data) {
                ToastHelper.alert(context, "删除成功");
                removeData(position);
                notifyDataSetChanged();
            }

            @Override
            public void onFail(ApiException e) {
                ToastHelper.alert(context, "删除失败");
            }
        });
    }

    public interface ContractOnChecked {
        void onContractChecked(int position, boolean isCheck);
    }
}
