/*
 * Lets the user pick a contact (ContractAddress) and a transferee from lists loaded from the
 * server, then sends the chosen ids with the order. initSelectAddress starts both list requests
 * and stores the results in listContract and listTransferee. setMyListview binds whichever list it
 * holds at that moment. The checkbox callbacks record the chosen entry and the index of the last
 * checked row. saveOrderDetailInfo reads those indexes to fill the default panels and to call
 * OrderAPI.confirmInfo. Adding an address opens a new-address screen, and onActivityResult shows
 * what that screen returns.
 */
package com.braderex.app.act;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.ContractAddressAPI;
import com.braderex.android.core.net.api.OrderAPI;
import com.braderex.android.core.net.api.TransfereeAddressAPI;
import com.braderex.android.core.net.api.bean.ContractAddress;
import com.braderex.android.core.net.api.bean.Transferee;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.ContractAddressResp;
import com.braderex.android.core.net.api.resp.OrderDetailConfirmInfoResp;
import com.braderex.android.core.net.api.resp.TransfereesResp;
import com.braderex.app.R;
import com.braderex.app.act.adapter.OrderDetailContractAddressAdapter;
import com.braderex.app.act.adapter.OrderDetailTransfereeAddressAdapter;
import com.braderex.app.act.entry.NewContractAddressActivityEnrty;
import com.braderex.app.act.entry.NewTransfereeAddressActivityEnrty;

import java.util.ArrayList;

/**
 * Passes itself to both list adapters as their checked-callback, so row checks land in
 * onContractChecked and onTransfereeOnChecked.
 */
public class OrderDetailForHuijuActivity extends OrderDetailActivity implements OrderDetailContractAddressAdapter.ContractOnChecked,OrderDetailTransfereeAddressAdapter.TransfereeOnChecked{


    @Override
    public void doClickAddTransfereeAddress() {
        // The parent handler runs first, then the static isNew flag is raised before the
        // new-transferee screen is started.
        super.doClickAddTransfereeAddress();
        TransfereeAddressActivity.isNew=true;
        NewTransfereeAddressActivityEnrty.toNewTransfereeAddressActivity(context);
    }

    @Override
    public void doClickAddContractAddress() {
        // Same order as the transferee case: parent handler, static isNew flag, then the
        // new-contract screen.
        super.doClickAddContractAddress();
        ContractAddressActivity.isNew=true;
        NewContractAddressActivityEnrty.toNewContractAddressActivity(context);
    }


