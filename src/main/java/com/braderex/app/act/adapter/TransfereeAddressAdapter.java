/*
 * Shows saved transferees, individual or company, as list rows with edit and delete buttons.
 * Binding picks the labels and the detail field from the Transferee type. The edit button opens
 * NewTransfereeAddressActivity with a copy of the row's data, and the delete button opens a
 * confirmation dialog. A confirmed delete goes to the TransfereeRemoveData callback installed with
 * setTransfereeRemoveData, which must be set before any delete is confirmed. The adapter itself
 * does not remove the row.
 */
package com.braderex.app.act.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.android.core.net.api.bean.Transferee;
import com.braderex.app.R;
import com.braderex.app.act.NewTransfereeAddressActivity;
import com.braderex.app.act.TransfereeAddressActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 受让人列表适配器
 */
public class TransfereeAddressAdapter extends AbsAdapter<Transferee> {
    /**
     * Callback for confirmed deletes; it stays null until setTransfereeRemoveData is called.
     */
    TransfereeRemoveData transfereeRemoveData;

    public TransfereeAddressAdapter(Context context) {
        super(context, R.layout.transferee_address_list_item);
    }

    @Override
    public void bindDatas(ViewHolder curHolder, final Transferee page, final Context context, final int position) {
        CheckBox checkBox = curHolder.getView(R.id.transferee_address_list_item_checkbox);
        TextView type = curHolder.getView(R.id.transferee_address_list_item_transferee_company);
        TextView name = curHolder.getView(R.id.transferee_address_list_item_transferee_name);
        TextView contact_desc = curHolder.getView(R.id.transferee_address_list_item_transferee_contact_desc);
        TextView contact = curHolder.getView(R.id.transferee_address_list_item_transferee_company_desc);
        TextView identitycard = curHolder.getView(R.id.transferee_address_list_item_transferee_identitycard);
        Button update = curHolder.getView(R.id.transferee_address_list_item_transferee_update);
        Button delete = curHolder.getView(R.id.transferee_address_list_item_transferee_delete);

        // A fresh object holding the row's contact, identityCard, isDefault, name, transfereesId
        // and type is captured by the edit listener and sent as the intent extra.
        final Transferee transferee = new Transferee();
        transferee.contact = page.contact;
        transferee.identityCard = page.identityCard;
        transferee.isDefault = page.isDefault;
        transferee.name = page.name;
        transferee.transfereesId = page.transfereesId;
        transferee.type = page.type;
        // Type 1 is shown as an individual, with the identity card number in the detail field. Any
        // other value is treated as a company: the same field shows the contact instead, and both
        // label views are relabelled to match.
        if (transferee.type == 1) {
            type.setText("个人");
            name.setText(page.name);
            identitycard.setText(page.identityCard);
            contact.setText("受  让  人");
            contact_desc.setText("身份证号");
        } else {
            type.setText("公司");
            name.setText(page.name);
            identitycard.setText(page.contact);
            contact.setText("公司名称");
            contact_desc.setText("联  系  人");
        }

        update.setOnClickListener(new View.OnClickListener() {  //修改
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // Each click first passes the clicked view, with class and method descriptor
                // strings, to MobileDispatcher.monitorListener before doing its own work.
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/adapter/TransfereeAddressAdapter$2",
                        "onClick", "onClick(Landroid/view/View;)V");
            // Sets the static isNew flag on TransfereeAddressActivity to false, then starts the
            // edit screen with the copied transferee under the "transferee" key.
            TransfereeAddressActivity.isNew = false;
                Intent intent = new Intent(context, NewTransfereeAddressActivity.class);
                intent.putExtra("transferee", transferee);
                context.startActivity(intent);
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {  //删除
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/adapter/TransfereeAddressAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                // Deleting needs confirmation. The negative button only dismisses the dialog; the
                // positive one dismisses it and then reports the bind-time position and
                // transfereesId.
                new AlertDialog.Builder(context).setTitle("提示").setMessage("确定要删除主体吗？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        transfereeRemoveData.removeData(position, page.transfereesId);
                    }
                }).show();
            }
        });
    }

    public void setTransfereeRemoveData(TransfereeRemoveData removeData) {
        this.transfereeRemoveData = removeData;
    }

    /**
     * 受让人删除数据接口
     */
    public interface TransfereeRemoveData {
        /**
         * Receives the list position captured when the row was bound and the transferee's
         * transfereesId.
         */
        void removeData(int position, int transfereeId);
    }
}
