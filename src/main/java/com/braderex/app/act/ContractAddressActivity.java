/*
 * Lists the user's contract addresses in two separate lists, one of ContractAddress and one of
 * ContractAddressLr, each loaded by its own ContractAddressAPI request in initdata. The two
 * adapters call back into this activity through the remove and set-default interfaces. Each
 * callback sends the matching API request and, on success, reruns initdata, which reloads both
 * lists from the server. The add button opens a dialog that chooses which of two new-address
 * screens to start, and onActivityResult reloads the lists on return. Both loads toggle the shared
 * tvNoRecord placeholder, so whichever response arrives last decides whether it shows.
 */
package com.braderex.app.act;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.ContractAddressAPI;
import com.braderex.android.core.net.api.bean.ContractAddress;
import com.braderex.android.core.net.api.bean.ContractAddressLr;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.ContractAddressLrResp;
import com.braderex.android.core.net.api.resp.ContractAddressResp;
import com.braderex.android.core.net.api.resp.DefaultContractAddressLrResp;
import com.braderex.android.core.net.api.resp.DefaultContractAddressResp;
import com.braderex.android.core.net.api.resp.DeleteContractAddressLrResp;
import com.braderex.android.core.net.api.resp.DeleteContractAddressResp;
import com.braderex.app.R;
import com.braderex.app.act.adapter.ContractAddressAdapter;
import com.braderex.app.act.adapter.ContractAddressLianruiAdapter;
import com.braderex.app.act.custom.MyListView;
import com.braderex.app.act.entry.NewContractAddressActivityEnrty;
import com.braderex.kdlibrary.View.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class ContractAddressActivity extends BaseActivity implements View.OnClickListener, ContractAddressAdapter.ContractRemoveData
        , ContractAddressLianruiAdapter.ContractRemoveLrData,ContractAddressLianruiAdapter.ContractSetDefaultLrData,ContractAddressAdapter.ContractSetDefaultData {

    private ImageButton ibReturn;
    private LinearLayout include;
    private MyListView myListViewHuiju;
    private MyListView myListViewLianrui;
    private Button btnAdd;
    private TextView tvTitle;
    private TextView tvNoRecord;
    /**
     * Both lists start empty. Each successful response replaces a list as a whole rather than
     * merging into it.
     */
    private List<ContractAddress> listHuiju = new ArrayList<>();
    private List<ContractAddressLr> listLianrui = new ArrayList<>();

    /**
     * Static, so its value is shared across all instances of this activity. It is set to true just
     * before the new-address dialog opens.
     */
    public static boolean isNew = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_address_list);
        initviews();
        tvTitle.setText("合同主体列表");
        initevents();
        initdata();
    }

    private void initviews() {
        include = (LinearLayout) findViewById(R.id.contract_address_list_head_row);
        tvTitle = (TextView) include.findViewById(R.id.head_title_row_textview);
        myListViewHuiju = (MyListView) findViewById(R.id.contract_address_list_listview_transaction);
        myListViewLianrui = (MyListView) findViewById(R.id.contract_address_list_listview_serve);
        btnAdd = (Button) findViewById(R.id.contract_address_list_add);
        ibReturn = (ImageButton) include.findViewById(R.id.head_title_row_iamgeview);
        tvNoRecord = (TextView) findViewById(R.id.contract_address_no_record);
    }

    private void initevents() {
        btnAdd.setOnClickListener(this);
        ibReturn.setOnClickListener(this);
    }

    /**
     * Sends both requests at once without waiting for either. Only the first request drives the
     * LoadingDialog, so the second list may still be loading after the dialog closes. It runs
     * again after every delete or default change and in onActivityResult.
     */
    private void initdata() {
        ContractAddressAPI.getInstance(this).getContractAddress(new APIListener<ContractAddressResp>() {
            @Override
            public void onStart() {
                LoadingDialog.getInstance(ContractAddressActivity.this).showDialog();
            }
            @Override
            public void onComplete(ContractAddressResp t) {
                LoadingDialog.getInstance(ContractAddressActivity.this).dismiss();
                if (t.getData() != null) {
                    listHuiju = t.getData();
                    tvNoRecord.setVisibility(View.GONE);
                    iniListview(listHuiju);
                } else {
                    // Clearing the adapter removes rows left from an earlier load when a reload
                    // returns no data.
                    myListViewHuiju.setAdapter(null);
                    tvNoRecord.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(ApiException e) {
                LoadingDialog.getInstance(ContractAddressActivity.this).dismiss();
                tvNoRecord.setVisibility(View.VISIBLE);
            }
        });

        ContractAddressAPI.getInstance(this).getContractAddresslianrui(new APIListener<ContractAddressLrResp>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(ContractAddressLrResp t) {
                if (t.getData() != null) {
                    listLianrui = t.getData();
                    tvNoRecord.setVisibility(View.GONE);
                    iniListviewLr(listLianrui);
                } else {
                    myListViewLianrui.setAdapter(null);
                    tvNoRecord.setVisibility(View.VISIBLE);
                }
            }

            // A failed second request leaves its list and the placeholder as they were.
            @Override
            public void onFail(ApiException e) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        List<Object> list = new ArrayList<>();
        list.add(view);
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/ContractAddressActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (view.getId()) {
            case R.id.contract_address_list_add:
                isNew = true;
                chooseCategory();
                break;
            case R.id.head_title_row_iamgeview:
                finish();
                break;
        }
    }

    /**
     * The item index selects the screen: 0 starts toNewContractAddressActivity and 1 starts
     * toNewServeContractAddressActivity. The chosen label is shown in a short toast before
     * navigating.
     */
    private void chooseCategory() {
        final String items[] = {"新建交易类合同","新建服务类合同"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择合同类型");
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(context, items[which], Toast.LENGTH_SHORT).show();
                switch (which) {
                    case 0:
                        NewContractAddressActivityEnrty.toNewContractAddressActivity(context);
                        break;
                    case 1:
                        NewContractAddressActivityEnrty.toNewServeContractAddressActivity(context);
                        break;
                }
                dialog.dismiss();//让弹出框消失
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    /**
     * Registers this activity for both the remove and the set-default callbacks, so actions on
     * rows of the first list reach removeData and setDefaultData.
     */
    private void iniListview(List<ContractAddress> list) {
        ContractAddressAdapter adapter = new ContractAddressAdapter(this);
        adapter.setDatas(list);
        adapter.setContractRemoveData(this);
        adapter.setContractSetDefaultData(this);
        myListViewHuiju.setAdapter(adapter);
    }

    /**
     * Same wiring for the ContractAddressLr rows, which reach removeLrData and setDefaultLrData
     * instead.
     */
    private void iniListviewLr(List<ContractAddressLr> listLianrui) {
        ContractAddressLianruiAdapter adapter = new ContractAddressLianruiAdapter(this);
        adapter.setDatas(listLianrui);
        adapter.setContractRemoveData(this);
        adapter.setContractSetDefaultLrData(this);
        myListViewLianrui.setAdapter(adapter);
    }

    /**
     * position is not used: the id sent to the server identifies the record. Success shows a toast
     * and reloads both lists. Failure only shows a toast, so the row stays in the list.
     */
    @Override
    public void removeData(int position, int id) {
        ContractAddressAPI.getInstance(context).deleteContractAddress(id, new APIListener<DeleteContractAddressResp>() {
            @Override
            public void onStart() {
                LoadingDialog.getInstance(ContractAddressActivity.this).showDialog();

            }

            @Override
            public void onComplete(DeleteContractAddressResp deleteContractAddressResp) {
                LoadingDialog.getInstance(ContractAddressActivity.this).dismiss();
                ToastHelper.alert(context, "删除成功");
                initdata();
            }

            @Override
            public void onFail(ApiException e) {
                LoadingDialog.getInstance(ContractAddressActivity.this).dismiss();
                ToastHelper.alert(context, "删除失败");
            }
        });
    }

    /**
     * Same flow as removeData, but against the ContractAddressLr delete endpoint.
     */
    @Override
    public void removeLrData(int position, int id) {
        ContractAddressAPI.getInstance(context).deleteContractAddressLr(id, new APIListener<DeleteContractAddressLrResp>() {
            @Override
            public void onStart() {
                LoadingDialog.getInstance(ContractAddressActivity.this).showDialog();
            }

            @Override
            public void onComplete(DeleteContractAddressLrResp deleteContractAddressLrResp) {
                LoadingDialog.getInstance(ContractAddressActivity.this).dismiss();
                ToastHelper.alert(context, "删除成功");
                initdata();
            }

            @Override
            public void onFail(ApiException e) {
                LoadingDialog.getInstance(ContractAddressActivity.this).dismiss();
                ToastHelper.alert(context, "删除失败");
            }
        });
    }
    /**
     * Same flow as setDefaultData, but against the ContractAddressLr endpoint. A failure also
     * prints the exception's stack trace.
     */
    @Override
    public void setDefaultLrData(int position, int id) {
        ContractAddressAPI.getInstance(context).setDefaultContractLrAdress(id, new APIListener<DefaultContractAddressLrResp>() {
            @Override
            public void onStart() {
                LoadingDialog.getInstance(ContractAddressActivity.this).showDialog();
            }

            @Override
            public void onComplete(DefaultContractAddressLrResp t) {
                LoadingDialog.getInstance(ContractAddressActivity.this).dismiss();
                t.getMessage();
                ToastHelper.alert(context, "设置默认成功");
                initdata();
            }

            @Override
            public void onFail(ApiException e) {
                LoadingDialog.getInstance(ContractAddressActivity.this).dismiss();
                ToastHelper.alert(context, "设置默认失败");
                e.printStackTrace();
            }
        });
    }

    /**
     * A successful default change reloads both lists, so each adapter is rebuilt from the server's
     * current state rather than patched locally.
     */
    @Override
    public void setDefaultData(int position, int id) {
        ContractAddressAPI.getInstance(this).setDefaultContractAdress(id, new APIListener<DefaultContractAddressResp>() {
            @Override
            public void onStart() {
                LoadingDialog.getInstance(ContractAddressActivity.this).showDialog();
            }

            @Override
            public void onComplete(DefaultContractAddressResp t) {
                LoadingDialog.getInstance(ContractAddressActivity.this).dismiss();
                ToastHelper.alert(context, "设置默认成功");
                initdata();
            }

            @Override
            public void onFail(ApiException e) {
                LoadingDialog.getInstance(ContractAddressActivity.this).dismiss();
                ToastHelper.alert(context, "设置默认失败");
                e.printStackTrace();
            }
        });
    }
    /**
     * Reloads both lists on every return, whatever the requestCode or resultCode, before passing
     * the result on to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        initdata();
        super.onActivityResult(requestCode, resultCode, data);
    }
}
