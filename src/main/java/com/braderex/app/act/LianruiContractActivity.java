/*
 * Lists the user's service-type contract parties and, when one is chosen, checks it against an
 * order and returns the choice to the calling screen. The list is reloaded in onResume, so it
 * refreshes after returning from the new-contract screen. Each successful delete or set-default
 * call reloads it too. The adapter reports delete, set-default and select actions back through
 * three callback interfaces implemented here. The orderId from the launching intent is sent with
 * the selection check and passed back in both results this screen returns.
 */
package com.braderex.app.act;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.braderex.android.core.net.api.SelfServiceAPI;
import com.braderex.android.core.net.api.bean.ContractAddress;
import com.braderex.android.core.net.api.bean.ContractAddressLr;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.ContractAddressLrResp;
import com.braderex.android.core.net.api.resp.DefaultContractAddressLrResp;
import com.braderex.android.core.net.api.resp.DeleteContractAddressLrResp;
import com.braderex.android.core.net.api.resp.SelfServiceResp;
import com.braderex.app.R;
import com.braderex.app.act.adapter.ContractLianruiAdapter;
import com.braderex.app.act.custom.MyListView;
import com.braderex.app.act.entry.NewContractAddressActivityEnrty;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务类合同主体列表页
 */
public class LianruiContractActivity extends BaseActivity implements View.OnClickListener,
        ContractLianruiAdapter.ContractRemoveLrData,ContractLianruiAdapter.ContractSetDefaultLrData,
        ContractLianruiAdapter.CheckContract{

    /**
     * Static, so it is shared by all instances and outlives this screen; it is set to true before
     * the new service contract screen opens.
     */
    public static boolean isNew = true;
    /* 1. 组件变量 */
    private LinearLayout include;
    private TextView tvTitle;
    private ImageButton ibReturn;
    private MyListView myListViewHuiju,myListViewLianrui;
    private Button btnAdd;
    private List<ContractAddress> listHuiju = new ArrayList<>();
    /**
     * Replaced wholesale on each non-empty load; positions passed by the adapter index this list.
     */
    private List<ContractAddressLr> listLianrui = new ArrayList<>();
    private TextView tvNoRecord;
    /**
     * Taken from the launching intent in onCreate; null if the caller did not supply it.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_lianrui_list);
        initviews();
        tvTitle.setText("服务类合同主体列表");
        initevents();
        orderId = getIntent().getStringExtra("orderId");

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list each time the screen comes back
        // to the foreground.
        initdata();
    }
    private void initviews() {
        include = (LinearLayout) findViewById(R.id.contract_address_list_head_row);
        tvTitle = (TextView) include.findViewById(R.id.head_title_row_textview);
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
     * Builds the result for the caller from the entry at position. Type 0 maps to the label 企业 and
     * any other value to 个人; the label, name, id, success flag and orderId are returned with
     * RESULT_OK before the screen closes.
     */
    private void echo(int position,Boolean isSucceed) {
        String name = listLianrui.get(position).name;
        int type = listLianrui.get(position).type;
        int id = listLianrui.get(position).id;
        String typename;
        if(type ==0) {
            typename ="企业";
        }
        else {
            typename="个人";
        }
        Intent intent = new Intent();
        intent.putExtra("typename",typename);
        intent.putExtra("name",name);
        intent.putExtra("id",id);
        intent.putExtra("isSucceed",isSucceed);
        intent.putExtra("orderId",orderId);

        setResult(RESULT_OK,intent);
        finish();
    }
    private void initdata() {
        /*get the lianrui address list*/
        ContractAddressAPI.getInstance(LianruiContractActivity.this).getContractAddresslianrui(new APIListener<ContractAddressLrResp>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(ContractAddressLrResp resp) {
                // A null or empty response clears the list view and shows the no-record text;
                // listLianrui keeps its previous contents in that case.
                if(resp.getData() == null || resp.getData().size() == 0) {
                    myListViewLianrui.setAdapter(null);
                    tvNoRecord.setVisibility(View.VISIBLE);
                }
                else{
                    listLianrui = resp.getData();
                    tvNoRecord.setVisibility(View.GONE);
                    iniListviewLr(listLianrui);
                }
            }

            @Override
            public void onFail(ApiException e) {

            }
        });
    }
    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list,"com/braderex/app/act/LianruiContractActivity","onClick",
                "onClick(Landroid/view/View;)V");
        switch(v.getId()) {
            case R.id.contract_address_list_add:
                isNew = true;
                NewContractAddressActivityEnrty.toNewServeContractAddressActivity(context);
                break;
            case R.id.head_title_row_iamgeview:
                // Back returns RESULT_OK carrying only orderId, without the typename, name, id and
                // isSucceed extras that echo adds, so the two results differ by those extras.
                Intent intent = new Intent();
                intent.putExtra("orderId",orderId);
                setResult(RESULT_OK,intent);
                finish();
            default:
                break;
        }
    }
    /*点击弹出对话框*/
    private void chooseCategory() {
        // Offers trade and service contract types; after a toast echoing the chosen label, index 0
        // opens the trade contract screen and 1 the service one.
        String[] items = {"新建交易类合同","新建服务类合同"};
        AlertDialog.Builder builder = new AlertDialog.Builder(LianruiContractActivity.this);
        builder.setTitle("请选择合同类型");
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(context,items[which],Toast.LENGTH_SHORT).show();
                switch(which){
                    case 0:
                        NewContractAddressActivityEnrty.toNewContractAddressActivity(context);
                        break;
                    case 1:
                        NewContractAddressActivityEnrty.toNewServeContractAddressActivity(context);
                        break;
                    default:
                        break;
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
    private void iniListviewLr(List<ContractAddressLr> listLianrui) {
        // A new adapter is made on each load, with this activity registered as its delete,
        // set-default and select callback.
        ContractLianruiAdapter adapter = new ContractLianruiAdapter(LianruiContractActivity.this);
        adapter.setDatas(listLianrui);
        adapter.setContractRemoveData(this);
        adapter.setContractSetDefaultLrData(this);
        adapter.setCheckContract(this);
        myListViewLianrui.setAdapter(adapter);
    }


    @Override
    public void removeLrData(int position, int id) {
        // Deletes the entry by its server id, then shows a toast and reloads the whole list so
        // positions match the server again. Failures are silent.
        ContractAddressAPI.getInstance(context).deleteContractAddressLr(id, new APIListener<DeleteContractAddressLrResp>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(DeleteContractAddressLrResp deleteContractAddressLrResp) {
                ToastHelper.alert(context, "取消成功");
                LianruiContractActivity.this.initdata();
            }

            @Override
            public void onFail(ApiException e) {

            }
        });
    }

    @Override
    public void setDefaultLrData(int position, int id) {
        // Marks the entry as default by id, then reloads so the list reflects the new default.
        // Failures only print the stack trace.
        ContractAddressAPI.getInstance(context).setDefaultContractLrAdress(id, new APIListener<DefaultContractAddressLrResp>() {
            @Override
            public void onStart() {
                Log.e("onStart------", "onStart");
            }

            @Override
            public void onComplete(DefaultContractAddressLrResp resp) {
                String message = resp.getMessage();
                Log.e("message", message);
                ToastHelper.alert(context, "设置默认成功");
                LianruiContractActivity.this.initdata();

            }

            @Override
            public void onFail(ApiException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void checkContract(final int position, int id) {
        Log.e("haha","checkContract");
        Log.e("orderId",orderId);
        // Asks the server whether entry id can be used for orderId. Only a true result calls echo,
        // which closes the screen with that entry's details; a false result or a failure leaves
        // the screen open.
        SelfServiceAPI.getInstance(context).selfService(orderId, id, new APIListener<SelfServiceResp>() {
            @Override
            public void onStart() {
                Log.e("onStartaa","onStart");
            }

            @Override
            public void onComplete(SelfServiceResp resp) {
               final Boolean isSucceed = resp.getData();
                if(isSucceed) {
                    echo(position, isSucceed);
                }

            }

            @Override
            public void onFail(ApiException e) {
                e.printStackTrace();
            }
        });
    }
}
