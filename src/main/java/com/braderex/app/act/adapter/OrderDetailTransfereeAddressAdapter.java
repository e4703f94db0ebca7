/*
 * Binds one saved transferee per row, letting the user tick it, edit it or delete it from the
 * server. For each row, bindDatas fills the labels by transferee type, clears the checkbox, and
 * attaches three listeners that capture that row's data and position. A tick is passed on to the
 * registered TransfereeOnChecked. Edit sets a static flag on TransfereeAddressActivity and then
 * opens the edit screen. Delete asks for confirmation, then calls removeMyOrder, which drops the
 * row locally only after the server call succeeds.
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
import com.braderex.android.core.net.api.TransfereeAddressAPI;
import com.braderex.android.core.net.api.bean.Transferee;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.DeleteTransfereeResp;
import com.braderex.app.R;
import com.braderex.app.act.TransfereeAddressActivity;
import com.braderex.app.act.entry.NewTransfereeAddressActivityEnrty;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailTransfereeAddressAdapter extends AbsAdapter<Transferee> {

    public void setOnChecked(OrderDetailTransfereeAddressAdapter.TransfereeOnChecked onChecked) {
        this.onChecked = onChecked;
    }

    /**
     * Receives every checkbox change. It must be set through setOnChecked before any row can be
     * ticked, because the listener calls it without a null check.
     */
    TransfereeOnChecked onChecked;

    public OrderDetailTransfereeAddressAdapter(Context context) {
        super(context, R.layout.order_detail_transferee_list_item);
    }

    /**
     * Runs for each shown row, including recycled views, so every listener is replaced on each
     * bind. Each listener captures this call's data and position, not the values from an earlier
     * bind.
     */
    @Override
    public void bindDatas(final ViewHolder viewHolder, final Transferee data, final Context context, final int position) {
        CheckBox of_check = (CheckBox) viewHolder.getView(R.id.order_detail_transferee_list_checkbox);
        TextView textView_name = (TextView) viewHolder.getView(R.id.order_detail_transferee_list_name);
        TextView textView_phone = (TextView) viewHolder.getView(R.id.order_detail_transferee_list_phone);
        Button of_delete = (Button) viewHolder.getView(R.id.order_detail_transferee_list_delete);
        Button of_update = (Button) viewHolder.getView(R.id.order_detail_transferee_list_update);
        TextView textView_name_title = (TextView) viewHolder.getView(R.id.order_detail_transferee_list_name_title);
        TextView textView_contact_title = (TextView) viewHolder.getView(R.id.order_detail_transferee_list_contact_title);


            // Type 1 shows the name with the ID-card number. Every other type value shows a
            // company name with its contact person, so only the second label and its field differ.
            if (data.type==1){
                textView_name_title.setText("受  让  人");
                textView_contact_title.setText("身份证号");
                textView_name.setText(data.name);
                textView_phone.setText(data.identityCard);
            }else {
                textView_name_title.setText("公司名称");
                textView_contact_title.setText("联  系  人");
                textView_name.setText(data.name);
                textView_phone.setText(data.contact);
            }


            // Removes the listener left from an earlier bind before the reset. Otherwise
            // setChecked(false) would report an untick to onChecked for the row that used to
            // occupy this view. Every bind therefore shows the row unchecked.
            of_check.setOnCheckedChangeListener(null);
            of_check.setChecked(false);


        of_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/adapter/OrderDetailTransfereeAddressAdapter$1", "onClick", "onClick(Landroid/view/View;)V");
                new AlertDialog.Builder(context).setTitle("提示")
                        .setMessage("确定要删除主体吗？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Passes the position captured when the row was bound. The server
                                // delete uses the transferee's own id, and the position is used
                                // only to remove the local row afterwards.
                                removeMyOrder(context, position, data.transfereesId);

                            }
                        }).show();
            }
        });

        of_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/adapter/OrderDetailTransfereeAddressAdapter$2", "onClick", "onClick(Landroid/view/View;)V");
                // Sets the static flag before the screen opens, so that screen reads it as edit
                // mode for this transferee.
                TransfereeAddressActivity.isNew = false;
                // Casts the context to Activity, so the adapter must be built with an Activity
                // context.
                NewTransfereeAddressActivityEnrty.toActivity((Activity) context, data);
            }
        });
        of_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                List<Object> list = new ArrayList<>();
                list.add(buttonView);
                list.add(Boolean.valueOf(isChecked));
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/adapter/OrderDetailTransfereeAddressAdapter$3", "onCheckedChanged", "onCheckedChanged(Landroid/widget/CompoundButton;Z)V");
                // Reports the row's position, for example 2, and the new state to the listener.
                // The listener has to map that position back to a transferee.
                onChecked.onTransfereeOnChecked(position, isChecked);
            }
        });
    }
    @Override
    public void removeData(int location) {
        super.removeData(location);
    }

    /**
     * Callback for row checkbox changes. It gets the adapter position and whether the row is now
     * checked.
     */
    public interface TransfereeOnChecked {
        void onTransfereeOnChecked(int position, boolean isChecked);
    }

    /**
     * Deletes on the server first and changes the list only in onComplete. On failure the row
     * stays and only a failure toast is shown. onStart does nothing.
     */
    public void removeMyOrder(final Context context, final int position, int transfereeId) {
        TransfereeAddressAPI.getInstance(context).deleteTransferee(transfereeId, new APIListener<DeleteTransfereeResp>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(DeleteTransfereeResp deleteMyApplicationResp) {
                ToastHelper.alert(context, "删除成功");
                // Removes the row at the position captured when the delete was clicked.
                // notifyDataSetChanged then redraws the rows, so each one is bound again with its
                // new position.
                removeData(position);
                notifyDataSetChanged();
            }

            @Override
            public void onFail(ApiException e) {
                ToastHelper.alert(context, "删除失败");
            }
        });
    }
}
