/*
 * Lets the user pick an invoice head and a delivery address for one order, then submits both to
 * the server. Each picker button starts InvoiceSelectSureActivity with the selection kind and the
 * id of the current pick. That screen returns the chosen bean under INVOICE_SELECTE_BEAN and uses
 * the kind as its result code. onActivityResult stores the bean and fills the matching rows. The
 * confirm button submits only when both picks are held, sending their ids with the order id read
 * in init, and on success posts UpdateInfoEvent and closes.
 */
package com.braderex.app.mine.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.mine.bean.AddressListBean;
import com.braderex.app.mine.bean.InvoiceBean;
import com.braderex.app.mine.event.UpdateInfoEvent;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.StringUtils;
import com.braderex.kdlibrary.utils.T;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class InvoiceSelectActivity extends BaseActivity {

    /**
     * Extra key under which the picker returns the selected bean and under which onActivityResult
     * reads it.
     */
    public static final String INVOICE_SELECTE_BEAN = "bean";
    /**
     * Used both as the value of the INVOICE_SELECTE extra and as the picker's result code; 1 and 2
     * stay clear of RESULT_OK (-1) and RESULT_CANCELED (0).
     */
    public static final int INVOICE_HEAD_SELECTE = 1;//发票抬头选择码
    public static final int ADDRESS_SELECTE = 2;//地址选择码
    public static final String INVOICE_SELECTE = "invoice_selecte";//请求类型
    public static String ORDER_ID = "orderId";//订单id
    public static final String BEAN_ID = "bean_id";//对象id
    public static final int REQUEST_CODE = 100;//请求码
    @BindView(R.id.tv_invoicesel_head_sel)
    TextView tvHeadSel;//选择发票抬头
    @BindView(R.id.tv_invoicesel_address_sel)
    TextView tvAddressSel;//选择收票地址
    @BindView(R.id.tv_invoicesel_sure)
    TextView tvSure;//确认发票
    /**
     * Current picks, null until a picker returns one; toSure will not submit while either is null.
     */
    private AddressListBean.DataBean mAddressBean;
    private InvoiceBean.DataBean mInvoiceHeadBean;
    /**
     * Read from the ORDER_ID extra in init and sent as orderItemId; stays null when the intent
     * carries no extras.
     */
    private String orderId;//订单id
    @BindView(R.id.tv_invoicesel_head_content)
    TextView tvInvoiceHeadContent;//发票抬头内容
    @BindView(R.id.tv_invoicesel_address_content_name)
    TextView tvAddressContentName;//联系人姓名
    @BindView(R.id.tv_invoicesel_address_content_address)
    TextView tvAddressContentAddress;//联系人地址
    @BindView(R.id.tv_invoicesel_address_content_moblie)
    TextView tvAddressContentMoblie;//联系人电话
    @BindView(R.id.tv_invoicesel_head_content_tag)
    TextView tvInvoiceHeadContentTag;//发票抬头内容标题
    @BindView(R.id.ll_invoicesel_head_content)
    PercentLinearLayout llInvoiceHeadContent;//发票抬头内容布局
    @BindView(R.id.ll_invoicesel_address_content_name)
    PercentLinearLayout llAddressContentName;//联系人姓名布局
    @BindView(R.id.ll_invoicesel_address_content_address)
    PercentLinearLayout llAddressContentAddress;//联系人地址布局
    @BindView(R.id.ll_invoicesel_address_content_moblie)
    PercentLinearLayout llAddressContentMobile;//联系人电话布局

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_selecte;
    }

    @Override
    protected void init() {
        setNavTitle(R.string.selecte_invoice_info);
        isShowTitleLine(true);
        if(getIntent().getExtras() != null) {
            orderId = getIntent().getExtras().getString(ORDER_ID);
        }
    }

    @OnClick({R.id.tv_invoicesel_head_sel, R.id.tv_invoicesel_address_sel, R.id.tv_invoicesel_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_invoicesel_head_sel:
                clickInvoiceHeadSel();
                break;
            case R.id.tv_invoicesel_address_sel:
                clickAddressSel();
                break;
            case R.id.tv_invoicesel_sure:
                // Nothing happens in this branch: the binding calls the no-argument onClick right
                // after this method for the same view, and that method submits.
                break;
        }
    }


    /**
     * 点击发票抬头选择
     */
    private void clickInvoiceHeadSel() {
        // Passes the current head's id when there is one, so the picker can preselect that entry.
        if (mInvoiceHeadBean == null)
            gotoSelSureActivity(InvoiceSelectActivity.INVOICE_SELECTE, InvoiceSelectActivity.INVOICE_HEAD_SELECTE, null);
        else
            gotoSelSureActivity(InvoiceSelectActivity.INVOICE_SELECTE, InvoiceSelectActivity.INVOICE_HEAD_SELECTE, mInvoiceHeadBean.getId());
    }

    /**
     * 点击地址选择
     */
    private void clickAddressSel() {
        if (mAddressBean == null)
            gotoSelSureActivity(InvoiceSelectActivity.INVOICE_SELECTE, InvoiceSelectActivity.ADDRESS_SELECTE, null);
        else
            gotoSelSureActivity(InvoiceSelectActivity.INVOICE_SELECTE, InvoiceSelectActivity.ADDRESS_SELECTE, mAddressBean.getId());
    }

    /**
     * 处理页面回传数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a result delivers null data, so nothing changes. Dispatch is on
        // resultCode rather than requestCode because both pickers are started with request code 0
        // and report their kind through the result code.
        if (data != null) {
            switch (resultCode) {
                case INVOICE_HEAD_SELECTE:
                    // The picker may return null when it held no selection; the stored pick then
                    // becomes null and invoiceHeadSelResult leaves the views as they were.
                    mInvoiceHeadBean = (InvoiceBean.DataBean) data.getExtras().getSerializable(INVOICE_SELECTE_BEAN);
                    invoiceHeadSelResult();
                    break;

                case ADDRESS_SELECTE:
                    mAddressBean = (AddressListBean.DataBean) data.getExtras().getSerializable(INVOICE_SELECTE_BEAN);
                    addressSelResult();
                    break;

            }
        }
    }

    /**
     * 显示发票抬头选择结果
     */
    private void invoiceHeadSelResult() {
        if (mInvoiceHeadBean != null) {
            llInvoiceHeadContent.setVisibility(View.VISIBLE);
            // The head type is matched against localized labels: an ordinary head shows its head
            // name, a VAT head shows its enterprise name, and any other type makes the row visible
            // without changing its texts.
            if (mInvoiceHeadBean.getHeadType().equals(getThis().getResources().getString(R.string.common_invoice_tag))) {
                tvInvoiceHeadContentTag.setText(StringUtils.getStringUtils(getThis()).getRString(R.string.main_body_info_tag, mInvoiceHeadBean.getHeadType()));
                tvInvoiceHeadContent.setText(mInvoiceHeadBean.getHeadName());
            } else if (mInvoiceHeadBean.getHeadType().equals(getThis().getResources().getString(R.string.vat_invoice))) {
                tvInvoiceHeadContentTag.setText(StringUtils.getStringUtils(getThis()).getRString(R.string.main_body_info_tag, mInvoiceHeadBean.getHeadType()));
                tvInvoiceHeadContent.setText(mInvoiceHeadBean.getEnterpriseName());
            }
        }
    }

    /**
     * 显示地址选择结果
     */
    private void addressSelResult() {
        if (mAddressBean != null) {
            llAddressContentName.setVisibility(View.VISIBLE);
            llAddressContentAddress.setVisibility(View.VISIBLE);
            llAddressContentMobile.setVisibility(View.VISIBLE);
            tvAddressContentName.setText(mAddressBean.getTrueName());
            // The parts are joined with no separators, so province "A", city "B", area "C" and
            // address "D" display as "ABCD".
            tvAddressContentAddress.setText(mAddressBean.getProvinceName()+mAddressBean.getCityName()+mAddressBean.getAreaName()+mAddressBean.getAddress());
            tvAddressContentMoblie.setText(mAddressBean.getMobPhone());
        }
    }

    private void gotoSelSureActivity(String type, int codeType, String beanId) {
        Intent intent = new Intent(getThis(), InvoiceSelectSureActivity.class);
        Bundle bundle = new Bundle();
        // The kind goes under the key INVOICE_SELECTE; the picker reads it back with getInt, which
        // yields 0 when the key is absent, and then loads neither list.
        bundle.putInt(type, codeType);
        if (beanId != null)
            bundle.putString(BEAN_ID, beanId);
        intent.putExtras(bundle);
        // Request code 0 for both kinds; the kind comes back through the result code instead.
        startActivityForResult(intent, 0);
    }

    /**
     * The sure view is also bound to onClick(View), but only this overload does the submit.
     */
    @OnClick(R.id.tv_invoicesel_sure)
    public void onClick() {
        toSure();
    }

    private void toSure() {
        // The head is checked before the address, so at most one toast appears per tap.
        if (mInvoiceHeadBean == null) {
            T.showShort(getThis(), getThis().getResources().getString(R.string.error_invoice_head_sel));
        } else if (mAddressBean == null) {
            T.showShort(getThis(), getThis().getResources().getString(R.string.error_receive_info_sel));
        } else addSureParma(mInvoiceHeadBean.getId(), mAddressBean.getId());
    }


    /**
     * 添加请求参数
     */
    private void addSureParma(String invoiceHeadId, String addressId) {
        // Keys are the server's field names; the order id goes out as orderItemId and may be null.
        Map<String, Object> map = new HashMap<>();
        map.put("headId",invoiceHeadId);
        map.put("addressId",addressId);
        map.put("orderItemId",orderId);
        sendSureData(map);
    }

    /**
     * 确认发票请求
     */
    private void sendSureData(Map<String, Object> map) {
        OkHttpUtil.postByToken(getThis(), "openapi/V1/memberapi/addInvoice",map).build().execute(
                new BeanCallback<BaseBean>(getThis()) {
                    @Override
                    public void onSuccess(BaseBean response) {

                        // The server's message is shown as a toast before the event is posted and
                        // the screen closes.
                        T.showShort(InvoiceSelectActivity.this.getThis(),response.getMessage());
                        //刷新订单详情
                        EventBus.getDefault().post(new UpdateInfoEvent(0));
                        finish();
                    }
                });
    }

}
