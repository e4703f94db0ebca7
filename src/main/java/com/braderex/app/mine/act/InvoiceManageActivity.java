/*
 * Lists the user's invoice headers and handles the per-row actions. init attaches the adapter to
 * an empty list, and every onResume refetches the list from invoiceHeadList and passes it to the
 * adapter. This refreshes the list when the user returns from the add or edit screens. Row buttons
 * call back into clickSetDefault, clickChange and clickDelete. Set-default and delete post to the
 * server and reload the list on success, while change opens InvoiceChangeActivity with the row's
 * bean and a type flag.
 */
package com.braderex.app.mine.act;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.mine.adapter.InvoiceManageAdapter;
import com.braderex.app.mine.bean.InvoiceBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.View.ConfirmTipsDialog;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查看发票信息
 * 点击编辑跳转到编辑页面
 */
public class InvoiceManageActivity extends BaseActivity implements InvoiceManageAdapter.ClickInvoiceItemBtnCallBack {

    /**
     * The layout is shared with the receive-address screen, so the view ids carry address names.
     */
    @BindView(R.id.lv_receive_address)
    ListView lvInvoice;
    @BindView(R.id.tv_receive_address_add)
    TextView tvInvoiceAdd;
    @BindView(R.id.rl_receive_address_add)
    PercentRelativeLayout rlInvoiceAdd;

    private List<InvoiceBean.DataBean> mDatas;

    private InvoiceManageAdapter mAdapter;

    /**
     * Type flags written under CHANGE_INVOICE so that InvoiceChangeActivity can choose the common
     * or VAT form.
     */
    public static final int CHANGE_INVOICE_COM = 1;
    public static final int CHANGE_INVOICE_VAT = 2;

    /**
     * Extra keys for the type flag and for the serialized bean passed to InvoiceChangeActivity.
     */
    public static final String CHANGE_INVOICE = "invoice_change";
    public static final String CHANGE_INVOICE_BEAN = "invoice_databean";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_address;
    }

    @Override
    protected void init() {
        setNavTitle(R.string.invoice_manage);
        isShowTitleLine(true);
        tvInvoiceAdd.setText(R.string.add_invoice_info);
        netData();



    }


    private void testData(){
        if (mDatas == null){
            mDatas = new ArrayList<>();
        }
        mDatas.add(new InvoiceBean.DataBean());
        mDatas.add(new InvoiceBean.DataBean());
        if (mAdapter == null){
            mAdapter = new InvoiceManageAdapter(getThis(), mDatas, this);
        }
        lvInvoice.setAdapter(mAdapter);
    }


    /**
     * Creates the list and the adapter at most once and attaches the adapter; postInvoiceList
     * depends on mAdapter already existing when its response arrives.
     */
    private void netData(){
        if (mDatas == null){
            mDatas = new ArrayList<>();
        }
        if (mAdapter == null){
            mAdapter = new InvoiceManageAdapter(getThis(), mDatas, this);
        }
        lvInvoice.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching here, not in init, picks up headers that were added, edited, deleted or set
        // as default since the last visit.
        postInvoiceList();
    }



    @OnClick(R.id.rl_receive_address_add)
    public void onClick() {
        gotoActivity(InvoiceAddActivity.class);
    }

    @Override
    public void clickSetDefault(InvoiceBean.DataBean bean) {
        sendDefault(bean);
    }

    @Override
    public void clickChange(InvoiceBean.DataBean bean) {
        changeInvoiceHead(bean);

    }

    @Override
    public void clickDelete(InvoiceBean.DataBean bean) {
        deleteInvoiceHead(bean);
    }


    /**
     *
     * 请求发票信息列表
     */
    private void postInvoiceList(){

        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/memberapi/invoiceHeadList")
                .build().execute(new BeanCallback<InvoiceBean>(getThis()) {
            @Override
            public void onSuccess(InvoiceBean response) {
                // The fetched list replaces mDatas and is given to the adapter through setList;
                // the list created in netData is not reused.
                mDatas = response.getData();
                mAdapter.setList(mDatas);
            }
        });
    }



    /*
     * 修改发票信息
     */
    private void changeInvoiceHead(InvoiceBean.DataBean bean){
        Bundle bundle = new Bundle();
        bundle.putSerializable(CHANGE_INVOICE_BEAN, bean);
        // The flag comes from comparing headType with the localized tag strings: a header whose
        // headType equals the common_invoice_tag string gets flag 1, and one matching neither
        // string gets no flag at all.
        if (bean.getHeadType().equals(getThis().getResources().getString(R.string.common_invoice_tag))){
            bundle.putInt(CHANGE_INVOICE, CHANGE_INVOICE_COM);
        }else if (bean.getHeadType().equals(getThis().getResources().getString(R.string.vat_invoice))){
            bundle.putInt(CHANGE_INVOICE, CHANGE_INVOICE_VAT);
        }

        gotoActivity(InvoiceChangeActivity.class, bundle);
    }

    /*
     * 删除发票信息
     */
    private void deleteInvoiceHead(final InvoiceBean.DataBean bean){
        final ConfirmTipsDialog confirmTipsDialog = new ConfirmTipsDialog(getThis());
        confirmTipsDialog.setTipsInfo(getThis().getResources().getString(R.string.is_sure_delete));
        // Choosing sure sends the delete request; choosing cancel only dismisses the dialog.
        confirmTipsDialog.setConfirmTipsCallBack(new ConfirmTipsDialog.ConfirmTipsCallBack() {
            @Override
            public void onSure() {
                sendDelete(bean.getId());
            }

            @Override
            public void onCancel() {
                confirmTipsDialog.dismiss();
            }
        });
        confirmTipsDialog.show();
    }


    private void sendDelete(String id){
        Map<String, Object> params = new HashMap<>();
        params.put("id",id);
        // The response body is not read; success only triggers a fresh list fetch.
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/memberapi/delInvoiceHead", params)
                .build().execute(new BeanCallback<InvoiceBean>(getThis()) {
            @Override
            public void onSuccess(InvoiceBean response) {
                postInvoiceList();
            }
        });
    }

    /*
     *
     * 设置默认发票抬头
     */
    private void sendDefault(InvoiceBean.DataBean bean){
        Map<String, Object> params = new HashMap<>();
        params.put("id", bean.getId());
        // Same pattern as delete: post the id, then reload the list on success.
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/memberapi/setDefaultInvoiceHead", params)
                .build().execute(new BeanCallback<InvoiceBean>(getThis()) {
            @Override
            public void onSuccess(InvoiceBean response) {
                postInvoiceList();
            }
        });
    }



}
