/*
 * Shows one list, either the user's invoice heads or their addresses as chosen by the kind extra,
 * and returns the tapped entry to the caller. init reads the kind and the id of the caller's
 * current pick, installs the matching adapter and requests that list from the server. When a list
 * arrives, the entry with that id, or else the first entry, becomes the selection; tapping a row
 * replaces it. The confirm button puts the held bean under INVOICE_SELECTE_BEAN, sets the kind as
 * the result code and finishes.
 */
package com.braderex.app.mine.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.mine.adapter.InvoiceSelectAddressAdapter;
import com.braderex.app.mine.adapter.InvoiceSelectInvoiceAdapter;
import com.braderex.app.mine.bean.AddressListBean;
import com.braderex.app.mine.bean.InvoiceBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.View.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class InvoiceSelectSureActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.tv_invoiceselsure_sure)
    TextView tvSure;
    @BindView(R.id.lv_invoicesel_sure_list)
    NoScrollListView lvInvoiceSelList;
    /**
     * 1 for heads, 2 for addresses; 0 when no kind was passed, in which case no list loads and
     * confirm finishes without setting a result.
     */
    private int type;//传递请求类型
    /**
     * Null when the caller had no pick yet, which skips every preselection scan.
     */
    private String beanId;//传递选中地址或者发票id
    // 发票对象
    private InvoiceSelectInvoiceAdapter mInvoiceHeadAdapter;
    /**
     * The same list the adapter shows, replaced on every load, so positions from onItemClick index
     * into it.
     */
    private List<InvoiceBean.DataBean> mInvoiceHeadData;
    private InvoiceBean.DataBean mInvoiceHeadBean;
    //地址对象
    private InvoiceSelectAddressAdapter mAddressAdapter;
    private List<AddressListBean.DataBean> mAddressData;
    private AddressListBean.DataBean mAddressBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_selecte_sure;
    }

    @Override
    protected void init() {
        isShowTitleLine(true);
        getType();
        if (type == InvoiceSelectActivity.INVOICE_HEAD_SELECTE) {
            initInvoiceHead();
        } else if (type == InvoiceSelectActivity.ADDRESS_SELECTE) {
            initAddress();
        }
        // Set for every kind; onItemClick ignores taps when the kind matches neither list.
        lvInvoiceSelList.setOnItemClickListener(this);
    }

    private void initInvoiceHead() {
        initInvoiceHeadSelView();
        // This scan covers only what the list holds at this moment; showInvoiceHeadList repeats
        // the preselection after each load, so the caller's pick is restored whether or not data
        // has arrived yet.
        if (beanId != null) {
            for (int i = 0; i < mInvoiceHeadData.size(); i++) {
                if (mInvoiceHeadData.get(i).getId().equals(beanId)) {
                    setInvoiceHeadBean(mInvoiceHeadData.get(i));
                    mInvoiceHeadAdapter.setCurrentSelect(i);
                    break;
                }
            }
        }
    }

    private void initAddress() {
        initAddressSelView();
        if (beanId != null) {
            for (int i = 0; i < mAddressData.size(); i++) {
                if (mAddressData.get(i).getId().equals(beanId)) {
                    setAddressBean(mAddressData.get(i));
                    mAddressAdapter.setCurrentSelect(i);
                    break;
                }
            }

        }
    }


    /**
     * 初始化发票抬头选择部分数据
     */
    private void initInvoiceHeadSelView() {
        setNavTitle(getThis().getResources().getString(R.string.invoicesel_head_sel_tag));
        // Created only once, so the list and the adapter share one instance until the first load
        // replaces the list.
        if (mInvoiceHeadData == null)
            mInvoiceHeadData = new ArrayList<>();
        if (mInvoiceHeadAdapter == null)
            mInvoiceHeadAdapter = new InvoiceSelectInvoiceAdapter(getThis(), mInvoiceHeadData);
        lvInvoiceSelList.setAdapter(mInvoiceHeadAdapter);
        postInvoiceList();
    }

    /**
     * 初始化地址选择部分数据
     */
    private void initAddressSelView() {
        setNavTitle(getThis().getResources().getString(R.string.invoicesel_address_sel_tag));
        if (mAddressData == null)
            mAddressData = new ArrayList<>();
        if (mAddressAdapter == null)
            mAddressAdapter = new InvoiceSelectAddressAdapter(getThis(), mAddressData);
        lvInvoiceSelList.setAdapter(mAddressAdapter);
        getAddressListData();
    }

    /**
     * 获取请求类型
     */
    private void getType() {
        Bundle bundle = null;
        if (getIntent() != null && getIntent().getExtras() != null)
            bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 when the key is missing, which matches neither kind.
            type = bundle.getInt(InvoiceSelectActivity.INVOICE_SELECTE);
            beanId = bundle.getString(InvoiceSelectActivity.BEAN_ID);
        }
    }


    @OnClick(R.id.tv_invoiceselsure_sure)
    public void onClick() {
        // Passes this handler's name and signature, with an empty argument list, to
        // MobileDispatcher.monitorListener before the click is handled.
        MobileDispatcher.monitorListener(new ArrayList<>(), "com/braderex/app/mine/act/InvoiceSelectSureActivity",
                "onClick", "onClick()V");
        Intent intent = new Intent();
        if (type == InvoiceSelectActivity.INVOICE_HEAD_SELECTE) {
            Bundle bundle = new Bundle();
            // The bean is null when nothing was selected, and the caller then stores null.
            bundle.putSerializable(InvoiceSelectActivity.INVOICE_SELECTE_BEAN, getInvoiceHeadBean());
            intent.putExtras(bundle);
            setResult(InvoiceSelectActivity.INVOICE_HEAD_SELECTE, intent);
        } else if (type == InvoiceSelectActivity.ADDRESS_SELECTE) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(InvoiceSelectActivity.INVOICE_SELECTE_BEAN, getAddressBean());
            intent.putExtras(bundle);
            setResult(InvoiceSelectActivity.ADDRESS_SELECTE, intent);
        }
        // Runs for every kind; with an unknown kind no result is set, so the caller receives
        // RESULT_CANCELED with null data and ignores it.
        finish();
    }

    /**
     * 地址数据请求
     */
    private void getAddressListData() {
        OkHttpUtil.postByToken(getThis(), "openapi/V1/memberapi/addressList").build().execute(new BeanCallback<AddressListBean>(getThis()) {
            @Override
            public void onSuccess(AddressListBean response) {
                showAddressList(response);
            }
        });
    }

    /**
     * 显示地址列表
     */
    private void showAddressList(AddressListBean addressListBean) {
        // Null or empty data is still handed to the adapter, and the early return below keeps any
        // earlier selection.
        mAddressData = addressListBean.getData();
        mAddressAdapter.setList(mAddressData);
        if (mAddressData == null || mAddressData.size() == 0)
            return;
        // After loading, the entry of the id passed in is preselected, else the first entry,
        // replacing any earlier selection.
        int select = 0;
        // There is no break, so with duplicate ids the last match wins; ids ["7", "9"] with beanId
        // "9" give select 1, while beanId "5" matches nothing and select stays 0.
        for (int i = 0; beanId != null && i < mAddressData.size(); i++) {
            if (mAddressData.get(i).getId().equals(beanId))
                select = i;
        }
        setAddressBean(mAddressData.get(select));
        mAddressAdapter.setCurrentSelect(select);
    }

    /**
     * 发票列表请求获取
     */
    private void postInvoiceList() {
        OkHttpUtil.postByToken(this, "openapi/V1/memberapi/invoiceHeadList").build().execute(
                new BeanCallback<InvoiceBean>(getThis()) {
                    @Override
                    public void onSuccess(InvoiceBean response) {
                        showInvoiceHeadList(response);
                    }
                });
    }

    /**
     * 展示发票列表数据
     */
    private void showInvoiceHeadList(InvoiceBean invoiceBean) {
        // Same flow as showAddressList: the adapter gets the new list, and null or empty data
        // keeps the earlier selection.
        mInvoiceHeadData = invoiceBean.getData();
        mInvoiceHeadAdapter.setList(mInvoiceHeadData);
        if (mInvoiceHeadData == null || mInvoiceHeadData.size() == 0)
            return;
        // As with addresses, the head of the id passed in, else the first head, is preselected
        // after each load.
        int select = 0;
        for (int i = 0; beanId != null && i < mInvoiceHeadData.size(); i++) {
            if (mInvoiceHeadData.get(i).getId().equals(beanId))
                select = i;
        }
        setInvoiceHeadBean(mInvoiceHeadData.get(select));
        mInvoiceHeadAdapter.setCurrentSelect(select);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The handler's arguments are boxed into a list in declaration order for monitorListener.
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/mine/act/InvoiceSelectSureActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        if (type == InvoiceSelectActivity.INVOICE_HEAD_SELECTE) {
            mInvoiceHeadAdapter.setCurrentSelect(position);
            // The position indexes the list last passed to the adapter, which is this field.
            setInvoiceHeadBean(mInvoiceHeadData.get(position));
        } else if (type == InvoiceSelectActivity.ADDRESS_SELECTE) {
            mAddressAdapter.setCurrentSelect(position);
            setAddressBean(mAddressData.get(position));
        }
    }

    public InvoiceBean.DataBean getInvoiceHeadBean() {
        return mInvoiceHeadBean;
    }

    public void setInvoiceHeadBean(InvoiceBean.DataBean mInvoiceHeadBean) {
        this.mInvoiceHeadBean = mInvoiceHeadBean;
    }

    public AddressListBean.DataBean getAddressBean() {
        return mAddressBean;
    }

    public void setAddressBean(AddressListBean.DataBean mAddressBean) {
        this.mAddressBean = mAddressBean;
    }

}
