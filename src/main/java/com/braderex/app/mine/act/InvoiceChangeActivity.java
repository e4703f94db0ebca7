/*
 * Opens the edit screen for one invoice header. init reads the change flag and the invoice bean
 * from the intent extras. When the bean is present, it adds the matching form fragment built
 * around that bean to the f_invoice_change container: the common form for flag 1, or the VAT form
 * for flag 2.
 */
package com.braderex.app.mine.act;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.mine.bean.InvoiceBean;
import com.braderex.app.mine.fragment.InvoiceComFragment;
import com.braderex.app.mine.fragment.InvoiceVatFragment;

/**
 * 修改发票信息界面
 */
public class InvoiceChangeActivity extends BaseActivity {

    private int changeInvoiceFlag;
    private InvoiceBean.DataBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_change_com;
    }

    @Override
    protected void init() {
        setNavTitle(R.string.change_invoice_msg);
        isShowTitleLine(true);
        // A flag missing from the extras reads as 0, which matches neither type, so the screen
        // shows no form.
        changeInvoiceFlag = getIntent().getExtras().getInt(InvoiceManageActivity.CHANGE_INVOICE);
        bean = (InvoiceBean.DataBean)getIntent().getExtras().getSerializable(InvoiceManageActivity.CHANGE_INVOICE_BEAN);

        if (changeInvoiceFlag == InvoiceManageActivity.CHANGE_INVOICE_COM){
            // A null bean also leaves the container empty instead of opening a blank form.
            if (bean != null){
                Fragment comFragment = InvoiceComFragment.getInstance(bean);
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.f_invoice_change, comFragment).commit();
            }
        }else if (changeInvoiceFlag == InvoiceManageActivity.CHANGE_INVOICE_VAT){
            if (bean != null){
                Fragment invoiceVatFragment = InvoiceVatFragment.getInstance(bean);
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.f_invoice_change, invoiceVatFragment).commit();
            }
        }

    }



}