    /**
     * Request 100 handles the contract result and 200 handles the transferee result. Only
     * RESULT_OK is handled, so cancelled results leave the screen unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    llDefaultContract.setVisibility(View.VISIBLE);
                    rlSelectContractAddress.setVisibility(View.GONE);
                    tvDefaultContractName.setText(data.getStringExtra("name"));
                    tvDefaultContractPhone.setText(data.getStringExtra("phone"));
                }
                break;
            case 200:
                if (resultCode == RESULT_OK) {
                    llDefaultTransferee.setVisibility(View.VISIBLE);
                    rlSelectTransfereeAddress.setVisibility(View.GONE);
                    // The transferee panel is made visible even when no Intent comes back, but
                    // setTransferee only runs when one does.
                    if(data!=null){
                        setTransferee((Transferee)data.getSerializableExtra("data"));
                    }
                    // Rebinding the transferee list also starts a fresh load of both lists through
                    // initSelectAddress.
                    setMyListview(2);
                }
                break;
        }
    }

    @Override
    public void initSelectAddress() {
        super.initSelectAddress();
        ContractAddressAPI.getInstance(this).getContractAddress(new APIListener<ContractAddressResp>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(ContractAddressResp contractAddressResp) {
                // A missing or empty list hides the contract picker row and leaves listContract as
                // it was.
                if (contractAddressResp.getData() == null || contractAddressResp.getData().size() == 0) {
                    rlSelectContractAddress.setVisibility(View.GONE);
                } else {
                    listContract = new ArrayList<>();
                    // listContract ends up referring to the response's own list, not the ArrayList
                    // made on the line before.
                    listContract = contractAddressResp.getData();
                }
            }

            @Override
            public void onFail(ApiException e) {
                // A failed load sets listContract to null, which saveOrderDetailInfo checks before
                // indexing into it.
                listContract = null;
            }
        });

        TransfereeAddressAPI.getInstance(this).getTransferees(new APIListener<TransfereesResp>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(TransfereesResp transfereesResp) {
                if (transfereesResp.getData() == null || transfereesResp.getData().size() == 0) {
                    rlSelectTransfereeAddress.setVisibility(View.GONE);
                } else {
                    listTransferee = new ArrayList<>();
                    listTransferee = transfereesResp.getData();
                    // A list already shown by setMyListview is rebuilt from the reloaded entries.
                    if (lvTransfereeAddress.getAdapter() != null) {
                        OrderDetailTransfereeAddressAdapter adapter2 = new OrderDetailTransfereeAddressAdapter(context);
                        adapter2.setDatas(listTransferee);
                        adapter2.setOnChecked(OrderDetailForHuijuActivity.this);
                        lvTransfereeAddress.setAdapter(adapter2);
                    }
                }

            }

            // Unlike the contract request, a failure here leaves listTransferee unchanged.
            @Override
            public void onFail(ApiException e) {

            }
        });
    }

    @Override
    public void setMyListview(int i){
        // initSelectAddress only starts requests, so the adapter below is built from the list held
        // right now, which may come from an earlier load or be null. Only the transferee list is
        // rebound when new data arrives.
        initSelectAddress();
        // 1 binds the contact list and 2 binds the transferee list; any other value only starts
        // the reload.
        switch (i){
            case 1:
                OrderDetailContractAddressAdapter adapter = new OrderDetailContractAddressAdapter(context);
                adapter.setDatas(listContract);
                adapter.setOnChecked(this);
                adapter.notifyDataSetChanged();
                lvContractAddress.setAdapter(adapter);
                break;
            case 2:
                OrderDetailTransfereeAddressAdapter adapter2 = new OrderDetailTransfereeAddressAdapter(context);
                adapter2.setDatas(listTransferee);
                adapter2.setOnChecked(this);
                adapter2.notifyDataSetChanged();
                lvTransfereeAddress.setAdapter(adapter2);
                break;
        }
    }

    @Override
    public void onContractChecked(int position, boolean isChecked) {
        // isChecked is not read, so unchecking a row also makes it the selection. The previously
        // checked row is then cleared to keep a single choice.
        contractAddress = listContract.get(position);
        if (lastContractAddressIndex!=position){
            // getChildAt takes a position relative to the first visible row. For example, last
            // index 5 with first visible 3 gives child 2. A row scrolled out of view gives null
            // and is skipped.
            View v=lvContractAddress.getChildAt(lastContractAddressIndex-lvContractAddress.getFirstVisiblePosition());
            if (v!=null){
                CheckBox c=(CheckBox)(v.findViewById(R.id.order_detail_contract_list_checkbox));
                c.setChecked(false);
            }
            lastContractAddressIndex=position;
        }
    }

    @Override
    public void onTransfereeOnChecked(int position, boolean isChecked) {
        transferee = listTransferee.get(position);
        if (lastTransfereeAddress!=position){
            // If the previous row can't be reached, the exception is dropped.
            // lastTransfereeAddress is still updated to the new position.
            try {
                // Same offset as the contact list: last index minus the first visible position.
                CheckBox c=(CheckBox)(lvTransfereeAddress.getChildAt(lastTransfereeAddress-lvTransfereeAddress.getFirstVisiblePosition()).findViewById(R.id.order_detail_transferee_list_checkbox));
                c.setChecked(false);
            }catch (Exception e){
            }
            lastTransfereeAddress=position;
        }

    }

    @Override
    public void saveOrderDetailInfo() {
        // Nothing is shown or sent until orderDetail has been loaded.
        if (orderDetail != null) {
            // A fresh ContractAddress is used when listContract is null, so the id choice below
            // can fall back to the order's own contact.
            contractAddress = new ContractAddress();
            if (listContract != null) {
                // lastContractAddressIndex must be a valid index into listContract, since it picks
                // the last checked row.
                contractAddress = listContract.get(lastContractAddressIndex);
                // The default contact panel is only refilled when the chosen entry has a phone.
                if(contractAddress.phone!=null){
                    llDefaultContract.setVisibility(View.VISIBLE);
                    tvDefaultContractName.setText(contractAddress.contact);
                    tvDefaultContractPhone.setText(contractAddress.phone);
                }
            }
            // After saving, the list collapses and the picker row shows again.
            lvContractAddress.setVisibility(View.GONE);
            rlSelectContractAddress.setVisibility(View.VISIBLE);
            transferee = new Transferee();
            if (listTransferee != null) {
                // lastTransfereeAddress must likewise be a valid index into listTransferee.
                transferee = listTransferee.get(lastTransfereeAddress);
                if(transferee.name!=null){
                    llDefaultTransferee.setVisibility(View.VISIBLE);
                    setTransferee(transferee);
                }
            }
            rlSelectTransfereeAddress.setVisibility(View.VISIBLE);
            lvTransfereeAddress.setVisibility(View.GONE);
            int consigneeId=0;
            // An id of 0 counts as no pick. In that case the order's existing contact id is used
            // if the order has one, otherwise 0 is sent. For example, id 0 with an order contact
            // of id 17 gives 17, while id 9 gives 9 whatever the order holds.
            consigneeId=contractAddress.id==0 & orderDetail.getContractAddress()!=null ? orderDetail.getContractAddress().id:contractAddress.id;
            int transfereesId =0;
            // Same rule for transferees: transfereesId 0 falls back to the order's transferee, if
            // any.
            transfereesId=transferee.transfereesId==0 & orderDetail.getTransferee()!=null ? orderDetail.getTransferee().transfereesId:transferee.transfereesId;
            // The callbacks are empty, so neither success nor failure changes the screen.
            OrderAPI.getInstance(context).confirmInfo(
                    orderDetail.getRefId(), orderDetail.getOrderId(),
                    orderDetail.getOrderTag(),
                   consigneeId ,
                    transfereesId,
                    new APIListener<OrderDetailConfirmInfoResp>() {

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onComplete(OrderDetailConfirmInfoResp orderDetailConfirmInfoResp) {
                        }

                        @Override
                        public void onFail(ApiException e) {

                        }
                    });
        }
    }


}
